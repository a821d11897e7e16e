/*
 * Supplies the FavouritesTutorialActivity instance to its activity graph in two forms: as a plain
 * Activity and as a @ForActivity Context. It extends the application graph and pulls in
 * ActivityModule.
 */
package com.selvito.presenter.home.favorites.popup;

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
        injects = FavouritesTutorialActivity.class,
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class)
public class FansTutorialActivityModule {

    private final FavouritesTutorialActivity mActivity;

    public FansTutorialActivityModule(@Nonnull FavouritesTutorialActivity activity) {
        // A null activity fails here at construction, before any binding is resolved.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @ForActivity
    @Provides
    @Singleton
    public Context activityContext() {
        return mActivity;
    }
}
