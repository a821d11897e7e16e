/*
 * Butter Knife view binding for StacksFragment. inject() looks up each required view in source by
 * id, throws IllegalStateException if a view is missing, casts it to its field type, and sets a
 * click listener on the up button that calls onUpClick. reset() clears the view fields again.
 */
package com.selvito.presenter.post.stacks;

import android.view.View;

import butterknife.ButterKnife;

public class StacksFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.post.stacks.StacksFragment target, Object source) {
    View view;
    view = finder.findById(source, com.selvito.R.id.stacks_grid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.selvito.R.id.stacks_grid +
          "' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds another view type under this id.
    target.mGridView = (com.qualarel.list.GridView) view;
    view = finder.findById(source, com.selvito.R.id.stacks_drag_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.selvito.R.id.stacks_drag_view +
          "' for field 'mDragView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDragView = view;
    view = finder.findById(source, com.selvito.R.id.stacks_list_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.selvito.R.id.stacks_list_container +
          "' for field 'mContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContainer = (com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout) view;
    view = finder.findById(source, com.selvito.R.id.progress_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.selvito.R.id.progress_layout +
          "' for field 'mProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgress = view;
    view = finder.findById(source, com.selvito.R.id.stacks_notifications_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.selvito.R.id.stacks_notifications_view +
          "' for field 'mNotificationsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationsView = (android.widget.FrameLayout) view;
    view = finder.findById(source, com.selvito.R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.selvito.R.id.toolbar_up +
          "' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener keeps a reference to the final target, so each click goes to that
    // fragment's onUpClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onUpClick(p0);
        }
      });
  }

  /**
   * Only the five view fields are cleared; the click listener set in inject() stays on the
   * toolbar_up view.
   */
  public static void reset(com.selvito.presenter.post.stacks.StacksFragment target) {
    target.mGridView = null;
    target.mDragView = null;
    target.mContainer = null;
    target.mProgress = null;
    target.mNotificationsView = null;
  }
}
