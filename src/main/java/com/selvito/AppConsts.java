package com.selvito;

import android.content.Intent;
import android.net.Uri;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class AppConsts {

    /**
     * Version of the server API this build understands. The version check marks the app expired
     * when the server's minimum is greater.
     */
    public static final int API_VERSION = 1;

    public static final Uri TERMS_OF_SERVICE = Uri.parse("http://legal.example/terms-of-service/");
    public static final Uri PRIVACY_POLICY = Uri.parse("http://legal.example/privacy-policy/");
    public static final Uri OPEN_SOURCE_LICENSES = Uri.parse("http://legal.example/open-source-licenses/");
    public static final Uri USAGE_GUIDELINES = Uri.parse("http://legal.example/usage-guidelines/");

    private static final Uri HELP = Uri.parse("http://sample-app.example/help/");

    public static final ImmutableList<String> FACEBOOK_PERMISSIONS = ImmutableList.of(
            "public_profile", "email", "user_friends");

    private AppConsts() {
    }

    /**
     * Opens the help pages in whichever app handles web links.
     */
    @Nonnull
    public static Intent helpNewIntent() {
        return new Intent(Intent.ACTION_VIEW, HELP);
    }
}
