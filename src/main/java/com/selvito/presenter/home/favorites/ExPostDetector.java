/*
 * Lets a changes detector compare post lists by GUID. matches pairs an old post and a new post
 * with equal GUIDs, same decides whether a matched pair is unchanged, and apply passes the item
 * through as it is.
 */
package com.selvito.presenter.home.favorites;

import com.google.common.base.Objects;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.model.ExPostItem;

import javax.annotation.Nonnull;

public class ExPostDetector implements ChangesDetector.Detector<ExPostItem, ExPostItem> {

    @Override
    public boolean matches(@Nonnull ExPostItem item, @Nonnull ExPostItem newOne) {
        return Objects.equal(item.getPostGuid(), newOne.getPostGuid());
    }

    @Nonnull
    @Override
    public ExPostItem apply(@Nonnull ExPostItem item) {
        return item;
    }

    @Override
    public boolean same(@Nonnull ExPostItem item, @Nonnull ExPostItem newOne) {
        // Uses Guava's null-safe equality for the GUIDs. A post whose comment count or love value
        // has moved counts as changed, even when its GUID is the same.
        return Objects.equal(item.getPostGuid(), newOne.getPostGuid()) &&
                item.getCommentCount() == newOne.getCommentCount() &&
                item.getLove() == newOne.getLove();
    }
}
