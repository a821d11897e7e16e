/*
 * Root of the Firebase list items: each holds a fixed int type, FAKE_HEADER_TYPE or MESSAGE_TYPE
 * in the shown subclasses, which their matching methods compare.
 */
package com.selvito.firebase;

import com.selvito.api.detector.SimpleDetector;

/**
 * Base class for items, that projected in Firebase.
 */
public abstract class BaseFirebaseItem implements SimpleDetector.Detectable<BaseFirebaseItem> {

    public static final int FAKE_HEADER_TYPE = 0;
    public static final int MESSAGE_TYPE = 1;

    private final int type;

    public BaseFirebaseItem(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
