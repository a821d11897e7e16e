/*
 * Binds a Tab's single RecyclerView from the tab layout. It throws IllegalStateException when the
 * id is absent and ClassCastException when the view is not a RecyclerView; reset sets the field
 * back to null.
 */
package com.selvito.presenter.newstream;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewStreamFragment$Tab$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewStreamFragment.Tab target, Object source) {
    View view;
    view = finder.findById(source, R.id.fragment_new_stream_tab_recycler_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_tab_recycler_view + "' for field 'recyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(NewStreamFragment.Tab target) {
    target.recyclerView = null;
  }
}
