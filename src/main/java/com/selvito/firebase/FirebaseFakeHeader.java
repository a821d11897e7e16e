/*
 * Placeholder header item whose matches and same both compare only types, so any two headers agree
 * and a header never matches a message.
 */
package com.selvito.firebase;

import javax.annotation.Nonnull;

/**
 * Fake header item.
 */
public class FirebaseFakeHeader extends BaseFirebaseItem {

    public FirebaseFakeHeader() {
        super(FAKE_HEADER_TYPE);
    }

    @Override
    public boolean matches(@Nonnull BaseFirebaseItem item) {
        return getType() == item.getType();
    }

    @Override
    public boolean same(@Nonnull BaseFirebaseItem item) {
        return getType() == item.getType();
    }
}
