/*
 * Wraps another HttpContent and passes its length, type and retry support through unchanged. When
 * an observer is set, writeTo routes the bytes through a CountingOutputStream. That stream calls
 * onProgress after every write with the running count and the expected total. The observer then
 * receives onSuccess with the final count, or onError followed by the rethrown IOException.
 */
package com.selvito.api.content;

import com.google.api.client.http.HttpContent;
import com.google.common.base.Preconditions;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Wraps content and reports to an observer how many bytes of it have been written.
 */
public class ProgressHttpContent implements HttpContent {

    @Nonnull
    private final HttpContent mContent;
    @Nullable
    private ProgressObserver mObserver;

    public ProgressHttpContent(@Nonnull HttpContent content) {
        mContent = Preconditions.checkNotNull(content);
    }

    public void setObserver(@Nullable ProgressObserver observer) {
        mObserver = observer;
    }

    @Override
    public long getLength() throws IOException {
        return mContent.getLength();
    }

    @Override
    public String getType() {
        return mContent.getType();
    }

    @Override
    public boolean retrySupported() {
        return mContent.retrySupported();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // The observer is read once, so the same observer gets every progress call and the outcome
        // even if setObserver is called during the write.
        final ProgressObserver observer = mObserver;
        if (observer == null) {
            mContent.writeTo(out);
            return;
        }
        // The total is passed through as given and may be negative when the wrapped content does
        // not know its length.
        final long total = mContent.getLength();
        final CountingOutputStream countingStream = new CountingOutputStream(out, observer, total);
        try {
            mContent.writeTo(countingStream);
            // Flushing inside the try means a failure to push buffered bytes is reported as an
            // error, not as success.
            countingStream.flush();
        } catch (IOException e) {
            observer.onError(e);
            throw e;
        }
        observer.onSuccess(countingStream.mCount);
    }

    public interface ProgressObserver {
        /**
         * @param bytesRead bytes written so far
         * @param totalBytesLength length of the content, negative when unknown
         */
        void onProgress(long bytesRead, long totalBytesLength);

        /**
         * The whole content has been written.
         */
        void onSuccess(long bytesRead);

        void onError(IOException e);
    }

    private static class CountingOutputStream extends FilterOutputStream {
        @Nonnull
        private final ProgressObserver mObserver;
        private final long mTotal;
        /**
         * Counts only bytes whose write call returned normally.
         */
        private long mCount;

        CountingOutputStream(@Nonnull OutputStream out, @Nonnull ProgressObserver observer, long total) {
            super(out);
            mObserver = observer;
            mTotal = total;
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            mCount++;
            mObserver.onProgress(mCount, mTotal);
        }

        @Override
        public void write(@Nonnull byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            mCount += len;
            mObserver.onProgress(mCount, mTotal);
        }
    }
}
