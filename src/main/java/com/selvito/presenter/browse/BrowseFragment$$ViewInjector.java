/*
 * Binds BrowseFragment's expandable list view after the ApiLoaderFragment views are bound, and
 * reset clears it after resetting the superclass views.
 */
package com.selvito.presenter.browse;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

public class BrowseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BrowseFragment target, Object source) {
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.browse_list_view);
    // The view is required, so a layout without this id fails here instead of leaving mListView
    // null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624317' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ExpandableListView) view;
  }

  public static void reset(BrowseFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);

    // Drops the fragment's reference to the destroyed view.
    target.mListView = null;
  }
}
