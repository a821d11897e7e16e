/*
 * Supplies the one activity it was built with under four types, so consumers of the graph that ask
 * for a @ForActivity Context, an Activity or either listener interface all receive that same
 * instance. The graph extends the application module's graph and also pulls in ActivityModule.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

@dagger.Module(
        injects = OfficialFanPostActivity.class,
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        library = true
)
public class OfficialFanPostActivityModule {

    private final OfficialFanPostActivity activity;

    public OfficialFanPostActivityModule(OfficialFanPostActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ForActivity
    Context provideContext() {
        return activity;
    }

    @Provides
    NavUpClickListener provideNavStreamUpClickListener() {
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    OpenPostTutorialListener provideOpenPostTutorialListener() {
        return activity;
    }

}
