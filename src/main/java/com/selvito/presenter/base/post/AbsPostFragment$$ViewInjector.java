package com.selvito.presenter.base.post;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

/**
 * Class for injecting views for {@link AbsPostFragment}
 * Injects {@link ViewPager} view, with @id/post_view_pager, and sets
 * onclick action on the view with @id/toolbar_up
 * */
public class AbsPostFragment$$ViewInjector {

  /**
   * Injects {@link ViewPager} view, with @id/post_view_pager, and sets
   * onclick action on the view with @id/toolbar_up
   * @param finder finds views in the source
   * @param target fragment to inject into
   * @param source source of views
   * */
  public static void inject(final ButterKnife.Finder finder, final AbsPostFragment target, Object source) {
    // Views of ApiLoaderFragment are bound first.
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.post_view_pager);
    // A missing required view fails at once, naming the field it was meant for.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.post_view_pager + "' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;

    view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.toolbar_up + "' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView) {
          // Clicks are forwarded to the fragment's onUpClick.
          target.onUpClick(clickedView);
        }
      }
    );

  }

  /**
   * Reset views.
   * @param target fragment whose injected views are reset
   * */
  public static void reset(AbsPostFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);
    // Clears the pager reference so the destroyed view is not held.
    target.mViewPager = null;
  }
}
