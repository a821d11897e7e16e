/*
 * Binds the views of the edit-profile layout to the fragment's fields and click handlers, and
 * clears those fields again. inject first lets the ApiLoaderFragment injector bind the
 * superclass's views, then looks up each required view through the Finder, throws
 * IllegalStateException if one is absent, casts it to the field's type and, for three views,
 * attaches a click listener that calls a fragment method. reset nulls the same fields after the
 * superclass reset. inject must run before the fragment touches any of these fields.
 */
package com.selvito.presenter.settings.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;
import com.selvito.view.masked.MaskedImageView;

public class EditProfileFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProfileFragment target, Object source) {
    // Superclass views are bound first, so a missing superclass view fails before any of this
    // fragment's views are checked.
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.edit_profile_date_of_birth_button);
    // Every view here is required: a missing one stops binding with an exception naming the field
    // and method, and views after it stay unbound.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624355' for field 'mDateOfBirthBtn' and method 'pickDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDateOfBirthBtn = (Button)view;
    // The listener captures the fragment through the final target parameter and calls pickDate on
    // every tap.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.pickDate();
        }
      });
    view = finder.findById(source, R.id.edit_profile_display_name_edit_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624353' for field 'mDisplayNameEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDisplayNameEditText = (EditText)view;
    view = finder.findById(source, R.id.edit_profile_gender_spinner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624356' for field 'mGenderSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGenderSpinner = (Spinner)view;
    view = finder.findById(source, R.id.edit_profile_headline);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624358' for field 'mHeadlineEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeadlineEditText = (EditText)view;
    view = finder.findById(source, R.id.edit_profile_banner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624347' for field 'mBannerImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout uses another view type for this id.
    target.mBannerImageView = (MaskedImageView)view;
    view = finder.findById(source, R.id.edit_profile_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624348' for field 'mAvatarImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAvatarImageView = (MaskedImageView)view;
    view = finder.findById(source, R.id.edit_profile_update_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624361' for field 'mUpdateProgressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both progress views are kept as plain View, so no cast is applied.
    target.mUpdateProgressView = view;
    view = finder.findById(source, R.id.edit_profile_load_image_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624351' for field 'mLoadImageProgressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadImageProgressView = view;
    view = finder.findById(source, R.id.edit_profile_website);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624360' for field 'websiteEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.websiteEditText = (EditText)view;
    // This view and the next get only a click listener and no field, so reset has nothing to clear
    // for them.
    view = finder.findById(source, R.id.edit_profile_set_banner_text_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624350' for method 'setBanner' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.setBanner();
        }
      });
    view = finder.findById(source, R.id.edit_profile_set_profile_photo_text_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624349' for method 'setProfilePhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.setProfilePhoto();
        }
      });
  }

  /**
   * Nulls the nine fields set by inject after the superclass reset; listeners stay attached to the
   * views themselves.
   */
  public static void reset(EditProfileFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);
    target.mDateOfBirthBtn = null;
    target.mDisplayNameEditText = null;
    target.mGenderSpinner = null;
    target.mHeadlineEditText = null;
    target.mBannerImageView = null;
    target.mAvatarImageView = null;
    target.mUpdateProgressView = null;
    target.mLoadImageProgressView = null;
    target.websiteEditText = null;
  }
}
