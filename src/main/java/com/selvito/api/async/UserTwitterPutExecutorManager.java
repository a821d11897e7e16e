/*
 * Links a Twitter account to the current user by sending its access token and secret through the
 * API. Call withTwitterAccessToken before execute; the returned user then goes to the description
 * under ACCOUNT_CONNECTED, as in the delete manager.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class UserTwitterPutExecutorManager extends
        SelvitoSimpleExecutorManager<ResponseCurrentUser> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private String mToken;
    private String mSecret;

    @Inject
    public UserTwitterPutExecutorManager() {}

    @Nonnull
    @Override
    protected ResponseCurrentUser execute() throws Exception {
        // Both values are checked here, when the request runs, so a missing withTwitterAccessToken
        // call fails with IllegalStateException before any network call.
        checkState(mToken != null);
        checkState(mSecret != null);

        return mSelvitoApi.user().twitter().put(mToken, mSecret).execute();
    }

    public UserTwitterPutExecutorManager withTwitterAccessToken(@Nonnull String token,
                                                              @Nonnull String secret) {
        // The @Nonnull marks are only annotations; these checks enforce them with
        // NullPointerException.
        mToken = checkNotNull(token);
        mSecret = checkNotNull(secret);
        return this;
    }

    @Override
    protected void afterExecute(@Nonnull ResponseCurrentUser data) {
        super.afterExecute(data);
        mSelvitoDescription.invalidate(SelvitoDescription.ACCOUNT_CONNECTED, data);
    }
}
