/*
 * Reads this app's own version code and version name from PackageManager and returns them alone or
 * combined. Each getter queries the package info afresh through getPackageInfo. A missing package
 * manager or package info fails a junit assertion, and an unknown package name is rethrown as a
 * RuntimeException.
 */
package com.selvito.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.selvito.dagger.annotation.ForApplication;

import java.util.Locale;

import javax.inject.Inject;

import junit.framework.Assert;

public class PackageHelper {

    private final Context mContext;

    @Inject
    public PackageHelper(@ForApplication Context context) {
        mContext = context;
    }

    public int getPackageVersion() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo.versionCode;
    }

    public String getPackageVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo.versionName;
    }

    public String getPackageDescription() {
        PackageInfo packageInfo = getPackageInfo();
        // A version name of 1.4 with code 27 becomes "1.4 (27)". Locale.US keeps the formatting
        // the same whatever the device locale.
        return String.format(Locale.US,"%s (%s)", packageInfo.versionName, packageInfo.versionCode);
    }

    private PackageInfo getPackageInfo() {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            Assert.assertNotNull(packageManager);
            // Flags of 0 ask for only the basic fields, which include versionCode and versionName.
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            Assert.assertNotNull(packageInfo);
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unknown package name");
        }
    }
}
