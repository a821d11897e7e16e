/*
 * Exposes the editing activity to the object graph under four types. Each provider returns the
 * same activity instance passed to the constructor. The graph is added on top of the application
 * graph and includes ActivityModule.
 */
package com.selvito.presenter.stack.edit;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        library = true,
        injects = {
                EditStackActivity.class,
        }
)
public class EditStackActivityModule {
    // Held for as long as the graph built from this module lives.
    private final EditStackActivity mActivity;

    public EditStackActivityModule(EditStackActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    // Singleton keeps one ForActivity Context per graph.
    @Provides
    @Singleton
    @ForActivity
    public Context activityContext() {
        return mActivity;
    }

    @Provides
    EditStackActivityManagable provideEditStackActivityManagable() {
        return mActivity;
    }
}
