/*
 * Runs a user search through the API page by page and keys the cached result by the query string.
 * withQuery must be called before execute or getCacheKey, since both check mQuery. The overrides
 * supply SelvitoExecutorManager with the request, the next-page token and the merge of two pages.
 * getCommandsNames links the entry to the follow and unfollow commands, so both the friends list
 * and search results share those commands.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseUsers;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static com.selvito.api.async.SelvitoDescription.USER_FOLLOW3;
import static com.selvito.api.async.SelvitoDescription.USER_UN_FOLLOW1;

public class UsersSearchExecutorManager extends SelvitoExecutorManager<ResponseUsers> {

    @Nonnull
    private final SelvitoApi mSelvitoApi;
    private String mQuery;

    @Inject
    public UsersSearchExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                      @Nonnull SelvitoDescription selvitoDescription,
                                      @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = checkNotNull(selvitoApi);
    }

    public UsersSearchExecutorManager withQuery(String query) {
        // A null query throws NullPointerException at once. Other strings are stored unchanged and
        // later become part of the cache key.
        mQuery = checkNotNull(query);
        return this;
    }

    @Nonnull
    @Override
    protected ResponseUsers execute() throws Exception {
        // The first page uses the paged call with a null token.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseUsers execute(String nextToken) throws Exception {
        // Without a query, checkState throws IllegalStateException before the API is reached.
        checkState(mQuery != null);
        return mSelvitoApi.users().search(mQuery)
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseUsers cache) {
        // More pages exist only while the last response's token is non-null.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseUsers cache) {
        return cache.nextToken();
    }

    @Nonnull
    @Override
    protected ResponseUsers mergeData(@Nonnull ResponseUsers previous, @Nonnull ResponseUsers moreData) {
        // ResponseUsers.mergeData combines the earlier pages with the newly fetched page.
        return ResponseUsers.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseUsers> getCacheKey() {
        // Guarding here keeps a missing query from producing a cache key.
        checkState(mQuery != null);
        return SelvitoDescription.forUsersSearch(mQuery);
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseUsers, ?>> getCommandsNames() {
        // Immutable list, in the order given.
        return ImmutableList.of(USER_FOLLOW3, USER_UN_FOLLOW1);
    }
}
