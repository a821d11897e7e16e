/*
 * Converts a loaded bitmap into a color Palette for Glide, generating it synchronously and then
 * releasing the bitmap resource.
 */
package com.qualarel.glide;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class PaletteTranscoder implements ResourceTranscoder<Bitmap, Palette> {
    @Override
    public Resource<Palette> transcode(Resource<Bitmap> bitmapResource) {
        try {
            // The finally block recycles the bitmap resource whether generation succeeds or
            // throws, so bitmapResource must not be used after this call.
            return new SimpleResource<>(Palette.generate(bitmapResource.get()));
        } finally {
            bitmapResource.recycle();
        }
    }

    @Override
    public String getId() {
        // Glide includes this string in cache keys for transcoded results.
        return "com.qualarel.glide.PaletteTranscoder";
    }
}
