/*
 * Shows toast messages through the application context, taking either literal text or a string
 * resource id; a single shared instance serves every caller.
 */
package com.selvito.helper.presenter;

import android.content.Context;
import android.widget.Toast;

import com.selvito.dagger.annotation.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Toaster {
    private final Context mContext;

    @Inject
    public Toaster(@ForApplication Context context) {
        mContext = context;
    }

    /**
     * The duration is passed straight to Toast, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public void showToast(final String text, final int duration) {
        Toast.makeText(mContext, text, duration).show();
    }

    public void showToast(final int resId, final int duration) {
        Toast.makeText(mContext, resId, duration).show();
    }
}
