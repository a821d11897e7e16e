/*
 * Wires the reset-password fragment's views. It stores the email field and routes its editor
 * actions to onPasswordEditorAction, and it routes clicks on the cancel and submit buttons to
 * onCancelClick and onSubmitClick. All three views are required, so a missing id throws
 * IllegalStateException before the later listeners are set. reset clears only the email field, and
 * the listeners stay on the views.
 */
package com.selvito.presenter.login;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class LoginResetPasswordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.login.LoginResetPasswordFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.login_reset_password_email_field);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624404' for field 'mEmailField' and method 'onPasswordEditorAction' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This cast assumes the view is a TextView; any other view type throws ClassCastException
    // here.
    target.mEmailField = (android.widget.TextView) view;
    ((android.widget.TextView) view).setOnEditorActionListener(
      new android.widget.TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(
          android.widget.TextView p0,
          int p1,
          android.view.KeyEvent p2
        ) {
          // The fragment's return value decides whether the IME action counts as handled.
          return target.onPasswordEditorAction(p0, p1, p2);
        }
      });
    view = finder.findById(source, R.id.login_reset_password_cancel_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624405' for method 'onCancelClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCancelClick(p0);
        }
      });
    view = finder.findById(source, R.id.login_reset_password_submit_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624406' for method 'onSubmitClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSubmitClick(p0);
        }
      });
  }

  public static void reset(com.selvito.presenter.login.LoginResetPasswordFragment target) {
    target.mEmailField = null;
  }
}
