package com.selvito.amazon;

public class StagingS3Server implements S3Server {
    @Override
    public String getBaseUrl() {
        // Staging storage, over plain HTTP unlike production.
        return "http://stage-s3.service.example/";
    }
}
