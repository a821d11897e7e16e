/*
 * Binds the fragment's views from an inflated source. inject looks up four views by id through the
 * ButterKnife Finder and casts each into its field on the fragment. It also attaches a click
 * listener to the clear button that forwards to onClearClick, and reset nulls the four view
 * fields. A missing id throws IllegalStateException at once, so a layout without one of these ids
 * fails during inject rather than later with a null field.
 */
package com.selvito.presenter.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.observable.ObservableListView;

public class FriendsSearchFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final FriendsSearchFragment target, Object source) {
    // One local is reused for each lookup in turn.
    View view;
    view = finder.findById(source, R.id.friends_search_field);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624380" + "' for field 'mSearchEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under that id is not an EditText; the later
    // casts behave the same way.
    target.mSearchEditText = (EditText) view;
    view = finder.findById(source, R.id.fragment_friends_search_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624382" + "' for field 'mSearchContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSearchContent = (FrameLayout) view;
    view = finder.findById(source, R.id.friends_search_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624384" + "' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ObservableListView) view;
    view = finder.findById(source, R.id.fragment_friends_inactive);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624383" + "' for field 'mInactiveView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInactiveView = view;
    // The clear button is not kept in a field; only its listener is attached, and it reaches the
    // fragment through the final target parameter.
    view = finder.findById(source, R.id.friends_search_clear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624381" + "' for method 'onClearClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClearClick(p0);
      }
    });
  }

  public static void reset(FriendsSearchFragment target) {
    // The clear button's listener is left in place; only the four field references are dropped.
    target.mSearchEditText = null;
    target.mSearchContent = null;
    target.mListView = null;
    target.mInactiveView = null;
  }
}
