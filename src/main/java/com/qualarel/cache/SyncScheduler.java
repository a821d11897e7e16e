/*
 * Runs each task on a new thread and lets another thread block until a task has finished, using a
 * flag guarded by this object's monitor. Call clear before scheduling and waitForData afterwards.
 * Once any task completes, the flag stays set until clear is called, so later waits return at
 * once.
 */
package com.qualarel.cache;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

import java.util.concurrent.TimeUnit;

public class SyncScheduler implements Scheduler {

    private boolean mLoadedData = false;

    @Override
    public void schedule(@Nonnull final Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        new Thread(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                // The flag is set and waiters are notified under the monitor, so a waiter cannot
                // miss the wake-up between its check and its wait. If the task throws, the flag is
                // never set.
                synchronized (SyncScheduler.this) {
                    mLoadedData = true;
                    SyncScheduler.this.notifyAll();
                }

            }
        }).start();
    }

    public void clear() {
        synchronized (this) {
            mLoadedData = false;
        }
    }

    public void waitForData() throws InterruptedException {
        synchronized (this) {
            while (!mLoadedData) {
                wait();
            }
        }
    }

    /**
     * A timeout of 0 waits with no limit, as Object.wait(0) does. Otherwise the wait returns
     * quietly at the deadline, so the caller cannot tell a timeout from a finished task.
     */
    public void waitForData(long timeout) throws InterruptedException {
        synchronized (this) {
            final long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeout);
            long remaining = timeout;
            while (!mLoadedData) {
                wait(remaining);
                if (timeout != 0) {
                    long left = deadline - System.nanoTime();
                    if (left <= 0) {
                        break;
                    }
                    // The remaining time is recomputed from the nanoTime deadline after every
                    // wake-up and kept at least 1 ms, so wait(0), which means forever, is never
                    // passed.
                    remaining = Math.max(1, TimeUnit.NANOSECONDS.toMillis(left));
                }
            }
        }
    }
}
