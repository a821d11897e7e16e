/*
 * Fetches the server's supported versions as a background task. It records in DevicePreferences
 * when the check ran, whether this build's API version is below the server minimum, and the
 * package version. When the build is too old, it shows an expiry dialog over the navigation
 * drawer.
 */
package com.selvito.content.task;

import android.support.v4.app.DialogFragment;

import com.selvito.AppConsts;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseVersion;
import com.selvito.content.DevicePreferences;
import com.selvito.content.task.base.FragmentBackgroundTask;
import com.selvito.helper.PackageHelper;
import com.selvito.presenter.expired.ExpiredDialogFragment;
import com.selvito.presenter.navigation.NavigationDrawerFragment;

import javax.inject.Inject;

public class VersionCheckTask extends FragmentBackgroundTask<ResponseVersion, NavigationDrawerFragment> {

    @Inject SelvitoApi mSelvitoApi;
    @Inject DevicePreferences mDevicePreferences;
    @Inject PackageHelper mPackageHelper;

    @Inject
    public VersionCheckTask() {}

    @Override
    protected void onSuccess(ResponseVersion result) {
        // The expired test is strictly below the minimum: with API_VERSION 3, a min of 4 sets it
        // true and a min of 3 leaves it false; the edit commits before the base class handles the
        // result.
        mDevicePreferences.edit()
                .setLastVersionCheck(System.currentTimeMillis())
                .setExpired(AppConsts.API_VERSION < result.versions.min)
                .setPackageVersion(mPackageHelper.getPackageVersion())
                .commit();
        super.onSuccess(result);
    }

    @Override
    protected void onShowFragmentSuccess(NavigationDrawerFragment fragment, ResponseVersion result) {
        if (AppConsts.API_VERSION < result.versions.min) {
            // Shown on the fragment's child manager with no tag, using the same comparison that
            // onSuccess stored.
            DialogFragment dialog = ExpiredDialogFragment.newInstance();
            dialog.show(fragment.getChildFragmentManager(), null);
        }
    }

    @Override
    protected void onShowFragmentError(Exception e, NavigationDrawerFragment fragment) {
        // do nothing
    }

    @Override
    public ResponseVersion call() throws Exception {
        // Any exception from execute() propagates out of call().
        return mSelvitoApi.versions().get().execute();
    }
}
