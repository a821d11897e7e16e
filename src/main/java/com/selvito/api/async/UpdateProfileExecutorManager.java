/*
 * Sends a profile update through SelvitoApi and then announces the new user data. Callers set the
 * update with withUserData or withEmail, and execute sends it. afterExecute runs the superclass
 * step and then passes the response to SelvitoDescription.invalidate with PROFILE_UPDATED.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.UpdateProfileType;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UpdateProfileExecutorManager extends SelvitoSimpleExecutorManager<ResponseCurrentUser> {
    @Inject
    SelvitoApi mSelvitoApi;
    @Inject
    SelvitoDescription mSelvitoDescription;

    /**
     * Holds the update set by the most recent call to withUserData or withEmail; it is null until
     * one of them runs.
     */
    private UpdateProfileType mUserData;

    @Nonnull
    @Override
    protected ResponseCurrentUser execute() throws Exception {
        // Both fields must already be injected and mUserData must be set before this runs.
        return mSelvitoApi.user().update(mUserData).execute();
    }

    public UpdateProfileExecutorManager withUserData(@Nonnull UpdateProfileType userData) {
        mUserData = Preconditions.checkNotNull(userData);
        return this;
    }

    public UpdateProfileExecutorManager withEmail(@Nonnull String email) {
        // Replaces any update set earlier with one built from the email address.
        mUserData = UpdateProfileType.withMail(email);
        return this;
    }

    @Override
    protected void afterExecute(@Nonnull ResponseCurrentUser data) {
        super.afterExecute(data);
        // notify updated
        mSelvitoDescription.invalidate(
                SelvitoDescription.PROFILE_UPDATED,
                data);
    }
}
