package com.jalrolio.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Part of the stand-in for the Jalrolio analytics SDK (the rest of the SDK is missing; this is
 * not its code): one analytics session, started by Jalrolio.startSession(). Events carry its
 * ids; JalrolioApTrakBundle reads its context.
 */
class JalrolioSession {

    protected final Context context;
    protected final String customerId;
    protected final String sessionId;
    protected final long startTime;
    protected String visitorId;
    protected int requestCount;

    JalrolioSession(Context context, String customerId) {
        this.context = context;
        this.customerId = customerId;
        this.sessionId = UUID.randomUUID().toString();
        this.startTime = System.currentTimeMillis();
    }
}
