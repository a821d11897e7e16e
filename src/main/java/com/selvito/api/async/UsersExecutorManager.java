/*
 * Loads one user's profile by GUID, caching it under SelvitoDescription.forUser. Unlike the simple
 * managers, it gets its executor, description and API through the constructor, which the inject
 * adapter's get fills. getCommandsNames names the follow, unfollow and loved commands that relate
 * to this cached entry.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseUser;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class UsersExecutorManager extends SelvitoExecutorManager<ResponseUser> {

    private String mUserGuid;

    @Nonnull
    private final SelvitoApi mSelvitoApi;

    @Inject
    public UsersExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                @Nonnull SelvitoDescription selvitoDescription,
                                @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        // A null API fails with NullPointerException at construction.
        mSelvitoApi = checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseUser execute() throws Exception {
        // Both this and getCacheKey read mUserGuid, which stays null until withUserGuid is called.
        return mSelvitoApi.users().get(mUserGuid).execute();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseUser> getCacheKey() {
        return SelvitoDescription.forUser(mUserGuid);
    }

    public UsersExecutorManager withUserGuid(String userGuid) {
        mUserGuid = checkNotNull(userGuid);
        return this;
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseUser, ?>> getCommandsNames() {
        // USER_UN_FOLLOW2 here is the same constant UserUnFollowExecutorManager passes to
        // invalidate after an unfollow.
        return ImmutableList.<CommandName<ResponseUser, ?>>of(
                SelvitoDescription.USER_FOLLOW2,
                SelvitoDescription.USER_UN_FOLLOW2,
                SelvitoDescription.USER_LOVED1
        );
    }

}
