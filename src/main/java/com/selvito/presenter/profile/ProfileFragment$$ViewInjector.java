/*
 * Binds ProfileFragment's view fields and click handlers to views found through a ButterKnife
 * Finder, normally in the fragment's inflated layout. inject looks up each id in turn, throws
 * IllegalStateException at the first one missing, casts the view to the field's type, and installs
 * forwarding click listeners on the avatar, follow, love, share and up views. reset nulls the view
 * fields again. Because lookups run in sequence, a layout missing an early id leaves every later
 * field unassigned.
 */
package com.selvito.presenter.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.tab.SlidingTabLayout;
import com.selvito.view.viewpager.SmartViewPager;

public class ProfileFragment$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it; source is whatever the Finder
   * resolves ids against, such as a View or an Activity.
   */
  public static void inject(ButterKnife.Finder finder, final ProfileFragment target, Object source) {
    // One local is reused for every lookup, so each null check and cast applies only to the view
    // found just before it.
    View view;
    view = finder.findById(source, R.id.profile_pager_view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624511' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id.
    target.mViewPager = (SmartViewPager) view;
    view = finder.findById(source, R.id.profile_pager_tab_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624519' for field 'mSlidingTabLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSlidingTabLayout = (SlidingTabLayout) view;
    view = finder.findById(source, R.id.profile_pager_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624513' for field 'mHeader' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeader = view;
    view = finder.findById(source, R.id.profile_pager_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624525' for field 'mAvatarImageView' and method 'onAvatarClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAvatarImageView = (ImageView) view;
    // The listener forwards the clicked view, so onAvatarClick receives the avatar view itself.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onAvatarClick(p0);
        }
      });
    view = finder.findById(source, R.id.profile_pager_header_background);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624514' for field 'mHeaderBackgroundView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeaderBackgroundView = view;
    view = finder.findById(source, R.id.profile_pager_header_background_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624515' for field 'mHeaderBackgroundImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeaderBackgroundImageView = (ImageView) view;
    view = finder.findById(source, R.id.profile_pager_header_background_headline);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624516' for field 'mHeaderBackgroundTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeaderBackgroundTextView = (TextView) view;
    view = finder.findById(source, R.id.profile_notifications);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624512' for field 'mNotificationsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationsLayout = (FrameLayout) view;
    view = finder.findById(source, R.id.profile_content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624520' for field 'mHeaderContentView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeaderContentView = view;
    view = finder.findById(source, R.id.profile_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624521' for field 'mTitleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleView = (TextView) view;
    view = finder.findById(source, R.id.profile_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624522' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressBar = view;
    view = finder.findById(source, R.id.profile_follow_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624518' for field 'mFollowButton' and method 'onFriendClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFollowButton = (ToggleButton) view;
    // A ToggleButton flips its checked state before this listener runs, so onFriendClick already
    // sees the new state in isChecked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onFriendClick(p0);
        }
      });
    view = finder.findById(source, R.id.profile_love_count);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624517' for field 'mLoveCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoveCounter = (TextView) view;
    view = finder.findById(source, R.id.profile_love_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624523' for field 'mLoveButton' and method 'onLoveClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoveButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onLoveClick(p0);
        }
      });
    view = finder.findById(source, R.id.profile_share);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624524' for field 'profileShare' and method 'onShareClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.profileShare = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // onShareClick takes no argument, so the clicked view is dropped here.
          target.onShareClick();
        }
      });
    view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624129' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The up view is required but stored in no field; only this listener ties it to the fragment.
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
   * Nulls every field that inject assigned so the fragment stops holding views; listeners remain
   * set on the views, and the up view needs no entry since it was never stored.
   */
  public static void reset(ProfileFragment target) {
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
    target.mHeader = null;
    target.mAvatarImageView = null;
    target.mHeaderBackgroundView = null;
    target.mHeaderBackgroundImageView = null;
    target.mHeaderBackgroundTextView = null;
    target.mNotificationsLayout = null;
    target.mHeaderContentView = null;
    target.mTitleView = null;
    target.mProgressBar = null;
    target.mFollowButton = null;
    target.mLoveCounter = null;
    target.mLoveButton = null;
    target.profileShare = null;
  }
}
