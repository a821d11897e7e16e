/*
 * Binds MyStacksFragment's grid and content container from a view source. inject looks each view
 * up by resource id through the Finder, throws IllegalStateException if a view is missing, and
 * casts it into the field; reset sets both fields back to null.
 */
package com.selvito.presenter.main.mystacks;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.grid.DynamicGridView;

public class MyStacksFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MyStacksFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.my_stacks_grid);
    // Both views are required, so a missing id stops injection with an exception instead of
    // leaving a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624433' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGridView = (DynamicGridView) view;
    view = finder.findById(source, R.id.my_stacks_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624432' for field 'mContentView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContentView = (FrameLayout) view;
  }

  /**
   * Clearing the fields keeps the fragment from holding views after they are released.
   */
  public static void reset(MyStacksFragment target) {
    target.mGridView = null;
    target.mContentView = null;
  }
}
