/*
 * Read-only contract for a post: guids, text, counts, media URLs, source and posting time, with P
 * offering a predicate factory.
 */
package com.selvito.api.model;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface PostItem {

    @Nonnull
    String getGuid();

    @Nonnull
    String getPostGuid();

    @Nullable
    String getBody();

    long getCommentCount();

    int getTallThumbForWidth(int width);

    @Nullable
    String getTallThumbUrl();

    @Nonnull
    PostKind getType();

    @Nonnull
    String getSourceName();

    @Nonnull
    String getSourceUrl();

    @Nullable
    String getNormalUrl();

    long getLove();

    long getPostedAtMs();

    public static class P {

        /**
         * Rejects a null guid at once; the predicate is false for null input and compares
         * getPostGuid, not getGuid.
         */
        public static Predicate<PostItem> withPostGuid(@Nonnull final String postGuid) {
            Preconditions.checkNotNull(postGuid);

            return new Predicate<PostItem>() {

                @Override
                public boolean apply(@Nullable PostItem input) {
                    return input != null && Objects.equal(input.getPostGuid(), postGuid);
                }
            };
        }
    }
}
