/*
 * Dagger 1 module that exposes the TwitterActivity given to its constructor as an @ForActivity
 * Context and as an Activity. It includes ActivityModule and adds to the ApplicationModule graph
 * when that activity is injected.
 */
package com.selvito.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = ActivityModule.class,
        injects = TwitterActivity.class,
        addsTo = ApplicationModule.class,
        library = true
)
public class TwitterActivityModule {

    private final TwitterActivity mActivity;

    public TwitterActivityModule(TwitterActivity activity){
        mActivity = activity;
    }

    @ForActivity
    @Provides
    @Singleton
    public Context activityContext(){
        return mActivity;
    }

    @Provides Activity provideActivity(){
        return mActivity;
    }
}
