/*
 * Implements the paging and caching hooks of SelvitoExecutorManager for the list of users the
 * current user follows, typed as ResponseUsersWithLoveMeta. Each page comes from the Selvito API
 * following endpoint. The token read from one response is the one execute(String) takes for the
 * next page, and mergeData combines the pages. getCacheKey and getCommandsNames name the cache
 * entry and the two command names tied to it.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseUsersWithLoveMeta;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserFriendsFollowingExecutorManager extends SelvitoExecutorManager<ResponseUsersWithLoveMeta>{
	
	@Nonnull
	private final SelvitoApi mSelvitoApi;
	
	@Inject
	public UserFriendsFollowingExecutorManager(
			@Nonnull SyncExecutor syncExecutor,
			@Nonnull SelvitoDescription selvitoDescription,
			@Nonnull SelvitoApi selvitoApi) {
		super(syncExecutor, selvitoDescription);
		mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
	}

	@Override
	@Nonnull
	protected ResponseUsersWithLoveMeta execute() throws Exception {
		// Starts paging with no token, that is, from the first page.
		return execute(null);
	}
	
	@Override
	@Nonnull
	protected ResponseUsersWithLoveMeta execute(String nextToken) throws Exception {
		return mSelvitoApi
				.user()
				.friends()
				.following()
				.get()
				.withNextToken(nextToken)
				.execute();
	}

	@Override
	protected String getNextToken(
			@Nonnull ResponseUsersWithLoveMeta cache) {
		return cache.nextToken();
	}

	@Override
	protected boolean hasMore(
			@Nonnull ResponseUsersWithLoveMeta cache) {
		// A page whose token is null is the last; hasMore calls getNextToken so both use the same
		// rule.
		return getNextToken(cache) != null;
	}

	@Override
	@Nonnull
	protected ResponseUsersWithLoveMeta mergeData(
			@Nonnull ResponseUsersWithLoveMeta previous, 
			@Nonnull ResponseUsersWithLoveMeta moreData) {
		// Delegates to the model's static merge, with the earlier data first.
		return ResponseUsersWithLoveMeta.mergeData(previous, moreData);
	}

	@Override
	@Nonnull
	protected CacheKey<ResponseUsersWithLoveMeta> getCacheKey() {
		return SelvitoDescription.forUserFriendsFollowing();
	}

	@Override
	@Nonnull
	protected List<CommandName<ResponseUsersWithLoveMeta, ?>> getCommandsNames() {
		return ImmutableList.<CommandName<ResponseUsersWithLoveMeta, ?>>of(
				SelvitoDescription.USER_UN_FOLLOW3,
				SelvitoDescription.USER_FOLLOW4);
	}

}
