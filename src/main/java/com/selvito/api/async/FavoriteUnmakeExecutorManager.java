/*
 * Removes a stream from the user's favorites on the server, then invalidates cached data.
 * withStreamGuid must be called before execute. After success, afterExecute invalidates three
 * STREAM_FAVORITE_UNMAKE command names with the stream id.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FavoriteUnmakeExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    @Inject
    SelvitoApi mSelvitoApi;
    @Inject
    SelvitoDescription mSelvitoDescription;

    private String mStreamGuid;

    public FavoriteUnmakeExecutorManager withStreamGuid(@Nonnull String streamGuid) {
        this.mStreamGuid = Preconditions.checkNotNull(streamGuid);
        return this;
    }

    @Nonnull
    @Override
    protected Object execute() throws Exception {
        // Throws IllegalArgumentException before any request if withStreamGuid was not called.
        Preconditions.checkArgument(mStreamGuid != null);
        mSelvitoApi.user().favorites().delete(mStreamGuid).execute();
        // The delete response is not used; the new Object exists only to meet the @Nonnull return
        // type.
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        super.afterExecute(data);
        // CurrentUserExecutorManager lists STREAM_FAVORITE_UNMAKE and
        // FavoritesPostsExecutorManager lists STREAM_FAVORITE_UNMAKE3, so both are invalidated by
        // this call.
        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_UNMAKE, mStreamGuid);
        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_UNMAKE2, mStreamGuid);
        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_UNMAKE3, mStreamGuid);
    }
}
