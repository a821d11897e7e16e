/*
 * Draws an optional bitmap in onDraw, scaled into a target rectangle and faded by an alpha factor.
 * Each setter stores its value and calls invalidate so the next draw uses it. All three
 * constructors set up the same rectangles, full alpha and paint.
 */
package com.selvito.view.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OverlayFrameLayout extends FrameLayout {

    private Bitmap mBitmap;
    private Rect mSrcRect;

    private float mBitmapAlpha;
    private Paint mBitmapPaint;
    private Rect mRect;

    public OverlayFrameLayout(Context context) {
        super(context);

        mSrcRect = new Rect();
        mRect = new Rect();

        mBitmapAlpha = 1f;
        mBitmapPaint = new Paint();

        setWillNotDraw(false);
    }

    public OverlayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSrcRect = new Rect();
        mRect = new Rect();

        mBitmapAlpha = 1f;
        mBitmapPaint = new Paint();

        setWillNotDraw(false);
    }

    public OverlayFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mSrcRect = new Rect();
        mRect = new Rect();

        mBitmapAlpha = 1f;
        mBitmapPaint = new Paint();

        setWillNotDraw(false);
    }

    public void setRect(Rect rect) {
        // Values are copied into the view's own Rect, so later changes to the caller's rect do not
        // move the bitmap; getRect returns that internal instance.
        mRect.set(rect);

        invalidate();
    }

    public Rect getRect() {
        return mRect;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void setBitmapAlpha(float alpha) {
        mBitmapAlpha = alpha;
        invalidate();
    }

    public float getBitmapAlpha() {
        return mBitmapAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mBitmap == null) {
            return;
        }

        // A factor in 0..1 maps to 0..255 with truncation, e.g. 0.5 gives 127.
        mBitmapPaint.setAlpha((int) (255 * mBitmapAlpha));
        // The source covers the whole bitmap, so all of it is stretched into mRect.
        mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        canvas.drawBitmap(mBitmap, mSrcRect, mRect, mBitmapPaint);
    }

}
