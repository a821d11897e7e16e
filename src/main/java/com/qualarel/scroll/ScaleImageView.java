/*
 * Shows a drawable through an image matrix built from two parts: a base matrix that fits and
 * centres the drawable in the padded content area, and a user matrix that holds the zoom and pan
 * applied after it. Touches go to a ScaleGestureDetector and a GestureDetector, whose callbacks
 * post-scale or post-translate the user matrix and then call fixTranslationAndApply, which
 * corrects the position and sets the product as the image matrix. Changing the drawable or the
 * size rebuilds the base matrix but keeps the user matrix. Double-tap zooms run on a
 * ValueAnimator, and flings run on an OverScroller that a runnable steps once per animation frame.
 */
package com.qualarel.scroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

import javax.annotation.Nonnull;

/**
 * An image view that fits its image in the view (like fitCenter) and lets the user zoom it with a
 * pinch or a double tap, pan it while zoomed and fling it. A single tap performs a click.
 * <p>
 * While the zoomed image can still move horizontally, {@link #canScrollHorizontally(int)} says so,
 * which keeps a parent ViewPager from taking the drag.
 */
public class ScaleImageView extends ImageView {

    /**
     * Upper bound for the pinch zoom, relative to the fitted size: a pinch is clamped to a user
     * scale from 1 to 4.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    private static final long ZOOM_DURATION_MS = 250;
    /**
     * Scales this close to 1 count as not zoomed.
     */
    private static final float SCALE_EPSILON = 0.01f;

    // Null while the ImageView constructor runs (it sets the src drawable).
    private Matrix mBaseMatrix;
    /**
     * Zoom and pan in content coordinates, applied after the base matrix; its MSCALE_X is read as
     * the zoom level, which is valid because only uniform scales and translations are ever posted
     * to it.
     */
    private Matrix mUserMatrix;
    /**
     * Scratch for base times user, shared by getDisplayRect and fixTranslationAndApply, so each
     * call overwrites it.
     */
    private Matrix mDrawMatrix;
    private final float[] mValues = new float[9];
    /**
     * Shared scratch rect: a result of getDisplayRect(mTempRect) must be read before the next such
     * call.
     */
    private final RectF mTempRect = new RectF();

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OverScroller mScroller;
    private ValueAnimator mZoomAnimator;
    /**
     * Scroller position at the previous fling frame, so each frame translates only by the
     * difference.
     */
    private int mLastFlingX;
    private int mLastFlingY;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBaseMatrix = new Matrix();
        mUserMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mScroller = new OverScroller(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mGestureDetector = new GestureDetector(context, new GestureListener());
        // ImageView draws with the image matrix set later only in ScaleType.MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        // Fits a drawable from the src attribute, which the super constructor set while the
        // matrices were still null.
        updateBaseMatrix();
    }

