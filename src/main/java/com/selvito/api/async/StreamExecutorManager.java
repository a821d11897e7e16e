/*
 * Loads a single stream by guid through the API and gives it a cache key built from the same guid.
 * The SyncExecutor and SelvitoDescription go to the superclass constructor, and this class
 * supplies only the fetch and the key. withStreamGuid must be called before execute, which
 * otherwise throws IllegalStateException.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStream;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class StreamExecutorManager extends SelvitoExecutorManager<ResponseStream> {

    private String mStreamGuid;
    @Nonnull private final SelvitoApi mSelvitoApi;

    @Inject
    public StreamExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                 @Nonnull SelvitoDescription selvitoDescription,
                                 @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseStream execute() throws Exception {
        // The entry point without paging forwards a null token.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStream execute(String nextToken) throws Exception {
        Preconditions.checkState(mStreamGuid != null);
        // nextToken is not passed to the request, so every call fetches the whole stream whatever
        // token is given.
        return mSelvitoApi.streams().get(mStreamGuid).execute();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStream> getCacheKey() {
        return SelvitoDescription.forStream(mStreamGuid);
    }

    public StreamExecutorManager withStreamGuid(String streamGuid) {
        mStreamGuid = Preconditions.checkNotNull(streamGuid);
        return this;
    }
}
