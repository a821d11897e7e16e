/*
 * Animates a snapshot of one view moving from its own position to another view's position, drawn
 * in the overlay of a common base view. The public animate takes a bitmap of the moving view and
 * builds start and end rectangles in base-view coordinates, with the end size coming from
 * CenterCropHelper. It then animates a drawable's bounds between those rectangles for the
 * platform's long animation time. animateAction wraps the same call as an Rx action that ignores
 * its argument. Below API 18 nothing happens.
 */
package com.qualarel.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.RectEvaluator;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewOverlay;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.functions.Action1;

public class MoveAnimationHelper {

    /**
     * Read once from the platform's config_longAnimTime resource and used as the duration of every
     * move animation.
     */
    private final int mLongAnimationDuration;

    @Nonnull
    private final CenterCropHelper mCenterCropHelper;

    @Inject
    public MoveAnimationHelper(
            @Nonnull CenterCropHelper centerCropHelper,
            @Nonnull Resources resources) {
        mCenterCropHelper = Preconditions.checkNotNull(centerCropHelper);

        Preconditions.checkNotNull(resources);
        mLongAnimationDuration = resources.getInteger(
                android.R.integer.config_longAnimTime);
    }

    @Nonnull
    public Action1<Object> animateAction(
            @Nonnull final View baseView,
            @Nonnull final View moveView,
            @Nonnull final View destinationView) {
        // The emitted item is ignored. Each call re-runs animate with the captured views, so sizes
        // and positions are read when the item arrives, not when the action is built.
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                animate(baseView, moveView, destinationView);
            }
        };
    }

    public void animate(
            @Nonnull View baseView,
            @Nonnull View moveView,
            @Nonnull View destinationView) {
        // View overlays need API 18, so on older devices the call does nothing and the views are
        // left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Bitmap bitmap = screenShot(moveView);

            int srcWidth = moveView.getWidth();
            int srcHeight = moveView.getHeight();
            Rect src = new Rect(0, 0, srcWidth, srcHeight);
            // Both rectangles are placed in base-view coordinates. For example, a base at screen
            // (0,100) and a moveView at (20,300) give a src whose top-left is (20,200).
            int[] srcOffset = getRelativeLocationOnScreen(baseView, moveView);
            src.offset(srcOffset[0], srcOffset[1]);

            // The end rectangle takes the size CenterCropHelper derives from the source and
            // destination sizes, and it is anchored at the destination's top-left relative to the
            // base view.
            int[] dstSize = mCenterCropHelper.getDstWidth(
                    new int[]{srcWidth, srcHeight},
                    new int[]{destinationView.getWidth(), destinationView.getHeight()});
            Rect dst = new Rect(0, 0, dstSize[0], dstSize[1]);
            int[] dstOffset = getRelativeLocationOnScreen(baseView, destinationView);
            dst.offset(dstOffset[0], dstOffset[1]);

            animate(baseView, bitmap, src, dst); // @TargetApi(18)
        }
    }

    @TargetApi(18)
    private void animate(
            @Nonnull final View baseView,
            @Nonnull Bitmap bitmap,
            @Nonnull Rect src,
            Rect dst) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            final ViewOverlay overlay = baseView.getOverlay();
            final BitmapDrawable drawable = new BitmapDrawable(baseView.getResources(), bitmap);
            ObjectAnimator anim = ObjectAnimator.ofObject(drawable,
                    "bounds",
                    new RectEvaluator(),
                    src,
                    dst);
            anim.setDuration(mLongAnimationDuration);
            // The drawable is added to the overlay only when the animation starts, and it is
            // removed on both end and cancel, so the snapshot does not stay drawn over the base
            // view.
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    overlay.add(drawable);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    overlay.remove(drawable);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    overlay.remove(drawable);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();
        }
    }

    private Bitmap screenShot(View moveView) {
        final int width = moveView.getWidth();
        final int height = moveView.getHeight();
        // The snapshot has the view's current size. A view not yet laid out has a width or height
        // of 0, which Bitmap.createBitmap rejects with an exception.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        moveView.draw(canvas);
        return bitmap;
    }

    private int[] getRelativeLocationOnScreen(View baseView, View relativeView) {
        int[] baseViewPosition = new int[2];
        int[] relativeViewPosition = new int[2];
        baseView.getLocationOnScreen(baseViewPosition);
        relativeView.getLocationOnScreen(relativeViewPosition);
        // Subtracting the base view's screen position converts the relative view's screen position
        // into base-view coordinates.
        relativeViewPosition[0] -= baseViewPosition[0];
        relativeViewPosition[1] -= baseViewPosition[1];
        return relativeViewPosition;
    }

}
