package com.selvito.dagger;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Preconditions;
import com.qualarel.cache.Scheduler;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.selvito.dagger.annotation.ForApplication;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Application-wide services that no other module provides. complete = false because the
 * application Context comes from ApplicationModule.
 */
@Module(
        complete = false,
        library = true
)
public class BaseModule {

    private static final String GOOGLE_ANALYTICS_TRACKING_ID = "YOUR_GA_TRACKING_ID";

    @Provides
    @Singleton
    @UiScheduler
    rx.Scheduler provideUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    // Network calls block their thread, so they get the growing io pool rather than a fixed one.
    @Provides
    @Singleton
    @NetworkScheduler
    rx.Scheduler provideNetworkScheduler() {
        return Schedulers.io();
    }

    // SyncExecutor delivers its results through this scheduler, on the main thread.
    @Provides
    @Singleton
    Scheduler provideScheduler() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Scheduler() {
            @Override
            public void schedule(@Nonnull Runnable runnable) {
                handler.post(Preconditions.checkNotNull(runnable));
            }
        };
    }

    @Provides
    @Singleton
    NotificationManager provideNotificationManager(@ForApplication Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    ContentResolver provideContentResolver(@ForApplication Context context) {
        return context.getContentResolver();
    }

    // Singleton, so every screen reports through the same tracker.
    @Provides
    @Singleton
    Tracker provideTracker(@ForApplication Context context) {
        return GoogleAnalytics.getInstance(context).newTracker(GOOGLE_ANALYTICS_TRACKING_ID);
    }
}
