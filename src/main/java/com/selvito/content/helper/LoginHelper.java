/*
 * Resets local state when the user's Selvito session changes. The collaborators are
 * field-injected, and both methods clear cached descriptions and app preferences, differing only
 * in how user and Facebook data are handled.
 */
package com.selvito.content.helper;

import com.selvito.api.async.SelvitoDescription;
import com.selvito.api.model.ResponseAccessToken;
import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;

import javax.inject.Inject;

public class LoginHelper {
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    AppPreferences mAppPreferences;
    @Inject
    SelvitoDescription mSelvitoDescription;
    @Inject
    FacebookLoginHelper mFacebookLoginHelper;

    @Inject
    public LoginHelper() {
    }

	/**
	 * Full sign-out ends the Facebook session and wipes both preference stores.
	 */
	public void logout() {
        mFacebookLoginHelper.logout();
        mSelvitoDescription.clearAll();
        mUserPreferences.edit().clear().commit();
        mAppPreferences.edit().clear().commit();
	}

    /**
     * User preferences are not cleared here; only the auth token is written, while app preferences
     * and cached descriptions are reset.
     */
    public void onLogin(ResponseAccessToken token) {
        mAppPreferences.edit().clear().commit();
        mUserPreferences.edit().setAuthToken(token.accessToken).commit();
        mSelvitoDescription.clearAll();
    }
}
