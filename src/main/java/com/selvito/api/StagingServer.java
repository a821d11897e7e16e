/*
 * Server that points at the fixed plain-HTTP staging API base URL.
 */
package com.selvito.api;

public class StagingServer implements Server {
    @Override
    public String getBaseUrl() {
        return "http://stage-api.service.example/api/";
    }
}
