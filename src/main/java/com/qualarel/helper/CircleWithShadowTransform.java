/*
 * Draws bitmaps as circles with a soft drop shadow for Glide. A border size read from a dimension
 * resource shrinks the circle to make room for the shadow. As in CircleTransform, the input is
 * squared and scaled with SquareBitmapTransform when needed; then a shadow circle and the image
 * circle are painted at the same center on a pooled ARGB_8888 bitmap.
 */
package com.qualarel.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class CircleWithShadowTransform extends OverlayTransform {

    public final static int PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
            | Paint.DITHER_FLAG;
    private final int borderSize;
    private final Paint shadowPaint;
    private final CircleTransform.SquareBitmapTransform squareBitmapTransform;

    @Inject
    public CircleWithShadowTransform(@ForApplication @Nonnull Context context) {
        super(context);
        borderSize = context.getResources().getDimensionPixelSize(R.dimen.image_border_size);
        shadowPaint = new Paint(PAINT_FLAGS);
        // The shadow's blur radius is half the border and it is shifted down by a quarter border,
        // in black at 0x4d alpha, about 30%.
        shadowPaint.setShadowLayer(borderSize / 2f, 0, borderSize / 4f, 0x4d000000);
        squareBitmapTransform = new CircleTransform.SquareBitmapTransform();
    }

    @Override
    @Nonnull
    protected Bitmap transform(@Nonnull BitmapPool pool, @Nonnull Bitmap toTransform, int outWidth, int outHeight) {
        Preconditions.checkNotNull(pool);
        Preconditions.checkNotNull(toTransform);


        final int srcWidth = toTransform.getWidth();
        final int srcHeight = toTransform.getHeight();

        final int newSize = Math.min(outWidth, outHeight);

        final Bitmap bitmap;
        if (srcWidth == srcHeight && newSize == srcWidth) {
            bitmap = createShadow(pool, toTransform, newSize);
        } else {
            // The scaled square is recycled in finally, even if createShadow throws; toTransform
            // is left to the caller.
            final Bitmap squaredBitmap = squareBitmapTransform.transform(pool, toTransform, srcWidth, srcHeight, newSize);
            try {
                bitmap = createShadow(pool, squaredBitmap, newSize);
            } finally {
                recycleBitmap(pool, squaredBitmap);
            }
        }

        return bitmap;
    }

    @Nonnull
    private Bitmap createShadow(@Nonnull BitmapPool pool, @Nonnull Bitmap toTransform, int newSize) {
        // For example, a newSize of 100 and a border of 8 give a diameter of 92, a radius of 46
        // and a center of 50, leaving 4 px on each side for the shadow.
        final int circleSize = newSize - borderSize;

        final int center = newSize / 2;
        final int halfCircleSize = circleSize / 2;

        final Bitmap result = getBitmap(pool, Bitmap.Config.ARGB_8888, newSize, newSize);
        final Canvas canvas = new Canvas(result);

        canvas.drawARGB(0, 0, 0, 0);
        // The shadow circle is drawn first, so the image circle covers it and only the shifted,
        // blurred edge remains visible.
        canvas.drawCircle(center, center, halfCircleSize, shadowPaint);

        // The shader is not offset, so the circle shows the central area of the newSize-wide
        // source, and a ring about half a border wide is left out.
        final BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        final Paint resultPaint = new Paint(PAINT_FLAGS);
        resultPaint.setShader(shader);

        canvas.drawCircle(center, center, halfCircleSize, resultPaint);
        return result;
    }

    @Override
    public String getId() {
        // The border size is part of the id, so different dimension values produce separate cache
        // entries.
        return "com.qualarel.helper.CircleWithShadowTransform?border_size=" + borderSize;
    }
}
