/*
 * Decorates an ExPostItem with a three-step love status, forwarding every post and stream getter
 * to the wrapped item and adding only getLoveStatus. transform builds a Guava Function that looks
 * up each post's status in a ResponseLoves by post guid, so a list of plain posts can be mapped
 * into wrapped ones. The nested Detector serves ChangesDetector: matches pairs items by post guid,
 * and same also compares comment count, love status and love count to decide whether a matched
 * item changed. P holds a shared empty instance built from the empty ExPostItem with STEP1.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.selvito.api.detector.ChangesDetector;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ExPostItemWithLove implements ExPostItem {

    @Nonnull
    private final ExPostItem mPost;

    @Nonnull
    private final ThreeSteps mLoveStatus;

    @Nonnull
    public static Function<ExPostItem, ExPostItemWithLove> transform(
            @Nonnull final ResponseLoves loves) {
        // Checked when the function is built, so a missing loves object fails at once rather than
        // on the first element.
        Preconditions.checkNotNull(loves);
        return new Function<ExPostItem, ExPostItemWithLove>() {

            @Nullable
            @Override
            public ExPostItemWithLove apply(@Nullable ExPostItem input) {
                // The assert runs only with assertions enabled; the checkNotNull after it throws
                // either way.
                assert input != null;
                Preconditions.checkNotNull(input);
                // The status is looked up by post guid, not by getGuid.
                return new ExPostItemWithLove(input, loves.getLove(input.getPostGuid()));
            }
        };
    }

    public ExPostItemWithLove(@Nonnull ExPostItem post, @Nonnull ThreeSteps loveStatus) {
        mPost = Preconditions.checkNotNull(post);
        mLoveStatus = Preconditions.checkNotNull(loveStatus);
    }

    @Override
    @Nullable
    public String getStreamName() {
        return mPost.getStreamName();
    }

    @Override
    @Nonnull
    public String getStreamGuid() {
        return mPost.getStreamGuid();
    }

    @Override
    @Nullable
    public String getStreamAvatarUrl() {
        return mPost.getStreamAvatarUrl();
    }

    @Override
    @Nonnull
    public String getGuid() {
        return mPost.getGuid();
    }

    @Override
    @Nonnull
    public String getPostGuid() {
        return mPost.getPostGuid();
    }

    @Override
    @Nullable
    public String getBody() {
        return mPost.getBody();
    }

    @Override
    public long getCommentCount() {
        return mPost.getCommentCount();
    }

    @Override
    public long getLove() {
        // Numeric love count of the wrapped post, separate from the three-step status returned by
        // getLoveStatus.
        return mPost.getLove();
    }

    @Override
    public long getPostedAtMs() {
        return mPost.getPostedAtMs();
    }

    @Override
    @Nonnull
    public PostKind getType() {
        return mPost.getType();
    }

    @Override
    @Nonnull
    public String getSourceName() {
        return mPost.getSourceName();
    }

    @Override
    @Nonnull
    public String getSourceUrl() {
        return mPost.getSourceUrl();
    }

    @Override
    @Nullable
    public String getNormalUrl() {
        return mPost.getNormalUrl();
    }

    @Override
    public int getTallThumbForWidth(int width) {
        return mPost.getTallThumbForWidth(width);
    }

    @Override
    @Nullable
    public String getTallThumbUrl() {
        return mPost.getTallThumbUrl();
    }

    @Nonnull
    public ThreeSteps getLoveStatus() {
        return mLoveStatus;
    }

    public static class Detector
            implements ChangesDetector.Detector<ExPostItemWithLove, ExPostItemWithLove> {

        @Nonnull
        @Override
        public ExPostItemWithLove apply(@Nonnull ExPostItemWithLove item) {
            // Identity mapping, so the detector compares the wrapped items themselves.
            return item;
        }

        @Override
        public boolean matches(@Nonnull ExPostItemWithLove item, @Nonnull ExPostItemWithLove newOne) {
            return Objects.equal(item.getPostGuid(), newOne.getPostGuid());
        }

        @Override
        public boolean same(@Nonnull ExPostItemWithLove item, @Nonnull ExPostItemWithLove newOne) {
            // Repeats the guid test, so same implies matches; body, type and URLs are not
            // compared, so a change limited to them counts as unchanged.
            return Objects.equal(item.getPostGuid(), newOne.getPostGuid()) &&
                    item.getCommentCount() == newOne.getCommentCount() &&
                    Objects.equal(item.getLoveStatus(), newOne.getLoveStatus()) &&
                    item.getLove() == newOne.getLove();
        }
    }

    public static class P {
        private static final ExPostItemWithLove EMPTY =
                new ExPostItemWithLove(ExPostItem.P.empty(), ThreeSteps.STEP1);

        public static ExPostItemWithLove empty() {
            return EMPTY;
        }
    }
}
