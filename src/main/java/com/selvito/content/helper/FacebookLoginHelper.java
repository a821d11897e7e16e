/*
 * Drives Facebook login and logout through the SDK's Session API and a shared SessionTracker. Both
 * public login overloads build an OpenRequest from an activity or a fragment and funnel it into
 * the private login, which first closes any open session. It then configures audience, permissions
 * and login behaviour, creates a fresh active session, and opens it for read. A separate helper
 * turns network-related Facebook exceptions into an error dialog.
 */
package com.selvito.content.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.internal.SessionTracker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.AppConsts;
import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.presenter.message.MessageDialogFragment;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class FacebookLoginHelper {

    @Nonnull
    private final SessionTracker sessionTracker;
    @Nonnull
    private final Context context;

    @Inject
    public FacebookLoginHelper(@ForApplication @Nonnull Context context, @Nonnull SessionTracker sessionTracker) {
        this.context = Preconditions.checkNotNull(context);
        this.sessionTracker = Preconditions.checkNotNull(sessionTracker);
    }

    /**
     * Log in using facebook using given activity
     */
    public void login(@Nonnull Activity activity) {
        Preconditions.checkNotNull(activity);
        Session.OpenRequest request = new Session.OpenRequest(activity);
        login(request);
    }

    /**
     * Log in using facebook using given fragment
     */
    public void login(@Nonnull Fragment fragment) {
        Preconditions.checkNotNull(fragment);
        Session.OpenRequest request = new Session.OpenRequest(fragment);
        login(request);
    }

    /**
     * Log out from facebook
     */
    public void logout() {
        // When the tracker has no open session this returns null and logout does nothing.
        final Session session = sessionTracker.getOpenSession();
        if (session != null) {
            session.closeAndClearTokenInformation();
        }
    }


    /**
     * Calling logout first closes and clears any open session's token, so the request never opens
     * on top of a stale session. Permissions are copied from AppConsts into an immutable list, and
     * SSO_WITH_FALLBACK uses the native Facebook app when present and otherwise falls back.
     */
    private void login(@Nonnull Session.OpenRequest request) {
        logout();
        request.setDefaultAudience(SessionDefaultAudience.FRIENDS);
        request.setPermissions(ImmutableList.copyOf(AppConsts.FACEBOOK_PERMISSIONS));
        request.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);

        Session session = getSession();
        session.openForRead(request);
    }

    /**
     * Display error dialog when facebook failed because of a network error
     */
    public void displayFacebookErrorIfExists(@Nullable Exception e, @Nonnull FragmentManager fragmentManager) {
        if (e != null) {
            String message = e.getMessage();
            // Only exceptions whose message starts with "net::" show a dialog; null exceptions,
            // null messages and other errors are ignored. The dialog receives a new IOException
            // rather than the Facebook exception itself.
            if (message != null && message.startsWith("net::"))
                MessageDialogFragment.newInstance(new IOException()).show(fragmentManager, null);
        }
    }

    @Nonnull
    private Session getSession() {
        // The tracker's session is cleared before a new session is built and made active, so every
        // login opens a brand-new Session rather than reusing one.
        sessionTracker.setSession(null);

        // Create new session
        Session session = new Session.Builder(context)
                .setApplicationId(context.getString(R.string.facebook_application_id))
                .build();

        // Set it as active
        Session.setActiveSession(session);

        return session;
    }


}
