/*
 * Loads activities through SelvitoApi's activities request, one page at a time, under one fixed
 * cache key. execute() starts with a null token. getNextToken reads each response's token, and
 * hasMore stays true while that token is non-null. mergeData joins a later page onto the data
 * already loaded. No setup call is needed before a request.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseActivities;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * The cached value is of type ResponseActivities.
 */
public class TrendingExecutorManager extends SelvitoExecutorManager<ResponseActivities> {
    @Nonnull
    private final SelvitoApi mSelvitoApi;

    @Inject
    public TrendingExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                        @Nonnull SelvitoDescription selvitoDescription,
                                        @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseActivities execute() throws Exception {
        // A null token requests the first page.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseActivities execute(String nextToken) throws Exception {
        // The token is set on the request builder before the request runs.
        return mSelvitoApi.activities().get().setNextToken(nextToken).execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseActivities cache) {
        // A null token means the last page has been loaded.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseActivities cache) {
        return cache.getNextToken();
    }

    @Nonnull
    @Override
    protected ResponseActivities mergeData(@Nonnull ResponseActivities previous, @Nonnull ResponseActivities moreData) {
        // Combines an earlier result with a newly loaded page.
        return ResponseActivities.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseActivities> getCacheKey() {
        // Built without arguments, so every instance shares one entry.
        return SelvitoDescription.forActivities();
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseActivities, ?>> getCommandsNames() {
        // A one-element immutable list naming the interests-updated command.
        return ImmutableList.<CommandName<ResponseActivities, ?>>of(
                SelvitoDescription.INTERESTS_UPDATED2);
    }
}
