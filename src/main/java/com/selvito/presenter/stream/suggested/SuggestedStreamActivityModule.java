/*
 * Supplies the hosting SuggestedStreamActivity to a graph that extends the application graph and
 * includes ActivityModule. The activity is offered as Activity, AppCompatActivity, a ForActivity
 * Context and SuggestedStreamSuccessListener. Objects on this screen can then depend on those
 * types without naming the activity class.
 */
package com.selvito.presenter.stream.suggested;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(library = true,
        injects = SuggestedStreamActivity.class,
        includes = ActivityModule.class,
        addsTo = ApplicationModule.class)
public class SuggestedStreamActivityModule {

    private final SuggestedStreamActivity mActivity;

    public SuggestedStreamActivityModule(@Nonnull SuggestedStreamActivity activity) {
        // A null activity is rejected here, so no provider below can return null.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return this.mActivity;
    }

    @Provides
    @Singleton
    @ForActivity
    public Context activityContext() {
        return this.mActivity;
    }

    @Provides
    SuggestedStreamSuccessListener provideListener() {
        return mActivity;
    }

}
