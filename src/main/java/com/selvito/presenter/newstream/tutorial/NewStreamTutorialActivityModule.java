/*
 * Dagger module for one NewStreamTutorialActivity, adding to ApplicationModule and including
 * ActivityModule, that provides that activity as an Activity and as a ForActivity Context.
 */
package com.selvito.presenter.newstream.tutorial;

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
        includes = ActivityModule.class,
        injects = NewStreamTutorialActivity.class,
        addsTo = ApplicationModule.class)
public class NewStreamTutorialActivityModule {

    /**
     * Set once in the constructor and returned by both providers.
     */
    private final NewStreamTutorialActivity mActivity;

    public NewStreamTutorialActivityModule(@Nonnull NewStreamTutorialActivity activity) {
        // A null activity fails here with NullPointerException.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides Activity provideActivity() {
        return mActivity;
    }

    @Provides @Singleton @ForActivity public Context activityContext() {
        return mActivity;
    }

}