    /**
     * Drops the user's zoom and pan, showing the whole image again.
     */
    public void resetTranslateScale() {
        // Stopped first so a running zoom or fling step does not move the image again after the
        // reset.
        stopAnimations();
        mUserMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The user matrix is kept, so the new drawable appears with the old zoom, corrected by
        // fixTranslationAndApply.
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator and the posted fling frames once the view leaves the window.
        stopAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there is nothing to zoom, so plain ImageView touch handling applies.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new finger down stops a fling; a running double-tap zoom continues.
            stopFling();
        }
        // The scale detector sees each event first, so its isInProgress is current when onScroll
        // and onFling check it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getDrawable() == null || mUserMatrix == null) {
            return false;
        }
        final RectF rect = getDisplayRect(mTempRect);
        if (direction > 0) {
            // A 1 px tolerance absorbs float rounding of the corrected edges. Example: a 2000 px
            // wide image at left -500 in a 1080 px area has right 1500 > 1081, so it can still
            // move.
            return rect.right > getContentWidth() + 1f;
        } else if (direction < 0) {
            return rect.left < -1f;
        }
        return false;
    }

    /**
     * The scale that places the image in the view before any zoom: fit inside.
     */
    protected float getBaseScale(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        // Example: a 1080x1920 area and a 2000x1000 drawable give min(0.54, 1.92) = 0.54, so the
        // width fits and the image is 540 px high.
        return Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
    }

    /**
     * Where the image is drawn, relative to the padded content area.
     */
    @Nonnull
    protected RectF getDisplayRect(@Nonnull RectF out) {
        final Drawable drawable = getDrawable();
        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            // Drawables without a size are stretched over the content area.
            width = getContentWidth();
            height = getContentHeight();
        }
        out.set(0, 0, width, height);
        // Uses the current base and user matrices, so the rect reflects zoom and pan.
        computeDrawMatrix(mDrawMatrix);
        mDrawMatrix.mapRect(out);
        return out;
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void computeDrawMatrix(@Nonnull Matrix out) {
        out.set(mBaseMatrix);
        out.postConcat(mUserMatrix);
    }

    private float getUserScale() {
        mUserMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        if (mBaseMatrix == null) {
            return;
        }
        // Reset first so that, with no drawable or no size, the base is the identity.
        mBaseMatrix.reset();
        final Drawable drawable = getDrawable();
        final int viewWidth = getContentWidth();
        final int viewHeight = getContentHeight();
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            final int drawableWidth = drawable.getIntrinsicWidth();
            final int drawableHeight = drawable.getIntrinsicHeight();
            if (drawableWidth > 0 && drawableHeight > 0) {
                final float scale = getBaseScale(viewWidth, viewHeight, drawableWidth, drawableHeight);
                mBaseMatrix.setScale(scale, scale);
                // Centres the fitted image; in the example above the vertical offset is (1920 -
                // 540) / 2 = 690.
                mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f,
                        (viewHeight - drawableHeight * scale) / 2f);
            }
        }
        // Re-clamps the kept user translation against the new base matrix.
        fixTranslationAndApply();
    }

    /**
     * Keeps the image centred when it is smaller than the view, and without gaps at the edges
     * otherwise.
     */
    private void fixTranslationAndApply() {
        final RectF rect = getDisplayRect(mTempRect);
        final float dx = getFixDelta(rect.left, rect.right, getContentWidth());
        final float dy = getFixDelta(rect.top, rect.bottom, getContentHeight());
        // Posted after the existing user transform, so the correction is in content coordinates.
        mUserMatrix.postTranslate(dx, dy);
        computeDrawMatrix(mDrawMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * Example, size 1080: length 540 starting at 100 gives 270 - 100 = 170, centring it; start 50,
     * length 2000 gives -50, closing the left gap; start -1200, end 800 gives 280, closing the
     * right gap.
     */
    private static float getFixDelta(float start, float end, int size) {
        final float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        // Focus points come in view coordinates, while the matrices work in the padded content
        // area.
        mUserMatrix.postScale(factor, factor, focusX - getPaddingLeft(), focusY - getPaddingTop());
        fixTranslationAndApply();
    }

    private void zoomTo(float scale, final float focusX, final float focusY) {
        stopAnimations();
        // Animates the absolute user scale from its current value to the target.
        mZoomAnimator = ValueAnimator.ofFloat(getUserScale(), scale);
        mZoomAnimator.setDuration(ZOOM_DURATION_MS);
        mZoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (Float) animation.getAnimatedValue();
                // Each frame scales by animated value over current scale, so the user scale lands
                // on the animated value: from 1, values 1.5 then 2.0 give factors 1.5 then 2.0 /
                // 1.5.
                scaleBy(value / getUserScale(), focusX, focusY);
            }
        });
        mZoomAnimator.start();
    }

    private void stopAnimations() {
        if (mZoomAnimator != null) {
            mZoomAnimator.cancel();
            // Cleared so a later stopAnimations does nothing for this animator.
            mZoomAnimator = null;
        }
        stopFling();
    }

    private void stopFling() {
        if (mScroller != null) {
            mScroller.forceFinished(true);
            // Drops the already posted frame so no step runs after the stop.
            removeCallbacks(mFlingRunnable);
        }
    }

    /**
     * Steps the fling once per frame and posts itself again until the scroller finishes.
     */
    private final Runnable mFlingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                final int x = mScroller.getCurrX();
                final int y = mScroller.getCurrY();
                // The scroller runs over the offset of the view into the image, so the image moves
                // the other way.
                mUserMatrix.postTranslate(mLastFlingX - x, mLastFlingY - y);
                mLastFlingX = x;
                mLastFlingY = y;
                // Clamps each step; the fling bounds given to the scroller keep it within the
                // image edges.
                fixTranslationAndApply();
                ViewCompat.postOnAnimation(ScaleImageView.this, this);
            }
        }
    };

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // A pinch takes over from a running double-tap zoom or fling.
            stopAnimations();
            final ViewParent parent = getParent();
            if (parent != null) {
                // Keeps a parent such as a ViewPager from taking the gesture while pinching.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            final float scale = getUserScale();
            // Example: at scale 3.5 with factor 1.4 the product 4.9 is clamped to 4, so scaleBy
            // gets 4 / 3.5; at scale 1 with factor 0.8 it stays at 1.
            final float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
            scaleBy(newScale / scale, detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Called only after the double-tap timeout passes, so a double tap never also clicks.
            return performClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Above 1.01 a double tap zooms back to fit, otherwise it zooms to 2.5 around the
            // tapped point.
            if (getUserScale() > 1f + SCALE_EPSILON) {
                zoomTo(1f, e.getX(), e.getY());
            } else {
                zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // No pan while a pinch runs or at fit size, where the image already lies centred or
            // edge to edge.
            if (mScaleDetector.isInProgress() || getUserScale() <= 1f + SCALE_EPSILON) {
                return false;
            }
            // The distances are the previous minus the current position, so the image moves by
            // their negation.
            mUserMatrix.postTranslate(-distanceX, -distanceY);
            fixTranslationAndApply();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mScaleDetector.isInProgress() || getUserScale() <= 1f + SCALE_EPSILON) {
                return false;
            }
            final RectF rect = getDisplayRect(mTempRect);
            // The scroller works on the offset of the view into the image: a left edge at -500
            // gives a start of 500, and a 2000 px image in 1080 px gives maxX 920.
            final int startX = Math.round(-rect.left);
            final int startY = Math.round(-rect.top);
            final int maxX = Math.max(0, Math.round(rect.width() - getContentWidth()));
            final int maxY = Math.max(0, Math.round(rect.height() - getContentHeight()));
            mLastFlingX = startX;
            mLastFlingY = startY;
            // Velocities are negated because that offset moves opposite to the finger.
            mScroller.fling(startX, startY, Math.round(-velocityX), Math.round(-velocityY),
                    0, maxX, 0, maxY);
            ViewCompat.postOnAnimation(ScaleImageView.this, mFlingRunnable);
            return true;
        }
    }
}
