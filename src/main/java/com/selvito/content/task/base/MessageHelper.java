/*
 * Picks a localized text for an error by testing its type against a fixed chain of instanceof
 * checks, where the first match wins. Because of that order, a type that extends another checked
 * type has to be tested before it, and the broad cases come last: ServerException,
 * HttpResponseException, RetrofitError, then any IOException as a connection problem, and anything
 * else as an unknown error. RetrofitError is split further by its kind in getRetrofitMessage.
 */
package com.selvito.content.task.base;

import android.content.Context;

import com.google.api.client.http.HttpResponseException;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.selvito.R;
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
import com.selvito.api.presenter.upload.Uploader;
import com.selvito.api.validator.ValidationException;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.presenter.login.TwitterHelper;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Turns an error into a text the user can read.
 */
public class MessageHelper {

    /**
     * Only used to read string resources; every branch calls getString on it.
     */
    @Nonnull
    private final Context mContext;

    @Inject
    public MessageHelper(@ForApplication @Nonnull Context context) {
        mContext = Preconditions.checkNotNull(context);
    }

    @Nonnull
    public String getMessage(@Nonnull Throwable throwable) {
        // A null throwable fails here with a NullPointerException instead of falling through to
        // the unknown-error text.
        Preconditions.checkNotNull(throwable);
        // The api exceptions are all IOExceptions, so they are tested before the general
        // connection case.
        if (throwable instanceof CouldNotReadPhotoException) {
            return mContext.getString(R.string.message_helper_could_not_read_photo);
        } else if (throwable instanceof CouldNotPlayVideo) {
            return mContext.getString(R.string.message_helper_could_not_play_video);
        } else if (throwable instanceof UnauthorizedServerException) {
            return mContext.getString(R.string.message_helper_unauthorized);
        } else if (throwable instanceof ForbiddenServerException) {
            return mContext.getString(R.string.message_helper_forbidden);
        } else if (throwable instanceof NotFoundServerException) {
            return mContext.getString(R.string.message_helper_not_found);
        } else if (throwable instanceof InvalidCredentialsException) {
            return mContext.getString(R.string.message_helper_invalid_credentials);
        } else if (throwable instanceof EmailAlreadyExistsException) {
            return mContext.getString(R.string.message_helper_email_already_exists);
        } else if (throwable instanceof InvalidEmailException) {
            return mContext.getString(R.string.message_helper_invalid_email);
        } else if (throwable instanceof InvalidPasswordLengthException) {
            return mContext.getString(R.string.message_helper_invalid_password_length);
        } else if (throwable instanceof InvalidPasswordException) {
            return mContext.getString(R.string.message_helper_invalid_password);
        } else if (throwable instanceof ExistingIdentityException) {
            return mContext.getString(R.string.message_helper_existing_identity);
        } else if (throwable instanceof UnprocessableEnityException) {
            return mContext.getString(R.string.message_helper_unprocessable_entity);
        } else if (throwable instanceof ValidationException) {
            // A response that failed the OVal checks gets the same text as a Retrofit conversion
            // failure.
            return mContext.getString(R.string.message_helper_invalid_response);
        } else if (throwable instanceof Uploader.CouldNotGetFileException) {
            return mContext.getString(R.string.message_helper_could_not_get_file);
        } else if (throwable instanceof Uploader.SendPostApi.UserIsNotManagerOfThisStreamException) {
            return mContext.getString(R.string.message_helper_not_manager_of_stream);
        } else if (throwable instanceof TwitterHelper.TwitterTokenExpired) {
            return mContext.getString(R.string.message_helper_twitter_token_expired);
        } else if (throwable instanceof ServerException) {
            // The server's own text, when it sent one, says more than a general message.
            final String message = throwable.getMessage();
            // A null or empty message gives the plain server-error text; otherwise the server's
            // message is formatted into the template with a placeholder.
            return Strings.isNullOrEmpty(message)
                    ? mContext.getString(R.string.message_helper_server_error)
                    : mContext.getString(R.string.message_helper_server_error_with_message, message);
        } else if (throwable instanceof HttpResponseException) {
            // The HTTP status, e.g. 503, is formatted into the code template.
            return mContext.getString(R.string.message_helper_server_error_with_code,
                    ((HttpResponseException) throwable).getStatusCode());
        } else if (throwable instanceof RetrofitError) {
            return getRetrofitMessage((RetrofitError) throwable);
        } else if (throwable instanceof IOException) {
            // Reached only by IOExceptions that none of the branches above matched.
            return mContext.getString(R.string.message_helper_no_connection);
        } else {
            // Covers every other throwable, including runtime exceptions.
            return mContext.getString(R.string.message_helper_unknown_error);
        }
    }

    @Nonnull
    private String getRetrofitMessage(@Nonnull RetrofitError error) {
        // Maps the kind Retrofit assigned to the failure onto the same texts the chain above uses.
        switch (error.getKind()) {
            case NETWORK:
                return mContext.getString(R.string.message_helper_no_connection);
            case HTTP:
                // For the HTTP kind the response status, e.g. 404, fills the same template as
                // HttpResponseException.
                return mContext.getString(R.string.message_helper_server_error_with_code,
                        error.getResponse().getStatus());
            // A body that could not be converted counts as an invalid response, like
            // ValidationException.
            case CONVERSION:
                return mContext.getString(R.string.message_helper_invalid_response);
            // Any other kind, such as UNEXPECTED, falls back to the unknown-error text.
            default:
                return mContext.getString(R.string.message_helper_unknown_error);
        }
    }

    /**
     * A picked photo could not be opened.
     */
    public static class CouldNotReadPhotoException extends Exception {
        /**
         * Exceptions are Serializable; a fixed id keeps the serialized form from being tied to a
         * computed class hash.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * No app could play a video.
     */
    public static class CouldNotPlayVideo extends Exception {
        /**
         * Fixed for the same reason as in CouldNotReadPhotoException.
         */
        private static final long serialVersionUID = 1L;
    }
}
