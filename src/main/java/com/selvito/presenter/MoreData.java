/*
 * An immutable holder that carries a ViewKeeper together with a stream id and a post id as one
 * value. The constructor stores all three exactly as given, without null checks.
 */
package com.selvito.presenter;

import com.qualarel.rx.ViewKeeper;

import javax.annotation.Nonnull;

public class MoreData {
    @Nonnull
    private final ViewKeeper viewKeeper;
    @Nonnull
    private final String streamId;
    @Nonnull
    private final String postId;

    public MoreData(@Nonnull ViewKeeper viewKeeper, @Nonnull String streamId,
                    @Nonnull String postId) {
        this.viewKeeper = viewKeeper;
        this.streamId = streamId;
        this.postId = postId;
    }

    @Nonnull
    public ViewKeeper viewKeeper() {
        return viewKeeper;
    }

    public String streamId() {
        return streamId;
    }

    @Nonnull
    public String postId() {
        return postId;
    }
}
