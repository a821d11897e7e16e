/*
 * Animates a snapshot of one view moving to the place and size of another inside an
 * OverlayFrameLayout. grabView draws the source view into a bitmap and records its bounds relative
 * to the container. animateTo then animates the overlay's rect from those bounds to the
 * destination's bounds, and after that fades the bitmap out. grabView must be called first, with
 * the same container. Below Honeycomb both methods do nothing.
 */
package com.selvito.presenter.login;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.qualarel.helper.ObserverCompat;
import com.qualarel.helper.ObserverCompat.OnSizeListener;
import com.qualarel.helper.RectEvaluatorHoneycomb;
import com.selvito.view.animation.OverlayFrameLayout;

import javax.inject.Inject;

public class ViewMorphingAnimation {
	/**
	 * The snapshot, source bounds and container saved by grabView and read by animateTo. They stay
	 * null until grabView runs on Honeycomb or later.
	 */
	private Bitmap mBitmap;
	private Rect mSrcRect;
	private OverlayFrameLayout mParentContainer;

	@Inject
	public ViewMorphingAnimation() {
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void grabView(OverlayFrameLayout parentContainer, final View srcView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mParentContainer = checkNotNull(parentContainer);
			checkNotNull(srcView);

			// The bitmap uses the view's current size. A view with zero width or height makes
			// createBitmap throw IllegalArgumentException.
			mBitmap = Bitmap.createBitmap(srcView.getWidth(),
					srcView.getHeight(), Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(mBitmap);
			srcView.draw(canvas);

			mSrcRect = getRelativeRect(parentContainer, srcView);
		}
	}

	/**
	 * Converts a view's bounds into container coordinates by subtracting the two window positions.
	 * Example: container at (0,100) and a 40x30 view at (20,150) give the rect (20,50,60,80).
	 */
	private Rect getRelativeRect(View parentContainer, View srcView) {
		int[] startLocation = { 0, 0 };
		parentContainer.getLocationInWindow(startLocation);
		int[] destLocation = { 0, 0 };
		srcView.getLocationInWindow(destLocation);

		final Rect rect = new Rect(0,0, srcView.getWidth(), srcView.getHeight());
		rect.offset(destLocation[0], destLocation[1]);
		rect.offset(-startLocation[0], -startLocation[1]);

		return rect;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animateTo(final OverlayFrameLayout parentContainer,
			final View destView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			checkNotNull(parentContainer);
			checkNotNull(destView);
			// These checks enforce the call order and the shared container. They throw
			// IllegalStateException.
			checkState(mParentContainer != null, "grabView() was not called");
			checkState(mParentContainer == parentContainer,
					"grabView() was called with different parentContainer");

			// The destination rect is measured inside the onSize callback, which receives destView
			// along with a width and height.
			ObserverCompat.invokeOnSizeListener(destView,
					new OnSizeListener() {

				@Override
				public void onSize(View view, int w, int h) {
					final Rect destRect = getRelativeRect(parentContainer,
							destView);

					// Shows the snapshot fully opaque at its start position before either animator
					// runs.
					parentContainer.setBitmap(mBitmap);
					parentContainer.setBitmapAlpha(1.0f);
					final AnimatorSet animatorSet = new AnimatorSet();

					final Animator animRect = ObjectAnimator.ofObject(
							parentContainer, "rect",
							new RectEvaluatorHoneycomb(), mSrcRect, destRect);
					final Animator animBitmap = ObjectAnimator.ofFloat(
							parentContainer, "bitmapAlpha", 1.0f, 0f);

					// The rect morph runs first, then the fade from 1 to 0. ObjectAnimator drives
					// the container's "rect" and "bitmapAlpha" properties by name.
					animatorSet.playSequentially(animRect, animBitmap);

					animatorSet.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// Removes the snapshot from the overlay once the fade has finished.
							parentContainer.setBitmap(null);
						}
					});

					animatorSet.start();
				}
			});
		}
	}
}
