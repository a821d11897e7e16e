/*
 * Fetches the current user's friends list one page at a time and caches it under a single key that
 * takes no parameters. execute() asks for the first page with a null token. The superclass can use
 * hasMore and getNextToken to request later pages through execute(String), then combine them with
 * mergeData. getCommandsNames names the follow and unfollow commands that concern this list.
 * Nothing needs to be set before execution.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseUsers;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserFriendsExecutorManager extends SelvitoExecutorManager<ResponseUsers> {

    @Nonnull
    private final SelvitoApi mSelvitoApi;

    @Inject
    public UserFriendsExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                                 @Nonnull SelvitoDescription selvitoDescription,
                                                 @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        // SelvitoDescription is only handed to the superclass and not stored here, because this
        // class uses only its static members.
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Override
    @Nonnull
    protected ResponseUsers execute() throws Exception {
        // A null token requests the first page.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseUsers execute(String nextToken) throws Exception {
        return mSelvitoApi.user().friends().list()
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseUsers cache) {
        // True only while the last response carries a non-null next token.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseUsers cache) {
        return cache.nextToken();
    }

    @Nonnull
    @Override
    protected ResponseUsers mergeData(@Nonnull ResponseUsers previous,
                                             @Nonnull ResponseUsers moreData) {
        // The earlier page is passed first and the new page second to ResponseUsers.mergeData.
        return ResponseUsers.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseUsers> getCacheKey() {
        // There is one key with no parameters, so all instances share the same cached friends
        // list.
        return SelvitoDescription.forUserFriends();
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseUsers, ?>> getCommandsNames() {
        // The follow and unfollow commands are named here because following or unfollowing changes
        // the friends list.
        return ImmutableList.<CommandName<ResponseUsers, ?>>of(
                SelvitoDescription.USER_FOLLOW1,
                SelvitoDescription.USER_UN_FOLLOW1);
    }
}
