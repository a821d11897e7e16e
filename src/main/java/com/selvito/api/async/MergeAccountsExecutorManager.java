/*
 * Links another login to the current user by verifying one set of credentials with the API.
 * Callers set credentials through the with methods, then run execute. After a successful result,
 * afterExecute invalidates the ACCOUNT_CONNECTED command with the returned user.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MergeAccountsExecutorManager extends SelvitoSimpleExecutorManager<ResponseCurrentUser> {
    @Inject
    SelvitoDescription mSelvitoDescription;
    @Inject
    SelvitoApi mSelvitoApi;
    private String mFacebookToken;
    private String mTwitterToken;
    private String mEmail;
    private String mPassword;

    public MergeAccountsExecutorManager withFacebookToken(@Nonnull String facebookToken) {
        mFacebookToken = Preconditions.checkNotNull(facebookToken);
        return this;
    }

    public MergeAccountsExecutorManager withTwitterToken(@Nonnull String twitterToken) {
        mTwitterToken = Preconditions.checkNotNull(twitterToken);
        return this;
    }

    public MergeAccountsExecutorManager withEmailAndPassword(@Nonnull String email, @Nonnull String password) {
        mEmail = Preconditions.checkNotNull(email);
        mPassword = Preconditions.checkNotNull(password);
        return this;
    }

    @Nonnull
    @Override
    public ResponseCurrentUser execute() throws Exception {
        // At least one complete credential is required: a Facebook token, a Twitter token, or both
        // email and password. An email without a password fails here unless a token is also set.
        Preconditions.checkState(mFacebookToken != null
                || mTwitterToken != null
                || (mEmail != null && mPassword != null));
        // All four fields are passed, and any credential that was not set goes as null.
        return mSelvitoApi.user().verify(mEmail, mPassword, mFacebookToken, mTwitterToken).execute();
    }

    @Override
    protected void afterExecute(@Nonnull ResponseCurrentUser data) {
        super.afterExecute(data);
        mSelvitoDescription.invalidate(SelvitoDescription.ACCOUNT_CONNECTED, data);
    }

}
