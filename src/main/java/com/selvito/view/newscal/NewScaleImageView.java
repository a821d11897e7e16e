package com.selvito.view.newscal;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.qualarel.scroll.ScaleImageView;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The zoomable image of the take-photo screen. The image always covers the whole view (like
 * centerCrop), so any part of the view can be cut out of it; {@link #getImageRect(RectF)} tells
 * where the image is shown.
 */
public class NewScaleImageView extends ScaleImageView {

    public NewScaleImageView(Context context) {
        super(context);
    }

    public NewScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getBaseScale(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        return Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
    }

    /**
     * Fills rect with the bounds of the shown image, in this view's coordinates.
     */
    public void getImageRect(@Nonnull RectF rect) {
        getDisplayRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
    }

    /**
     * The drawable shown, at its own size.
     */
    @Nullable
    public Drawable getSrcDrawable() {
        return getDrawable();
    }
}
