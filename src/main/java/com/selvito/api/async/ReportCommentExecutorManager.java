/*
 * Reports one comment through the API, using the guid given to withCommentGuid; the API field is
 * injected after construction.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ReportCommentExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    private String mCommentGuid;

    @Inject SelvitoApi mSelvitoApi;

    public ReportCommentExecutorManager withCommentGuid(String commentGuid) {
        mCommentGuid = Preconditions.checkNotNull(commentGuid);
        return this;
    }

    @Override
    @Nonnull
    protected Object execute() throws Exception {
        Preconditions.checkState(mCommentGuid != null);
        mSelvitoApi.comments().report(mCommentGuid).execute();
        // The report call's response is not used, so a new Object meets the non-null return
        // contract.
        return new Object();
    }
}
