/*
 * Binds the fragment's view fields to views found in the given source and wires the email button's
 * click to editEmail, while reset clears those fields again. inject delegates to the
 * ApiLoaderFragment injector first, so the inherited views are bound before these, and reset
 * likewise clears the base fields first. Every view looked up here is required: the first missing
 * id stops binding with an IllegalStateException and leaves the later fields unset.
 */
package com.selvito.presenter.settings.email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

public class EditPasswordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditPasswordFragment target, Object source) {
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);

    // One local is reused for every lookup, and each result is null-checked before it is cast and
    // stored.
    View view;
    view = finder.findById(source, R.id.edit_password_email_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624340' for field 'mEmailTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEmailTv = (TextView) view;
    view = finder.findById(source, R.id.edit_password_current_password_edit_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624342' for field 'mCurrentPasswordEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCurrentPasswordEditText = (EditText) view;
    view = finder.findById(source, R.id.edit_password_new_password_edit_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624343' for field 'mNewPasswordEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewPasswordEditText = (EditText) view;
    view = finder.findById(source, R.id.edit_password_new_password_repeat_edit_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624344' for field 'mNewPasswordRepeatEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewPasswordRepeatEditText = (EditText) view;
    view = finder.findById(source, R.id.edit_password_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624345' for field 'mProgressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The progress view is kept as a plain View because only its visibility is changed.
    target.mProgressView = view;
    view = finder.findById(source, R.id.edit_password_email_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624341' for method 'editEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener holds the target, so a click reaches editEmail on the fragment that was
    // injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.editEmail();
        }
      });
  }

  public static void reset(EditPasswordFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);

    // Only the five view fields are cleared; the email button has no field, and its click listener
    // is left in place.
    target.mEmailTv = null;
    target.mCurrentPasswordEditText = null;
    target.mNewPasswordEditText = null;
    target.mNewPasswordRepeatEditText = null;
    target.mProgressView = null;
  }
}
