/*
 * Removes the current user's linked Twitter account through the API, returns the updated user, and
 * passes that user to the description's invalidate under ACCOUNT_CONNECTED.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserTwitterDeleteExecutorManager extends
        SelvitoSimpleExecutorManager<ResponseCurrentUser> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    public UserTwitterDeleteExecutorManager() {}

    @Nonnull
    @Override
    protected ResponseCurrentUser execute() throws Exception {
        // No input is needed, so unlike the put manager there is nothing to set first.
        return mSelvitoApi.user().twitter().delete().execute();
    }

    @Override
    protected void afterExecute(@Nonnull ResponseCurrentUser data) {
        super.afterExecute(data);
        mSelvitoDescription.invalidate(SelvitoDescription.ACCOUNT_CONNECTED, data);
    }
}
