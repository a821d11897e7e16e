/*
 * Binds a LoginLayout's logo, form and bottom views by id and clears them again in reset. The logo
 * and form are required and throw when absent. The bottom view may be missing and is then stored
 * as null.
 */
package com.selvito.presenter.login;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class LoginLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.login.LoginLayout target, Object source) {
    View view;
    view = finder.findById(source, R.id.login_selvito_logo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624397' for field 'mLogo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLogo = view;
    view = finder.findById(source, R.id.login_form);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624327' for field 'mForm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mForm = view;
    // There is no null check for this id, so a layout without it leaves mBottom null, and
    // LoginLayout checks for that before each use.
    view = finder.findById(source, R.id.login_bottom);
    target.mBottom = view;
  }

  public static void reset(com.selvito.presenter.login.LoginLayout target) {
    target.mLogo = null;
    target.mForm = null;
    target.mBottom = null;
  }
}
