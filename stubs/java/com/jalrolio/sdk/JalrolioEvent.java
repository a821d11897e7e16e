package com.jalrolio.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the Jalrolio analytics SDK (the rest of the SDK is missing; this is
 * not its code): one request to the gateway, as key/value parameters (JalrolioConstants.Key),
 * made within a session at a time in milliseconds.
 */
class JalrolioEvent {

    protected final JalrolioSession session;
    protected final Map<String, String> eventData = new LinkedHashMap<>();
    protected final long time;

    JalrolioEvent(JalrolioSession session) {
        this.session = session;
        this.time = System.currentTimeMillis();
    }

    protected Map<String, String> getEventData() {
        return eventData;
    }
}
