/*
 * Crops bitmaps into circles for Glide. The source is first scaled and centered into a square
 * whose side is the smaller requested dimension, unless it already is a square of that size. That
 * square is then painted through a bitmap shader as a filled circle on a pooled ARGB_8888 bitmap.
 * The nested SquareBitmapTransform does the scaling, is also used by CircleWithShadowTransform,
 * and reuses its Rect and Paint fields across calls.
 */
package com.qualarel.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import javax.annotation.Nonnull;

public class CircleTransform extends OverlayTransform {

    public final static int PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG;
    private final SquareBitmapTransform squareBitmapTransform;

    public CircleTransform(@Nonnull Context context) {
        super(context);
        squareBitmapTransform = new SquareBitmapTransform();
    }

    @Override
    @Nonnull
    protected Bitmap transform(@Nonnull BitmapPool pool, @Nonnull Bitmap source, int outWidth, int outHeight) {


        final int srcWidth = source.getWidth();
        final int srcHeight = source.getHeight();

        final Bitmap bitmap;

        // The circle's diameter is the smaller requested side; for example, 300x200 gives 200.
        final int newSize = Math.min(outWidth, outHeight);

        // Only an exact square of that size skips the scaling step and its intermediate bitmap.
        if (srcWidth == srcHeight && newSize == srcWidth) {
            bitmap = createCircleBitmap(pool, source, newSize);
        } else {
            final Bitmap squaredBitmap = squareBitmapTransform.transform(pool, source,srcWidth, srcHeight, newSize);
            try {
                bitmap = createCircleBitmap(pool, squaredBitmap, newSize);
            } finally {
                // The intermediate square goes back to the pool even if drawing the circle throws.
                // The source bitmap is never recycled here.
                recycleBitmap(pool, squaredBitmap);
            }
        }

        return bitmap;
    }

    @Nonnull
    private Bitmap createCircleBitmap(@Nonnull BitmapPool pool, @Nonnull Bitmap source, int size) {
        final Bitmap bitmap = getBitmap(pool, Bitmap.Config.ARGB_8888, size, size);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint(PAINT_FLAGS);
        final BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);

        // The radius is half the side and the circle is centered, so it touches all four edges.
        // CLAMP repeats edge pixels wherever the shader reaches past the source.
        final float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        return "com.qualarel.helper.CircleTransform";
    }

    public static class SquareBitmapTransform {
        private final Rect srcRect;
        private final Rect dstRect;
        private final Paint paint;

        public SquareBitmapTransform() {
            srcRect = new Rect();
            dstRect = new Rect();
            paint = new Paint(PAINT_FLAGS);
        }

        /**
         * Scales by outSize over the shorter side, so the shorter side exactly fills outSize and
         * the longer side overflows. The image is then centered, and the overflow falls outside
         * the canvas and is cut. For example, 400x200 to 100 gives a factor of 0.5, a 200x100
         * destination and an offset of (-50, 0).
         */
        public Bitmap transform(@Nonnull BitmapPool pool, @Nonnull Bitmap source, int width, int height, int outSize) {

            final int src = Math.min(width, height);

            final float factor = ((float) outSize) / src;

            srcRect.set(0, 0, width, height);

            final int outWidth = (int) (width * factor);
            final int outHeight = (int) (height * factor);
            dstRect.set(0, 0, outWidth, outHeight);

            dstRect.offset((outSize - outWidth) / 2, (outSize - outHeight) / 2);

            final Bitmap bitmap = OverlayTransform.getBitmap(pool, source.getConfig(), outSize, outSize);
            final Canvas canvas = new Canvas(bitmap);

            canvas.drawBitmap(source, srcRect, dstRect, paint);

            return bitmap;
        }
    }
}
