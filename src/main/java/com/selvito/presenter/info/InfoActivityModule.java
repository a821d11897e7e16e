/*
 * Supplies the hosting info activity to the dependency graph as three types: a context qualified
 * by ForActivity, an AppCompatActivity and a plain Activity. Its graph extends the application
 * graph and pulls in the shared activity bindings.
 */
package com.selvito.presenter.info;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                InfoActivity.class
        },
        addsTo = ApplicationModule.class,
        includes = { ActivityModule.class },
        library = true
)
public class InfoActivityModule {
    private final InfoActivity mActivity;

    public InfoActivityModule(InfoActivity activity) {
        this.mActivity = activity;
    }

    // Singleton here lasts as long as this module's graph, so the context is always the one
    // activity passed in.
    @ForActivity
    @Provides @Singleton
    public Context activityContext() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
