/*
 * Loads the friends activity feed from the API one page at a time and gives the executor base
 * class what it needs for paging. The first request sends no token. Each response's next token
 * both tells whether another page exists and is passed to the following request. Pages are
 * combined through ResponseActivities.mergeData and stored under one fixed friends-activities
 * cache key, so every instance shares the same entry.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseActivities;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FriendsExecutorManager extends SelvitoExecutorManager<ResponseActivities> {
    @Nonnull
    private final SelvitoApi mSelvitoApi;

    @Inject
    public FriendsExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                  @Nonnull SelvitoDescription selvitoDescription,
                                  @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseActivities execute() throws Exception {
        // A null token asks for the first page.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseActivities execute(String nextToken) throws Exception {
        return mSelvitoApi.activities().friends()
                .setNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseActivities cache) {
        // A null token in the last response marks the final page.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseActivities cache) {
        return cache.getNextToken();
    }

    @Nonnull
    @Override
    protected ResponseActivities mergeData(@Nonnull ResponseActivities previous,
                                           @Nonnull ResponseActivities moreData) {
        return ResponseActivities
                .mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseActivities> getCacheKey() {
        return SelvitoDescription.forFriendsActivities();
    }
}
