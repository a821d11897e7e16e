/*
 * Binds a single TrendingTutorialActivity as its Activity, AppCompatActivity and
 * activity-qualified Context. It adds to the application graph and pulls in the common activity
 * and Glide bindings.
 */
package com.selvito.presenter.home.newtrending.tutorial;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.GlideActivityModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

/**
 * library = true lets some of these bindings go unused, and addsTo places the module over a graph
 * built from ApplicationModule.
 */
@dagger.Module(
        injects = {
                TrendingTutorialActivity.class,
        },
        addsTo = ApplicationModule.class,
        library = true,
        includes = {ActivityModule.class, GlideActivityModule.class}
)
public class TrendingTutorialActivityModule {

    private final TrendingTutorialActivity mActivity;

    public TrendingTutorialActivityModule(@Nonnull TrendingTutorialActivity activity) {
        // A null activity throws NullPointerException here, so the providers never return null.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    // @Singleton changes nothing about the value, since the method always returns the same field,
    // but it keeps one cached instance per graph.
    @ForActivity
    @Provides
    @Singleton
    public Context activityContext() {
        return mActivity;
    }
}
