/*
 * Links a Facebook account to the current user by sending a stored access token through the API,
 * then invalidates ACCOUNT_CONNECTED with the user the server returns. The caller sets the token
 * with withFacebookAccessToken before execute runs; if the token is missing, execute throws
 * IllegalStateException before any request is made.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserFacebookPutExecutorManager extends SelvitoSimpleExecutorManager<ResponseCurrentUser> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    /**
     * Null until withFacebookAccessToken is called; execute checks it.
     */
    private String mFacebookAccessToken;

    @Inject
    public UserFacebookPutExecutorManager() {
    }

    @Override
    @Nonnull
    protected ResponseCurrentUser execute() throws Exception {
        Preconditions.checkState(mFacebookAccessToken != null);
        return mSelvitoApi.user().facebook().put(mFacebookAccessToken).execute();
    }

    public UserFacebookPutExecutorManager withFacebookAccessToken(String facebookAccessToken) {
        // A null token throws NullPointerException here and leaves any earlier token in place.
        // Returns this so the call can be chained before execution.
        mFacebookAccessToken = Preconditions.checkNotNull(facebookAccessToken);
        return this;
    }

    @Override
    protected void afterExecute(@Nonnull ResponseCurrentUser data) {
        super.afterExecute(data);
        // Uses the user returned by the put, so the cached connection state matches the server's
        // reply.
        mSelvitoDescription.invalidate(SelvitoDescription.ACCOUNT_CONNECTED, data);
    }

}
