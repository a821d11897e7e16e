/*
 * Changes the user's password through the API with the values given to withPassword, which must be
 * called before execute.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class PasswordExecutorManager extends SelvitoSimpleExecutorManager<Object> {
    @Inject
    SelvitoApi mSelvitoApi;
    private String currentPassword;
    private String newPassword;

    @Nonnull
    @Override
    protected Object execute() throws Exception {
        mSelvitoApi.user().changePassword(currentPassword, newPassword).execute();
        // The API response is discarded, and a new Object is returned only to meet the non-null
        // result type.
        return new Object();
    }

    public PasswordExecutorManager withPassword(String currentPassword,
                                                String newPassword) {
        this.currentPassword = Preconditions.checkNotNull(currentPassword);
        this.newPassword = Preconditions.checkNotNull(newPassword);
        return this;
    }
}
