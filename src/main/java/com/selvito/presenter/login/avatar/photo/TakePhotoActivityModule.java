/*
 * Exposes the injected TakePhotoActivity as a @ForActivity Context, as an Activity and as a
 * NavUpClickListener for its object graph. It is layered onto the ApplicationModule graph and
 * brings in ActivityModule, so activity-level objects can ask for the screen without holding it
 * directly.
 */
package com.selvito.presenter.login.avatar.photo;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.newstream.NavUpClickListener;

import dagger.Provides;

import javax.annotation.Nonnull;

@dagger.Module(
        includes = ActivityModule.class,
        library = true,
        addsTo = ApplicationModule.class,
        injects = {TakePhotoActivity.class})
public class TakePhotoActivityModule {

    @Nonnull
    private final TakePhotoActivity activity;

    public TakePhotoActivityModule(@Nonnull final TakePhotoActivity activity) {
        // Rejects a null activity at construction, so each provider can return the field
        // unchecked.
        this.activity = Preconditions.checkNotNull(activity);
    }

    @Provides
    @ForActivity
    @Nonnull
    Context provideContext() {
        // Only injection points annotated @ForActivity get the activity as their Context.
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    NavUpClickListener provideNavStreamUpClickListener() {
        return activity;
    }

}
