/*
 * Binds the password recovery screen's views to a PasswordRecoveryActivity. inject looks up each
 * view by id through the Finder, stores it in the target's fields and attaches editor-action and
 * click listeners that call back into the activity. reset clears the stored view fields. A missing
 * view throws IllegalStateException at that point, so any views after it stay unbound.
 */
package com.selvito.presenter.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class PasswordRecoveryActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final PasswordRecoveryActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.password_recovery_password1_field);
    // A null lookup means the inflated layout has no such id; throwing stops binding here, so
    // later fields and listeners are never set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624151' for field 'mPassword1' and method 'onEmailEditorAction' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPassword1 = (TextView) view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity handler's boolean is returned unchanged, so the activity decides whether
        // the IME action counts as handled.
        return target.onEmailEditorAction(textView, actionId, event);
      }
    });
    view = finder.findById(source, R.id.password_recovery_password2_field);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624152' for field 'mPassword2' and method 'onPasswordEditorAction' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPassword2 = (TextView) view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onPasswordEditorAction(textView, actionId, event);
      }
    });
    view = finder.findById(source, R.id.password_recovery_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624154' for field 'mProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgress = view;
    // The confirm button is never stored in a field, only given a click listener, which is why
    // reset does not touch it.
    view = finder.findById(source, R.id.password_recovery_confirm_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624153' for method 'onConfirmClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onConfirmClick(p0);
        }
      });
  }

  /**
   * Only the three stored view references are cleared; the listeners stay attached to the views
   * themselves.
   */
  public static void reset(PasswordRecoveryActivity target) {
    target.mPassword1 = null;
    target.mPassword2 = null;
    target.mProgress = null;
  }
}
