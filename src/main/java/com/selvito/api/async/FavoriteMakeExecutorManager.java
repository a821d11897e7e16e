/*
 * Marks a stream as a favorite on the server, then invalidates cached data. withFavoriteElement
 * must be called before execute. After success, afterExecute invalidates three
 * STREAM_FAVORITE_MAKE command names with the same element. CurrentUserExecutorManager lists the
 * first name and FavoritesPostsExecutorManager lists the third.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FavoriteMakeExecutorManager extends
		SelvitoSimpleExecutorManager<Object> {

	@Inject
	SelvitoApi mSelvitoApi;
	@Inject
	SelvitoDescription mSelvitoDescription;

	private SelvitoApi.FavoriteElement mFavoriteElement;

	public FavoriteMakeExecutorManager withFavoriteElement(
			@Nonnull SelvitoApi.FavoriteElement favoriteElement) {
		this.mFavoriteElement = Preconditions.checkNotNull(favoriteElement);
		return this;
	}

	@Nonnull
	@Override
	protected Object execute() throws Exception {
		// Throws IllegalStateException before any request if withFavoriteElement was not called.
		Preconditions.checkState(mFavoriteElement != null);
		mSelvitoApi.user().favorites().post(mFavoriteElement).execute();
		// The server response is not read; a new Object only satisfies the @Nonnull return type.
		return new Object();
	}

	@Override
	protected void afterExecute(@Nonnull Object data) {
		// The superclass step runs first, then the three invalidations, all with the same element.
		super.afterExecute(data);
		mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_MAKE,
				mFavoriteElement);
		mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_MAKE2,
				mFavoriteElement);
		mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_MAKE3,
				mFavoriteElement);
	}
}
