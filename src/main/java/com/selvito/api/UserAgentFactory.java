/*
 * Supplies the User-Agent string that SelvitoApiModule puts on each API request.
 */
package com.selvito.api;

public interface UserAgentFactory {
    String getUserAgent();
}
