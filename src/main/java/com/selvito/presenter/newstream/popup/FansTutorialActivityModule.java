/*
 * Dagger module for the tutorial screen that exposes its single activity instance both as an
 * Activity and as a ForActivity Context, extends the application graph and pulls in
 * ActivityModule.
 */
package com.selvito.presenter.newstream.popup;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        injects = FansTutorialActivity.class,
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class
)
public class FansTutorialActivityModule {

    private final FansTutorialActivity mActivity;

    public FansTutorialActivityModule(@Nonnull FansTutorialActivity activity) {
        // Null is rejected up front, and the field is final, so neither provider can hand out a
        // null activity.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    @ForActivity
    @Singleton
    public Context activityContext() {
        return mActivity;
    }
}
