/*
 * Attaches the single checkable text view of an inflated child row to an ItemViewHolder and
 * detaches it on reset.
 */
package com.selvito.presenter.browse;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableTextView;

public class InterestsAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.browse.InterestsAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.interests_child_item_text);
    // A layout without this id throws IllegalStateException rather than leaving mTextView null for
    // bind.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624663' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (CheckableTextView) view;
  }

  public static void reset(com.selvito.presenter.browse.InterestsAdapter.ItemViewHolder target) {
    target.mTextView = null;
  }
}
