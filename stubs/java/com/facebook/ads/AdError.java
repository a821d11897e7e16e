package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError, not the real SDK: an error code and message
 * handed to AdListener.onError().
 */
public class AdError {

    private final int mErrorCode;
    private final String mErrorMessage;

    public AdError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
