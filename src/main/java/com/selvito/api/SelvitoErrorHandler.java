/*
 * Turns a failed Retrofit call into a more specific exception, and falls back to the original
 * RetrofitError whenever nothing better can be derived. Status 404, 401 and 403 map straight to
 * dedicated exceptions. For any other status with a JSON body, the body is read as UTF-8, parsed,
 * and scanned by getErrors, first at the top level and then inside each top-level object.
 * getErrors understands a string "error" code, an "error" object or an "errors" array, and passes
 * the object forms to throwError, which maps a numeric "code". Any read or JSON failure leaves the
 * original cause as the result.
 */
package com.selvito.api;

import com.google.common.base.Charsets;
import com.google.common.base.Optional;
import com.google.common.io.CharStreams;
import com.selvito.api.exceptions.EmailAlreadyExistsException;
import com.selvito.api.exceptions.ExistingIdentityException;
import com.selvito.api.exceptions.ForbiddenServerException;
import com.selvito.api.exceptions.InvalidCredentialsException;
import com.selvito.api.exceptions.InvalidEmailException;
import com.selvito.api.exceptions.InvalidPasswordException;
import com.selvito.api.exceptions.InvalidPasswordLengthException;
import com.selvito.api.exceptions.NotFoundServerException;
import com.selvito.api.exceptions.ServerException;
import com.selvito.api.exceptions.UnauthorizedServerException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class SelvitoErrorHandler implements ErrorHandler {

    /**
     * A null response, as on a network failure with no HTTP reply, skips every mapping, so the
     * RetrofitError itself is returned.
     */
    @Override
    @Nonnull
    public Throwable handleError(RetrofitError cause) {
        // Defaulting to cause gives a non-null return on every path that the mapping below does
        // not cover.
        Throwable result = cause;

        Response httpResponse = cause.getResponse();
        if (httpResponse != null) {
            // These three statuses are decided by the code alone, and their bodies are never read.
            final int statusCode = httpResponse.getStatus();
            if (statusCode == 404) {
                result = new NotFoundServerException(cause);
            } else if (statusCode == 401) {
                result = new UnauthorizedServerException(cause);
            } else if (statusCode == 403) {
                result = new ForbiddenServerException(cause);
            } else {

                // The header lookup ignores case, so a header named "content-type" matches too.
                final String contentType = getHeader(httpResponse.getHeaders(),
                        "Content-Type");
                // The comparison is exact, so a value with parameters such as "application/json;
                // charset=utf-8" is not parsed and the cause is returned.
                if ("application/json".equals(contentType)) {
                    // Every read or parse failure inside this block is swallowed, so the caller
                    // gets the raw RetrofitError instead of a partial result.
                    try {
                        // The body is decoded as UTF-8, whatever charset the response declares.
                        final String response = readBody(httpResponse.getBody());
                        // A body that is not a JSON object throws JSONException here and ends in
                        // the empty catch below.
                        final JSONObject json = new JSONObject(response);

                        // null means the top level has neither "error" nor "errors". For example,
                        // {"data":{"errors":[{"code":602}]}} yields null here and is resolved in
                        // the loop through the "data" key.
                        final Throwable errors = getErrors(cause, json);
                        if (errors == null) {

                            // Errors may also be nested one level deep inside any top-level object
                            final Iterator<String> keys = json.keys();
                            while (keys.hasNext()) {
                                final String key = keys.next();
                                // A top-level value that is not an object is skipped. The
                                // first matching key in iteration order wins.
                                final JSONObject object = json.optJSONObject(key);
                                if (object == null) {
                                    continue;
                                }

                                // A JSONException from a malformed nested entry ends the whole
                                // scan and leaves result as cause, even if later keys would have
                                // matched.
                                final Throwable errorsIn = getErrors(cause, object);
                                if (errorsIn != null) {
                                    result = errorsIn;
                                    break;
                                }
                            }
                        } else {
                            result = errors;
                        }
                    } catch (JSONException | IOException ignore) {
                    }
                }

            }
        }

        return result;
    }

    /**
     * Reads the whole body into a String. Try-with-resources closes the reader, and with it the
     * underlying stream, even when reading fails.
     */
    private static String readBody(TypedInput body) throws IOException {
        try (Reader reader = new InputStreamReader(body.in(), Charsets.UTF_8)) {
            return CharStreams.toString(reader);
        }
    }

    /**
     * Returns the value of the first header whose name equals headerName, ignoring case, or null
     * when none does. Locale.US keeps lowercasing stable under locales such as Turkish, where "I"
     * would otherwise become a dotless i.
     */
    private String getHeader(List<Header> headers, String headerName) {
        final String smallHeaderName = headerName.toLowerCase(Locale.US);
        for (Header header : headers) {
            if (Objects.equals(header.getName().toLowerCase(Locale.US), smallHeaderName)) {
                return header.getValue();
            }
        }
        return null;
    }

    /**
     * Maps an error payload to an exception, or returns null when json has neither "error" nor
     * "errors". isNull treats an explicit JSON null as absent, and "error" is checked first, so a
     * payload with both keys uses "error".
     */
    @Nullable
    private Throwable getErrors(RetrofitError cause, final JSONObject json)
            throws JSONException {
        final Throwable exception;
        if (!json.isNull("error")) {
            final Object error = json.get("error");
            // Example: {"error":"invalid_email","error_description":"Bad address"} gives errorType
            // 2 and an InvalidEmailException carrying "Bad address".
            if (error instanceof String) {
                final String errorStr = (String) error;

                final Optional<String> errorDescription;
                // error_description is optional; when it is missing or null, the exception gets a
                // null message.
                if (json.isNull("error_description")) {
                    errorDescription = Optional.absent();
                } else {
                    errorDescription = Optional.of(json
                            .getString("error_description"));
                }

                final int errorType;
                // The string is first reduced to an index and then mapped, so both switches must
                // be changed together when a code is added.
                switch (errorStr) {
                    case "invalid_grant":
                        errorType = 0;
                        break;
                    case "existing_email":
                        errorType = 1;
                        break;
                    case "invalid_email":
                        errorType = 2;
                        break;
                    case "invalid_password_length":
                        errorType = 3;
                        break;
                    case "invalid_password":
                        errorType = 4;
                        break;
                    case "existing_identity":
                        errorType = 5;
                        break;
                    default:
                        errorType = -1;
                }
                switch (errorType) {
                    case 0:
                        exception = new InvalidCredentialsException(errorDescription
                                .orNull(), cause);
                        break;
                    case 1:
                        exception = new EmailAlreadyExistsException(errorDescription
                                .orNull(), cause);
                        break;
                    case 2:
                        exception = new InvalidEmailException(errorDescription
                                .orNull(), cause);
                        break;
                    case 3:
                        exception = new InvalidPasswordLengthException(errorDescription
                                .orNull(), cause);
                        break;
                    case 4:
                        exception = new InvalidPasswordException(errorDescription
                                .orNull(), cause);
                        break;
                    case 5:
                        exception = new ExistingIdentityException(errorDescription
                                .orNull(), cause);
                        break;
                    default:
                        // Unlike the known codes, this case drops the description and uses the raw
                        // code string as the message.
                        exception = new ServerException(errorStr, cause);
                }
            } else if (error instanceof JSONObject) {
                final JSONObject errorObject = json.getJSONObject("error");
                exception = throwError(cause, errorObject);
            } else {
                // Any other "error" value, such as a number or a boolean, gives a ServerException
                // with no message.
                exception = new ServerException(null, cause);
            }
        } else if (!json.isNull("errors")) {
            final JSONArray errors = json.getJSONArray("errors");
            // Only the first entry is used. An empty array or a non-object first entry throws
            // JSONException, which handleError swallows.
            final JSONObject error = errors.getJSONObject(0);
            exception = throwError(cause, error);
        } else {
            exception = null;
        }
        return exception;
    }

    /**
     * Builds and returns the exception instead of throwing it, and every result is an IOException
     * subclass. A numeric "code" of 602 or 604 picks a specific type, while any other code or no
     * code gives a ServerException; "message" is passed on as text or null.
     */
    @Nonnull
    private Throwable throwError(@Nonnull RetrofitError cause, @Nonnull JSONObject error)
            throws JSONException {
        final IOException exception;
        final Optional<String> message;
        if (error.isNull("message")) {
            message = Optional.absent();
        } else {
            message = Optional.of(error.getString("message"));
        }
        if (!error.isNull("code")) {
            // getInt accepts a number or a numeric string; any other value throws JSONException,
            // which reaches the catch in handleError.
            final int errorCode = error.getInt("code");
            switch (errorCode) {
                case 602:
                    exception = new EmailAlreadyExistsException(message.orNull(), cause);
                    break;
                case 604:
                    exception = new InvalidCredentialsException(message.orNull(), cause);
                    break;
                default:
                    exception = new ServerException(message.orNull(), cause);
                    break;
            }
        } else {
            exception = new ServerException(message.orNull(), cause);
        }
        return exception;
    }
}
