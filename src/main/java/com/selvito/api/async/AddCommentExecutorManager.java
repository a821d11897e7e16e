package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseComment;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Adds a comment to a post. withPostGuid and withBody must be called first. On success the new
 * comment is put first in the cached comments of the post, and the cached comment counts of the
 * post go up by one.
 */
public class AddCommentExecutorManager extends SelvitoSimpleExecutorManager<ResponseComment> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private String mPostGuid;
    private String mBody;

    @Inject
    public AddCommentExecutorManager() {
    }

    public AddCommentExecutorManager withPostGuid(@Nonnull String postGuid) {
        mPostGuid = Preconditions.checkNotNull(postGuid);
        return this;
    }

    public AddCommentExecutorManager withBody(@Nonnull String body) {
        mBody = Preconditions.checkNotNull(body);
        return this;
    }

    @Nonnull
    @Override
    protected ResponseComment execute() throws Exception {
        Preconditions.checkState(mPostGuid != null);
        Preconditions.checkState(mBody != null);
        return mSelvitoApi.posts().comments().add(mPostGuid, mBody).execute();
    }

    @Override
    protected void afterExecute(@Nonnull ResponseComment data) {
        super.afterExecute(data);
        mSelvitoDescription.invalidate(SelvitoDescription.COMMENT_ADDED, data.comment);
        mSelvitoDescription.invalidate(SelvitoDescription.COMMENT_ADDED2, mPostGuid);
        mSelvitoDescription.invalidate(SelvitoDescription.COMMENT_ADDED3, mPostGuid);
        mSelvitoDescription.invalidate(SelvitoDescription.COMMENT_ADDED4, mPostGuid);
        mSelvitoDescription.invalidate(SelvitoDescription.COMMENT_ADDED5, mPostGuid);
    }
}
