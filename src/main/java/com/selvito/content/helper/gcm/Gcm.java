/*
 * Wraps the Play Services availability checks and GCM registration behind an interface, so helpers
 * depend on it rather than on the static library calls.
 */
package com.selvito.content.helper.gcm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.IOException;

public interface Gcm {
    public int isGooglePlayServicesAvailable(Context context);

    public boolean isUserRecoverableError(int result);

    public Dialog getErrorDialog(int result, Activity activity, int errorRequestCode);

    /**
     * Returns the registration id and throws IOException when registration fails.
     */
    String register(Context context, String senderId) throws IOException;
}
