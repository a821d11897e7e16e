/*
 * Blurs bitmaps for Glide with RenderScript's ScriptIntrinsicBlur at a fixed radius of 25, the
 * largest that intrinsic accepts. One RenderScript context is created in the constructor and
 * reused by every transform call. Input that is not ARGB_8888 is first redrawn into a pooled
 * ARGB_8888 copy, because the blur runs on four 8-bit channels. If RenderScript cannot be created,
 * transform returns its input unchanged.
 */
package com.qualarel.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.dagger.annotation.ForApplication;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BlurTransform extends OverlayTransform {
    private final Optional<RenderScript> mRenderScript;
    private int mRadius;

    @Inject
    public BlurTransform(@ForApplication @Nonnull Context context) {
        super(context);

        Preconditions.checkNotNull(context);
        mRenderScript = getRenderScript(context);
        mRadius = 25;
    }

    /**
     * Overridable, and called from the constructor before mRadius is set. Any RuntimeException
     * from RenderScript.create gives absent, which turns transform into a pass-through.
     */
    protected Optional<RenderScript> getRenderScript(Context context) {
        Optional<RenderScript> optional;
        try {
            optional = Optional.of(RenderScript.create(context));
        } catch (RuntimeException e) {
            optional = Optional.absent();
        }
        return optional;
    }

    @Override
    protected Bitmap transform(@Nonnull BitmapPool pool, @Nonnull Bitmap toTransform, int outWidth, int outHeight) {
        Preconditions.checkNotNull(pool);
        Preconditions.checkNotNull(toTransform);

        if (mRenderScript.isPresent()) {
            final RenderScript rs = mRenderScript.get();
            // The result keeps the source size; outWidth and outHeight are not used.
            final int targetWidth = toTransform.getWidth();
            final int targetHeight = toTransform.getHeight();

            Bitmap tmpBitmap = null;
            final Bitmap sourceBitmap;
            // getConfig may return null, and that case also takes the copy branch.
            if (Bitmap.Config.ARGB_8888.equals(toTransform.getConfig())) {
                sourceBitmap = toTransform;
            } else {
                tmpBitmap = getBitmap(pool, Bitmap.Config.ARGB_8888, targetWidth, targetHeight);

                // Drawing onto an ARGB_8888 canvas converts the pixels into the format that the
                // U8_4 element expects.
                Canvas canvas = new Canvas(tmpBitmap);
                canvas.drawBitmap(toTransform, 0, 0, null);
                sourceBitmap = tmpBitmap;
            }
            final Bitmap result = getBitmap(pool, Bitmap.Config.ARGB_8888, targetWidth, targetHeight);
            final Allocation input = Allocation.createFromBitmap(rs, sourceBitmap);
            // Both allocations are backed by the bitmaps. forEach writes the blurred pixels into
            // output, and copyTo moves them into result.
            final Allocation output = Allocation.createFromBitmap(rs, result);
            final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.setRadius(mRadius);
            scriptIntrinsicBlur.forEach(output);

            output.copyTo(result);
            // The allocations and the script are created and destroyed on every call; only the
            // RenderScript context persists. The temporary copy goes back to the pool, while
            // toTransform is left to the caller.
            input.destroy();
            output.destroy();
            scriptIntrinsicBlur.destroy();
            if (tmpBitmap != null) {
                recycleBitmap(pool, tmpBitmap);
            }
            return result;
        } else {
            return toTransform;
        }
    }

    @Override
    public String getId() {
        // The radius is part of the id, so results blurred with different radii get separate cache
        // entries.
        return "com.qualarel.helper.BlurTransform;radius=" + mRadius;
    }
}
