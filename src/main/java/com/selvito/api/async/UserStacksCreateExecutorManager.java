/*
 * Posts a new stack for the current user from a title, a secret flag and an optional stack
 * element, all given through chained with-calls. Once the post succeeds, afterExecute hands the
 * created ResponseStacksPosts to two invalidation commands. The API and description fields are
 * filled in by the injector after construction.
 */
package com.selvito.api.async;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStacksPosts;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserStacksCreateExecutorManager
        extends SelvitoSimpleExecutorManager<ResponseStacksPosts> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    /**
     * Boxed so that null can mean withSecret was never called; execute rejects that state with
     * IllegalStateException.
     */
    private Boolean mSecret;

    private String mTitle;

    private Optional<SelvitoApi.StackElement> mStackElement = Optional.absent();

    public UserStacksCreateExecutorManager withPost(@Nonnull Optional<SelvitoApi.StackElement> stackElement) {
        mStackElement = Preconditions.checkNotNull(stackElement);
        return this;
    }

    public UserStacksCreateExecutorManager withSecret(boolean secret) {
        mSecret = secret;
        return this;
    }

    public UserStacksCreateExecutorManager withTitle(@Nonnull String title) {
        mTitle = Preconditions.checkNotNull(title);
        return this;
    }

    @Nonnull
    @Override
    protected ResponseStacksPosts execute() throws Exception {
        Preconditions.checkState(mTitle != null);
        Preconditions.checkState(mSecret != null);
        Preconditions.checkState(mStackElement != null);
        return mSelvitoApi.user().stacks().post(mTitle, mSecret, mStackElement).execute();
    }

    @Override
    protected void afterExecute(@Nonnull ResponseStacksPosts data) {
        super.afterExecute(data);
        // CREATE_STACK2 is one of the commands the stack list manager listens to, so a new stack
        // reaches that cached list as well.
        mSelvitoDescription.invalidate(SelvitoDescription.CREATE_STACK, data);
        mSelvitoDescription.invalidate(SelvitoDescription.CREATE_STACK2, data);
    }
}
