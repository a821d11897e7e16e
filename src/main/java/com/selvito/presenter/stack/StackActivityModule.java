/*
 * Dagger module that extends the application graph with the stack screen's bindings. Every binding
 * returns the one StackActivity given to the constructor, seen through each type it is requested
 * as.
 */
package com.selvito.presenter.stack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings("MethodMayBeStatic")
@dagger.Module(
        injects = StackActivity.class,
        library = true,
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class
)
public class StackActivityModule {

    private final StackActivity mActivity;

    public StackActivityModule(StackActivity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    /**
     * The ForActivity qualifier keeps this activity-scoped Context separate from other Context
     * bindings, and Singleton makes the graph reuse it.
     */
    @Provides @Singleton @ForActivity public Context activityContext() {
        return mActivity;
    }

    @Provides
    TitleSetter provideTitleSetter() {
        return mActivity;
    }

    @Provides StackActivityManager provideStackActivityManager() {
        return mActivity;
    }
}
