/*
 * Binds TakePhotoFragment's @InjectView fields to views found in an inflated layout, and clears
 * them again. inject looks up each id through the finder and stores the view, cast to the field's
 * type, on the target. Every one of these views is required, so a missing id stops injection with
 * an exception naming the field. reset nulls the same fields, so the fragment does not keep
 * references to a destroyed view hierarchy.
 */
package com.selvito.presenter.login.avatar.photo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.OverlapFrameLayout;
import com.selvito.view.newscal.NewScaleImageView;

/**
 * A class that injects views and listeners in {@link TakePhotoFragment}.
 */
public class TakePhotoFragment$$ViewInjector {
  /**
   * INTERNAL API.  Annotation processor generated use only.
   * Use at your own risk.
   */
  public static void inject(ButterKnife.Finder finder, TakePhotoFragment target, Object source) {
    // One reusable local holds each lookup result in turn, so the null check always applies to the
    // view just found.
    View view;
    // The finder abstracts where views are searched, so source may be a View, Activity or Dialog
    // depending on the finder passed in.
    view = finder.findById(source, R.id.photo_image_view);
    // A null result means the id is absent from the layout; the exception message gives the id and
    // field name so the mismatched layout can be found.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624621" + "' for field 'scaleImageView' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    // The cast is unchecked beyond Java's own: a view of a different class under this id fails
    // here with a ClassCastException, not the IllegalStateException above.
    target.scaleImageView = (NewScaleImageView) view;
    view = finder.findById(source, R.id.fragment_take_photo_toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624623" + "' for field 'toolbar' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
    // The two LinearLayout containers are toggled against each other by the fragment, so both must
    // exist in the layout.
    view = finder.findById(source, R.id.fragment_take_photo_buttons_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624624" + "' for field 'fragmentTakePhotoButtonsContainer' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.fragmentTakePhotoButtonsContainer = (LinearLayout) view;
    // Same pattern as above: look the id up, fail fast if it is missing, then cast and assign.
    view = finder.findById(source, R.id.fragment_take_photo_action_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624627" + "' for field 'fragmentTakePhotoActionContainer' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.fragmentTakePhotoActionContainer = (LinearLayout) view;
    view = finder.findById(source, R.id.fragment_take_photo_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624625" + "' for field 'takePhotoButton' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.takePhotoButton = (Button) view;
    view = finder.findById(source, R.id.fragment_take_photo_cancel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624626" + "' for field 'cancelButton' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.cancelButton = (Button) view;
    view = finder.findById(source, R.id.fragment_take_photo_retake);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624628" + "' for field 'retakePhotoButton' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.retakePhotoButton = (Button) view;
    view = finder.findById(source, R.id.fragment_take_photo_done);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624629" + "' for field 'doneButton' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.doneButton = (Button) view;
    // The overlay view is also what the fragment queries for the crop rectangle, so its presence
    // is required for saving.
    view = finder.findById(source, R.id.fragment_take_photo_overlap_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131624622" + "' for field 'overlapFrameLayout' was not found. If this view is optional"
          + " add '@Optional' annotation.");
    }
    target.overlapFrameLayout = (OverlapFrameLayout) view;
  }

  /**
   * INTERNAL API. Annotation processor generated use only.
   * Use at your own risk.
   */
  public static void reset(TakePhotoFragment target) {
    // Clears exactly the nine fields that inject sets; any new @InjectView field needs a matching
    // line in both methods.
    target.scaleImageView = null;
    target.toolbar = null;
    target.fragmentTakePhotoButtonsContainer = null;
    target.fragmentTakePhotoActionContainer = null;
    target.takePhotoButton = null;
    target.cancelButton = null;
    target.retakePhotoButton = null;
    target.doneButton = null;
    target.overlapFrameLayout = null;
  }
}
