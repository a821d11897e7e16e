/*
 * Hands a task to an implementation that decides which thread runs it.
 */
package com.qualarel.cache;

import javax.annotation.Nonnull;

public interface Scheduler {
    void schedule(@Nonnull Runnable runnable);
}
