/*
 * Binds the views of the single-post layout to PostFragment's fields and click handlers. inject
 * first runs the ApiLoaderFragment injector on the same source. It then looks up each view by id
 * through the Finder, throws IllegalStateException if one is missing, casts it to the field's type
 * and, for clickable views, installs a listener that forwards to a fragment method. reset clears
 * the fields again after the superclass reset. inject needs the inflated layout, and every id
 * looked up is required, whether it feeds a field, a handler or both.
 */
package com.selvito.presenter.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualarel.scroll.ScaleImageView;
import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;
import com.selvito.view.checkable.LoveButton;

/**
 * Holds only static methods; the fragment's view setup and teardown call inject and reset.
 */
public class PostFragment$$ViewInjector {
  /**
   * source is what the Finder searches, so the same code serves any container type the Finder
   * supports. target is final because the anonymous listeners capture it and call it on later
   * clicks.
   */
  public static void inject(ButterKnife.Finder finder, final PostFragment target, Object source) {
    // Superclass views are bound before this class's, so superclass fields are already set by the
    // time any listener below is installed.
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);

    // One local is reused for every lookup. Each block reassigns it before its null check, so each
    // check and cast applies to the view just found.
    View view;
    view = finder.findById(source, R.id.post_photo);
    // A missing view throws rather than leaving a null field. The message carries the numeric
    // resource id and names the field and the handler it was meant for.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624702' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view at this id is not a ScaleImageView, so a
    // layout change must keep this type.
    target.mPhoto = (ScaleImageView) view;
    // Photo taps reach onPhotoClick, which toggles the header and footer overlays.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onPhotoClick(p0);
        }
      });
    // The body text only gets a field; its link taps come from the movement method the fragment
    // sets, not from a listener here.
    view = finder.findById(source, R.id.post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624715' for field 'mBodyTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBodyTextView = (TextView) view;
    // The comment counter is both a field, so the fragment can set its text, and a button that
    // opens the comments screen.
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
    // Fields declared as plain View take the lookup without a cast, so any widget type works at
    // these ids.
    view = finder.findById(source, R.id.photo_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624703' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressBar = view;
    // The error view is cast to TextView, so the layout must use a TextView or subclass here.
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
    // The video overlay is a field for visibility toggling and a button for playing the post's
    // videos.
    view = finder.findById(source, R.id.post_video_overlay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624705' for field 'mVideoOverlay' and method 'onVideoOverlayClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mVideoOverlay = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onVideoOverlayClick(p0);
        }
      });
    view = finder.findById(source, R.id.post_base_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624590' for field 'mPostBaseView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPostBaseView = view;
    // The love button is stored as its custom LoveButton type so the fragment can set its love
    // state and count.
    view = finder.findById(source, R.id.post_love);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624710' for field 'mLoveButton' and method 'onLoveClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoveButton = (LoveButton) view;
    // Love taps go to onLoveClick, which reads the stream guid.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onLoveClick(p0);
        }
      });
    // The fan avatar and name are plain fields filled when the post has a fan.
    view = finder.findById(source, R.id.post_fan_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624307' for field 'mFanAvatarImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFanAvatarImageView = (ImageView) view;
    view = finder.findById(source, R.id.post_fan_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624308' for field 'mFanNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFanNameTextView = (TextView) view;
    view = finder.findById(source, R.id.post_date_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624714' for field 'mPostDateTextView' and method 'onSourceClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPostDateTextView = (TextView) view;
    // The clicked view is dropped here because onSourceClick takes no parameter.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSourceClick();
        }
      });
    // The whole fan container is the tap target for opening the fan's profile, not the avatar or
    // name alone.
    view = finder.findById(source, R.id.post_fan_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624713' for field 'mFanContainer' and method 'onFanClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFanContainer = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onFanClick(p0);
        }
      });
    // Header and footer are the two views faded in and out by photo taps.
    view = finder.findById(source, R.id.post_header_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624707' for field 'mHeader' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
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
    // The stack button is stored so the fragment can hide it when no stream guid was given.
    view = finder.findById(source, R.id.post_stack_it_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624716' for field 'mStackItButton' and method 'onStackItClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mStackItButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onStackItClick(p0);
        }
      });
    // The last four ids get only a click listener and no field, so reset has nothing to clear for
    // them, yet a missing view still throws.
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
    // The up button uses a toolbar id rather than a post id but is still required in this source;
    // its taps go to onUpClick.
    view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624129' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onUpClick(p0);
        }
      });
  }

  /**
   * Clears every field set by inject, after the superclass reset, so the fragment keeps no
   * references to the old view hierarchy. Click listeners installed on the views are not removed
   * here.
   */
  public static void reset(PostFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);

    target.mPhoto = null;
    target.mBodyTextView = null;
    target.mCommentsTextView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.mParentView = null;
    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mAvatarImageView = null;
    target.mVideoOverlay = null;
    target.mPostBaseView = null;
    target.mLoveButton = null;
    target.mFanAvatarImageView = null;
    target.mFanNameTextView = null;
    target.mPostDateTextView = null;
    target.mFanContainer = null;
    target.mHeader = null;
    target.mFooter = null;
    target.mStackItButton = null;
  }
}
