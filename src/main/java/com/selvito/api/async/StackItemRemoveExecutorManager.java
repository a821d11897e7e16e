/*
 * Removes one item from a user's stack through the API and then invalidates cached data keyed for
 * deleted stack items. The stack and item guids come from withStackGuid and withItemGuid; execute
 * and afterExecute each throw IllegalStateException if either guid is missing.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class StackItemRemoveExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    private String mStackGuid;
    private String mItemGuid;

    @Inject SelvitoApi mSelvitoApi;
    @Inject SelvitoDescription mSelvitoDescription;

    public StackItemRemoveExecutorManager withStackGuid(String stackGuid) {
        mStackGuid = Preconditions.checkNotNull(stackGuid);
        return this;
    }

    public StackItemRemoveExecutorManager withItemGuid(String itemGuid) {
        mItemGuid = Preconditions.checkNotNull(itemGuid);
        return this;
    }

    @Override
    @Nonnull
    protected Object execute() throws Exception {
        Preconditions.checkState(mStackGuid != null);
        Preconditions.checkState(mItemGuid != null);
        mSelvitoApi.user().stacks().items().remove(mStackGuid, mItemGuid).execute();
        // The remove response is discarded, and a new Object meets the non-null result type.
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        Preconditions.checkState(mStackGuid != null);
        Preconditions.checkState(mItemGuid != null);
        super.afterExecute(data);
        // Invalidation runs after the superclass step and receives both guids.
        mSelvitoDescription.invalidate(SelvitoDescription.DELETED_ITEM_FROM_STACK,
                new SelvitoDescription.DeletedItemFromStackParam(mStackGuid, mItemGuid));
    }
}
