/*
 * Checks Play Services availability for an activity and, when the problem can be fixed by the
 * user, shows the library's error dialog. It returns whether services are available.
 */
package com.selvito.content.helper.gcm;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;

import javax.inject.Inject;

public class GcmUpdateHelper {

    private final Activity mActivity;
    private final Gcm mGcm;

    @Inject
    public GcmUpdateHelper(Activity activity, Gcm gcm) {
        mActivity = activity;
        mGcm = gcm;
    }

    public boolean showErrorIfNoGooglePlayServices() {
        int resultCode = mGcm.isGooglePlayServicesAvailable(mActivity);
        boolean isGooglePlayServicesAvailable = resultCode == ConnectionResult.SUCCESS;

        if (!isGooglePlayServicesAvailable) {
            // Non-recoverable codes show no UI, but the method still returns false.
            if (mGcm.isUserRecoverableError(resultCode)) {
                mGcm.getErrorDialog(resultCode, mActivity,
                        -1).show();
            }
        }

        return isGooglePlayServicesAvailable;
    }
}
