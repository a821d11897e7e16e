package com.selvito.presenter.login;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * Binds the click handlers of {@link LoginFragmentSignIn}.
 *
 * @generated
 */
public class LoginFragmentSignIn$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final LoginFragmentSignIn target, Object source) {
    BaseEmailLoginFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.login_reset_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624409' for method "
          + "'onResetPasswordClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onResetPasswordClick(view);
      }
    });
  }

  public static void reset(LoginFragmentSignIn target) {
    BaseEmailLoginFragment$$ViewInjector.reset(target);
  }
}
