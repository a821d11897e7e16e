package com.jalrolio.sdk;

import com.jalrolio.sdk.JalrolioConstants.Key;

/**
 * Part of the stand-in for the Jalrolio analytics SDK (the rest of the SDK is missing; this is
 * not its code): an ApTrak event, a custom event whose dimensions 1 to 4 are the event name, its
 * location and x/y position. JalrolioApTrakBundle packs these into one bundle and, when the
 * bundle is full, moves the whole bundle into the event (containsBundledData).
 */
class JalrolioTrackEvent extends JalrolioEvent {

    protected static final String TRAK_TABLE = "ApTrak";

    protected boolean containsBundledData;

    JalrolioTrackEvent(JalrolioSession session, String eventName, String location, double x, double y) {
        super(session);
        eventData.put(Key.TRAK_EVENT_TABLE, TRAK_TABLE);
        eventData.put(Key.TRAK_EVENT_METRIC, "1");
        eventData.put(Key.TRAK_EVENT_DIMENSION, eventName);
        eventData.put(Key.TRAK_LOCATION_DIMENSION, location);
        eventData.put(Key.TRAK_X_POS_DIMENSION, String.valueOf(x));
        eventData.put(Key.TRAK_Y_POS_DIMENSION, String.valueOf(y));
    }
}
