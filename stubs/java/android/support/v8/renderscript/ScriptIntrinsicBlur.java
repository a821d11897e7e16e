package android.support.v8.renderscript;

/**
 * Stand-in for the support library's ScriptIntrinsicBlur, not the real renderer: a box blur in
 * plain Java (one horizontal and one vertical pass with a window of 2 * radius + 1 pixels, edges
 * clamped), written from the input allocation into the output allocation by forEach().
 */
public class ScriptIntrinsicBlur {

    private Allocation mInput;
    private int mRadius = 5;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation ain) {
        mInput = ain;
    }

    /**
     * The supported range is 0 &lt; radius &lt;= 25, as in the real script.
     */
    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        mRadius = Math.round(radius);
    }

    public void forEach(Allocation aout) {
        if (mInput == null) {
            throw new IllegalStateException("No input set");
        }
        if (aout.mWidth != mInput.mWidth || aout.mHeight != mInput.mHeight) {
            throw new IllegalArgumentException("Input and output sizes differ");
        }
        final int width = mInput.mWidth;
        final int height = mInput.mHeight;
        final int[] horizontal = new int[width * height];
        for (int y = 0; y < height; y++) {
            blurLine(mInput.mPixels, horizontal, y * width, 1, width);
        }
        for (int x = 0; x < width; x++) {
            blurLine(horizontal, aout.mPixels, x, width, height);
        }
    }

    /**
     * Averages each channel over a sliding window along one row or column of length pixels,
     * starting at offset and stepping by stride.
     */
    private void blurLine(int[] in, int[] out, int offset, int stride, int length) {
        final int window = 2 * mRadius + 1;
        long a = 0, r = 0, g = 0, b = 0;
        for (int i = -mRadius; i <= mRadius; i++) {
            final int pixel = in[offset + clamp(i, length) * stride];
            a += pixel >>> 24;
            r += (pixel >> 16) & 0xff;
            g += (pixel >> 8) & 0xff;
            b += pixel & 0xff;
        }
        for (int i = 0; i < length; i++) {
            out[offset + i * stride] = (int) (a / window) << 24 | (int) (r / window) << 16
                    | (int) (g / window) << 8 | (int) (b / window);
            final int leaving = in[offset + clamp(i - mRadius, length) * stride];
            final int entering = in[offset + clamp(i + mRadius + 1, length) * stride];
            a += (entering >>> 24) - (leaving >>> 24);
            r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
            g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
            b += (entering & 0xff) - (leaving & 0xff);
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }

    public void destroy() {
        mInput = null;
    }
}
