/*
 * Dagger module that exposes the hosting NewStreamAtActivity both as a plain Activity and as a
 * Context qualified with ForActivity, so objects in its graph can receive the activity.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        injects = {
                NewStreamAtActivity.class,
        },
        addsTo = ApplicationModule.class,
        includes = {
                ActivityModule.class
        },
        library = true
)
public class NewStreamAtActivityModule {

    @Nonnull
    private final NewStreamAtActivity activity;

    public NewStreamAtActivityModule(@Nonnull NewStreamAtActivity activity) {
        // A null activity fails here at construction rather than later inside a provider.
        this.activity = Preconditions.checkNotNull(activity);
    }

    @Provides
    @ForActivity
    @Nonnull
    Context provideContext() {
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

}
