package com.qualarel.cache;

import javax.annotation.Nonnull;

/**
 * Receives either the loaded object or the error from one load.
 */
public interface ListenerCallback<T> {
    /**
     * Method called when object for keys was loaded
     * @param data loaded object
     */
    void onNewData(@Nonnull T data);

    /**
     * Method called when object for keys not loaded
     * @param t error
     */
    void onError(@Nonnull Throwable t);
}
