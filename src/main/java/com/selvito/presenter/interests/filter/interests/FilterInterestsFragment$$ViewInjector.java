/*
 * Binds the views of the fragment's layout into FilterInterestsFragment fields and wires its click
 * handlers. The superclass views are bound first; then each view is looked up by id in source. A
 * missing view stops with IllegalStateException and leaves the fields set so far in place. reset
 * clears the three view fields after the superclass reset, but leaves the listeners on the views.
 */
package com.selvito.presenter.interests.filter.interests;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

public class FilterInterestsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FilterInterestsFragment target, Object source) {
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.filter_interests_snackbar);
    // Every lookup here is required, so a layout without this id fails at injection rather than
    // later with a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624374' for field 'mSnackBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSnackBar = view;
    view = finder.findById(source, R.id.filter_interests_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624373' for field 'mListView' and method 'onItemClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The same view is stored as the list and given an item listener that forwards parent, row,
    // position and id unchanged to onItemClick.
    target.mListView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findById(source, R.id.fragment_filter_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624370' for field 'mContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContent = view;
    // The select-all view is not kept in a field; only its click listener, which calls
    // onSelectAllClick, holds the fragment.
    view = finder.findById(source, R.id.filter_interests_select_all);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624371' for method 'onSelectAllClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSelectAllClick(p0);
        }
      });
    view = finder.findById(source, R.id.filter_interests_deselect_all);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624372' for method 'onDeselectAllClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onDeselectAllClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the list, select-all and deselect-all listeners stay attached to
   * their views.
   */
  public static void reset(FilterInterestsFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);
    target.mSnackBar = null;
    target.mListView = null;
    target.mContent = null;
  }
}
