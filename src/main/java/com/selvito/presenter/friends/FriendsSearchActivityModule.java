/*
 * Dagger module for the friends search screen, layered on the application graph. It exposes the
 * one FriendsSearchActivity it is built with as a ForActivity Context, an AppCompatActivity and an
 * Activity, so injected code can depend on any of those types.
 */
package com.selvito.presenter.friends;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        injects = FriendsSearchActivity.class,
        includes = ActivityModule.class,
        library = true
)
public class FriendsSearchActivityModule {

    private final FriendsSearchActivity mActivity;

    public FriendsSearchActivityModule(final FriendsSearchActivity activity) {
        // A null activity fails here with a NullPointerException, instead of every provider
        // handing out null later.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @ForActivity
    @Provides
    @Singleton
    public Context activityContext() {
        return mActivity;
    }

    @Provides AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    @Provides Activity provideActivity() {
        return mActivity;
    }

}
