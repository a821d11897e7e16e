/*
 * Dagger module that adds activity-level bindings on top of ApplicationModule for
 * ShareOptionsActivity and includes ActivityModule. It holds the activity passed to its
 * constructor and returns that same object as the @ForActivity Context, as the
 * OnActivityFinishListener and as Activity.
 */
package com.selvito.presenter.settings.share;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.settings.OnActivityFinishListener;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger Activity Module for Share Options Activity
 */
@Module(
        addsTo = ApplicationModule.class,
        injects = {
                ShareOptionsActivity.class,
        },
        includes = {ActivityModule.class},
        library = true
)
public class SharingOptionsActivityModule {
    // Set once in the constructor and never reassigned; every provider returns this reference.
    private ShareOptionsActivity mActivity;

    public SharingOptionsActivityModule(ShareOptionsActivity activity) {
        mActivity = activity;
    }

    @Singleton
    @ForActivity
    @Provides
    public Context activityContext() {
        return mActivity;
    }

    @Provides
    public OnActivityFinishListener provideOnActivityFinishListener() {
        return mActivity;
    }


    @Provides
    Activity provideActivity() {
        return mActivity;
    }

}
