/*
 * Supplies the upload collaborators that Dagger hands to the uploader: a provider that turns a URI
 * string into an HTTP body of known length, pass-through bindings from Uploader interfaces to
 * their Impl types, and an expiry time 24 hours ahead. The file content provider opens the URI
 * twice, once to count its bytes through getLength and getSize and once for the stream the body
 * reads, so the source must be readable twice and give the same bytes both times.
 */
package com.selvito.presenter.stream.post.upload;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.InputStreamContent;
import com.selvito.amazon.AmazonModule;
import com.selvito.amazon.ExpiresProvider;
import com.selvito.api.presenter.upload.Uploader;

import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import static com.google.common.base.Preconditions.checkNotNull;

@dagger.Module(
        complete = false,
        library = true,
        includes = {AmazonModule.class}
)
public class UploadModule {

    @Provides
    @Singleton
    @Nonnull
    Uploader.FileContentProvider provideFileContentProvider(@Nonnull final ContentResolver contentResolver) {
        checkNotNull(contentResolver);
        return new Uploader.FileContentProvider() {
            @Nonnull
            @Override
            public HttpContent getHttpContent(@Nonnull String filePath) throws IOException {
                checkNotNull(filePath);
                Uri uri = checkNotNull(Uri.parse(filePath));
                // Length is measured first with its own stream, so the content reports a fixed
                // length instead of InputStreamContent's unknown default of -1.
                long length = getLength(contentResolver, uri);
                // This second stream stays open; the returned content owns it and reads it when
                // the request body is written.
                InputStream inputStream = contentResolver.openInputStream(uri);
                // The MIME type is fixed whatever the file holds.
                String mimeType = "application/octet-stream";
                InputStreamContent content = new InputStreamContent(mimeType, inputStream);
                content.setLength(length);
                return content;
            }
        };
    }

    // Counts the bytes by reading the stream to its end
    public static long getSize(@Nonnull InputStream inputStream) throws IOException {
        // The stream is consumed but not closed; the caller closes it.
        checkNotNull(inputStream);

        long length = 0;
        int bytesRead;

        byte[] buffer = new byte[1024];

        // read returns -1 at the end, so a 2500-byte stream reads 1024, 1024, 452 and then stops
        // with length 2500.
        while ((bytesRead = inputStream.read(buffer)) >= 0) {
            length += bytesRead;
        }

        return length;
    }

    private long getLength(@Nonnull ContentResolver contentResolver, @Nonnull Uri uri) throws IOException{
        checkNotNull(contentResolver);
        checkNotNull(uri);

        InputStream inputStream = contentResolver.openInputStream(uri);
        // The finally block closes the stream whether counting succeeds or throws; a failure while
        // closing is ignored so the measured size is still returned.
        try {
            return getSize(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Provides
    @Nonnull
    Uploader.RandomNameGenerator provideRandomNameGenerator(@Nonnull Uploader.RandomNameGeneratorImpl randomNameGeneratorImpl) {
        // Exposes the injected implementation under its interface key.
        return randomNameGeneratorImpl;
    }

    @Provides
    @Nonnull
    Uploader.SendPostApi provideSendPostApi(@Nonnull Uploader.SendPostApiImpl sendPostApiImpl) {
        return sendPostApiImpl;
    }

    @Provides
    @Nonnull
    ExpiresProvider provideExpiresProvider() {
        return new ExpiresProvider() {
            @Override
            public long getExpiresInSeconds() {
                // Returns an absolute epoch time in seconds, not a duration: for now =
                // 1,000,000,000,000 ms, adding 86,400,000 ms gives 1,000,086,400,000 ms, which
                // converts to 1,000,086,400 s. It is recomputed on each call.
                long hours = 24;
                long nowMillis = System.currentTimeMillis();
                long expiresMillis = nowMillis + hours * 60 * 60 * 1000;
                return TimeUnit.SECONDS.convert(expiresMillis, TimeUnit.MILLISECONDS);
            }
        };
    }
}
