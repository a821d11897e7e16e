/*
 * Extends the post contract with the stream a post belongs to, and provides a shared placeholder
 * instance. The placeholder is created once in a static field of the nested P class, and empty()
 * returns that same object on every call. Its getters keep to the nullness annotations: non-null
 * strings come back empty, nullable ones come back null, counts and timestamps are zero, and the
 * kind is IMAGE.
 */
package com.selvito.api.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ExPostItem extends PostItem {

    @Nullable
    String getStreamName();

    /**
     * Declared non-null, so an implementation returns an empty string rather than null when it has
     * no stream, as the placeholder does.
     */
    @Nonnull
    String getStreamGuid();

    // это адрес на ресайзованный автарчик
    @Nullable
    String getStreamAvatarUrl();

    public static class P {

        private final static ExPostItem EMPTY = new ExPostItem() {

            @Override
            @Nullable
            public String getStreamName() {
                return null;
            }

            @Override
            @Nonnull
            public String getStreamGuid() {
                return "";
            }

            @Override
            @Nullable
            public String getStreamAvatarUrl() {
                return null;
            }

            @Override
            @Nonnull
            public String getGuid() {
                return "";
            }

            @Override
            @Nonnull
            public String getPostGuid() {
                return "";
            }

            @Override
            @Nullable
            public String getBody() {
                return null;
            }

            @Override
            public long getCommentCount() {
                return 0;
            }

            @Override
            public long getLove() {
                return 0;
            }

            @Override
            public long getPostedAtMs() {
                return 0;
            }

            @Override
            @Nonnull
            public PostKind getType() {
                return PostKind.IMAGE;
            }

            @Override
            @Nonnull
            public String getSourceName() {
                return "";
            }

            @Override
            @Nonnull
            public String getSourceUrl() {
                return "";
            }

            @Override
            @Nullable
            public String getNormalUrl() {
                return null;
            }

            @Override
            public int getTallThumbForWidth(int width) {
                // Zero for any requested width, since the placeholder has no image to scale.
                return 0;
            }

            @Override
            @Nullable
            public String getTallThumbUrl() {
                return null;
            }
        };

        public static ExPostItem empty() {
            return EMPTY;
        }
    }
}
