package android.support.v8.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in for the support library's RenderScript Allocation, not the real renderer: a plain
 * ARGB pixel array the size of the bitmap it was made from, filled from that bitmap, and copied
 * back into a bitmap with copyTo().
 */
public class Allocation {

    final int mWidth;
    final int mHeight;
    final int[] mPixels;

    private Allocation(int width, int height) {
        mWidth = width;
        mHeight = height;
        mPixels = new int[width * height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        final Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        bitmap.getPixels(allocation.mPixels, 0, allocation.mWidth, 0, 0, allocation.mWidth,
                allocation.mHeight);
        return allocation;
    }

    public void copyTo(Bitmap bitmap) {
        if (bitmap.getWidth() != mWidth || bitmap.getHeight() != mHeight) {
            throw new IllegalArgumentException("Bitmap size " + bitmap.getWidth() + "x"
                    + bitmap.getHeight() + " does not match allocation " + mWidth + "x" + mHeight);
        }
        bitmap.setPixels(mPixels, 0, mWidth, 0, 0, mWidth, mHeight);
    }

    /**
     * Nothing native is held here; the pixels go with the object.
     */
    public void destroy() {
    }
}
