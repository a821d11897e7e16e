/*
 * Base URL of the production file storage, reached over HTTPS.
 */
package com.selvito.amazon;

public class ProductionS3Server implements S3Server {
    @Override
    public String getBaseUrl() {
        return "https://s3.service.example/";
    }
}
