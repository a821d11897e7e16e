/*
 * Dagger 1 module that publishes one ChatActivity under three types: Context qualified with
 * ForActivity, Activity, and NavUpClickListener. Each provider returns the instance passed to the
 * constructor.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;

/**
 * addsTo extends the application-level graph; library = true permits bindings that nothing in this
 * graph consumes.
 */
@dagger.Module(
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        injects = {ChatActivity.class},
        library = true
)
public class ChatActivityModule {

    @Nonnull
    private final ChatActivity activity;

    public ChatActivityModule(@Nonnull ChatActivity activity) {
        // Throws NullPointerException on null, so none of the provider methods can return null.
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
    NavUpClickListener provideNavStreamUpClickListener(){
        return activity;
    }
}
