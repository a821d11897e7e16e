/*
 * Lists streams through SelvitoApi, one page at a time. The list can be filtered by an optional
 * interest id and search query, and it is ordered by a required field and sort direction. The
 * with… setters store this request state. execute(nextToken) passes all four values to the list
 * request, and getCacheKey builds its key from the same four values, so each filter and sort
 * combination has its own entry. withSort must be called before a request runs.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStreams;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Executor wrapper that executes request
 */
public class StreamsExecutorManager extends SelvitoExecutorManager<ResponseStreams> {
    @Nonnull
    private final SelvitoApi mSelvitoApi;
    /**
     * Optional filters that stay null unless set; they are passed to the request as they are.
     */
    private String mInterestGuid;
    private String mSearchQuery;
    /**
     * Required sort settings, set together by withSort.
     */
    private SelvitoApi.Field mField;
    private SelvitoApi.Sort mSort;

    @Inject
    public StreamsExecutorManager(@Nonnull SyncExecutor syncExecutor,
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
        // Only the sort settings are checked; a missing one raises IllegalStateException.
        Preconditions.checkState(mField != null);
        Preconditions.checkState(mSort != null);

        // The interest and query may be null here; only field and sort have been checked.
        return mSelvitoApi.streams().list()
                .withInterestGuid(mInterestGuid)
                .withSearchQeury(mSearchQuery)
                .withSort(mField, mSort)
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStreams cache) {
        // More pages exist while the latest response carries a non-null token.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseStreams cache) {
        return cache.nextToken();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStreams> getCacheKey() {
        // Built from the same four values that execute sends, so changing any of them changes the
        // key.
        return SelvitoDescription.forStreams(mInterestGuid, mSearchQuery, mField, mSort);
    }

    @Nonnull
    @Override
    protected ResponseStreams mergeData(@Nonnull ResponseStreams previous, @Nonnull ResponseStreams moreData) {
        return ResponseStreams.mergeData(previous, moreData);
    }

    public StreamsExecutorManager withInterestGuid(String interestGuid) {
        // Accepts null, which leaves the interest filter unset.
        mInterestGuid = interestGuid;
        return this;
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseStreams, ?>> getCommandsNames() {
        // A one-element immutable list naming the stream-deletion command.
        return ImmutableList.<CommandName<ResponseStreams, ?>>of(
                SelvitoDescription.DELETE_STREAM);
    }

    public StreamsExecutorManager withSearchQuery(String searchQuery) {
        // Accepts null, which leaves the search filter unset.
        mSearchQuery = searchQuery;
        return this;
    }

    public StreamsExecutorManager withSort(SelvitoApi.Field field, SelvitoApi.Sort sort) {
        // Both values are checked for null before either is stored.
        mField = Preconditions.checkNotNull(field);
        mSort = Preconditions.checkNotNull(sort);
        return this;
    }
}
