/*
 * Supplies dependency-graph bindings for a LatestFanPostActivity, extending the application graph
 * and pulling in ActivityModule. Every provider returns the one activity passed to the
 * constructor. That same object is injected as the activity-qualified Context, the Activity, the
 * up-navigation listener and the post-tutorial listener.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                LatestFanPostActivity.class,
        },
        library = true,
        includes = ActivityModule.class
)
public class LatestFanPostActivityModule {

    // This field is not null-checked, so a null activity would be handed out by every provider.
    private final LatestFanPostActivity activity;

    public LatestFanPostActivityModule(LatestFanPostActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ForActivity
    Context provideContext() {
        return activity;
    }

    @Provides
    NavUpClickListener provideNavStreamUpClickListener() {
        return this.activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    OpenPostTutorialListener provideOpenPostTutorialListener() {
        return this.activity;
    }
}
