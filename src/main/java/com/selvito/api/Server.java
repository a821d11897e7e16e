/*
 * Abstraction for the API base URL, implemented once per environment.
 */
package com.selvito.api;

public interface Server {
    String getBaseUrl();
}
