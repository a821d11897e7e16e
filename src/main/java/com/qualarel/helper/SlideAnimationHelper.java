/*
 * Shows and hides views by sliding them across their parent's edges with ViewPropertyAnimator, and
 * falls back to an immediate visibility change when animation can't be used. Callers choose a
 * Slide for each axis. The public overloads take afterLayout from the view's current size and the
 * duration from the platform's short or long animation time. They all converge on the six-argument
 * setVisibility, which first cancels any running animation so an old end listener can't change
 * visibility afterwards.
 */
package com.qualarel.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

public class SlideAnimationHelper {
	private final int mShortAnimationDuration;
	private final int mLongAnimationDuration;

	@Inject
	public SlideAnimationHelper(@Nonnull Resources resources) {
		checkNotNull(resources);

		mShortAnimationDuration = resources
				.getInteger(android.R.integer.config_shortAnimTime);
		mLongAnimationDuration = resources
				.getInteger(android.R.integer.config_longAnimTime);
	}

	/**
	 * BEGIN and END give the translation that carries a child fully out of view along one axis,
	 * from the parent size, the child size and the child's left or top; NO_SLIDE keeps that axis
	 * still.
	 */
	public static enum Slide {
		BEGIN {
			@Override
			public int getTranslation(int parentSize, int childSize, int position) {
				// Example: a 100 px child at position 20 moves by -120, which puts its far edge
				// exactly at the parent's start.
				return -childSize - position;
			}
		}, NO_SLIDE {
			@Override
			public int getTranslation(int parentSize, int childSize, int position) {
				return 0;
			}
		}, END {
			@Override
			public int getTranslation(int parentSize, int childSize, int position) {
				// Example: in a 500 px parent, a child at position 20 moves by 480, so its near
				// edge lands on the parent's far edge.
				return parentSize - position;
			}
		};

		public int getTranslation(int parentSize, int childSize, int position) {
			throw new RuntimeException("Unsupported slide type: " + this);
		}
	}

	public void setVisibility(@Nonnull View view, @Nonnull Slide horizontal, @Nonnull Slide vertical,
			int visibility) {
        checkNotNull(view);
        checkNotNull(horizontal);
        checkNotNull(vertical);

		setVisibility(view, horizontal, vertical, visibility,
				isAfterLayout(view));
	}

	public void setLongVisibility(@Nonnull View view, @Nonnull Slide horizontal, @Nonnull Slide vertical,
			int visibility) {
        checkNotNull(view);
        checkNotNull(horizontal);
        checkNotNull(vertical);

		setLongVisibility(view, horizontal, vertical, visibility,
				isAfterLayout(view));
	}

	/**
	 * A view with zero width or height has not been laid out yet, so its size and position would
	 * give meaningless translations.
	 */
	private boolean isAfterLayout(@Nonnull View view) {
        checkNotNull(view);

		//noinspection ConstantConditions
		return view.getWidth() > 0 && view.getHeight() > 0;
	}

	public void setVisibility(@Nonnull View view, @Nonnull Slide horizontal, @Nonnull Slide vertical,
			int visibility, boolean afterLayout) {
        checkNotNull(view);
        checkNotNull(horizontal);
        checkNotNull(vertical);

		setVisibility(view, horizontal, vertical, visibility, afterLayout,
				mShortAnimationDuration);
	}

	public void setLongVisibility(@Nonnull View view, @Nonnull Slide horizontal, @Nonnull Slide vertical,
			int visibility, boolean afterLayout) {
        checkNotNull(view);
        checkNotNull(horizontal);
        checkNotNull(vertical);

		setVisibility(view, horizontal, vertical, visibility, afterLayout,
				mLongAnimationDuration);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public void setVisibility(@Nonnull final View view, @Nonnull Slide horizontal, @Nonnull Slide vertical,
			final int visibility, boolean afterLayout, int duration) {
        checkNotNull(view);
        checkNotNull(horizontal);
        checkNotNull(vertical);
        checkArgument(duration > 0, "Duration have to be grater than 0");

        cancelAnimationIfSupported(view);

		ViewParent parent = view.getParent();
		boolean visToView = visibility == View.VISIBLE;
		// Animating needs a laid-out view, API 12 for ViewPropertyAnimator, and a ViewGroup parent
		// whose size bounds the slide.
		if (afterLayout && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 && parent != null && parent instanceof ViewGroup){
			ViewGroup container = (ViewGroup) parent;
			boolean vis = view.getVisibility() == View.VISIBLE;
			if (vis){
				if (visToView){
                    // The view is already visible and stays visible, so any partial slide is
                    // pulled back to its resting position.
                    view.animate().translationX(0).translationY(0).setDuration(duration);
				}else{
					int translationX = horizontal.getTranslation(container.getWidth(), view.getWidth(), view.getLeft());
					int translationY = vertical.getTranslation(container.getHeight(), view.getHeight(), view.getTop());

					// The view stays visible while it slides out. The new visibility is applied
					// only when the animation ends, and translation is then reset so the next show
					// starts from the resting place.
					view.animate().translationX(translationX).translationY(translationY).setDuration(duration).setListener(new AnimatorListenerAdapter() {
			            @Override
			            public void onAnimationEnd(Animator animation) {
			            	view.setVisibility(visibility);
			            	view.setTranslationX(0);
			            	view.setTranslationY(0);
			            }
					});
				}
			}else{
				if (visToView){
					int translationX = horizontal.getTranslation(container.getWidth(), view.getWidth(), view.getLeft());
					int translationY = vertical.getTranslation(container.getHeight(), view.getHeight(), view.getTop());

					// The view starts off-screen, becomes visible when the animation starts, and
					// slides back to zero, so it appears already displaced.
					view.setTranslationX(translationX);
					view.setTranslationY(translationY);
					view.animate().translationX(0).translationY(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationStart(Animator animation) {
			            	view.setVisibility(visibility);
						}
					});
				}else{
					view.setTranslationX(0);
					view.setTranslationY(0);
					view.setVisibility(visibility);
				}
			}
		}else{
			// Without animation, a translation left over from an earlier slide would keep a shown
			// view displaced, so it is reset first.
			if (visToView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
				view.setTranslationX(0);
				view.setTranslationY(0);
			}
			view.setVisibility(visibility);
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	protected void cancelAnimationIfSupported(@Nonnull View view) {
        checkNotNull(view);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// cancel old animation because it may change visibility after set
			// new one
			view.animate().cancel();
		}
	}

}
