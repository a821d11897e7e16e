/*
 * Registers the device with the Selvito API in up to two background steps run on SyncExecutor. If
 * AppPreferences reports no registration, the first step registers using the stored GCM id, and
 * only if that succeeds does the second step run. The second step obtains a GCM id when none is
 * stored, registers again with it, and saves it. register itself fetches the current user and
 * either updates the matching device or creates a new one. AppPreferences holds the shared
 * registration state between the two steps.
 */
package com.selvito.content.helper.gcm;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.qualarel.cache.SyncExecutor;
import com.google.android.gms.common.ConnectionResult;
import com.google.common.base.Joiner;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.AppPreferences;
import com.selvito.content.DevicePreferences;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.helper.PackageHelper;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Registers this device with the Selvito API, first with whatever GCM id is stored, then again once
 * a GCM registration id is obtained.
 */
public class GcmRegisterHelper {

    public static final Logger LOGGER = Logger.getLogger(GcmRegisterHelper.class.getName());

    @Nonnull
    private final Context mContext;
    @Nonnull
    private final AppPreferences mAppPreferences;
    @Nonnull
    private final Gcm mGcm;
    @Nonnull
    private final DevicePreferences mDevicePreferences;
    @Nonnull
    private final SelvitoApi mSelvitoApi;
    @Nonnull
    private final PackageHelper mPackageHelper;
    @Nonnull
    private final SyncExecutor mSyncExecutor;

    @Inject
    public GcmRegisterHelper(
            @ForApplication @Nonnull Context context,
            @Nonnull AppPreferences appPreferences,
            @Nonnull Gcm gcm,
            @Nonnull DevicePreferences devicePreferences,
            @Nonnull SelvitoApi selvitoApi,
            @Nonnull PackageHelper packageHelper,
            @Nonnull SyncExecutor syncExecutor
    ) {
        mContext = Preconditions.checkNotNull(context);
        mAppPreferences = Preconditions.checkNotNull(appPreferences);
        mGcm = Preconditions.checkNotNull(gcm);
        mDevicePreferences = Preconditions.checkNotNull(devicePreferences);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
        mPackageHelper = Preconditions.checkNotNull(packageHelper);
        mSyncExecutor = Preconditions.checkNotNull(syncExecutor);
    }

    public void registerIfNecessary() {
        // On an error in the first step the failure is only logged and registerGcm is skipped, so
        // the next call starts over from the beginning.
        if (!mAppPreferences.isDeviceRegistered()) {
            // register device without gcm token first
            mSyncExecutor.executeAndReturn(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    LOGGER.finer("Registering device without gcm token");
                    // This is usually absent on a first run, and register then sends a null token.
                    final Optional<String> gcmToken = mAppPreferences.getGcmRegistrationId();
                    register(gcmToken);
                    LOGGER.finer("Registered device without gcm token");
                    return null;
                }
            }, new SyncExecutor.OnSuccess<Object>() {
                @Override
                public void run(Object data) {
                    // Runs only after the first registration call succeeded.
                    registerGcm();
                }

            }, new SyncExecutor.OnError() {
                @Override
                public void except(@Nonnull final Exception e) {
                    LOGGER.log(Level.WARNING, "Error while registering device without gcm token", e);
                }
            });

        } else {
            registerGcm();
        }
    }


    private void registerGcm() {
        Optional<String> registrationId = mAppPreferences.getGcmRegistrationId();
        // Once an id is stored, calls to this method do nothing, so the device is never
        // re-registered with a new GCM id here.
        if (!registrationId.isPresent()) {
            mSyncExecutor.executeAndReturn(new Callable<Object>() {
                @Override
                public Void call() throws Exception {
                    // Without Play Services the call returns without registering or storing
                    // anything, so a later call will try again.
                    if (checkPlayServices()) {
                        Optional<String> registerId = Optional.of(mGcm.register(mContext, "1234"));
                        register(registerId);
                        // The id is saved only after the API call succeeds; if register throws,
                        // nothing is stored and the whole step repeats next time.
                        mAppPreferences.edit().setGcmRegistrationId(registerId).commit();
                    }
                    return null;
                }
            }, null, new SyncExecutor.OnError() {
                @Override
                public void except(@Nonnull Exception e) {
                    LOGGER.log(Level.WARNING, "Error while registering gcm", e);
                }
            });
        }
    }

    /**
     * Runs synchronously on the calling thread and makes two HTTP calls, fetching the current user
     * and then a PUT or POST. The version string joins seven fields with slashes,
     * PRODUCT/DEVICE/BOARD/abi/MANUFACTURER/BRAND/MODEL, and the abi part may itself contain
     * commas.
     */
    ResponseCurrentUser register(@Nonnull Optional<String> gcmToken) throws IOException {
        // Current device ID
        String uuid = mDevicePreferences.getUUID();
        String version = Build.PRODUCT
                + '/' + Build.DEVICE
                + '/' + Build.BOARD
                + '/' + getAbi()
                + '/' + Build.MANUFACTURER
                + '/' + Build.BRAND
                + '/' + Build.MODEL;
        String code = mPackageHelper.getPackageVersionName();
        String languageCode = Locale.getDefault().getCountry();

        // Check current user already has registered device with this uuid
        ResponseCurrentUser user = mSelvitoApi.user().get().execute();
        // The device is matched on both the uuid and the token, so the same uuid with a different
        // token leads to a POST rather than an update.
        Optional<CurrentUserType.Device> device = user.user().deviceWithGcmToken(uuid, gcmToken);
        // An absent token becomes null for the API call.
        String apiGcmToken = gcmToken.orNull();

        // Device was already registered, so update it
        if (device.isPresent())
            return mSelvitoApi.user().devices().put(device.get().id, version, code, languageCode, apiGcmToken).execute();

            // Register device if needed
        else
            return mSelvitoApi.user().devices().post(uuid, version, code, languageCode, apiGcmToken).execute();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getAbi() {
        // On Lollipop and later the ABIs are joined with a bare comma, so
        // ["arm64-v8a","armeabi-v7a"] becomes "arm64-v8a,armeabi-v7a"; older devices instead get
        // the two legacy fields separated by a comma and a space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Joiner.on(',').join(Build.SUPPORTED_ABIS);
        }

        return Build.CPU_ABI + ", " + Build.CPU_ABI2;
    }

    /**
     * Check the device to ensure it has the Google Play Services APK.
     */
    private boolean checkPlayServices() {
        int resultCode = mGcm.isGooglePlayServicesAvailable(mContext);
        // Any code other than SUCCESS counts as unavailable; unlike GcmUpdateHelper, no dialog is
        // shown, because this runs on a background thread.
        return resultCode == ConnectionResult.SUCCESS;
    }
}
