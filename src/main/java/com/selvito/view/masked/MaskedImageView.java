/*
 * Draws its image through a mask drawable. The image is rendered into an offscreen bitmap, the
 * mask is composited over it with DST_IN so that only the parts covered by the mask's alpha
 * remain, and the result is copied to the screen. The mask comes from index 0 of the view's
 * styleable attributes and is registered as a drawable callback, with visibility and drawable
 * state forwarded to it. Setting a new image or mask, or a state change, marks the bitmap for
 * rebuilding. Without a mask, an image or a size, the view draws as a plain ImageView.
 */
package com.selvito.view.masked;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selvito.R;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MaskedImageView extends ImageView {

    private static final String TAG = "MaskedImageView";

    private Bitmap mBitmap;
    private Drawable mMask;
    /**
     * When true, onDraw rebuilds the offscreen bitmap before drawing it.
     */
    private boolean mInvalidateBitmap;
    private int mPosition = 0;
    /**
     * DST_IN keeps the existing pixels only where the source drawn onto them has alpha, so drawing
     * the mask through this paint cuts the image to the mask's shape.
     */
    private final Paint mMaskPaint;
    private final RectF mRectF;

    public MaskedImageView(@Nonnull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedImageView, defStyle, 0);
        assert a != null;
        try {
            // setMask runs before mMaskPaint and mRectF are assigned; it only stores the mask and
            // invalidates, and does not touch them.
            setMask(a.getDrawable(0));
        } finally {
            // TypedArrays are pooled and must be recycled, even if reading fails.
            a.recycle();
        }

        mInvalidateBitmap = true;

        mMaskPaint = new Paint();
        mMaskPaint.setColor(0xFFFFFFFF);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        mRectF = new RectF();
    }

    public MaskedImageView(@Nonnull Context context) {
        this(context, null);
    }

    public MaskedImageView(@Nonnull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mMask != null) {
            // Lets an animated mask stop or resume along with the view.
            mMask.setVisible(visibility == VISIBLE, false);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        boolean ret = super.verifyDrawable(who);
        // Claiming the mask lets the invalidate and scheduling calls it makes through this view's
        // callback be accepted.
        return ret | (who == mMask);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mMask != null && mMask.isStateful()) {
            mMask.setState(getDrawableState());
            // The mask's look may change with state, so the composited bitmap has to be rebuilt.
            mInvalidateBitmap = true;
        }

        Drawable drawable = getDrawable();
        if (drawable != null && drawable.isStateful()) {
            mInvalidateBitmap = true;
        }
    }

    @TargetApi(11)
	@Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (mMask != null) {
            mMask.jumpToCurrentState();
        }
    }

    private void setMask(Drawable drawable) {
        // Setting the same mask again does nothing.
        if (mMask != drawable) {
            if (mMask != null) {
                // The old mask is detached and its pending callbacks are cancelled, so it cannot
                // keep invalidating this view.
                mMask.setCallback(null);
                unscheduleDrawable(mMask);
            }

            mMask = drawable;
            if (drawable != null) {
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                drawable.setVisible(getVisibility() == VISIBLE, false);
            }

            mInvalidateBitmap = true;
            invalidate();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mInvalidateBitmap = true;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mInvalidateBitmap = true;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mInvalidateBitmap = true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mInvalidateBitmap = true;
    }

    @Override
    protected void onDraw(@Nonnull Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // A zero size also rules out createBitmap, which rejects a width or height of 0.
        if (mMask == null || isInEditMode() || getDrawable() == null || width == 0 || height == 0) {
            super.onDraw(canvas);
        } else {
            if (mBitmap == null || mInvalidateBitmap) {
                // The bitmap is reused when the view size is unchanged; otherwise it is freed and
                // a new one of the current size is made.
                if (mBitmap != null && (mBitmap.getWidth() != width || mBitmap.getHeight() != height)) {
                    mBitmap.recycle();
                    mBitmap = null;
                }

                if (mBitmap == null) {
                    mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }

                // Clears to transparent so that no pixels from the previous image survive outside
                // the new one.
                mBitmap.eraseColor(0);
                final Canvas layerCanvas = new Canvas(mBitmap);
                mRectF.set(0,0,width,height);

                // The image layer; super.onDraw draws the ImageView content, scaled and padded,
                // into it.
                final int imageSaveCount = layerCanvas.saveLayer(mRectF, null, Canvas.MATRIX_SAVE_FLAG|Canvas.CLIP_SAVE_FLAG|Canvas.HAS_ALPHA_LAYER_SAVE_FLAG|Canvas.FULL_COLOR_LAYER_SAVE_FLAG|Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                final int paddingLeft = getPaddingLeft();
                final int paddingTop = getPaddingTop();
                final int paddingBottom = getPaddingBottom();
                final int paddingRight = getPaddingRight();
                super.onDraw(layerCanvas);

                // A nested layer drawn with mMaskPaint: when restored, it is merged into the image
                // layer with DST_IN.
                final int maskSaveCount = layerCanvas.saveLayer(mRectF, mMaskPaint, Canvas.MATRIX_SAVE_FLAG|Canvas.CLIP_SAVE_FLAG|Canvas.HAS_ALPHA_LAYER_SAVE_FLAG|Canvas.FULL_COLOR_LAYER_SAVE_FLAG|Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                final int right = width - paddingRight;
                final int bottom = height - paddingBottom;
                // The mask fills the content area inside the padding, so the padded space is cut
                // away.
                mMask.setBounds(paddingLeft, paddingTop, right, bottom);
                mMask.draw(layerCanvas);
                // Restore order matters: the mask layer must be merged into the image layer before
                // that layer is merged into the bitmap.
                layerCanvas.restoreToCount(maskSaveCount);
                layerCanvas.restoreToCount(imageSaveCount);
            }

            // Drawn with no paint at the origin of the view's canvas.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }
}
