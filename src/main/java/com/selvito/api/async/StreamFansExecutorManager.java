/*
 * Loads the fans of a stream page by page through the API and caches them under a key built from
 * the stream guid. execute fetches one page for the given next token. getNextToken and hasMore
 * read the token from the response's stream, and mergeData joins an earlier result with a later
 * page. withStreamGuid must be set before execute.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStreamWithFans;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class StreamFansExecutorManager extends SelvitoExecutorManager<ResponseStreamWithFans> {

    private String mStreamGuid;

    @Nonnull private final SelvitoApi mSelvitoApi;

    @Inject
    public StreamFansExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                     @Nonnull SelvitoDescription selvitoDescription,
                                     @Nonnull SelvitoApi selvitoApi) {

        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseStreamWithFans execute() throws Exception {
        // A null token requests the first page.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStreamWithFans execute(String nextToken) throws Exception {
        Preconditions.checkState(mStreamGuid != null);
        return mSelvitoApi.streams().fans(mStreamGuid).withNextToken(nextToken).execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStreamWithFans cache) {
        // For example, a response whose stream token is null reports no more pages, and any
        // non-null token, even an empty one, reports more.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseStreamWithFans cache) {
        return cache.getStream().getNextToken();
    }

    @Nonnull
    @Override
    protected ResponseStreamWithFans mergeData(@Nonnull ResponseStreamWithFans previous, @Nonnull ResponseStreamWithFans moreData) {
        // Joining is passed to the model's static merge, with the earlier result first and the new
        // page second.
        return ResponseStreamWithFans.mergeData(previous, moreData);
    }


    @Nonnull
    @Override
    protected CacheKey<ResponseStreamWithFans> getCacheKey() {
        return SelvitoDescription.forStreamFans(mStreamGuid);
    }

    public StreamFansExecutorManager withStreamGuid(String streamGuid) {
        mStreamGuid = Preconditions.checkNotNull(streamGuid);
        return this;
    }
}
