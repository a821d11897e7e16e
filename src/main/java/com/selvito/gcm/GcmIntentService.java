/*
 * An IntentService that, for each push intent, has GoogleCloudMessaging classify the message and
 * hands that type and the intent's extras to the injected GcmNotificationHelper, on the service's
 * worker thread. onCreate injects the service, so the helper is set before any intent arrives. The
 * object graph is built once, lazily, as a child of the application's graph.
 */
package com.selvito.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.selvito.content.helper.gcm.GcmNotificationHelper;
import com.selvito.dagger.GraphProvider;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Shows the notification for a push message delivered by {@link GcmBroadcastReceiver}.
 */
public class GcmIntentService extends IntentService implements GraphProvider {

    private ObjectGraph mObjectGraph;

    @Inject
    GcmNotificationHelper mGcmNotificationHelper;

    public GcmIntentService() {
        super(GcmIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getObjectGraph().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);
        mGcmNotificationHelper.handleGcm(messageType, intent.getExtras());
        // Releases the wake lock the receiver took.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        if (mObjectGraph == null) {
            try {
                // The cast throws ClassCastException if the application does not implement
                // GraphProvider, and the catch below rethrows it as a RuntimeException;
                // checkNotNull rejects a null application.
                final GraphProvider app = Preconditions.checkNotNull((GraphProvider) getApplication());
                // plus builds a child graph that sees the application's bindings and adds this
                // service's module; Iterables.toArray turns the module list into the Object[] that
                // plus takes.
                mObjectGraph = app.getObjectGraph().plus(Iterables.toArray(getModules(), Object.class));
            } catch (ClassCastException e) {
                throw new RuntimeException("Application does not implement GraphProvider", e);
            }
        }
        return mObjectGraph;
    }

    private Iterable<?> getModules() {
        return ImmutableList.of(new GcmIntentServiceModule());
    }
}
