/*
 * Lets google-http-client send its requests through an OkHttp 2 client: buildRequest() checks the
 * method and hands out an OkHttpRequest, which only collects headers and timeouts until execute()
 * adds the body, builds the OkHttp call and runs it, and OkHttpResponse reads the answer back.
 */
package com.google.api.client.http.okhttp;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.util.StreamingContent;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;

/**
 * Stand-in for google-http-client's OkHttp transport (no published google-http-client artifact
 * holds this class), not the real library: a working HttpTransport over OkHttp 2.4. Each request
 * becomes an OkHttp Request (headers added as given; the content streamed into the request body
 * with its content type and length, -1 meaning unknown/chunked; an empty body for a bodiless
 * POST/PUT/PATCH, which OkHttp requires) and runs synchronously on the OkHttpClient, cloned when
 * the request sets its own timeouts; the OkHttp Response is read back through
 * LowLevelHttpResponse.
 */
public final class OkHttpTransport extends HttpTransport {

    private static final String[] SUPPORTED_METHODS = {
            "DELETE", "GET", "HEAD", "OPTIONS", "PATCH", "POST", "PUT", "TRACE"};

    private final OkHttpClient mOkHttpClient;

    private OkHttpTransport(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    @Override
    public boolean supportsMethod(String method) {
        return Arrays.binarySearch(SUPPORTED_METHODS, method) >= 0;
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) throws IOException {
        if (!supportsMethod(method)) {
            throw new IllegalArgumentException("Unsupported HTTP method: " + method);
        }
        return new OkHttpRequest(mOkHttpClient, method, url);
    }

    public static final class Builder {

        private OkHttpClient mOkHttpClient;

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            mOkHttpClient = okHttpClient;
            return this;
        }

        public OkHttpTransport build() {
            return new OkHttpTransport(mOkHttpClient == null ? new OkHttpClient() : mOkHttpClient);
        }
    }

    private static boolean requiresBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH");
    }

    private static boolean permitsBody(String method) {
        return requiresBody(method) || method.equals("DELETE");
    }

    static final class OkHttpRequest extends LowLevelHttpRequest {

        private final OkHttpClient mClient;
        private final String mMethod;
        private final Request.Builder mRequestBuilder;
        private int mConnectTimeout = -1;
        private int mReadTimeout = -1;

        OkHttpRequest(OkHttpClient client, String method, String url) {
            mClient = client;
            mMethod = method;
            mRequestBuilder = new Request.Builder().url(url);
        }

        @Override
        public void addHeader(String name, String value) {
            mRequestBuilder.addHeader(name, value);
        }

        @Override
        public void setTimeout(int connectTimeout, int readTimeout) {
            mConnectTimeout = connectTimeout;
            mReadTimeout = readTimeout;
        }

        @Override
        public LowLevelHttpResponse execute() throws IOException {
            final StreamingContent content = getStreamingContent();
            RequestBody body = null;
            if (content != null) {
                if (!permitsBody(mMethod)) {
                    throw new IllegalArgumentException(mMethod + " with content is not supported");
                }
                if (getContentEncoding() != null) {
                    mRequestBuilder.addHeader("Content-Encoding", getContentEncoding());
                }
                body = new StreamingRequestBody(content, getContentType(), getContentLength());
            } else if (requiresBody(mMethod)) {
                body = RequestBody.create(null, new byte[0]);
            }
            mRequestBuilder.method(mMethod, body);

            OkHttpClient client = mClient;
            if (mConnectTimeout >= 0 || mReadTimeout >= 0) {
                client = mClient.clone();
                if (mConnectTimeout >= 0) {
                    client.setConnectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS);
                }
                if (mReadTimeout >= 0) {
                    client.setReadTimeout(mReadTimeout, TimeUnit.MILLISECONDS);
                }
            }
            return new OkHttpResponse(client.newCall(mRequestBuilder.build()).execute());
        }
    }

    static final class StreamingRequestBody extends RequestBody {

        private final StreamingContent mContent;
        private final MediaType mContentType;
        private final long mContentLength;

        StreamingRequestBody(StreamingContent content, String contentType, long contentLength) {
            mContent = content;
            mContentType = contentType == null ? null : MediaType.parse(contentType);
            mContentLength = contentLength;
        }

        @Override
        public MediaType contentType() {
            return mContentType;
        }

        @Override
        public long contentLength() {
            return mContentLength;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The content may close the stream it writes to; that must not close OkHttp's sink.
            mContent.writeTo(new FilterOutputStream(sink.outputStream()) {
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    out.write(b, off, len);
                }

                @Override
                public void close() throws IOException {
                    flush();
                }
            });
            sink.flush();
        }
    }

    static final class OkHttpResponse extends LowLevelHttpResponse {

        private final Response mResponse;
        private final Headers mHeaders;

        OkHttpResponse(Response response) {
            mResponse = response;
            mHeaders = response.headers();
        }

        @Override
        public InputStream getContent() throws IOException {
            return mResponse.body() == null ? null : mResponse.body().byteStream();
        }

        @Override
        public String getContentEncoding() {
            return mResponse.header("Content-Encoding");
        }

        @Override
        public long getContentLength() throws IOException {
            return mResponse.body() == null ? 0 : mResponse.body().contentLength();
        }

        @Override
        public String getContentType() {
            return mResponse.header("Content-Type");
        }

        @Override
        public String getStatusLine() {
            return mResponse.protocol().toString().toUpperCase(java.util.Locale.US) + " "
                    + mResponse.code() + " " + mResponse.message();
        }

        @Override
        public int getStatusCode() {
            return mResponse.code();
        }

        @Override
        public String getReasonPhrase() {
            return mResponse.message();
        }

        @Override
        public int getHeaderCount() {
            return mHeaders.size();
        }

        @Override
        public String getHeaderName(int index) {
            return mHeaders.name(index);
        }

        @Override
        public String getHeaderValue(int index) {
            return mHeaders.value(index);
        }

        @Override
        public void disconnect() throws IOException {
            if (mResponse.body() != null) {
                mResponse.body().close();
            }
        }
    }
}
