/*
 * Changes a stack's title and secret flag through a PUT on the stack's GUID. It then builds an
 * UpdateStack from the same GUID, title and secret and passes it to three update commands.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserStacksEditExecutorManager
        extends SelvitoSimpleExecutorManager<Object> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private String mStackGuid;

    /**
     * Boxed so that null marks a missing withSecret call; GUID, title and secret must all be set
     * before execute, or checkState throws IllegalStateException.
     */
    private Boolean mSecret;

    private String mTitle;

    public UserStacksEditExecutorManager withStackGuid(String stackGuid) {
        mStackGuid = Preconditions.checkNotNull(stackGuid);
        return this;
    }

    public UserStacksEditExecutorManager withSecret(boolean secret) {
        mSecret = secret;
        return this;
    }

    public UserStacksEditExecutorManager withTitle(String title) {
        mTitle = Preconditions.checkNotNull(title);
        return this;
    }

    @Nonnull
    @Override
    protected Object execute() throws Exception {
        Preconditions.checkState(mStackGuid != null);
        Preconditions.checkState(mTitle != null);
        Preconditions.checkState(mSecret != null);
        mSelvitoApi.user().stacks().put(mStackGuid)
                .withTitle(mTitle)
                .withSecret(mSecret)
                .execute();
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        super.afterExecute(data);
        // Built from the fields rather than from the placeholder result, because the PUT response
        // is not kept. UPDATED_STACK reaches the posts manager and UPDATED_STACK2 reaches the
        // stack list manager.
        SelvitoDescription.UpdateStack parameter = new SelvitoDescription.UpdateStack(mStackGuid, mTitle, mSecret);
        mSelvitoDescription.invalidate(SelvitoDescription.UPDATED_STACK, parameter);
        mSelvitoDescription.invalidate(SelvitoDescription.UPDATED_STACK2, parameter);
        mSelvitoDescription.invalidate(SelvitoDescription.UPDATED_STACK3, parameter);
    }
}
