package com.selvito.content.task.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;

import javax.annotation.Nonnull;

/**
 * A dialog that knows whether its window is still in place, so it is only dismissed while that is
 * safe.
 */
public class TaskProgressDialog extends Dialog {

    private boolean mAttached;

    public TaskProgressDialog(@Nonnull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    // show() adds the window right after onStart, so the dialog counts as attached from then on,
    // even before its first layout pass.
    @Override
    protected void onStart() {
        super.onStart();
        mAttached = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        mAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onStop() {
        mAttached = false;
        super.onStop();
    }

    public boolean isAttached() {
        return mAttached;
    }
}
