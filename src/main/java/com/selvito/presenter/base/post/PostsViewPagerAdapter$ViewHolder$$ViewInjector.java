/*
 * Binds the views of one post page to a PostsViewPagerAdapter.ViewHolder and wires their click
 * handlers. inject looks up each view by resource id through the ButterKnife Finder and stops with
 * an IllegalStateException at the first one that is missing. It stores fifteen of the views in
 * holder fields and attaches click listeners that forward to holder methods; four button views get
 * a listener but no field. reset clears only those fifteen view fields, and the listeners stay
 * attached to their views. ViewHolder.newView reaches inject through ButterKnife.inject before any
 * other holder code touches a view.
 */
package com.selvito.presenter.base.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualarel.scroll.ScaleImageView;
import com.selvito.R;
import com.selvito.view.checkable.LoveButton;

public class PostsViewPagerAdapter$ViewHolder$$ViewInjector {
    /**
     * source is what the Finder searches, here the inflated post_item view. Every listener
     * captures target, so the holder stays reachable for as long as those views live.
     */
    public static void inject(final ButterKnife.Finder finder, final PostsViewPagerAdapter.ViewHolder target, Object source) {
        View view;
        // The lookups run in a fixed order and the method throws at the first missing id. A layout
        // that lacks several views therefore reports only the first one and leaves the holder
        // partly filled.
        view = finder.findById(source, R.id.post_photo);
        // Every view in this method is required. Each message names both the field and the handler
        // that depend on the id, so the failing binding is easy to find.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624702' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast is not checked at lookup time. A layout that uses a different widget class
        // under this id fails here with a ClassCastException rather than with the message above.
        target.mPhoto = (ScaleImageView) view;
        // The listener holds no item state of its own and calls back into the holder, so the
        // handler always sees the item that was bound most recently.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view, here the photo itself, is passed through unchanged.
                        target.onPhotoClick(p0);
                    }
                });
        view = finder.findById(source, R.id.post_body);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624715' for field 'mBodyTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBodyTextView = (TextView) view;
        view = finder.findById(source, R.id.post_comments_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624719' for field 'mCommentsTextView' and method 'onCommentsClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCommentsTextView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onCommentsClick(p0);
                    }
                });
        view = finder.findById(source, R.id.photo_progress_bar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624703' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The progress bar, parent, overlay, header and footer fields are typed as plain View, so
        // these assignments need no cast.
        target.mProgressBar = view;
        view = finder.findById(source, R.id.photo_error_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624704' for field 'mErrorView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mErrorView = (TextView) view;
        view = finder.findById(source, R.id.post_parent_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624701' for field 'mParentView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mParentView = view;
        // The video overlay is bound whether or not the post is a video; the holder decides its
        // visibility on every bind.
        view = finder.findById(source, R.id.post_video_overlay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624705' for field 'mVideoOverlay' and method 'onVideoOverlayClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mVideoOverlay = view;
        // The overlay click starts the play-button animation and the video load inside the holder;
        // this listener only forwards to it.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onVideoOverlayClick(p0);
                    }
                });
        view = finder.findById(source, R.id.post_video_overlay_progress);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624706' for field 'mVideoOverlayProgress' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mVideoOverlayProgress = view;
        view = finder.findById(source, R.id.post_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624708' for field 'mTitleTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTitleTextView = (TextView) view;
        view = finder.findById(source, R.id.post_sub_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624709' for field 'mSubtitleTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSubtitleTextView = (TextView) view;
        view = finder.findById(source, R.id.post_avatar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624711' for field 'mAvatarImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mAvatarImageView = (ImageView) view;
        view = finder.findById(source, R.id.post_date_label);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624714' for field 'dateLabel' and method 'onSourceLinkClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dateLabel = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // onSourceLinkClick takes no parameters, so the clicked view is dropped
                        // here.
                        target.onSourceLinkClick();
                    }
                });
        view = finder.findById(source, R.id.post_love);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624710' for field 'mLoveButton' and method 'onLoveClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mLoveButton = (LoveButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The generic clicked view is passed on, and the holder then hands its own
                        // typed mLoveButton to the post listener.
                        target.onLoveClick(p0);
                    }
                });
        view = finder.findById(source, R.id.post_header_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624707' for field 'mHeader' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The header doubles as a click target and as one of the two overlays that fade with
        // setShowOverlaysPresented.
        target.mHeader = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onHeaderClick(p0);
                    }
                });
        view = finder.findById(source, R.id.post_footer_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624712' for field 'mFooter' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mFooter = view;
        // The four action buttons from here on are looked up only to attach a click listener. No
        // holder field keeps them, so reset has nothing to clear for them.
        view = finder.findById(source, R.id.post_more_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624720' for method 'onMoreOptionsClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onMoreOptionsClick(p0);
                    }
                });
        view = finder.findById(source, R.id.post_stack_it_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624716' for method 'onStackItClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onStackItClick(p0);
                    }
                });
        view = finder.findById(source, R.id.post_pin_friends_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624717' for method 'onPinFriendsClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onPinFriendsClick(p0);
                    }
                });
        view = finder.findById(source, R.id.post_share_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624718' for method 'onShareClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onShareClick(p0);
                    }
                });
    }

    /**
     * Drops the holder's references to the inflated views so that those views can be collected.
     * The click listeners set in inject are not removed and still point at the holder.
     */
    public static void reset(PostsViewPagerAdapter.ViewHolder target) {
        target.mPhoto = null;
        target.mBodyTextView = null;
        target.mCommentsTextView = null;
        target.mProgressBar = null;
        target.mErrorView = null;
        target.mParentView = null;
        target.mVideoOverlay = null;
        target.mVideoOverlayProgress = null;
        target.mTitleTextView = null;
        target.mSubtitleTextView = null;
        target.mAvatarImageView = null;
        target.dateLabel = null;
        target.mLoveButton = null;
        target.mHeader = null;
        target.mFooter = null;
    }
}
