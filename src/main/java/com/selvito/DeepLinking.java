package com.selvito;

public class DeepLinking {

    /**
     * Twitter redirects here after the user authorizes the app; the manifest routes it to
     * TwitterActivity.
     */
    public static final String TWITTER_CALLBACK_URI = "selvito://twitter";

    private DeepLinking() {
    }
}
