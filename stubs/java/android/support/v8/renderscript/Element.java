package android.support.v8.renderscript;

/**
 * Stand-in for the support library's RenderScript Element, not the real renderer: only the
 * 4 x unsigned 8-bit element (one ARGB_8888 pixel) that the app uses.
 */
public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
