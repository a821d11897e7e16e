/*
 * Base for Glide bitmap transformations, offering two static helpers that subclasses use as a
 * pair. getBitmap takes a reusable bitmap of the requested size and config from the pool, or
 * allocates one when the pool has none. recycleBitmap hands a temporary bitmap back to the pool,
 * or frees it when the pool declines it.
 */
package com.qualarel.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * Helper class to overlay image with  drawable like toolbar bar.
 */
public abstract class OverlayTransform extends BitmapTransformation {
    public OverlayTransform(@Nonnull Context context) {
        super(context);
    }

    public OverlayTransform(@Nonnull BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Nonnull
    public static Bitmap getBitmap(@Nonnull BitmapPool pool, @Nonnull Bitmap.Config config, int targetWidth, int targetHeight) {
        Preconditions.checkNotNull(pool);
        Preconditions.checkNotNull(config);
        Bitmap result = pool.get(targetWidth, targetHeight, config);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, config);
        }
        return Preconditions.checkNotNull(result);
    }

    public static void recycleBitmap(@Nonnull BitmapPool pool, @Nonnull Bitmap tmpBitmap) {
        // When put returns false the pool kept nothing, so the bitmap is recycled here rather than
        // left for the garbage collector.
        if (!pool.put(tmpBitmap)) {
            tmpBitmap.recycle();
        }
    }
}
