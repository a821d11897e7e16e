/*
 * Exposes one TrendingPostActivity to the object graph under four types: context, up-click
 * listener, activity and tutorial listener. The module adds to the application graph and includes
 * ActivityModule. Every provider returns the same instance that was passed to the constructor.
 */
package com.selvito.presenter.home.newtrending;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.newstream.NavUpClickListener;
import com.selvito.presenter.newstream.OpenPostTutorialListener;

import dagger.Provides;

@dagger.Module(addsTo = ApplicationModule.class, includes = ActivityModule.class, injects = {
        TrendingPostActivity.class
}, library = true)
public class TrendingPostActivityModule {
    private final TrendingPostActivity activity;

    public TrendingPostActivityModule(TrendingPostActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ForActivity
    Context provideContext() {
        // The @ForActivity qualifier keeps this activity context apart from any unqualified
        // Context the application graph supplies.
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
        // TrendingPostActivity does not declare OpenPostTutorialListener itself, so the type must
        // come from NewPostActivity for this return to compile.
        return activity;
    }
}
