/*
 * Supplies a shared Glide view animator that does nothing, plus a check for whether a Glide
 * animation is anything other than NoAnimation.
 */
package com.qualarel.glide;

import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.NoAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;

public class FakeAnimator implements ViewPropertyAnimation.Animator {
    private static FakeAnimator sInstance = new FakeAnimator();

    @Override
    public void animate(View view) {
    }

    public static FakeAnimator getInstance() {
        return sInstance;
    }

    /**
     * Also returns true for null, because null is never an instance of NoAnimation.
     */
    public static boolean hasAnimation(GlideAnimation<?> animator) {
        return !(animator instanceof NoAnimation);
    }
}
