/*
 * Reports every non-success response of a google-http-client request as an exception, checked in
 * this order: status 404/401/403, then an error payload in a JSON body, then a plain
 * HttpResponseException. handleResponse parses the body and calls getErrors on the top-level
 * object and then on each top-level object value. getErrors and throwError return normally only
 * when nothing matched; otherwise they throw the mapped exception, which wraps a new
 * HttpResponseException. Because a match is signalled by throwing, the first matching location
 * ends the search.
 */
package com.selvito.api;

import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.common.base.Optional;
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
import com.selvito.api.exceptions.UnprocessableEnityException;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the same body mapping as SelvitoErrorHandler but throws instead of returning, and
 * additionally maps "unprocessable_entity". Every non-success response ends in an exception, so it
 * never asks for a retry.
 */
class SelvitoHttpUnsuccessfulResponseHandler implements HttpUnsuccessfulResponseHandler {

    /**
     * Returning false for a success status lets the response through without a retry;
     * supportsRetry is never consulted.
     */
    @Override
    public boolean handleResponse(HttpRequest httpRequest, HttpResponse httpResponse,
                                  boolean supportsRetry) throws IOException {
        if (httpResponse.isSuccessStatusCode()) {
            return false;
        }
        final int statusCode = httpResponse.getStatusCode();
        // These statuses are decided by the code alone, and their bodies are never read.
        if (statusCode == 404) {
            throw new NotFoundServerException(new HttpResponseException(httpResponse));
        } else if (statusCode == 401) {
            throw new UnauthorizedServerException(new HttpResponseException(httpResponse));
        } else if (statusCode == 403) {
            throw new ForbiddenServerException(new HttpResponseException(httpResponse));
        }

        final HttpMediaType mediaType = httpResponse.getMediaType();
        // Type and subtype are compared separately, so parameters such as charset do not prevent a
        // match. A response with no media type skips body parsing.
        if (mediaType != null && "application".equals(mediaType.getType()) &&
                "json".equals(mediaType.getSubType())) {
            // An IOException while reading the body is not caught here and reaches the caller as
            // it is.
            final String response = httpResponse.parseAsString();
            try {
                final JSONObject parsed = new JSONObject(response);

                // Returns normally only when the top level has neither "error" nor "errors". A
                // match throws an IOException subclass, which the JSONException catch below does
                // not intercept.
                getErrors(httpResponse, parsed);

                // Errors may also be nested one level deep inside any top-level object
                final Iterator<String> keys = parsed.keys();
                JSONObject object;
                while (keys.hasNext()) {
                    final String key = keys.next();
                    // A non-object top-level value is skipped, so the remaining keys are still
                    // examined.
                    object = parsed.optJSONObject(key);
                    if (object != null) {
                        // The first object value with an error payload throws and ends the loop. A
                        // JSONException from malformed content ends it too and falls through to
                        // the generic exception.
                        getErrors(httpResponse, object);
                    }
                }
            } catch (JSONException ignore) {
            }
        }
        // Reached when the body is not JSON, fails to parse, or has no recognised error payload.
        throw new HttpResponseException(httpResponse);
    }

    /**
     * Once "error" or "errors" is found, every branch throws. Example:
     * {"error":"unprocessable_entity","error_description":"Too long"} gives errorType 6 and an
     * UnprocessableEnityException with the message "Too long".
     */
    private void getErrors(HttpResponse httpResponse, final JSONObject parsed)
            throws JSONException, IOException {
        if (!parsed.isNull("error")) {
            final Object error = parsed.get("error");
            if (error instanceof String) {
                final String errorStr = (String) error;

                final Optional<String> errorDescription;
                // A missing or JSON-null description gives a null message.
                if (parsed.isNull("error_description")) {
                    errorDescription = Optional.absent();
                } else {
                    errorDescription = Optional.of(parsed
                            .getString("error_description"));
                }

                final int errorType;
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
                    // This code exists only in this handler and has no counterpart in
                    // SelvitoErrorHandler.
                    case "unprocessable_entity":
                        errorType = 6;
                        break;
                    default:
                        errorType = -1;
                }
                // Every case throws, so no break is needed and control never leaves this switch
                // normally.
                switch (errorType) {
                    case 0:
                        throw new InvalidCredentialsException(errorDescription
                                .orNull(), new HttpResponseException(httpResponse));
                    case 1:
                        throw new EmailAlreadyExistsException(errorDescription
                                .orNull(), new HttpResponseException(httpResponse));
                    case 2:
                        throw new InvalidEmailException(errorDescription
                                .orNull(), new HttpResponseException(httpResponse));
                    case 3:
                        throw new InvalidPasswordLengthException(errorDescription
                                .orNull(), new HttpResponseException(httpResponse));
                    case 4:
                        throw new InvalidPasswordException(errorDescription
                                .orNull(), new HttpResponseException(httpResponse));
                    case 5:
                        throw new ExistingIdentityException(errorDescription
                                .orNull(), new HttpResponseException(httpResponse));
                    case 6:
                        throw new UnprocessableEnityException(errorDescription
                                .orNull(), new HttpResponseException(httpResponse));
                    default:
                        // Unknown codes keep the raw code string as the message and drop any
                        // description.
                        throw new ServerException(errorStr, new HttpResponseException(httpResponse));
                }
            } else if (error instanceof JSONObject) {
                final JSONObject errorObject = parsed.getJSONObject("error");
                throwError(httpResponse, errorObject);
            } else {
                // An "error" value that is neither a string nor an object, such as a number, gives
                // a ServerException with no message.
                throw new ServerException(null, new HttpResponseException(httpResponse));
            }
        } else if (!parsed.isNull("errors")) {
            final JSONArray errors = parsed.getJSONArray("errors");
            // Only the first entry is mapped. An empty array throws JSONException, which
            // handleResponse treats as an unrecognised body.
            final JSONObject error = errors.getJSONObject(0);
            throwError(httpResponse, error);
        }
    }

    /**
     * Always throws. A numeric "code" of 602 or 604 selects a specific exception and anything else
     * a ServerException, each carrying "message" or null.
     */
    private void throwError(HttpResponse httpResponse, JSONObject error)
            throws JSONException, IOException {
        final Optional<String> message;
        if (error.isNull("message")) {
            message = Optional.absent();
        } else {
            message = Optional.of(error.getString("message"));
        }
        if (!error.isNull("code")) {
            // A non-numeric "code" throws JSONException, which falls back to the generic
            // HttpResponseException.
            final int errorCode = error.getInt("code");
            switch (errorCode) {
                case 602:
                    throw new EmailAlreadyExistsException(message.orNull(), new HttpResponseException(httpResponse));
                case 604:
                    throw new InvalidCredentialsException(message.orNull(), new HttpResponseException(httpResponse));
                default:
                    throw new ServerException(message.orNull(), new HttpResponseException(httpResponse));
            }
        } else {
            throw new ServerException(message.orNull(), new HttpResponseException(httpResponse));
        }
    }
}
