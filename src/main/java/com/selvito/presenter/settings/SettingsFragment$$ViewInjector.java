/*
 * Binds a SettingsFragment's view fields and click handlers to views found by resource id in a
 * supplied source. inject looks up each id in turn through the Finder, casts the result to the
 * field's type and stores it. For the clickable sections it installs a listener that calls the
 * matching fragment method. Any missing view stops injection with an IllegalStateException. reset
 * clears the same view fields so the fragment stops referencing a discarded layout; it does not
 * remove the click listeners.
 */
package com.selvito.presenter.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.masked.OverlayImageView;

/**
 * A class calling methods and injecting fields on a given target object.
 */
public class SettingsFragment$$ViewInjector {

    /**
     * The finder abstracts how ids are looked up in source, so the same routine works for whatever
     * root the caller passes. Target is final so the anonymous listeners below can capture it.
     */
    public static void inject(final ButterKnife.Finder finder, final SettingsFragment target, Object source) {
        View view;
        // A single local is reused for every lookup, so each block must read it immediately after
        // its own findById.
        view = finder.findById(source, R.id.settings_avatar);
        if (view == null) {
            // Lookups run in a fixed order. If a view is missing, the fields assigned before it
            // stay set and the later ones stay untouched.
            throw new IllegalStateException("Required view with id '2131624569' for field 'mAvatarImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast is unchecked at compile time; if the layout puts a different view type under
        // this id, a ClassCastException is thrown here.
        target.mAvatarImageView = (OverlayImageView) view;
        view = finder.findById(source, R.id.settings_banner);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624568' for field 'mBannerImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBannerImageView = (OverlayImageView) view;
        view = finder.findById(source, R.id.settings_username);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624570' for field 'mUsernameTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUsernameTv = (TextView) view;
        view = finder.findById(source, R.id.settings_user_birth_date);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624571' for field 'mUserBirthDateTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserBirthDateTextView = (TextView) view;
        view = finder.findById(source, R.id.settings_email_text_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624574' for field 'mEmailTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mEmailTextView = (TextView) view;
        view = finder.findById(source, R.id.settings_email_view);
        if (view == null) {
            // This view serves two bindings, a field and a click method, so the message names
            // both.
            throw new IllegalStateException("Required view with id '2131624573' for field 'mEmailSectionView' and method 'openEditPassword' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Stored as a plain View because the fragment only toggles its visibility; it needs no
        // subtype.
        target.mEmailSectionView = view;
        // The listener calls openEditPassword on the captured target, so the fragment's method
        // runs on the main thread with whatever state the fragment has at click time.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View view
                    ) {
                        target.openEditPassword();
                    }
                });
        view = finder.findById(source, R.id.settings_facebook_text_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624576' for field 'mFacebookTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mFacebookTextView = (TextView) view;
        view = finder.findById(source, R.id.settings_twitter_text_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624579' for field 'mTwitterTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTwitterTextView = (TextView) view;
        view = finder.findById(source, R.id.settings_twitter_connect_text_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624580' for field 'mTwitterConnectedTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTwitterConnectedTextView = (TextView) view;
        view = finder.findById(source, R.id.settings_facebook_connect_text_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624577' for field 'mFacebookConnectTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mFacebookConnectTextView = (TextView) view;
        view = finder.findById(source, R.id.settings_user_content);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624566' for field 'mUserContent' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserContent = (LinearLayout) view;
        view = finder.findById(source, R.id.settings_notification);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624584' for field 'mNotificationLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mNotificationLayout = (FrameLayout) view;
        // The toolbar id is looked up in the same source as the settings views, so the fragment's
        // layout must contain its own toolbar.
        view = finder.findById(source, R.id.toolbar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.toolbar = (Toolbar) view;
        // Stored as a generic View because the fragment only subscribes to its clicks.
        view = finder.findById(source, R.id.settings_log_out_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624583' for field 'logoutButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.logoutButton = view;
        // From here on, each id is bound only to a click method and not stored in a field, so
        // reset has nothing to clear for these.
        view = finder.findById(source, R.id.settings_edit_profile);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624572' for method 'openEditProfileFragment' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Each of these listeners ignores the clicked view argument and only calls the fragment
        // method.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View view
                    ) {
                        target.openEditProfileFragment();
                    }
                });
        // Clicking this section lets openFacebookView choose between connecting and disconnecting,
        // based on the currently loaded user.
        view = finder.findById(source, R.id.settings_facebook_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624575' for method 'openFacebookView' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View view
                    ) {
                        target.openFacebookView();
                    }
                });
        // Mirrors the Facebook section but calls openTwitterView, which may start the Twitter
        // login task.
        view = finder.findById(source, R.id.settings_twitter_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624578' for method 'openTwitterView' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View view
                    ) {
                        target.openTwitterView();
                    }
                });
        view = finder.findById(source, R.id.settings_sharing_options);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624581' for method 'openSharingOptions' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View view
                    ) {
                        target.openSharingOptions();
                    }
                });
        // Last lookup in the sequence. Reaching the end of the method means every required view
        // was found and bound.
        view = finder.findById(source, R.id.settings_notifications_options);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624582' for method 'openNotificationsOptions' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View view
                    ) {
                        target.openNotificationsOptions();
                    }
                });
    }

    /**
     * Sets each field that inject assigned back to null, in the same order. The click listeners
     * stay on the views and still hold the target.
     */
    public static void reset(SettingsFragment target) {
        target.mAvatarImageView = null;
        target.mBannerImageView = null;
        target.mUsernameTv = null;
        target.mUserBirthDateTextView = null;
        target.mEmailTextView = null;
        target.mEmailSectionView = null;
        target.mFacebookTextView = null;
        target.mTwitterTextView = null;
        target.mTwitterConnectedTextView = null;
        target.mFacebookConnectTextView = null;
        target.mUserContent = null;
        target.mNotificationLayout = null;
        target.toolbar = null;
        target.logoutButton = null;
    }
}
