/*
 * Runs each scheduled task at once on the calling thread and returns only after the task finishes.
 */
package com.qualarel.cache;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class SameThreadScheduler implements Scheduler {
    @Override
    public void schedule(@Nonnull Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        runnable.run();
    }
}
