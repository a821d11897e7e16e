/*
 * Abstracts reading the current wall-clock time in milliseconds.
 */
package com.selvito.api.base;

public interface TimeSource {
    long currentTimeMillis();
}
