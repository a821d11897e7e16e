/*
 * An immutable triple of post id, stream id and a reference string, stored without null checks.
 * Because all three arguments are strings, passing them out of order still compiles, so callers
 * must keep the order postId, streamId, reference.
 */
package com.selvito.presenter;

import javax.annotation.Nonnull;

public class PostWithStreamAndReference {
    @Nonnull
    private final String postId;
    @Nonnull
    private final String streamId;
    @Nonnull
    private final String reference;

    public PostWithStreamAndReference(@Nonnull String postId,
                                      @Nonnull String streamId,
                                      @Nonnull String reference) {
        this.postId = postId;
        this.streamId = streamId;
        this.reference = reference;
    }

    @Nonnull
    public String postId() {
        return postId;
    }

    @Nonnull
    public String streamId() {
        return streamId;
    }

    @Nonnull
    public String reference() {
        return reference;
    }
}
