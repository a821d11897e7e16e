/*
 * Tracks the intended visibility of one view and applies changes through FadeAnimationHelper.
 * setup must be called exactly once, before getVisibility or setVisibility; it records the view
 * and applies the starting visibility without animation.
 */
package com.qualarel.helper;

import android.view.View;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class VisibilityHelper {

    private final FadeAnimationHelper mFadeAnimationHelper;
    private View mView;
    private int mVisibility;

    @Inject
    public VisibilityHelper(@Nonnull FadeAnimationHelper fadeAnimationHelper) {
        mFadeAnimationHelper = checkNotNull(fadeAnimationHelper);
    }

    public void setup(View view, int visibility) {
        checkState(!isSetup(), "Cannot call setup twice");
        mView = checkNotNull(view);
        mVisibility = visibility;

        // setup view
        mFadeAnimationHelper.setVisibility(view, visibility, false);
    }

    public int getVisibility() {
        checkState(isSetup(), "You must call setup first");
        return mVisibility;
    }

    public void setVisibility(int visibility, boolean animation) {
        checkState(isSetup(), "You must call setup first");
        // Unchanged values are skipped, so repeated calls don't restart a fade; the stored value
        // is what callers asked for and is not read back from the view.
        if (mVisibility != visibility) {
            mVisibility = visibility;
            mFadeAnimationHelper.setVisibility(mView, visibility, animation);
        }
    }

    private boolean isSetup() {
        return mView != null;
    }
}
