/*
 * Supplies NewMostLovedActivity's object graph on top of ApplicationModule's, exposing the one
 * activity given to the constructor as an @ForActivity Context, an Activity and a
 * NavUpClickListener.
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
        includes = {
                ActivityModule.class,
        },
        injects = {
                NewMostLovedActivity.class,
        },
        library = true,
        addsTo = ApplicationModule.class
)
public class NewStreamMostLovedActivityModule {
    @Nonnull
    private final NewMostLovedActivity activity;

    public NewStreamMostLovedActivityModule(@Nonnull NewMostLovedActivity activity) {
        // Throws NullPointerException at construction when activity is null, so none of the
        // providers below can return null.
        this.activity = Preconditions.checkNotNull(activity);
    }

    @ForActivity
    @Provides
    @Nonnull
    Context provideContext() {
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    NavUpClickListener provideNavStreamUpClickListener() {
        // The activity itself handles up navigation, so it must implement NavUpClickListener.
        return activity;
    }
}
