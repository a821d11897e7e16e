/*
 * Pairs one post entry with a map from string keys to ViewKeeper objects. The map is kept by
 * reference, not copied, so changes made through viewKeeperHashMap() also reach whoever passed it
 * in.
 */
package com.selvito.presenter;

import com.qualarel.rx.ViewKeeper;

import java.util.HashMap;

import javax.annotation.Nonnull;

public class PostItemWithSharedElements {

    @Nonnull
    private final AbsPostItem postItem;
    @Nonnull
    private final HashMap<String, ViewKeeper> viewKeeperHashMap;

    public PostItemWithSharedElements(
            @Nonnull AbsPostItem postItem,
            @Nonnull HashMap<String, ViewKeeper> viewKeeperHashMap) {
        this.postItem = postItem;
        this.viewKeeperHashMap = viewKeeperHashMap;
    }

    @Nonnull
    public AbsPostItem postItem() {
        return postItem;
    }

    @Nonnull
    public HashMap<String, ViewKeeper> viewKeeperHashMap() {
        return viewKeeperHashMap;
    }
}
