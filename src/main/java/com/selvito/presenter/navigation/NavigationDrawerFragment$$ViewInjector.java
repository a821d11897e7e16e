/*
 * Binds NavigationDrawerFragment's view fields and click handlers to views looked up through a
 * ButterKnife Finder. inject handles one id at a time: it finds the view, throws
 * IllegalStateException if the view is absent, casts and stores it, and for three ids also
 * attaches a listener that calls the matching fragment method. A missing view stops binding at
 * that point, so fields later in the sequence stay unassigned. reset nulls every stored view
 * field, which lets the fragment drop its view references when the view is torn down.
 */
package com.selvito.presenter.navigation;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * ViewInjector for com.selvito.presenter.navigation.NavigationDrawerFragment
 *
 */
public class NavigationDrawerFragment$$ViewInjector {
    /**
     * The source is whatever the Finder searches, for example a view root. The order of lookups
     * matches the order of the fields and handlers, and the first missing required view aborts the
     * whole bind.
     */
    public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.navigation.NavigationDrawerFragment target, Object source) {
        // A single local is reused for every lookup; each block overwrites it.
        View view;
        view = finder.findById(source, R.id.navigation_drawer_user_icon);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624447' for field 'mUserImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout's view of this id is not an ImageView;
        // the later TextView casts work the same way.
        target.mUserImageView = (android.widget.ImageView) view;
        view = finder.findById(source, R.id.navigation_drawer_user_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624448' for field 'mUserTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserTextView = (android.widget.TextView) view;
        view = finder.findById(source, R.id.navigation_drawer_user_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624446' for field 'mUserButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        // mUserButton is kept as a plain View, so no cast is needed and any view type is accepted.
        target.mUserButton = view;
        view = finder.findById(source, R.id.navigation_drawer_create_account);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624445' for field 'mCreateAccountButton' and method 'onCreateAccountClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCreateAccountButton = view;
        // The listener captures the final target and forwards the clicked view to
        // onCreateAccountClick, so the field and the click handler share one lookup.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.onCreateAccountClick(p0);
                }
            });
        view = finder.findById(source, R.id.navigation_drawer_settings);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624449' for field 'mSeetingsButton' and method 'onSettingsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSeetingsButton = view;
        // The settings view is both stored in a field and given a click handler, following the
        // same pattern as the create-account view.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.onSettingsButtonClick(p0);
                }
            });
        view = finder.findById(source, R.id.navigation_drawer_counter);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624439' for field 'mNavigationDrawerCounter' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mNavigationDrawerCounter = (android.widget.TextView) view;
        view = finder.findById(source, R.id.navigation_drawer_notifications_counter);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624444' for field 'mNavigationDrawerNotificationsCounter' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mNavigationDrawerNotificationsCounter = (android.widget.TextView) view;
        // The info view is only given a click handler and is never stored in a field, so reset has
        // nothing to clear for it.
        view = finder.findById(source, R.id.navigation_drawer_info);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624450' for method 'onInfoButtonClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.onInfoButtonClick(p0);
                }
            });
    }

    /**
     * reset clears only the seven stored view fields. Click listeners already attached stay on the
     * old views and keep their reference to the target.
     */
    public static void reset(com.selvito.presenter.navigation.NavigationDrawerFragment target) {
        target.mUserImageView = null;
        target.mUserTextView = null;
        target.mUserButton = null;
        target.mCreateAccountButton = null;
        target.mSeetingsButton = null;
        target.mNavigationDrawerCounter = null;
        target.mNavigationDrawerNotificationsCounter = null;
    }
}
