package com.selvito.amazon;

import javax.annotation.Nonnull;

/**
 * Public URL of an uploaded object.
 */
public interface S3NameProvider {
    /**
     * @return {@code <base url><bucket>/<objectName>}, the URL the object was uploaded to
     */
    @Nonnull
    String getFullUrl(@Nonnull String bucket, @Nonnull String objectName);
}
