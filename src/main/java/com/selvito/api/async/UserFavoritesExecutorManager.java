/*
 * Fetches the current user's favorite streams one page at a time, sorted by a name and
 * SelvitoApi.Sort, and caches them under a key built from that same pair. withSort must be called
 * first; until then, execute and getCacheKey throw IllegalStateException. execute() requests the
 * first page with a null token. The superclass can use hasMore and getNextToken to request further
 * pages through execute(String), then join the pages with mergeData. After a run, afterExecute
 * invalidates FAVORITE_STREAMS_DOWNLOADED, and getCommandsNames names the make-favorite and
 * unmake-favorite commands that concern this data.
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

public class UserFavoritesExecutorManager extends SelvitoExecutorManager<ResponseStreams> {

    @Nonnull
    private final SelvitoDescription mSelvitoDescription;

    @Nonnull
    private final SelvitoApi mSelvitoApi;

    private String mName;

    private SelvitoApi.Sort mSort;

    @Inject
    public UserFavoritesExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                           @Nonnull SelvitoDescription selvitoDescription,
                                           @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoDescription = selvitoDescription;
        // Only the API is null-checked here; the executor and description are passed to the
        // superclass as they are.
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Override
    @Nonnull
    protected ResponseStreams execute() throws Exception {
        // A null token asks for the first page.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStreams execute(String nextToken) throws Exception {
        // Both values come from withSort. They are checked on each page request, so a manager that
        // was never configured fails before any network call.
        Preconditions.checkState(mName != null);
        Preconditions.checkState(mSort != null);
        return mSelvitoApi.user().favorites().list()
                .withSort(mName, mSort)
                .withNextToken(nextToken)
                .execute();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStreams> getCacheKey() {
        Preconditions.checkState(mName != null);
        Preconditions.checkState(mSort != null);
        // Built from the same name and sort sent to the request, so the cached data matches the
        // query that produced it.
        return SelvitoDescription.forUserFavorites(mName, mSort);
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStreams cache) {
        // A null next token means the last page was reached. For example, a response with token
        // "abc" reports more, and one with null reports none.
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
        // Combining pages is left to ResponseStreams.mergeData, with the earlier page passed first
        // and the new page second.
        return ResponseStreams.mergeData(previous, moreData);
    }

    @Override
    protected void afterExecute(@Nonnull ResponseStreams data) {
        super.afterExecute(data);
        mSelvitoDescription.invalidate(SelvitoDescription.FAVORITE_STREAMS_DOWNLOADED, data);
    }

    /**
     * Replaces any earlier name and sort. A null name throws NullPointerException before anything
     * changes. A null sort throws after the name has already been stored.
     */
    public UserFavoritesExecutorManager withSort(String name, SelvitoApi.Sort sort) {
        mName = Preconditions.checkNotNull(name);
        mSort = Preconditions.checkNotNull(sort);
        return this;
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseStreams, ?>> getCommandsNames() {
        // The list cannot be modified; it names the favorite-make and favorite-unmake commands
        // tied to this list's data.
        return ImmutableList.<CommandName<ResponseStreams, ?>>of(
                SelvitoDescription.STREAM_FAVORITE_MAKE2,
                SelvitoDescription.STREAM_FAVORITE_UNMAKE2);
    }
}
