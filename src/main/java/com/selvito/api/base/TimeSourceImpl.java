/*
 * Supplies TimeSource readings directly from the system clock, in milliseconds.
 */
package com.selvito.api.base;

public class TimeSourceImpl implements TimeSource {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
