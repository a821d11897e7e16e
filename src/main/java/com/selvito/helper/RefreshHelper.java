/*
 * Reports whether more than 30 minutes have passed since register started the stopwatch.
 */
package com.selvito.helper;

import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RefreshHelper {

    private Stopwatch mStopwatch = Stopwatch.createUnstarted();

    @Inject
    public RefreshHelper() {
    }

    public void register() {
        // Guava's Stopwatch throws IllegalStateException if started while already running, so a
        // second register call fails.
        mStopwatch.start();
    }

    public boolean isShouldRefresh() {
        // elapsed truncates to whole minutes, so this is true only from 31 minutes on. Before
        // register it reads 0 and stays false.
        return mStopwatch.elapsed(TimeUnit.MINUTES) > 30;
    }
}
