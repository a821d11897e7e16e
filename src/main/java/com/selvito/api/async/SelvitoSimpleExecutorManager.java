package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ObservableExecutor;
import com.qualarel.cache.SyncExecutor;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * One request per {@link #register(ListenerCallback)}: {@link #beforeExecute()} runs at once,
 * {@link #execute()} on a worker thread of the {@link SyncExecutor}, then {@link #afterExecute}
 * or {@link #afterFail} and the listener through the executor's scheduler. Unregistering only
 * detaches the listener; the request still completes and its after-hooks still run.
 */
public abstract class SelvitoSimpleExecutorManager<T> implements ObservableExecutor<T> {

    @Inject
    SyncExecutor mSyncExecutor;

    @Nullable
    private ListenerCallback<T> mListener;

    @Nonnull
    protected abstract T execute() throws Exception;

    /**
     * Called on the registering thread before the request starts.
     */
    protected void beforeExecute() {
    }

    protected void afterExecute(@Nonnull T data) {
    }

    protected void afterFail(@Nonnull Exception e) {
    }

    /**
     * Starts the request; its outcome goes to the listener unless it is unregistered first.
     */
    @Override
    public void register(@Nonnull final ListenerCallback<T> listener) {
        mListener = Preconditions.checkNotNull(listener);
        beforeExecute();
        mSyncExecutor.executeAndReturn(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return execute();
            }
        }, new SyncExecutor.Method<T>() {
            @Override
            public void run(T data) {
                afterExecute(data);
                if (mListener == listener) {
                    listener.onNewData(data);
                }
            }

            @Override
            public void except(@Nonnull Exception e) {
                afterFail(e);
                if (mListener == listener) {
                    listener.onError(e);
                }
            }
        });
    }

    @Override
    public void unregister() {
        Preconditions.checkState(mListener != null, "Not registered");
        mListener = null;
    }

    @Override
    public void unregisterIfRegistered() {
        if (mListener != null) {
            unregister();
        }
    }

    /**
     * Same as {@link #unregisterIfRegistered()}, for a manager that may not exist yet.
     */
    public static void unregisterIfRegistered(@Nullable SelvitoSimpleExecutorManager<?> executorManager) {
        if (executorManager != null) {
            executorManager.unregisterIfRegistered();
        }
    }
}
