/*
 * Reorders the current user's stacks through the API while keeping the local description in step.
 * withStacksGuids must be called first; beforeExecute records the new order under REORDER_STACK,
 * and afterFail reverses it under UNDO_REORDER_STACK with the same parameter object.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class UserStacksReorderExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    private List<String> mStacksGuids;

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private SelvitoDescription.ReorderStacksParam mParameter;

    public UserStacksReorderExecutorManager() {}

    /**
     * Null fails with NullPointerException, an empty list with IllegalArgumentException; the
     * caller's list itself is kept, not a copy.
     */
    public UserStacksReorderExecutorManager withStacksGuids(List<String> stacksGuids) {
        mStacksGuids = checkNotNull(stacksGuids);
        checkArgument(mStacksGuids.size() > 0);
        return this;
    }

    @Override
    protected void beforeExecute() {
        super.beforeExecute();
        checkState(mStacksGuids != null);
        // Kept in a field so afterFail can flag and undo this exact change.
        mParameter = new SelvitoDescription.ReorderStacksParam(mStacksGuids);
        mSelvitoDescription.invalidate(SelvitoDescription.REORDER_STACK, mParameter);
    }

    @Nonnull
    @Override
    protected Object execute() throws Exception {
        mSelvitoApi.user().stacks().order(mStacksGuids).execute();
        return new Object();
    }

    @Override
    protected void afterFail(@Nonnull Exception e) {
        super.afterFail(e);
        // Holds only after beforeExecute ran on this instance; a second afterFail without a new
        // beforeExecute throws here.
        checkState(mParameter != null);
        mParameter.mCanceled = true;
        mSelvitoDescription.invalidate(SelvitoDescription.UNDO_REORDER_STACK,
                new SelvitoDescription.UndoReorderStacksParam(mParameter));
        // Cleared so the same undo cannot be sent twice.
        mParameter = null;
    }
}
