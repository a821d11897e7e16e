/*
 * Loads a user's favorites in pages, cached under SelvitoDescription.forUsersFavorites. execute()
 * fetches the first page, execute(nextToken) fetches later ones, and hasMore, getNextToken and
 * mergeData let pages be chained and combined into one ResponseStreams. withUserGuid must be
 * called first.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStreams;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class UsersFavoritesExecutorManager extends SelvitoExecutorManager<ResponseStreams> {

    private String mUserGuid;

    @Nonnull
    private final SelvitoApi mSelvitoApi;

    @Inject
    public UsersFavoritesExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                         @Nonnull SelvitoDescription selvitoDescription,
                                         @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseStreams execute() throws Exception {
        // The first page is requested with a null token.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStreams execute(String nextToken) throws Exception {
        // A missing withUserGuid fails with IllegalStateException before any request.
        checkState(mUserGuid != null);
        return mSelvitoApi.users().favorites(mUserGuid).withNextToken(nextToken).execute();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStreams> getCacheKey() {
        return SelvitoDescription.forUsersFavorites(mUserGuid);
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStreams cache) {
        // Paging ends when a response has no next token: a page with token "t1" gives true and
        // leads to execute("t1"), while a page with a null token gives false.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseStreams cache) {
        return cache.nextToken();
    }

    @Nonnull
    @Override
    protected ResponseStreams mergeData(@Nonnull ResponseStreams previous,
                                        @Nonnull ResponseStreams moreData) {
        // Combining pages is left to ResponseStreams.mergeData, which gets the earlier data first.
        return ResponseStreams.mergeData(previous, moreData);
    }

    public UsersFavoritesExecutorManager withUserGuid(String userGuid) {
        mUserGuid = checkNotNull(userGuid);
        return this;
    }
}
