/*
 * Removes the Facebook link from the current user through the API, then invalidates the
 * ACCOUNT_CONNECTED entry with the updated user the server returns. Both fields are set by field
 * injection after construction.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserFacebookDeleteExecutorManager extends SelvitoSimpleExecutorManager<ResponseCurrentUser> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    @Override
    @Nonnull
    protected ResponseCurrentUser execute() throws Exception {
        return mSelvitoApi.user().facebook().delete().execute();
    }

    @Override
    protected void afterExecute(@Nonnull ResponseCurrentUser data) {
        super.afterExecute(data);
        // Runs after the superclass's own handling, so the invalidation always sees the
        // post-delete user that execute returned.
        mSelvitoDescription.invalidate(SelvitoDescription.ACCOUNT_CONNECTED, data);
    }

}
