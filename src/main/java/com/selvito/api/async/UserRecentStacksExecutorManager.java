/*
 * Provides the SelvitoExecutorManager hooks for loading the current user's stacks from the Selvito
 * API, sorted by update time, in pages typed as CurrentUserResponseStacks. execute(String) fetches
 * one page for a token, and getNextToken and hasMore read a response's token. mergeData combines
 * pages, getCacheKey selects the recent-stacks cache entry, and getCommandsNames lists the four
 * stack command names linked to it.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.CurrentUserResponseStacks;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserRecentStacksExecutorManager extends SelvitoExecutorManager<CurrentUserResponseStacks>{
	
	@Nonnull
	private final SelvitoApi mSelvitoApi;
	
	@Inject
	public UserRecentStacksExecutorManager(
			@Nonnull SyncExecutor syncExecutor,
			@Nonnull SelvitoDescription selvitoDescription,
			@Nonnull SelvitoApi selvitoApi) {
		super(syncExecutor, selvitoDescription);
		mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
	}

	@Override
	@Nonnull
	protected CurrentUserResponseStacks execute() throws Exception {
		// The first page is fetched with a null token.
		return execute(null);
	}
	
	@Override
	@Nonnull
	protected CurrentUserResponseStacks execute(String nextToken) throws Exception {
		// Each page asks for the same sorting by update time as the first.
		return mSelvitoApi
				.user()
				.stacks()
				.list()
				.withNextToken(nextToken)
				.withSortedByUpdatedAt()
				.execute();
	}

	@Override
	protected boolean hasMore(
			@Nonnull CurrentUserResponseStacks cache) {
		// A null from getNextToken marks the last page.
		return getNextToken(cache) != null;
	}

	@Override
	protected String getNextToken(
			@Nonnull CurrentUserResponseStacks cache) {
		return cache.getNextToken();
	}

	@Override
	@Nonnull
	protected CurrentUserResponseStacks mergeData(
			@Nonnull CurrentUserResponseStacks previous, 
			@Nonnull CurrentUserResponseStacks moreData) {
		return CurrentUserResponseStacks.mergeData(previous, moreData);
	}

	@Override
	@Nonnull
	protected CacheKey<CurrentUserResponseStacks> getCacheKey() {
		return SelvitoDescription.forCurrentUserRecentStacks();
	}

	@Override
	@Nonnull
	protected List<CommandName<CurrentUserResponseStacks, ?>> getCommandsNames() {
		// The list is immutable, so callers cannot alter the set of linked command names.
		return ImmutableList.<CommandName<CurrentUserResponseStacks, ?>> of(
				SelvitoDescription.DELETE_STACK2, 
				SelvitoDescription.UPDATED_STACK2,
				SelvitoDescription.CREATE_STACK2,
				SelvitoDescription.ADDED_ITEM_TO_STACK2);
	}

}
