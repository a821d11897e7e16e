/*
 * Fetches one user's friends list page by page through the API and keys the cached result by that
 * user's GUID. withUserGuid must be called before execute or getCacheKey, which both check it. The
 * overrides give SelvitoExecutorManager its fetch, paging, merge and cache-key steps. execute()
 * asks for the first page and execute(token) for later ones. hasMore and getNextToken read the
 * token from a response, and mergeData joins two pages. getCommandsNames ties the entry to the
 * follow and unfollow commands.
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

public class UsersFriendsExecutorManager extends SelvitoExecutorManager<ResponseUsers> {

    @Nonnull
    private final SelvitoApi mSelvitoApi;
    private String mUserGuid;

    @Inject
    public UsersFriendsExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                       @Nonnull SelvitoDescription selvitoDescription,
                                       @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseUsers execute() throws Exception {
        // The first page goes through the same path as later pages, with a null token.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseUsers execute(String nextToken) throws Exception {
        // With no user GUID set, checkState throws IllegalStateException before any request.
        checkState(mUserGuid != null);
        return mSelvitoApi.users()
                .friends(mUserGuid)
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseUsers cache) {
        // Paging continues while the response carries a non-null token and stops when it is null.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseUsers cache) {
        return cache.nextToken();
    }

    @Nonnull
    @Override
    protected ResponseUsers mergeData(@Nonnull ResponseUsers previous, @Nonnull ResponseUsers moreData) {
        // Page joining is delegated to ResponseUsers, with the earlier data as the first argument.
        return ResponseUsers.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseUsers> getCacheKey() {
        // Same precondition as execute, so no key is built for an unset user.
        checkState(mUserGuid != null);
        return SelvitoDescription.forUsersFriends(mUserGuid);
    }

    public UsersFriendsExecutorManager withUserGuid(String userGuid) {
        // Null is rejected with NullPointerException. Returning this lets callers chain the setup.
        mUserGuid = checkNotNull(userGuid);
        return this;
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseUsers, ?>> getCommandsNames() {
        // These commands act on ResponseUsers data under this key. The list is immutable.
        return ImmutableList.of(USER_FOLLOW3, USER_UN_FOLLOW1);
    }
}
