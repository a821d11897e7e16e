/*
 * Reports an app activation to the Facebook SDK, using the application context and the Facebook
 * application id from string resources.
 */
package com.selvito.content.helper;

import android.content.Context;

import com.facebook.AppEventsLogger;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FacebookInstallHelper {
    @Nonnull
    private final Context mContext;

    @Inject
    public FacebookInstallHelper(@ForApplication @Nonnull Context context) {
        mContext = Preconditions.checkNotNull(context);
    }


    public void sendAppInstall() {
        // The application id is read from resources on each call rather than cached.
        AppEventsLogger.activateApp(mContext, mContext.getString(R.string.facebook_application_id));

    }
}
