/*
 * Fetches one user's stacks page by page through the API, with the cached result keyed by that
 * user's GUID. withUserGuid must run before execute or getCacheKey, which both check it. The
 * overrides give SelvitoExecutorManager the request for a page, the next-page token and the merge
 * of two pages. getCommandsNames ties the entry to the delete, update and create stack commands.
 * Unlike the user lists, the token here is read through ResponseStacks.getNextToken.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStacks;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static com.selvito.api.async.SelvitoDescription.CREATE_STACK;
import static com.selvito.api.async.SelvitoDescription.DELETE_STACK3;
import static com.selvito.api.async.SelvitoDescription.UPDATED_STACK3;

public class UsersStacksExecutorManager extends SelvitoExecutorManager<ResponseStacks> {

    @Nonnull
    private final SelvitoApi mSelvitoApi;
    private String mUserGuid;

    @Inject
    public UsersStacksExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                      @Nonnull SelvitoDescription selvitoDescription,
                                      @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseStacks execute() throws Exception {
        // The first page is the paged request with a null token.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStacks execute(String nextToken) throws Exception {
        // An unset user GUID makes checkState throw IllegalStateException, so no request is sent.
        checkState(mUserGuid != null);
        return mSelvitoApi.users()
                .stacks(mUserGuid)
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStacks cache) {
        // Paging ends once a response carries a null token.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseStacks cache) {
        // ResponseStacks exposes its token through getNextToken, not nextToken as ResponseUsers
        // does.
        return cache.getNextToken();
    }

    @Nonnull
    @Override
    protected ResponseStacks mergeData(@Nonnull ResponseStacks previous, @Nonnull ResponseStacks moreData) {
        // Combining the earlier pages with a new page is left to ResponseStacks.mergeData.
        return ResponseStacks.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStacks> getCacheKey() {
        // Same guard as execute, so no key is made for a missing user.
        checkState(mUserGuid != null);
        return SelvitoDescription.forUserStacks(mUserGuid);
    }

    public UsersStacksExecutorManager withUserGuid(String userGuid) {
        // Null throws NullPointerException. The method returns this so setup calls can be chained.
        mUserGuid = checkNotNull(userGuid);
        return this;
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseStacks, ?>> getCommandsNames() {
        // Three stack commands for this entry, as an immutable list.
        return ImmutableList.of(DELETE_STACK3, UPDATED_STACK3, CREATE_STACK);
    }
}
