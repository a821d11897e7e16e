/*
 * Server that points at the fixed HTTPS production API base URL.
 */
package com.selvito.api;

public class ProductionServer implements Server {
    @Override
    public String getBaseUrl() {
        return "https://api.service.example/api/";
    }
}
