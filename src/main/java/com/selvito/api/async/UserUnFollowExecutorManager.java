/*
 * Unfollows one user by GUID through the API, then passes that GUID to the description under three
 * separate unfollow commands. withUserGuid must be called before execute.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;
import com.selvito.api.model.IdType;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class UserUnFollowExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private String mUserGuid;

    public UserUnFollowExecutorManager() {}

    @Nonnull
    @Override
    protected Object execute() throws Exception {
        checkState(mUserGuid != null);
        // The response body is dropped; a fresh Object is returned only to meet the non-null
        // result.
        mSelvitoApi.user().friends().unfollow(mUserGuid).execute();
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        super.afterExecute(data);
        // One IdType built from the same GUID is shared by all three commands.
        final IdType parameter = new IdType(mUserGuid);
        // USER_UN_FOLLOW2 is also listed by UsersExecutorManager, which ties this change to a
        // single user's cached profile.
        mSelvitoDescription.invalidate(SelvitoDescription.USER_UN_FOLLOW1, parameter);
        mSelvitoDescription.invalidate(SelvitoDescription.USER_UN_FOLLOW2, parameter);
        mSelvitoDescription.invalidate(SelvitoDescription.USER_UN_FOLLOW3, parameter);
    }

    public UserUnFollowExecutorManager withUserGuid(String userGuid) {
        // Null is rejected with NullPointerException.
        mUserGuid = checkNotNull(userGuid);
        return this;
    }
}
