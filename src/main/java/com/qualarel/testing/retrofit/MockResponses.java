package com.qualarel.testing.retrofit;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import retrofit.client.Header;

/**
 * Each method returns null when it has no match. MockClient then tries the next less specific
 * method, and the no-argument default last.
 */
public interface MockResponses {

    // Default response
    @Nullable
    MockResponse execute();

    // Response for particular endpoint
    @Nullable
    MockResponse execute(@Nonnull String method, @Nonnull String url);

    // Response for particular endpoint and post body
    @Nullable
    MockResponse execute(@Nonnull String method, @Nonnull String url, @Nullable String body);

    // Response for particular endpoint, headers and post body
    @Nullable
    MockResponse execute(@Nonnull String method, @Nonnull String url, @Nonnull List<Header> headers, @Nullable String body);

}
