/*
 * Dagger module for a graph added on top of ApplicationModule. It exposes the
 * NotificationsOptionsActivity passed to its constructor both as the @ForActivity Context and as
 * the plain Activity.
 */
package com.selvito.presenter.settings.notifications;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                NotificationsOptionsActivity.class,
        },
        addsTo = ApplicationModule.class,
        library = true,
        includes = {
                ActivityModule.class
        }
)
public class NotificationsOptionsActivityModule {

    // Both providers return this one instance, fixed at construction.
    private NotificationsOptionsActivity activity;

    public NotificationsOptionsActivityModule(NotificationsOptionsActivity activity) {
        this.activity = activity;
    }

    @ForActivity
    @Provides
    @Singleton
    public Context activityContext() {
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }


}
