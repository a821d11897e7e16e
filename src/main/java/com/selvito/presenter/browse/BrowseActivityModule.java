/*
 * A Dagger module that exposes one BrowseActivity instance under four types: a @ForActivity
 * Context scoped as a singleton, Activity, TitleSetter and the browse fragment's interest
 * listener. Every provider returns the same stored activity, so that activity must implement each
 * of these types.
 */
package com.selvito.presenter.browse;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        injects = BrowseActivity.class,
        library = true)
public class BrowseActivityModule {

    /**
     * This reference is held for the module's lifetime, and each provider hands out this same
     * object.
     */
    private BrowseActivity mActivity;

    public BrowseActivityModule(BrowseActivity activity) {
        mActivity = activity;
    }

    @ForActivity
    @Provides
    @Singleton
    Context provideActivityContext() {
        return mActivity;
    }

    @Provides
    TitleSetter provideTitleSetter() {
        return mActivity;
    }

    @Provides
    Activity providesActivity() {
        return mActivity;
    }

    @Provides
    public BrowseFragment.OnInterestSelectedListener providesOnInterestSelectedListene() {
        return mActivity;
    }
}
