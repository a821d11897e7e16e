/*
 * Follows the user identified by a guid through the API, then invalidates four USER_FOLLOW cache
 * entries keyed by that guid. withUserGuid must be called first; otherwise execute throws
 * IllegalStateException before any request is made. The server's reply is discarded.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.IdType;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserFollowExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private String mUserGuid;

    @Override
    @Nonnull
    protected Object execute() throws Exception {
        Preconditions.checkState(mUserGuid != null);
        mSelvitoApi.user().friends().follow(mUserGuid).execute();
        // The API result is ignored. A new Object is returned only as a non-null value for the
        // @Nonnull result passed to afterExecute.
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        super.afterExecute(data);
        // One IdType built from the guid is shared by all four invalidations, so each entry for
        // the followed user is cleared.
        final IdType id = new IdType(mUserGuid);
        mSelvitoDescription.invalidate(SelvitoDescription.USER_FOLLOW1, id);
        mSelvitoDescription.invalidate(SelvitoDescription.USER_FOLLOW2, id);
        mSelvitoDescription.invalidate(SelvitoDescription.USER_FOLLOW3, id);
        mSelvitoDescription.invalidate(SelvitoDescription.USER_FOLLOW4, id);
    }

    public UserFollowExecutorManager withUserGuid(String userGuid) {
        // A null guid throws NullPointerException; returns this so the call can be chained.
        mUserGuid = Preconditions.checkNotNull(userGuid);
        return this;
    }
}
