package com.selvito.helper.animation;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;
import android.view.Window;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Window transitions shared by several screens. They need API 21; on older versions the calls do
 * nothing.
 */
public class TransitionsHelper {

    private TransitionsHelper() {
    }

    /**
     * The screen content slides in from the bottom and back out to it. The status and navigation
     * bar backgrounds stay in place. Call it before setContentView.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setupSlideBottomWithoutStatusBarsTransition(@Nonnull Window window) {
        checkNotNull(window);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        final Transition slide = new Slide(Gravity.BOTTOM);
        slide.excludeTarget(android.R.id.statusBarBackground, true);
        slide.excludeTarget(android.R.id.navigationBarBackground, true);
        window.setEnterTransition(slide);
        window.setReturnTransition(slide);
    }
}
