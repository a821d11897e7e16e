/*
 * Fetches suggested streams through SelvitoApi, one page at a time, with no request settings to
 * fill in. execute() asks for the first page with a null token. getNextToken and hasMore read the
 * token from each response. mergeData appends a later page, and every instance shares one fixed
 * cache key.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStreams;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Executor wrapper that executes request
 */
public class SuggestedStreamsExecutorManager extends SelvitoExecutorManager<ResponseStreams> {
    /**
     * Checked for null in the constructor, so later calls can use it directly.
     */
    @Nonnull
    private final SelvitoApi mSelvitoApi;
    
    @Inject
    public SuggestedStreamsExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                  @Nonnull SelvitoDescription selvitoDescription,
                                  @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseStreams execute() throws Exception {
        // A null token requests the first page.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStreams execute(String nextToken) throws Exception {
        // The token goes straight into the suggested-streams request; no other state is read.
        return mSelvitoApi.streams().suggested(nextToken).execute();
    }

    @Nonnull
    @Override
    protected ResponseStreams mergeData(@Nonnull ResponseStreams previous, @Nonnull ResponseStreams moreData) {
        return ResponseStreams.mergeData(previous, moreData);
    }

    @Override
    protected String getNextToken(@Nonnull ResponseStreams cache) {
        // Read from the top level of the response.
        return cache.nextToken();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStreams cache) {
        // True while the response still carries a next token.
        return getNextToken(cache) != null;
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStreams> getCacheKey() {
        // The key takes no arguments, so every instance of this manager uses the same entry.
        return SelvitoDescription.forSuggestedStreams();
    }
}
