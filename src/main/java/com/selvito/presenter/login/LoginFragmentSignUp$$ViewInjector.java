/*
 * Binds the sign-up fragment's views and handlers from a view source through a ButterKnife Finder.
 * inject first runs the parent class's injector. It then looks up each required id and either
 * casts the view into a field or attaches a listener that forwards to the fragment. It throws
 * IllegalStateException as soon as any id is missing. reset clears the parent's references and
 * then nulls this class's three view fields.
 */
package com.selvito.presenter.login;

import android.view.View;

import butterknife.ButterKnife;

public class LoginFragmentSignUp$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.login.LoginFragmentSignUp target, Object source) {
    // The parent runs first, so if it fails, none of the lookups below have run and no field of
    // this class is set.
    com.selvito.presenter.login.BaseEmailLoginFragment$$ViewInjector.inject(finder, target, source);
    // One local is reused for every lookup, and each result is null-checked before its cast or
    // listener.
    View view;
    view = finder.findById(source, 2131624326);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624326' for field 'mViewGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view found under this id has a different type than
    // the field.
    target.mViewGroup = (android.view.ViewGroup) view;
    view = finder.findById(source, 2131624397);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624397' for field 'mLogo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLogo = (android.widget.ImageView) view;
    view = finder.findById(source, 2131624327);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624327' for field 'mLoginForm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoginForm = (android.view.ViewGroup) view;
    view = finder.findById(source, 2131624402);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624402' for method 'onLogInClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // fragment for as long as it holds the listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onLogInClick(p0);
        }
      });
    view = finder.findById(source, 2131624407);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624407' for method 'onFieldsFocusChange' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This id and the next one both route to the same onFieldsFocusChange, which receives the view
    // and its new focus state.
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(
          android.view.View p0
        , boolean p1
        ) {
          target.onFieldsFocusChange(p0, p1);
        }
      });
    view = finder.findById(source, 2131624408);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624408' for method 'onFieldsFocusChange' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(
          android.view.View p0
        , boolean p1
        ) {
          target.onFieldsFocusChange(p0, p1);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay attached to their
   * views.
   */
  public static void reset(com.selvito.presenter.login.LoginFragmentSignUp target) {
    com.selvito.presenter.login.BaseEmailLoginFragment$$ViewInjector.reset(target);
    target.mViewGroup = null;
    target.mLogo = null;
    target.mLoginForm = null;
  }
}
