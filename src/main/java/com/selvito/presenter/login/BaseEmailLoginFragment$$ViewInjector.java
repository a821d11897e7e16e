/*
 * Binds the email login layout to a BaseEmailLoginFragment. After the base ApiLoaderFragment views
 * are bound, it finds the email field, password field and login button by id. It stores the two
 * fields on the target and routes editor actions and clicks to the target's handler methods. reset
 * clears the parent's views and then the two field references.
 */
package com.selvito.presenter.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

/**
 * ViewAdapter class for injecting views to {@link com.selvito.presenter.login.BaseEmailLoginFragment}.
 */
public class BaseEmailLoginFragment$$ViewInjector {

  /** Injects views and binds their listeners. */
  public static void inject(ButterKnife.Finder finder, final BaseEmailLoginFragment target, Object source) {
    // The parent's views are bound first, so the base class's state is ready before this class's
    // listeners can fire.
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);

    View view = finder.findById(source, R.id.login_email_field);
    // A missing view fails immediately with a message naming the field and handler, rather than
    // leaving a null that would break later in a handler.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624407' for field 'mEmailField' and method 'onEmailEditorAction' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEmailField = (AutoCompleteTextView) view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's boolean goes back to the TextView and tells it whether the editor action
        // was consumed.
        return target.onEmailEditorAction(view, actionId, event);
      }
    });

    View passwordView = finder.findById(source, R.id.login_password_field);
    if (passwordView == null) {
      throw new IllegalStateException("Required view with id '2131624408' for field 'mPasswordField' and method 'onPasswordEditorAction' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPasswordField = (EditText) passwordView;
    ((TextView) passwordView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return target.onPasswordEditorAction(view, actionId, event);
      }
    });

    View loginButton = finder.findById(source, R.id.login_login_button);
    if (loginButton == null) {
      throw new IllegalStateException("Required view with id '2131624410' for method 'onLoginClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The button is not kept in a field; only its click listener is attached, so reset has nothing
    // to clear for it.
    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onLoginClick(view);
      }
    });
  }

  /** Clears the injected views. */
  public static void reset(BaseEmailLoginFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);

    // Only the references are dropped; the listeners already set on the views stay on them.
    target.mEmailField = null;
    target.mPasswordField = null;
  }

}
