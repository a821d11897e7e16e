/*
 * Deletes one of the current user's stacks by its GUID, then sends that GUID, wrapped in IdType,
 * to three delete commands.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.IdType;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserStacksDeleteExecutorManager
        extends SelvitoSimpleExecutorManager<Object> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private String mStackGuid;


    @Nonnull
    @Override
    protected Object execute() throws Exception {
        Preconditions.checkState(mStackGuid != null);
        mSelvitoApi.user().stacks().delete(mStackGuid).execute();
        // The delete response is dropped, and a fresh placeholder meets the non-null result
        // contract.
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        super.afterExecute(data);
        // DELETE_STACK is watched by the per-stack posts manager and DELETE_STACK2 by the stack
        // list manager.
        mSelvitoDescription.invalidate(SelvitoDescription.DELETE_STACK
                , new IdType(mStackGuid));
        mSelvitoDescription.invalidate(SelvitoDescription.DELETE_STACK2
                , new IdType(mStackGuid));
        mSelvitoDescription.invalidate(SelvitoDescription.DELETE_STACK3
                , new IdType(mStackGuid));
    }

    public UserStacksDeleteExecutorManager withStackGuid(String stackGuid) {
        // Null is rejected here, so the state check in execute only fails if withStackGuid was
        // never called.
        mStackGuid = Preconditions.checkNotNull(stackGuid);
        return this;
    }
}
