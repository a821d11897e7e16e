package com.selvito.amazon;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpTransport;

import dagger.Provides;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Upload storage: objects go with an HTTP PUT to {@code <S3Server base url><bucket>/<objectName>}
 * and are public at the same URL. Not complete: S3Server and HttpTransport come from the network
 * module.
 */
@dagger.Module(
        complete = false,
        library = true
)
public class AmazonModule {

    @Provides
    @Singleton
    @Nonnull
    S3NameProvider provideS3NameProvider(@Nonnull final S3Server s3Server) {
        checkNotNull(s3Server);
        return new S3NameProvider() {
            @Nonnull
            @Override
            public String getFullUrl(@Nonnull String bucket, @Nonnull String objectName) {
                return s3Server.getBaseUrl() + checkNotNull(bucket) + "/" + checkNotNull(objectName);
            }
        };
    }

    @Provides
    @Singleton
    @Nonnull
    AmazonApi provideAmazonApi(@Nonnull HttpTransport httpTransport,
                               @Nonnull final S3NameProvider s3NameProvider) {
        checkNotNull(s3NameProvider);
        // A plain factory: the API's headers and error handling are not meant for the storage.
        final HttpRequestFactory requestFactory = checkNotNull(httpTransport).createRequestFactory();
        return new AmazonApi() {
            @Override
            public void uploadFile(@Nonnull String bucket, @Nonnull String objectName,
                                   @Nonnull HttpContent content) throws IOException {
                final GenericUrl url = new GenericUrl(s3NameProvider.getFullUrl(bucket, objectName));
                // A status other than 2xx throws HttpResponseException.
                requestFactory.buildPutRequest(url, checkNotNull(content))
                        .execute()
                        .ignore();
            }
        };
    }
}
