package com.selvito.amazon;

/**
 * Supplies the base URL of the file storage uploads go to; it ends with a slash and the bucket
 * name follows it.
 */
public interface S3Server {
    String getBaseUrl();
}
