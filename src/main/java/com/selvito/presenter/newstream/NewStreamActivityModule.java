/*
 * Exposes one NewStreamActivity under four types: an activity-qualified Context, Activity,
 * NavUpClickListener and OpenNewStreamTutorialListener. Code in the activity's graph can then
 * depend on these roles instead of on the activity class. The module extends ApplicationModule's
 * graph and pulls in ActivityModule.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

@dagger.Module(
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        library = true,
        injects = NewStreamActivity.class
)
public class NewStreamActivityModule {

    @Nonnull
    private final NewStreamActivity activity;

    public NewStreamActivityModule(@Nonnull NewStreamActivity activity){
        // Null is rejected at construction, so every provider can return the field without a
        // check.
        this.activity = checkNotNull(activity);
    }

    @Provides
    @Nonnull
    @ForActivity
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

    @Provides
    OpenNewStreamTutorialListener provideOpenNewStreamTutorialListener(){
        return activity;
    }
}
