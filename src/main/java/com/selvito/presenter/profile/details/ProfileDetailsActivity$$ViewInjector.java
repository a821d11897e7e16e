/*
 * Binds the profile details layout to fields and click handlers of ProfileDetailsActivity, and
 * clears those fields again in reset. Each view is looked up through the Finder, so the same code
 * serves any source the Finder accepts. Views are bound one after another, and a missing view
 * throws IllegalStateException. Fields assigned before that point stay set and later ones keep
 * their old values.
 */
package com.selvito.presenter.profile.details;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ProfileDetailsActivity$$ViewInjector {
  /**
   * Stores six views in the target's fields, casting each to its field's type, so a layout view of
   * another class fails with ClassCastException. After that it attaches four click listeners
   * without storing those views.
   */
  public static void inject(ButterKnife.Finder finder, final ProfileDetailsActivity target, Object source) {
    // One local variable is reused for every lookup; each null check guards only the result of the
    // lookup just before it.
    View view;
    view = finder.findById(source, R.id.profile_details_content_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624532' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.profile_details_content_website);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624534' for field 'mWebsite' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWebsite = (android.widget.TextView) view;
    view = finder.findById(source, R.id.profile_details_content_website_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624533' for field 'websiteLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // websiteLabel is typed as a plain View, so any view class under this id is accepted without a
    // cast.
    target.websiteLabel = view;
    view = finder.findById(source, R.id.profile_details_content_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624535' for field 'mTextSwitcher' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextSwitcher = (android.widget.TextSwitcher) view;
    view = finder.findById(source, R.id.profile_details_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624526' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.profile_details_buttons_switcher);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624527' for field 'mButtonsSwitcher' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mButtonsSwitcher = (android.widget.ViewAnimator) view;
    // From here on, views are only given listeners. target is final so the anonymous listeners can
    // capture it, and each one forwards the clicked view to the matching handler.
    view = finder.findById(source, R.id.profile_details_buttons_confirmation_un_follow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624531' for method 'onConfirmationUnFollowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onConfirmationUnFollowClick(p0);
        }
      });
    view = finder.findById(source, R.id.profile_details_buttons_confirmation_cancel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624530' for method 'onConfirmationCancelClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onConfirmationCancelClick(p0);
        }
      });
    view = finder.findById(source, R.id.profile_details_buttons_following);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624529' for method 'onFollowingClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onFollowingClick(p0);
        }
      });
    view = finder.findById(source, R.id.profile_details_buttons_follow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624528' for method 'onFollowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onFollowClick(p0);
        }
      });
  }

  /**
   * Nulls only the six stored view fields. The click listeners stay attached to the views, and
   * those listeners still hold a reference to the target.
   */
  public static void reset(ProfileDetailsActivity target) {
    target.mTitle = null;
    target.mWebsite = null;
    target.websiteLabel = null;
    target.mTextSwitcher = null;
    target.mImageView = null;
    target.mButtonsSwitcher = null;
  }
}
