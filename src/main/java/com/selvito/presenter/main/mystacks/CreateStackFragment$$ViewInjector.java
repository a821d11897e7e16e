/*
 * Connects CreateStackFragment to its inflated views. inject looks up five ids in a fixed order
 * and throws IllegalStateException at the first one it cannot find. It stores the title field,
 * secret checkbox and progress view in fields, routes the title field's editor actions and the
 * confirm and cancel clicks to the fragment's handlers, and keeps the two buttons only through
 * their listeners. reset clears the three stored view fields.
 */
package com.selvito.presenter.main.mystacks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class CreateStackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CreateStackFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.create_stack_title_field);
    if (view == null) {
      // Views found before a missing one have already been assigned, so a failure here can leave
      // the fragment partly bound.
      throw new IllegalStateException("Required view with id '" + R.id.create_stack_title_field + "' for field 'mTitleTextView' and method 'onPasswordEditorAction' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleTextView = (TextView) view;
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2
        ) {
          // The fragment's return value decides whether the editor action counts as handled.
          return target.onPasswordEditorAction(p0, p1, p2);
        }
      });
    view = finder.findById(source, R.id.create_stack_secret_checkbox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_stack_secret_checkbox + "' for field 'mSecretCheckbox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSecretCheckbox = (CheckBox) view;
    view = finder.findById(source, R.id.create_stack_progress_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_stack_progress_view + "' for field 'mProgressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The progress view is kept as a plain View, so no cast is needed.
    target.mProgressView = view;
    view = finder.findById(source, R.id.create_stack_confirm_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_stack_confirm_button + "' for method 'onConfirmClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each listener holds the final target, so clicks reach that fragment instance for as long as
    // the view exists.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onConfirmClick(p0);
        }
      });
    view = finder.findById(source, R.id.create_stack_cancel_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_stack_cancel_button + "' for method 'onCancelClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCancelClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the listeners set in inject stay attached to their views.
   */
  public static void reset(CreateStackFragment target) {
    target.mTitleTextView = null;
    target.mSecretCheckbox = null;
    target.mProgressView = null;
  }
}
