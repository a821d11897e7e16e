/*
 * Binds FilterInterestsActivity's views from a source. It stores the toolbar title TextView in
 * mTitleView and routes clicks on the toolbar up view to onUpClick, throwing IllegalStateException
 * if either view is missing; reset clears only the title field.
 */
package com.selvito.presenter.interests.filter.interests;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class FilterInterestsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FilterInterestsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131624130" + "' for field 'mTitleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleView = (TextView) view;
    view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131624129" + "' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures target, so the click always goes to the activity given to
    // inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onUpClick(p0);
        }
      });
  }

  public static void reset(FilterInterestsActivity target) {
    // The click listener stays on the view; only the field reference is dropped.
    target.mTitleView = null;
  }
}
