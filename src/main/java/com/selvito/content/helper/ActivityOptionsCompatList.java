/*
 * Turns an immutable list of view and transition-name pairs into the array form that
 * ActivityOptionsCompat expects, so callers can build scene transitions from a list.
 */
package com.selvito.content.helper;

import android.app.Activity;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class ActivityOptionsCompatList {
    public static ActivityOptionsCompat makeSceneTransitionAnimation(@Nonnull Activity activity, @Nonnull ImmutableList<Pair<View, String>> sharedElements) {
        Preconditions.checkNotNull(sharedElements);
        // A raw Pair array is needed because Java cannot create a generic array; since it is sized
        // exactly, toArray fills it and returns it, and an empty list yields a zero-length array.
        Pair<View, String>[] sharedElementsArray = new Pair[sharedElements.size()];
        sharedElementsArray = sharedElements.toArray(sharedElementsArray);
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElementsArray);
    }
}
