/*
 * Plays pulse-style scale animations on views and wraps them as RxJava Action1 callbacks. Every
 * overload narrows down to scaleAnimation(view, midAmout, amount), which drives scaleX and scaleY
 * through the same keyframes. The single-amount forms derive the middle keyframe as the reciprocal
 * of the amount. scaleWithChangeVisibilityAction instead swaps two views by shrinking one away and
 * growing the other in.
 */
package com.qualarel.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.android.view.OnClickEvent;
import rx.functions.Action1;

import static com.google.common.base.Preconditions.checkNotNull;

public class ScaleAnimationHelper {

	@Inject
	public ScaleAnimationHelper() {
	}

	public void scaleAnimation(@Nonnull View view) {
        checkNotNull(view);

		scaleAnimation(view, 2);
	}

	public void scaleAnimation(@Nonnull View view, float amonut) {
        checkNotNull(view);

		// Example: amonut 2 gives midAmout 0.5, so the view scales 1, then 0.5, then 2, then back
		// to 1.
		float midAmout = 1/amonut;
		scaleAnimation(view, midAmout, amonut);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void scaleAnimation(@Nonnull View view, float midAmout, float amount) {
        checkNotNull(view);

		// Property animators need Honeycomb, so on older versions the call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			AnimatorSet animator = new AnimatorSet();

			animator
					.playTogether(
                            ObjectAnimator.ofFloat(view, "scaleX", 1,
                                    midAmout, amount, 1),
							ObjectAnimator.ofFloat(view, "scaleY", 1,
									midAmout, amount, 1));

			animator.start();
		}
	}

    @Nonnull
	public Action1<Object> scaleAction(@Nonnull final View view, final float midAmout, final float amount) {
        checkNotNull(view);

		// The emitted item is ignored, and each emission replays the animation on the captured
		// view.
		return new Action1<Object>() {
			@Override
			public void call(Object o) {
				scaleAnimation(view, midAmout, amount);
			}
		};
	}

    @Nonnull
	public Action1<Object> scaleAction(@Nonnull View view) {
		return scaleAction(view, 2);
	}

    @Nonnull
	public Action1<Object> scaleAction(@Nonnull View view, float amount) {
		float midAmout = 1/amount;
		return scaleAction(view, midAmout, amount);
	}

    @Nonnull
	public Action1<? super OnClickEvent> scaleAction() {
		return scaleAction(2);
	}

    @Nonnull
	public Action1<? super OnClickEvent> scaleAction(float amount) {
        float midAmout = 1/amount;
		return scaleAction(midAmout, amount);
	}

    @Nonnull
	public Action1<? super OnClickEvent> scaleAction(final float midAmout, final float amount) {
        // Animates whichever view raised the click, so one action can be shared across several
        // views.
        return new Action1<OnClickEvent>() {
			@Override
			public void call(OnClickEvent onClickEvent) {
				scaleAnimation(onClickEvent.view(), midAmout, amount);
			}
		};
	}

    @Nonnull
	public Action1<? super Boolean> scaleWithChangeVisibilityAction(@Nonnull final View firstView, @Nonnull final View secondView) {
        checkNotNull(firstView);
        checkNotNull(secondView);
		return new Action1<Boolean>() {
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void call(Boolean hideFirstView) {
				AnimatorSet shrinkAnimator = new AnimatorSet();
				final View animatedView = hideFirstView ? firstView
						: secondView;
				final View secondViewToAnimate = !hideFirstView ? firstView
						: secondView;
				// The four evenly spaced keyframes 1, 1, 0, 0 hold full size for the first third,
				// collapse by two thirds, and stay at zero for the rest.
				shrinkAnimator
						.playTogether(
								ObjectAnimator.ofFloat(animatedView, "scaleX", 1, 1,
										0, 0),
								ObjectAnimator.ofFloat(animatedView, "scaleY", 1, 1,
										0, 0));
				shrinkAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// If the view is already GONE, for example after the same value was
						// emitted twice, the swap and grow steps are skipped.
						if (animatedView.getVisibility() != View.GONE) {
							animatedView.setVisibility(View.GONE);
							secondViewToAnimate.setVisibility(View.VISIBLE);
							AnimatorSet growAnimator = new AnimatorSet();
							// Grows from nothing, overshoots to double size, then settles at
							// normal size.
							growAnimator
									.playTogether(
											ObjectAnimator.ofFloat(secondViewToAnimate, "scaleX",
													0, 0, 2, 1),
											ObjectAnimator.ofFloat(secondViewToAnimate, "scaleY",
													0, 0, 2, 1));
							growAnimator.start();
						}
					}
				});
				shrinkAnimator.start();
			}
		};
	}

}
