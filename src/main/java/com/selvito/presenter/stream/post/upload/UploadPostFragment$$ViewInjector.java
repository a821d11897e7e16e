/*
 * Binds the fragment's view fields and click handlers to views in an inflated layout. inject looks
 * up each id through the ButterKnife Finder and casts the view to the field's type. For the
 * cancel, change-image and done buttons it also installs a click listener that forwards to the
 * matching fragment method. Every lookup is required, so a missing id stops binding with an
 * IllegalStateException and leaves the later fields unset. reset clears the same twelve fields so
 * the fragment holds no views once they are gone.
 */
package com.selvito.presenter.stream.post.upload;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class UploadPostFragment$$ViewInjector {
  /**
   * source is handed back to the Finder unchanged; the Finder decides how to search it for each
   * id.
   */
  public static void inject(ButterKnife.Finder finder, final UploadPostFragment target, Object source) {
    // One local is reused for every lookup and is reassigned before each null check.
    View view;
    view = finder.findById(source, R.id.upload_post_toolbar);
    if (view == null) {
      // The message names the field and, where there is one, the click method, so a layout that
      // lacks the view fails here at bind time instead of with a null field later.
      throw new IllegalStateException("Required view with id '" + "2131624634" + "' for field 'mToolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view with this id is not a Toolbar, so the layout
    // and field types must agree.
    target.mToolbar = (Toolbar) view;
    view = finder.findById(source, R.id.upload_post_cancel_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624635" + "' for field 'mCancelButton' and method 'onCancelButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View with no cast because only clicks are needed, so any view type in the
    // layout works.
    target.mCancelButton = view;
    // The listener captures the final target, so a click calls the fragment method with the
    // clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCancelButtonClick(
            p0
          );
        }
      }
    );
    view = finder.findById(source, R.id.upload_post_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624637" + "' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to EditText because the fragment both sets and reads the title text.
    target.mTitle = (EditText) view;
    view = finder.findById(source, R.id.upload_photo_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624640" + "' for field 'mPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPhoto = (ImageView) view;
    view = finder.findById(source, R.id.upload_photo_change_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624641" + "' for field 'mChangeImageButton' and method 'onChangeImageButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mChangeImageButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onChangeImageButtonClick(
            p0
          );
        }
      }
    );
    view = finder.findById(source, R.id.upload_post_done);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624642" + "' for field 'mDoneButton' and method 'onDoneButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The done button is stored before its listener is set, so the field is valid even if
    // setOnClickListener throws.
    target.mDoneButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onDoneButtonClick(
            p0
          );
        }
      }
    );
    view = finder.findById(source, R.id.upload_post_progress_overlay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624643" + "' for field 'mProgressOverlay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressOverlay = view;
    view = finder.findById(source, R.id.upload_post_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624644" + "' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to ProgressBar so the fragment can set progress and max on it.
    target.mProgressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.upload_post_finished);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624645" + "' for field 'mFinished' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFinished = view;
    view = finder.findById(source, R.id.upload_post_error_text_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624636" + "' for field 'mErrorTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mErrorTextView = (TextView) view;
    view = finder.findById(source, R.id.comments_switch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624638" + "' for field 'commentsSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    // SwitchCompat and CheckBox casts let the fragment read their checked state when the presenter
    // asks.
    target.commentsSwitch = (SwitchCompat) view;
    view = finder.findById(source, R.id.option_post_to_official);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624639" + "' for field 'optionPostToOfficialCheckbox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.optionPostToOfficialCheckbox = (CheckBox) view;
  }

  /**
   * Clears only the fields; listeners already set on the views stay attached to them.
   */
  public static void reset(UploadPostFragment target) {
    target.mToolbar = null;
    target.mCancelButton = null;
    target.mTitle = null;
    target.mPhoto = null;
    target.mChangeImageButton = null;
    target.mDoneButton = null;
    target.mProgressOverlay = null;
    target.mProgressBar = null;
    target.mFinished = null;
    target.mErrorTextView = null;
    target.commentsSwitch = null;
    target.optionPostToOfficialCheckbox = null;
  }
}
