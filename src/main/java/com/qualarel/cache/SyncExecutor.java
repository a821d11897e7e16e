package com.qualarel.cache;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Runs blocking work on the executor service and hands the result or the exception to callbacks
 * through the {@link Scheduler} (in the app: on the main thread).
 */
public class SyncExecutor {

    @Nonnull
    private final ListeningExecutorService mExecutorService;
    @Nonnull
    private final Scheduler mScheduler;

    public SyncExecutor(@Nonnull ListeningExecutorService executorService,
                        @Nonnull Scheduler scheduler) {
        mExecutorService = Preconditions.checkNotNull(executorService);
        mScheduler = Preconditions.checkNotNull(scheduler);
    }

    @Nonnull
    public <T> ListenableFuture<T> executeAndReturn(@Nonnull Callable<T> callable,
                                                    @Nonnull Method<T> method) {
        Preconditions.checkNotNull(method);
        return executeAndReturn(callable, method, method);
    }

    /**
     * Submits the callable. Its result goes to onSuccess, an exception it throws to onError; both
     * are called through the scheduler. The returned future holds the same result or exception.
     */
    @Nonnull
    public <T> ListenableFuture<T> executeAndReturn(@Nonnull final Callable<T> callable,
                                                    @Nullable final OnSuccess<T> onSuccess,
                                                    @Nullable final OnError onError) {
        Preconditions.checkNotNull(callable);
        return mExecutorService.submit(new Callable<T>() {
            @Override
            public T call() throws Exception {
                final T result;
                try {
                    result = callable.call();
                } catch (final Exception e) {
                    if (onError != null) {
                        mScheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                onError.except(e);
                            }
                        });
                    }
                    throw e;
                }
                if (onSuccess != null) {
                    mScheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.run(result);
                        }
                    });
                }
                return result;
            }
        });
    }

    public interface OnSuccess<T> {
        void run(T data);
    }

    public interface OnError {
        void except(@Nonnull Exception e);
    }

    public interface Method<T> extends OnSuccess<T>, OnError {
    }
}
