/*
 * Darkens a bitmap for Glide by copying it into a pooled bitmap of the same size and painting a
 * color resource over the whole copy. The output size follows the input, not outWidth and
 * outHeight, and the input is not recycled here.
 */
package com.qualarel.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class DimTransform extends OverlayTransform {

    public final static int PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
            | Paint.DITHER_FLAG;
    private final int mDimColor;

    @Inject
    public DimTransform(@ForApplication @Nonnull Context context) {
        super(context);
        Preconditions.checkNotNull(context);
        mDimColor = context.getResources().getColor(R.color.overlay_dim_color);
    }

    @Override
    protected Bitmap transform(@Nonnull BitmapPool pool, @Nonnull Bitmap toTransform, int outWidth, int outHeight) {
        Preconditions.checkNotNull(pool);
        Preconditions.checkNotNull(toTransform);

        // getConfig can return null, and in that case the copy is made as ARGB_8888.
        final Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();

        final Bitmap result = getBitmap(pool, config, width, height);
        final Canvas canvas = new Canvas(result);
        final Paint paint = new Paint(PAINT_FLAGS);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // drawColor blends with source-over, so how dark the result gets depends on the color's
        // alpha; an opaque color would hide the image completely.
        canvas.drawColor(mDimColor);
        return result;
    }

    @Override
    public String getId() {
        // The color int is part of the id, so a different overlay color produces separate cache
        // entries.
        return "com.qualarel.helper.DimTransform;color=" + mDimColor;
    }
}
