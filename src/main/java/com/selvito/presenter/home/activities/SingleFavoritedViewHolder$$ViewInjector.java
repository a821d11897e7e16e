/*
 * Wires the views of a favorited-item layout into a SingleFavoritedViewHolder and routes their
 * clicks to its handler methods. inject looks up each view by resource id in source, throws
 * IllegalStateException if a required one is missing, and casts it to the type of its field. For
 * clickable views it also installs a listener that forwards to the holder. reset clears the six
 * view fields but leaves the click listeners on the views.
 */
package com.selvito.presenter.home.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableImageButton;

public class SingleFavoritedViewHolder$$ViewInjector {
    /**
     * Reached through ButterKnife.inject from the holder's constructor; source is the item view,
     * and every anonymous listener below captures the final target.
     */
    public static void inject(final ButterKnife.Finder finder, final SingleFavoritedViewHolder target, Object source) {
        // One local is reused for every lookup, and each found view is assigned and wired before
        // the next lookup overwrites it.
        View view;
        view = finder.findById(source, R.id.staggered_item_avatar);
        // A null result means the layout lacks this id; failing here stops the holder from being
        // built with a null field.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624735' for field 'mAvatar' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout places any view type other than an
        // ImageView at this id.
        target.mAvatar = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onHeaderClick(p0);
                    }
                });
        // The title shares onHeaderClick with the avatar, so tapping either one reaches the same
        // handler.
        view = finder.findById(source, R.id.staggered_item_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624734' for field 'mTitle' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTitle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onHeaderClick(p0);
                    }
                });
        view = finder.findById(source, R.id.staggered_item_photo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624297' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPhoto = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onPhotoClick(p0);
                    }
                });
        // No listener is attached to the star button here; bind observes its clicks instead.
        view = finder.findById(source, R.id.staggered_item_top_action_star);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624751' for field 'mCheckableImageButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCheckableImageButton = (CheckableImageButton) view;
        view = finder.findById(source, R.id.staggered_user_icon);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624736' for field 'mUserIcon' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserIcon = (ImageView) view;
        view = finder.findById(source, R.id.staggered_user_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624737' for field 'mUserTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserTitle = (TextView) view;
        // The controls view is looked up only to attach onActorClick; no field keeps it, so reset
        // has nothing to clear for it.
        view = finder.findById(source, R.id.staggered_item_controls);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624300' for method 'onActorClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onActorClick(p0);
                    }
                });
    }

    /**
     * After this the holder no longer references its views, and any later use of these fields
     * throws NullPointerException.
     */
    public static void reset(SingleFavoritedViewHolder target) {
        target.mAvatar = null;
        target.mTitle = null;
        target.mPhoto = null;
        target.mCheckableImageButton = null;
        target.mUserIcon = null;
        target.mUserTitle = null;
    }
}
