/*
 * Binds the child views of one inflated post page to the fields of a
 * NewPostsViewPagerAdapter.ViewHolder, Butter Knife style. inject looks up each id through the
 * Finder against source. If a view is missing, it throws an IllegalStateException that names the
 * field; otherwise it assigns the view, cast to the field's declared type. reset sets every one of
 * those fields back to null. ButterKnife.inject(this, view) in ViewHolder.newView routes to
 * inject.
 */
package com.selvito.presenter.newstream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualarel.scroll.ScaleImageView;
import com.selvito.R;
import com.selvito.view.checkable.LoveButton;

public class NewPostsViewPagerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.NewPostsViewPagerAdapter.ViewHolder target, Object source) {
    // One View local is reused for every lookup, and each id is checked just before its own
    // assignment. A failure partway through therefore leaves the earlier fields set and the later
    // ones still null.
    View view;
    view = finder.findById(source, R.id.post_more_button);
    if (view == null) {
      // Every view here is required, so a layout without this id aborts the whole injection rather
      // than leaving this field null.
      throw new IllegalStateException("Required view with id '2131624720' for field 'moreButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.moreButton = view;
    view = finder.findById(source, R.id.post_stack_it_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624716' for field 'stackItButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.stackItButton = view;
    view = finder.findById(source, R.id.post_pin_friends_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624717' for field 'pinFriendsButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pinFriendsButton = view;
    view = finder.findById(source, R.id.post_share_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624718' for field 'shareButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.shareButton = view;
    view = finder.findById(source, R.id.post_comments_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624719' for field 'commentsButton' and field 'mCommentsTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // post_comments_button fills two fields: commentsButton as a plain View (used for enabling and
    // clicks) and mCommentsTextView as a TextView (used for the count text).
    target.commentsButton = view;
    // If the layout's view is not a TextView, this cast throws ClassCastException after
    // commentsButton has already been set.
    target.mCommentsTextView = (TextView) view;
    view = finder.findById(source, R.id.post_header_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624707' for field 'headerView' and field 'mHeader' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerView = view;
    // headerView and mHeader both point to the same header view; one is used for click streams and
    // the other for overlay fading.
    target.mHeader = view;
    view = finder.findById(source, R.id.post_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624702' for field 'postPhoto' and field 'mPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.postPhoto = view;
    // The same post_photo view is also stored as a ScaleImageView, which is the type the Glide
    // target and resetTranslateScale need.
    target.mPhoto = (ScaleImageView) view;
    view = finder.findById(source, R.id.post_love);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624710' for field 'loveButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails unless the layout declares post_love as a LoveButton; the holder calls
    // setLoveCount and PostLoveHelper on it.
    target.loveButton = (LoveButton) view;
    view = finder.findById(source, R.id.post_date_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624714' for field 'postDateTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.postDateTextView = (TextView) view;
    view = finder.findById(source, R.id.post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624715' for field 'mBodyTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBodyTextView = (TextView) view;
    view = finder.findById(source, R.id.photo_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624703' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressBar = view;
    view = finder.findById(source, R.id.photo_error_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624704' for field 'mErrorView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The error view is typed as TextView although the holder only toggles its visibility.
    target.mErrorView = (TextView) view;
    view = finder.findById(source, R.id.post_parent_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624701' for field 'mParentView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mParentView = view;
    view = finder.findById(source, R.id.post_video_overlay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624705' for field 'mVideoOverlay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mVideoOverlay = view;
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
    view = finder.findById(source, R.id.post_footer_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624712' for field 'mFooter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFooter = view;
  }

  /**
   * Clears exactly the fields that inject sets, including both fields for each shared id, so the
   * holder keeps no references into a discarded layout. The injected dependencies and the bound
   * item are left as they are.
   */
  public static void reset(com.selvito.presenter.newstream.NewPostsViewPagerAdapter.ViewHolder target) {
    target.moreButton = null;
    target.stackItButton = null;
    target.pinFriendsButton = null;
    target.shareButton = null;
    target.commentsButton = null;
    target.mCommentsTextView = null;
    target.headerView = null;
    target.mHeader = null;
    target.postPhoto = null;
    target.mPhoto = null;
    target.loveButton = null;
    target.postDateTextView = null;
    target.mBodyTextView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.mParentView = null;
    target.mVideoOverlay = null;
    target.mVideoOverlayProgress = null;
    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mAvatarImageView = null;
    target.mFooter = null;
  }
}
