/*
 * Computes a size that keeps an image's aspect ratio and fits inside a target box. One side
 * matches the target and the other is no longer than the target's side.
 */
package com.qualarel.helper;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * helper for crop image from center
 *
 * It calculate destination with same ratio
 */
public class CenterCropHelper {

    @Inject
    public CenterCropHelper() {
    }

    /**
     * Both arrays are {width, height}. A zero height makes a factor infinite or NaN.
     */
    @Nonnull
    public int[] getDstWidth(@Nonnull int[] srcImage, @Nonnull int[] destImage) {
        Preconditions.checkNotNull(srcImage);
        Preconditions.checkNotNull(destImage);
        Preconditions.checkArgument(srcImage.length == 2);
        Preconditions.checkArgument(destImage.length == 2);
        final int[] dst = new int[2];

        final float srcFactor = (float) srcImage[0] / srcImage[1];
        final float dstFactor = (float) destImage[0] / destImage[1];
        // A source wider than the target matches widths. For example, a 200x100 source into a
        // 100x100 box: 2.0 > 1.0, so the result is 100 wide and 100/200*100 = 50 high.
        if (srcFactor > dstFactor) {
            dst[0] = destImage[0];
            dst[1] = (int) ((float) srcImage[1] / srcImage[0] * destImage[0]);
        } else {
            dst[1] = destImage[1];
            // Otherwise heights match. For example, a 100x200 source into a 100x100 box gives
            // 50x100. An equal ratio lands here and returns the target height.
            dst[0] = (int) ((float) srcImage[0] / srcImage[1] * destImage[1]);
        }
        return dst;
    }
}
