/*
 * Binds WebFragment's views. The ApiLoaderFragment injector runs first for the fields declared
 * there, then mWebView is looked up by R.id.web_web_view, and IllegalStateException is thrown if
 * that view is absent. reset clears the same fields in the same order, base class first.
 */
package com.selvito.presenter.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

public class WebFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.web.WebFragment target, Object source) {
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.web_web_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624650' for field 'mWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWebView = (WebView) view;
  }

  public static void reset(com.selvito.presenter.web.WebFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);
    target.mWebView = null;
  }
}
