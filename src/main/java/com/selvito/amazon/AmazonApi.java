package com.selvito.amazon;

import com.google.api.client.http.HttpContent;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * File storage the posted photos and videos are uploaded to.
 */
public interface AmazonApi {
    /**
     * Stores the content as {@code objectName} in the bucket, at the URL given by
     * {@link S3NameProvider#getFullUrl(String, String)}. Blocks until the upload has finished.
     *
     * @throws IOException when the transfer fails or the server does not accept the object
     */
    void uploadFile(@Nonnull String bucket, @Nonnull String objectName, @Nonnull HttpContent content)
            throws IOException;
}
