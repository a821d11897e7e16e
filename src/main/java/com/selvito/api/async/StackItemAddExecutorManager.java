/*
 * Adds an element to a user's stack through the API and then invalidates cached descriptions tied
 * to that stack. Both the stack guid and the element must be set with the fluent setters first;
 * otherwise execute throws IllegalStateException.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStacksPosts;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class StackItemAddExecutorManager extends SelvitoSimpleExecutorManager<ResponseStacksPosts> {

    private String mStackGuid;
    private SelvitoApi.StackElement mStackElement;

    @Inject SelvitoApi mSelvitoApi;
    @Inject SelvitoDescription mSelvitoDescription;

    public StackItemAddExecutorManager withStackGuid(@Nonnull String stackGuid) {
        mStackGuid = Preconditions.checkNotNull(stackGuid);
        return this;
    }

    public StackItemAddExecutorManager withPost(@Nonnull SelvitoApi.StackElement stackElement) {
        mStackElement = Preconditions.checkNotNull(stackElement);
        return this;
    }

    @Override
    @Nonnull
    protected ResponseStacksPosts execute() throws Exception {
        Preconditions.checkState(mStackGuid != null);
        Preconditions.checkState(mStackElement != null);
        return mSelvitoApi.user().stacks().items().add(mStackGuid, mStackElement).execute();
    }

    @Override
    protected void afterExecute(@Nonnull ResponseStacksPosts data) {

        // afterExecute reads mStackGuid by itself, so it checks the guid again here.
        Preconditions.checkState(mStackGuid != null);
        super.afterExecute(data);

        // One param, built from the server response and the stack guid, is shared by both
        // invalidation keys, so both see the same added item.
        final SelvitoDescription.AddedItemToStackParam param = new SelvitoDescription.AddedItemToStackParam(data, mStackGuid);
        mSelvitoDescription.invalidate(SelvitoDescription.ADDED_ITEM_TO_STACK, param);
        mSelvitoDescription.invalidate(SelvitoDescription.ADDED_ITEM_TO_STACK2, param);
    }
}
