package android.support.v8.renderscript;

import android.content.Context;

/**
 * Stand-in for the support library's RenderScript context, not the real renderer: there is no
 * RenderScript runtime here, and the scripts made with it (ScriptIntrinsicBlur) run in plain Java
 * on the calling thread.
 */
public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
