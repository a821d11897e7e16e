/*
 * Binds the three views of an inflated group row to a GroupViewHolder's fields, failing fast when
 * any one is missing, and clears those fields again on reset.
 */
package com.selvito.presenter.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableLinearLayout;

public class InterestsAdapter$GroupViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.browse.InterestsAdapter.GroupViewHolder target, Object source) {
    View view;
    // Each lookup is checked before the cast, so a layout without this id throws
    // IllegalStateException instead of leaving a null field behind, and the lookups after it do
    // not run.
    view = finder.findById(source, R.id.interests_group_item_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624666' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
    view = finder.findById(source, R.id.interests_group_item_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624665' for field 'mImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImage = (ImageView) view;
    view = finder.findById(source, R.id.interests_group_item_checkable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624664' for field 'mCheckable' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCheckable = (CheckableLinearLayout) view;
  }

  /**
   * Nulls every view field so the holder no longer references the row's views.
   */
  public static void reset(com.selvito.presenter.browse.InterestsAdapter.GroupViewHolder target) {
    target.mTextView = null;
    target.mImage = null;
    target.mCheckable = null;
  }
}
