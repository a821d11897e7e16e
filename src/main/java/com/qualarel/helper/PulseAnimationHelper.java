/*
 * Makes a view pulse by scaling it up to 1.2 and back in an endless loop. The interface has a
 * do-nothing implementation and one for Honeycomb and later. The real implementation needs setup
 * with a view exactly once before start or stop. Start cancels any running pulse before creating
 * new animators, so repeated starts do not stack. Stop cancels and drops both animators.
 */
package com.qualarel.helper;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

public interface PulseAnimationHelper {
    void start();

    void stop();

    void setup(View view);

    class PulseAnimationHelperFake implements PulseAnimationHelper {

        @Inject
        public PulseAnimationHelperFake() {
        }

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }

        @Override
        public void setup(View view) {
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class PulseAnimationHelperHoneycombImpl implements PulseAnimationHelper {

        /**
         * Null until setup. Its presence is what isSetup checks, and it cannot be replaced
         * afterwards.
         */
        private View mView;
        private ObjectAnimator mScaleXAnimator;
        private ObjectAnimator mScaleYAnimator;

        @Inject
        public PulseAnimationHelperHoneycombImpl() {
        }

        @Override
        public void stop() {
            // Stop is allowed without a prior start, because null animators are skipped.
            Preconditions.checkState(isSetup(), "Has to be setup before");
            if (mScaleXAnimator != null) {
                mScaleXAnimator.cancel();
                mScaleXAnimator = null;
            }
            if (mScaleYAnimator != null) {
                mScaleYAnimator.cancel();
                mScaleYAnimator = null;
            }
        }

        @Override
        public void setup(View view) {
            Preconditions.checkState(!isSetup(), "Has to be setup only once");
            mView = Preconditions.checkNotNull(view);
        }

        private boolean isSetup() {
            return mView != null;
        }

        @Override
        public void start() {
            Preconditions.checkState(isSetup(), "Has to be setup before");
            stop();
            // The keyframes 1, 1.2, 1 make each one-second cycle grow the view by 20% and shrink
            // it back. With RESTART and infinite repeats, the loop runs until stop.
            mScaleXAnimator = ObjectAnimator.ofFloat(mView, "scaleX", 1F, 1.2F, 1F);
            mScaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mScaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mScaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mScaleXAnimator.setDuration(1000);
            mScaleXAnimator.start();

            // The Y animator uses the same settings and is started right after X, so both axes
            // scale together.
            mScaleYAnimator = ObjectAnimator.ofFloat(mView, "scaleY", 1F, 1.2F, 1F);
            mScaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mScaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mScaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mScaleYAnimator.setDuration(1000);
            mScaleYAnimator.start();
        }

    }

}
