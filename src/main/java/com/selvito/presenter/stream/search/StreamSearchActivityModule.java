/*
 * Exposes the stream search activity to its object graph, which extends the application graph and
 * includes ActivityModule. It provides the activity as a @ForActivity Context, as an
 * AppCompatActivity and as an Activity.
 */
package com.selvito.presenter.stream.search;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        includes = {
                ActivityModule.class
        },
        injects = StreamSearchActivity.class,
        library = true
)
public class StreamSearchActivityModule {

    // Each provider returns this same instance, so all three bindings refer to one activity
    // object.
    private final StreamSearchActivity mActivity;

    public StreamSearchActivityModule(StreamSearchActivity activity) { mActivity = activity; }

    @ForActivity
    @Singleton
    @Provides
    public Context activityContext() { return mActivity; }

    @Provides
    AppCompatActivity provideAppCompatActivity() { return mActivity; }

    @Provides
    Activity provideActivity() { return mActivity; }
}
