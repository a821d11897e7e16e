/*
 * Retrofit client that answers requests from a MockResponses table instead of the network. execute
 * reads the request body into a UTF-8 string, then queries the table from most to least specific:
 * method, URL, headers and body; then method, URL and body; then method and URL; then the default.
 * The first non-null MockResponse becomes a Response carrying the request URL and the mock's
 * status, reason, headers and body. If every lookup returns null, execute throws
 * IllegalStateException.
 */
package com.qualarel.testing.retrofit;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class MockClient implements Client {

	@Nonnull
	private final MockResponses mMockResponses;

	public MockClient(@Nonnull MockResponses mockResponses) {
		mMockResponses = mockResponses;
	}

	@Nonnull
	@Override
	public Response execute(@Nonnull Request request) throws IOException {
		Preconditions.checkNotNull(request);

		// The body is serialized once and reused for every lookup and for the error message.
		final String requestBody = requestBodyToString(request);
		final Response response;

		final MockResponse responseForAllParams = mMockResponses.execute(request.getMethod(),
				request.getUrl(), request.getHeaders(), requestBody);
		if (responseForAllParams != null) {
			response = convertToResponse(request, responseForAllParams);
		} else {
			final MockResponse responseForParamsWithoutHeaders = mMockResponses.execute(request.getMethod(),
					request.getUrl(), requestBody);
			if (responseForParamsWithoutHeaders != null) {
				response = convertToResponse(request, responseForParamsWithoutHeaders);
			} else {
				final MockResponse responseForUrlOnly = mMockResponses.execute(request.getMethod(), request.getUrl());
				if (responseForUrlOnly != null) {
					response = convertToResponse(request, responseForUrlOnly);
				} else {
					final MockResponse defaultResponse = mMockResponses.execute();
					if (defaultResponse != null) {
						response = convertToResponse(request, defaultResponse);
					} else {
						// The message shows method, URL and body, with a missing body printed as
						// <empty>.
						throw new IllegalStateException("Not implemented response for: " + requestToString(request, requestBody));
					}
				}
			}
		}

		return response;
	}

	@Nonnull
	private String requestToString(@Nonnull Request request, @Nullable String body) {
		body = body == null ? "<empty>" : body;
		return "Method: " + request.getMethod() +
				", Url: " + request.getUrl() +
				", Body: " + body;
	}

	@Nullable
	private String requestBodyToString(@Nonnull Request request) {
		final TypedOutput body = request.getBody();
		final String bodyStr;
		ByteArrayOutputStream byteArrayOutputStream;
		// A request without a body gives null, which the lookups receive as the body argument.
		if (body == null) {
			bodyStr = null;
		} else {
			byteArrayOutputStream = new ByteArrayOutputStream();
			try {
				body.writeTo(byteArrayOutputStream);
				bodyStr = new String(byteArrayOutputStream.toByteArray(), Charsets.UTF_8);
			} catch (IOException e) {
				// A write failure is rethrown unchecked, so execute fails instead of matching
				// against a partial body.
				throw new RuntimeException(e);
			} finally {
				try {
					byteArrayOutputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return bodyStr;
	}

	@Nonnull
	private Response convertToResponse(@Nonnull Request request,
									   @Nonnull MockResponse mockResponse) {
		final TypedInput body = toTypedInput(mockResponse.response, mockResponse.mimeType);
		return new Response(request.getUrl(), mockResponse.status,
				mockResponse.reason, mockResponse.headers, body);
	}

	@Nonnull
	private TypedInput toTypedInput(@Nonnull final String response,
									@Nonnull final String mimeType) {
		final byte[] bytes = response.getBytes(Charsets.UTF_8);
		// The stream is created once, so in() returns the same stream on every call and the body
		// can be consumed only once.
		final ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
		return new TypedInput() {
			@Override
			public String mimeType() {
				return mimeType;
			}

			@Override
			public long length() {
				// The length counts UTF-8 bytes, not characters: for example, "héllo" has 5
				// characters but reports 6.
				return bytes.length;
			}

			@Override
			public InputStream in() throws IOException {
				return inputStream;
			}
		};
	}

}
