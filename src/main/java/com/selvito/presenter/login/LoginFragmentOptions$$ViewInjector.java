package com.selvito.presenter.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

/**
 * Binds the views and click handlers of {@link LoginFragmentOptions}.
 *
 * @generated
 */
public class LoginFragmentOptions$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final LoginFragmentOptions target, Object source) {
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.login_bottom_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624403' for field 'mTextView' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
    view = finder.findById(source, R.id.login_options_skip_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624398' for method "
          + "'onSkipClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onSkipClick();
      }
    });
    view = finder.findById(source, R.id.login_email_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624328' for method "
          + "'onLoginClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onLoginClick(view);
      }
    });
    view = finder.findById(source, R.id.login_facebook_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624399' for method "
          + "'onFacebookClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onFacebookClick(view);
      }
    });
    view = finder.findById(source, R.id.login_twitter_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624400' for method "
          + "'onTwitterClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onTwitterClick(view);
      }
    });
  }

  public static void reset(LoginFragmentOptions target) {
    ApiLoaderFragment$$ViewInjector.reset(target);
    target.mTextView = null;

  }
}
