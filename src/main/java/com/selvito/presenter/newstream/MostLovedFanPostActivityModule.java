/*
 * Supplies bindings for a MostLovedFanPostActivity on top of the application graph, together with
 * ActivityModule. All four providers return the constructor's activity, so it serves as the
 * activity-qualified Context, the Activity, the up-navigation listener and the post-tutorial
 * listener. The library flag lets graph validation accept any of these that nothing consumes.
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
                MostLovedFanPostActivity.class,
        },
        library = true,
        includes = ActivityModule.class
)
public class MostLovedFanPostActivityModule {

    private final MostLovedFanPostActivity activity;

    public MostLovedFanPostActivityModule(MostLovedFanPostActivity activity) {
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
