/*
 * Lets the object graph hand out the owning InterestStreamsActivity as a ForActivity Context, a
 * TitleSetter and an Activity, on top of the ActivityModule bindings. The activity creates it with
 * itself in getModules.
 */
package com.selvito.presenter.browse.intereststreams;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = { ActivityModule.class },
        injects = InterestStreamsActivity.class,
        library = true,
        addsTo = ApplicationModule.class
)
public class InterestStreamsActivityModule {
    // The module's only state; every provider returns it unchanged.
    private final InterestStreamsActivity mActivity;

    public InterestStreamsActivityModule(final InterestStreamsActivity activity) {
        mActivity = activity;
    }

    @Provides @Singleton
    @ForActivity
    public Context activityContext() {
        return mActivity;
    }

    @Provides
    TitleSetter provideTitleSetter() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
