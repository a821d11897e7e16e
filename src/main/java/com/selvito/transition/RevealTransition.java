package com.selvito.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Window content transition that reveals the views in a circle growing from a point on the screen
 * (e.g. the item that was tapped), and hides them in a circle shrinking back to it. The circle ends
 * large enough to cover the whole display.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RevealTransition extends Visibility {

    @Nonnull
    private final Point mEpicenter;
    private final float mMaxRadius;

    /**
     * @param epicenter centre of the circle, in screen coordinates
     */
    public RevealTransition(@Nonnull DisplayMetrics metrics, @Nonnull Point epicenter) {
        checkNotNull(metrics);
        mEpicenter = checkNotNull(epicenter);
        mMaxRadius = (float) Math.hypot(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
                             TransitionValues endValues) {
        return createAnimator(view, 0, mMaxRadius);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues,
                                TransitionValues endValues) {
        return createAnimator(view, mMaxRadius, 0);
    }

    @Nonnull
    private Animator createAnimator(@Nonnull View view, float startRadius, float endRadius) {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int centerX = mEpicenter.x - location[0];
        final int centerY = mEpicenter.y - location[1];
        final Animator reveal = ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                startRadius, endRadius);
        // Transitions pause their animators, which the reveal animator does not support.
        return new NoPauseAnimator(reveal);
    }

    /**
     * Wraps an animator and ignores pause and resume.
     */
    private static class NoPauseAnimator extends Animator {
        private final Animator mAnimator;
        private final ArrayList<AnimatorListener> mListeners = new ArrayList<>();

        NoPauseAnimator(@Nonnull Animator animator) {
            mAnimator = animator;
        }

        @Override
        public void addListener(final AnimatorListener listener) {
            mListeners.add(listener);
            mAnimator.addListener(new WrappedListener(this, listener));
        }

        @Override
        public void removeListener(AnimatorListener listener) {
            mListeners.remove(listener);
            final ArrayList<AnimatorListener> listeners = mAnimator.getListeners();
            if (listeners != null) {
                for (AnimatorListener wrapped : new ArrayList<>(listeners)) {
                    if (wrapped instanceof WrappedListener && ((WrappedListener) wrapped).mListener == listener) {
                        mAnimator.removeListener(wrapped);
                    }
                }
            }
        }

        @Override
        public void removeAllListeners() {
            mListeners.clear();
            mAnimator.removeAllListeners();
        }

        @Override
        public ArrayList<AnimatorListener> getListeners() {
            return mListeners;
        }

        @Override
        public void cancel() {
            mAnimator.cancel();
        }

        @Override
        public void end() {
            mAnimator.end();
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public long getDuration() {
            return mAnimator.getDuration();
        }

        @Override
        public Animator setDuration(long duration) {
            mAnimator.setDuration(duration);
            return this;
        }

        @Override
        public TimeInterpolator getInterpolator() {
            return mAnimator.getInterpolator();
        }

        @Override
        public void setInterpolator(TimeInterpolator value) {
            mAnimator.setInterpolator(value);
        }

        @Override
        public long getStartDelay() {
            return mAnimator.getStartDelay();
        }

        @Override
        public void setStartDelay(long delay) {
            mAnimator.setStartDelay(delay);
        }

        @Override
        public boolean isRunning() {
            return mAnimator.isRunning();
        }

        @Override
        public boolean isStarted() {
            return mAnimator.isStarted();
        }

        @Override
        public void setTarget(Object target) {
            mAnimator.setTarget(target);
        }

        @Override
        public void start() {
            mAnimator.start();
        }
    }

    /**
     * Reports the wrapped animator's events as events of the wrapper.
     */
    private static class WrappedListener extends AnimatorListenerAdapter {
        private final Animator mWrapper;
        final Animator.AnimatorListener mListener;

        WrappedListener(@Nonnull Animator wrapper, @Nonnull Animator.AnimatorListener listener) {
            mWrapper = wrapper;
            mListener = listener;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            mListener.onAnimationStart(mWrapper);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mListener.onAnimationEnd(mWrapper);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mListener.onAnimationCancel(mWrapper);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            mListener.onAnimationRepeat(mWrapper);
        }
    }
}
