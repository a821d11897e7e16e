/*
 * Hands the settings activity to the graph under four types: ForActivity Context, logged-out
 * listener, Activity and Facebook connect provider. Each provider returns the stored activity as
 * it is, so SettingsActivity must implement both listener interfaces for the returns to compile.
 */
package com.selvito.presenter.settings;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.ConnectWithFacebookProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        injects = {
                SettingsActivity.class,
        },
        addsTo = ApplicationModule.class,
        library = true,
        includes = {ActivityModule.class}
)
public class SettingsActivityModule {

    // Set once in the constructor and returned by every provider; it is not checked for null.
    private SettingsActivity mActivity;

    public SettingsActivityModule(SettingsActivity activity) {
        mActivity = activity;
    }

    @ForActivity
    @Provides
    @Singleton
    public Context activityContext() {
        return mActivity;
    }

    @Provides
    public SettingsFragment.OnLoggedOutListener provideOnLoggedOutListener() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    ConnectWithFacebookProvider connectWithFacebookProvider() {
        return mActivity;
    }
}
