/*
 * Loads the user's favorite posts page by page through SelvitoApi for the caching flow of
 * SelvitoExecutorManager. execute with no token fetches the first page. getNextToken reads the
 * token straight from the response, hasMore stops when it is null, and mergeData leaves joining
 * pages to FavoritesPostResponse. One key covers the whole list.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.FavoritesPostResponse;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FavoritesPostsExecutorManager
		extends
		SelvitoExecutorManager<FavoritesPostResponse> {


	@Nonnull
	private final SelvitoApi mSelvitoApi;

	@Inject
	public FavoritesPostsExecutorManager(
			@Nonnull SyncExecutor syncExecutor,
			@Nonnull SelvitoDescription selvitoDescription,
			@Nonnull SelvitoApi selvitoApi) {
		super(syncExecutor, selvitoDescription);
		this.mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
	}

	@Nonnull
	@Override
	protected FavoritesPostResponse execute() throws Exception {
		// A null token selects the first page; later pages pass the token that getNextToken read
		// from the previous response.
		return execute(null);
	}

	@Nonnull
	@Override
	protected FavoritesPostResponse execute(String nextToken) throws Exception {
		// No id is needed for this request, so there is no setter to call first and no state
		// check.
		return mSelvitoApi.user().favorites().posts()
				.withNextToken(nextToken).execute();
	}

	@Override
	protected boolean hasMore(@Nonnull FavoritesPostResponse cache) {
		// Paging ends only when the token is null.
		return getNextToken(cache) != null;
	}

	@Override
	protected String getNextToken(@Nonnull FavoritesPostResponse cache) {
		return cache.getNextToken();
	}

	@Nonnull
	@Override
	protected FavoritesPostResponse mergeData(@Nonnull FavoritesPostResponse previous,
			@Nonnull FavoritesPostResponse moreData) {
		return FavoritesPostResponse.mergeData(previous, moreData);
	}

	@Nonnull
	@Override
	protected CacheKey<FavoritesPostResponse> getCacheKey() {
		return SelvitoDescription.forFavoritesPosts();
	}

	@Nonnull
	@Override
	protected List<CommandName<FavoritesPostResponse, ?>> getCommandsNames() {
		// STREAM_FAVORITE_MAKE3 and STREAM_FAVORITE_UNMAKE3 are among the names that
		// FavoriteMakeExecutorManager and FavoriteUnmakeExecutorManager invalidate after success.
		return ImmutableList.of(SelvitoDescription.COMMENT_ADDED2,
				SelvitoDescription.POST_LOVED5,
				SelvitoDescription.STREAM_FAVORITE_MAKE3,
				SelvitoDescription.STREAM_FAVORITE_UNMAKE3);
	}
}
