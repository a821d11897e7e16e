/*
 * Callbacks a screen uses to ask its host to open profile details or the tutorial, passing view
 * and name pairs for shared-element transitions.
 */
package com.selvito.presenter.profile;

import android.support.v4.util.Pair;
import android.view.View;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface OpenProfileListener {

    void openProfileDetails(@Nonnull ImmutableList<Pair<View, String>> sharedps);

    void openUserLoveTutorial(@Nonnull ImmutableList<Pair<View, String>> sharedps);
}
