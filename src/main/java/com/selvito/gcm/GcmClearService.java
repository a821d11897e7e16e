/*
 * IntentService that cancels one notification per received intent. onCreate builds, once, a graph
 * extending the application's graph with GcmClearServiceModule and injects the helper field;
 * onHandleIntent then reads the notification id, asks the helper to cancel it and releases the
 * wake lock taken by GcmClearBroadcastReceiver.
 */
package com.selvito.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.selvito.content.helper.gcm.GcmNotificationHelper;
import com.selvito.dagger.GraphProvider;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Observe clear of local push notifications.
 */
public class GcmClearService extends IntentService implements GraphProvider {

    public static final String EXTRA_NOTIFICATION_ID = "notification_id";

    private ObjectGraph mObjectGraph;

    @Inject
    GcmNotificationHelper mGcmNotificationHelper;

    public GcmClearService() {
        super(GcmClearService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before any onHandleIntent call reads
        // mGcmNotificationHelper.
        getObjectGraph().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An absent id throws IllegalStateException, so the -1 fallback below is not reached for a
        // missing extra.
        Preconditions.checkState(intent.hasExtra(EXTRA_NOTIFICATION_ID));

        final int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        mGcmNotificationHelper.cancelNotification(notificationId);
        // Releases the wake lock the receiver took.
        GcmClearBroadcastReceiver.completeWakefulIntent(intent);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        // The graph is built on first use and kept for the service's lifetime.
        if (mObjectGraph == null) {
            try {
                final GraphProvider app = Preconditions.checkNotNull((GraphProvider) getApplication());
                // getApplication must implement GraphProvider; otherwise the cast throws
                // ClassCastException, rethrown below as RuntimeException.
                mObjectGraph = app.getObjectGraph().plus(Iterables.toArray(getModules(), Object.class));
            } catch (ClassCastException e) {
                throw new RuntimeException("Activity does not implement ActivityGraphProvider", e);
            }
        }

        return mObjectGraph;
    }

    private Iterable<?> getModules() {
        return ImmutableList.of(new GcmClearServiceModule());
    }
}
