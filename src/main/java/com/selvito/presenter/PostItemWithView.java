/*
 * Pairs one post entry with a single ViewKeeper. Both are stored as given, without null checks,
 * and returned unchanged.
 */
package com.selvito.presenter;

import com.qualarel.rx.ViewKeeper;

import javax.annotation.Nonnull;

public class PostItemWithView {
    @Nonnull
    private final AbsPostItem postItem;
    @Nonnull
    private final ViewKeeper viewKeeper;

    public PostItemWithView(@Nonnull AbsPostItem postItem, @Nonnull ViewKeeper viewKeeper) {
        this.postItem = postItem;
        this.viewKeeper = viewKeeper;
    }

    @Nonnull
    public AbsPostItem postItem() {
        return postItem;
    }

    @Nonnull
    public ViewKeeper viewKeeper() {
        return viewKeeper;
    }
}
