/*
 * Supplies the hooks SelvitoExecutorManager uses to load the current user's followers from the
 * Selvito API as paged ResponseUsers. execute starts at the first page, and getNextToken and
 * hasMore read the paging token of a response. mergeData joins two pages, getCacheKey names the
 * cache entry, and getCommandsNames lists the two follow-related command names linked to that
 * entry.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseUsers;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserFriendsFollowersExecutorManager extends SelvitoExecutorManager<ResponseUsers>{
	
	@Nonnull
	private final SelvitoApi mSelvitoApi;
	
	@Inject
	public UserFriendsFollowersExecutorManager(
			@Nonnull SyncExecutor syncExecutor,
			@Nonnull SelvitoDescription selvitoDescription,
			@Nonnull SelvitoApi selvitoApi) {
		super(syncExecutor, selvitoDescription);
		mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
	}

	@Override
	@Nonnull
	protected ResponseUsers execute() throws Exception {
		// A null token requests the first page.
		return execute(null);
	}
	
	@Override
	@Nonnull
	protected ResponseUsers execute(String nextToken) throws Exception {
		return mSelvitoApi
				.user()
				.friends()
				.followers()
				.get()
				.withNextToken(nextToken)
				.execute();
	}

	@Override
	protected String getNextToken(
			@Nonnull ResponseUsers cache) {
		return cache.nextToken();
	}

	@Override
	protected boolean hasMore(
			@Nonnull ResponseUsers cache) {
		// Only a null token ends paging, and going through getNextToken keeps both hooks in
		// agreement.
		return getNextToken(cache) != null;
	}

	@Override
	@Nonnull
	protected ResponseUsers mergeData(
			@Nonnull ResponseUsers previous, 
			@Nonnull ResponseUsers moreData) {
		return ResponseUsers.mergeData(previous, moreData);
	}

	@Override
	@Nonnull
	protected CacheKey<ResponseUsers> getCacheKey() {
		return SelvitoDescription.forUserFriendsFollowers();
	}

	@Override
	@Nonnull
	protected List<CommandName<ResponseUsers, ?>> getCommandsNames() {
		// The list is immutable, so callers cannot change the linked command names.
		return ImmutableList.<CommandName<ResponseUsers, ?>>of(
				SelvitoDescription.USER_UN_FOLLOW1,
				SelvitoDescription.USER_FOLLOW3);
	}

}
