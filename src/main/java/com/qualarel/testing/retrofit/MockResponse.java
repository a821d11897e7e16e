/*
 * Immutable description of a canned HTTP response for MockClient. ok(), and create() which
 * delegates to it, start from status 200, an empty reason, no headers, an empty body and
 * application/json. Each with or addHeader call returns a new instance with one field changed and
 * leaves the receiver untouched, so calls can be chained. The constructor rejects a null reason,
 * header list, body or mime type.
 */
package com.qualarel.testing.retrofit;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

import retrofit.client.Header;

import static com.google.common.base.Preconditions.checkNotNull;

public class MockResponse {

    /**
     * These package-private fields are read directly by MockClient when it builds the Response.
     */
    final int status;
    @Nonnull
    final String reason;
    @Nonnull
    final ImmutableList<Header> headers;
    @Nonnull
    final String response;
    @Nonnull
    public final String mimeType;

    public static MockResponse create() {
        return ok();
    }

    public static MockResponse ok() {
        return new MockResponse(200, "", ImmutableList.<Header>of(), "", "application/json");
    }

    private MockResponse(int status, @Nonnull String reason, @Nonnull ImmutableList<Header> headers,
                         @Nonnull String response, @Nonnull String mimeType) {
        this.status = status;
        this.reason = checkNotNull(reason);
        this.headers = checkNotNull(headers);
        this.response = checkNotNull(response);
        this.mimeType = checkNotNull(mimeType);
    }

    public MockResponse withStatus(int status) {
        return new MockResponse(status, reason, headers, response, mimeType);
    }

    public MockResponse withReason(@Nonnull String reason) {
        return new MockResponse(status, reason, headers, response, mimeType);
    }

    /**
     * Replaces the whole header list, whereas addHeader keeps the existing headers.
     */
    public MockResponse withHeaders(@Nonnull ImmutableList<Header> headers) {
        return new MockResponse(status, reason, headers, response, mimeType);
    }

    /**
     * Appends the header after the existing ones, so repeated calls keep insertion order and allow
     * duplicates.
     */
    public MockResponse addHeader(@Nonnull Header header) {
        final ImmutableList<Header> newElements = ImmutableList.<Header>builder()
                .addAll(headers)
                .add(header)
                .build();
        return new MockResponse(status, reason, newElements, response, mimeType);
    }

    public MockResponse withResponse(@Nonnull String response) {
        return new MockResponse(status, reason, headers, response, mimeType);
    }

    public MockResponse withMimeType(@Nonnull String mimeType) {
        return new MockResponse(status, reason, headers, response, mimeType);
    }

}
