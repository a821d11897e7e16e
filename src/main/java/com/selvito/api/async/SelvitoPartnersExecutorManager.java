/*
 * Fetches the streams partner list through SelvitoApi, giving the SelvitoExecutorManager base the
 * request to run and the cache key for its result; the executor and description pass straight to
 * the base constructor.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponsePartners;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class SelvitoPartnersExecutorManager extends SelvitoExecutorManager<ResponsePartners> {
    @Nonnull
    private final SelvitoApi mSelvitoApi;

    @Inject
    public SelvitoPartnersExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                         @Nonnull SelvitoDescription selvitoDescription,
                                         @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        // A null API fails here with NullPointerException rather than later in execute.
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponsePartners execute() throws Exception {
        // Any exception thrown by the request propagates out of execute unchanged.
        return mSelvitoApi.streams().partners().list().execute();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponsePartners> getCacheKey() {
        return SelvitoDescription.forStreamsPartners();
    }
}
