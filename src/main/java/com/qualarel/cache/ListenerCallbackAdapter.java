package com.qualarel.cache;

import javax.annotation.Nonnull;

/**
 * Listener that does nothing; override only the callbacks you need.
 */
public class ListenerCallbackAdapter<T> implements ListenerCallback<T> {

    @Override
    public void onNewData(@Nonnull T data) {
    }

    @Override
    public void onError(@Nonnull Throwable t) {
    }
}
