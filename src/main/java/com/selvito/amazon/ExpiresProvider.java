package com.selvito.amazon;

/**
 * Moment at which an upload authorisation stops being valid.
 */
public interface ExpiresProvider {
    /**
     * @return absolute time in epoch seconds
     */
    long getExpiresInSeconds();
}
