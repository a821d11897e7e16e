/*
 * Copies text to, and reads text from, the system clipboard. The SDK level decides which API is
 * used: below Honeycomb it is the text-only ClipboardManager, and from Honeycomb on it is the
 * ClipData-based one. Each copy is followed by a short toast through the injected Toaster.
 */
package com.selvito.helper.model;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.helper.presenter.Toaster;

import javax.inject.Inject;

/**
 * Helper to store things in the clipboard.
 */
public class ClipboardManagerHelper {
    private final Context mContext;
    private final Toaster mToaster;

    @Inject
    public ClipboardManagerHelper(@ForApplication Context context, Toaster toaster) {
        mContext = context;
        mToaster = toaster;
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void copyToClipboard(String text) {
        // Both branches get the same service name, but the object is cast to the class that
        // matches the running platform.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cp = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cp.setText(text);
        } else {
            android.content.ClipboardManager cp = (android.content.ClipboardManager)
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label comes from a string resource and is not the copied text.
            ClipData clipData = ClipData.newPlainText(mContext.getText(R.string.clipboard_label), text);
            cp.setPrimaryClip(clipData);
        }

        // This runs after either branch, so the toast appears even when the old API was used.
        mToaster.showToast(R.string.clipboard_toast, Toast.LENGTH_SHORT);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CharSequence getTextFromClipboard() {
        CharSequence text;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cp = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            text = cp.getText();
        } else {
            android.content.ClipboardManager cp = (android.content.ClipboardManager)
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cp.getPrimaryClip();
            // Returns null when the clipboard holds no clip or the clip has no items, so callers
            // must handle null.
            if (clipData == null || clipData.getItemCount() == 0) {
                text = null;
            } else {
                // Reads only the first item; for an item that holds no text, getText yields null.
                text = clipData.getItemAt(0).getText();
            }
        }
        return text;
    }

}
