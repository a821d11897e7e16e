/*
 * Fetches the signed-in user's data through SelvitoApi for the caching flow of
 * SelvitoExecutorManager. It uses one fixed cache key and has no paging. getCommandsNames names
 * nine commands tied to this cached entry.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class CurrentUserExecutorManager extends
		SelvitoExecutorManager<ResponseCurrentUser> {

	@Nonnull
	private final SelvitoApi mSelvitoApi;
	/**
	 * Being static, this one lock object is shared by every instance, and only execute uses it.
	 */
	private static final Object sUglyServerIssueFixOnGheClientSite = new Object();

	@Inject
	public CurrentUserExecutorManager(@Nonnull SyncExecutor syncExecutor,
			@Nonnull SelvitoDescription selvitoDescription,
			@Nonnull SelvitoApi selvitoApi) {
		super(syncExecutor, selvitoDescription);
		this.mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
	}

	@Nonnull
	@Override
	protected ResponseCurrentUser execute() throws Exception {
		// Current user requests are sent one at a time across all instances
		synchronized (sUglyServerIssueFixOnGheClientSite) {
			// Returning inside the block releases the lock on success and on exception alike, so a
			// failed request does not hold up later ones.
			return mSelvitoApi.user().get().execute();
		}
	}

	@Nonnull
	@Override
	protected CacheKey<ResponseCurrentUser> getCacheKey() {
		// The key takes no parameters, so all instances share the same cache entry.
		return SelvitoDescription.forCurrentUser();
	}

	@Nonnull
	@Override
	protected List<CommandName<ResponseCurrentUser, ?>> getCommandsNames() {
		// STREAM_FAVORITE_MAKE and STREAM_FAVORITE_UNMAKE are the commands that
		// FavoriteMakeExecutorManager and FavoriteUnmakeExecutorManager invalidate after a
		// successful request.
		return ImmutableList.of(SelvitoDescription.STREAM_FAVORITE_MAKE,
				SelvitoDescription.STREAM_FAVORITE_UNMAKE,
				SelvitoDescription.MARK_STREAM_AS_READ,
				SelvitoDescription.INTERESTS_UPDATED,
				SelvitoDescription.AVATAR_UPDATED,
				SelvitoDescription.BANNER_UPDATED,
				SelvitoDescription.PROFILE_UPDATED,
				SelvitoDescription.ACCOUNT_CONNECTED,
				SelvitoDescription.FAVORITE_STREAMS_DOWNLOADED);
	}
}
