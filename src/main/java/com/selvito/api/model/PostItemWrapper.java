/*
 * Forwards every PostItem call to one wrapped item so subclasses override or add only what
 * differs, as ExPostType does by adding stream data.
 */
package com.selvito.api.model;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PostItemWrapper implements PostItem {

    @Nonnull
    private final PostItem mPostItem;

    /**
     * Null is rejected with a NullPointerException here, so no later delegating call can hit a
     * null target.
     */
    public PostItemWrapper(@Nonnull PostItem postItem) {
        mPostItem = Preconditions.checkNotNull(postItem);
    }

    @Nonnull
    @Override
    public String getGuid() {
        return mPostItem.getGuid();
    }

    @Nonnull
    @Override
    public String getPostGuid() {
        return mPostItem.getPostGuid();
    }

    /**
     * No nullness annotation here, but the interface marks the result nullable, as it does for
     * getTallThumbUrl.
     */
    @Override
    public String getBody() {
        return mPostItem.getBody();
    }

    @Override
    public long getCommentCount() {
        return mPostItem.getCommentCount();
    }

    @Override
    public int getTallThumbForWidth(int width) {
        return mPostItem.getTallThumbForWidth(width);
    }

    @Override
    public String getTallThumbUrl() {
        return mPostItem.getTallThumbUrl();
    }

    @Nonnull
    @Override
    public PostKind getType() {
        return mPostItem.getType();
    }

    @Nonnull
    @Override
    public String getSourceName() {
        return mPostItem.getSourceName();
    }

    @Nonnull
    @Override
    public String getSourceUrl() {
        return mPostItem.getSourceUrl();
    }

    @Nullable
    @Override
    public String getNormalUrl() {
        return mPostItem.getNormalUrl();
    }

    @Override
    public long getLove() {
        return mPostItem.getLove();
    }

    @Override
    public long getPostedAtMs() {
        return mPostItem.getPostedAtMs();
    }
}
