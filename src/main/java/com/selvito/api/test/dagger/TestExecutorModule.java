/*
 * Supplies executors that run work on the calling thread for tests. A single direct
 * ListeningExecutorService backs both qualified rx schedulers and the SyncExecutor, and the plain
 * Scheduler runs each runnable at once.
 */
package com.selvito.api.test.dagger;

import com.qualarel.cache.Scheduler;
import com.qualarel.cache.SyncExecutor;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import rx.schedulers.Schedulers;

@dagger.Module(library = true)
public class TestExecutorModule {

    @Provides
    Scheduler provideScheduler() {
        return new Scheduler() {
            @Override
            public void schedule(Runnable runnable) {
                // Runs inline rather than queueing, so the scheduled work is finished before
                // schedule returns.
                runnable.run();
            }
        };
    }

    @UiScheduler
    @Provides
    rx.Scheduler provideUiScheduler(ListeningExecutorService executorService) {
        // Wraps the shared singleton executor, exactly as the network scheduler does.
        return Schedulers.from(executorService);
    }

    @NetworkScheduler
    @Provides
    rx.Scheduler provideNetworkScheduler(ListeningExecutorService executorService) {
        return Schedulers.from(executorService);
    }

    @Provides
    @Singleton
    ListeningExecutorService provideListeningExecutorService() {
        // The direct executor service runs each submitted task on the thread that submits it.
        return MoreExecutors.newDirectExecutorService();
    }

    @Provides
    @Singleton
    SyncExecutor provideSyncExecutor(@Nonnull ListeningExecutorService executor,
                                     @Nonnull Scheduler scheduler) {
        return new SyncExecutor(executor, scheduler);
    }
}
