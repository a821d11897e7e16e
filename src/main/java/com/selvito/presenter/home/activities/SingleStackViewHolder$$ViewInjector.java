/*
 * Binds the views of a SingleStackViewHolder layout to the holder's fields and click handlers.
 * inject looks up each id in the source through the given finder, fails fast with an
 * IllegalStateException naming the field or method when a required view is absent, then casts and
 * stores the view and attaches a listener that forwards clicks to the matching target method.
 * reset is the counterpart: it clears the stored view fields so the holder drops its references,
 * but it leaves the click listeners on the views in place.
 */
package com.selvito.presenter.home.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableImageButton;

public class SingleStackViewHolder$$ViewInjector {
    /**
     * source is whatever the finder searches. The local view is reused for each lookup, so each
     * listener captures target rather than the view and receives the clicked view as p0.
     */
    public static void inject(final ButterKnife.Finder finder, final SingleStackViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.staggered_item_top_action_stack);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_item_top_action_stack + "' for field 'mCheckableImageButton' " + "and method 'onStackIconClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout puts a different widget type at this
        // id.
        target.mCheckableImageButton = (CheckableImageButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onStackIconClick(p0);
            }
        });
        view = finder.findById(source, R.id.staggered_item_avatar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_item_avatar + "' for field 'mAvatar' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mAvatar = (ImageView) view;
        // Both the avatar and the title route to onHeaderClick, so a tap on either triggers the
        // same header action.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = finder.findById(source, R.id.staggered_item_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_item_title + "' for field 'mTitle' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTitle = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
        view = finder.findById(source, R.id.staggered_item_photo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_item_photo + "' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPhoto = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onPhotoClick(p0);
            }
        });
        // The user icon, title and summary are stored as fields only and get no click listener.
        view = finder.findById(source, R.id.staggered_user_icon);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_user_icon + "' for field 'mUserIcon' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserIcon = (ImageView) view;
        view = finder.findById(source, R.id.staggered_user_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_user_title + "' for field 'mUserTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserTitle = (TextView) view;
        view = finder.findById(source, R.id.staggered_user_summary);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_user_summary + "' for field 'mUserSummary' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mUserSummary = (TextView) view;
        // The controls container is looked up only to attach onActorClick and is never stored,
        // which is why reset has nothing to clear for it.
        view = finder.findById(source, R.id.staggered_item_controls);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.staggered_item_controls + "' for method 'onActorClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onActorClick(p0);
            }
        });
    }

    /**
     * Nulls the same seven fields that inject assigns; using the holder's views in bind or recycle
     * after this would throw NullPointerException until inject runs again.
     */
    public static void reset(SingleStackViewHolder target) {
        target.mCheckableImageButton = null;
        target.mAvatar = null;
        target.mTitle = null;
        target.mPhoto = null;
        target.mUserIcon = null;
        target.mUserTitle = null;
        target.mUserSummary = null;
    }
}
