package com.qualarel.list.util.common.base;

import javax.annotation.Nullable;

/**
 * The null check of Guava's Preconditions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
