package com.qualarel.cache;

import javax.annotation.Nonnull;

/**
 * Neither unregister method takes an argument, so both act on the listener that register attached.
 */
public interface ObservableExecutor<T> {

    /**
     * Register new listener.
     * @see #unregisterIfRegistered()
     * @param listener to be called after change
     */
    void register(@Nonnull ListenerCallback<T> listener);

    /**
     * Unregister listener.
     * @see #unregisterIfRegistered()
     */
    void unregister();

    /**
     * Same as {@link #unregister()}, unregister listener
     * only if it was registered. This method is
     * useful when unregister should be called only
     * if previously registered
     * @see #unregister()
     */
    void unregisterIfRegistered();

}
