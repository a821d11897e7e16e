/*
 * Looks up the two child views of a LoveButton by id through the given finder and stores them in
 * its fields. It throws IllegalStateException if either view is missing, and reset clears both
 * fields.
 */
package com.selvito.view.checkable;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 *
 * Generated class from Butter Knife. Do not modify!
 *
 */
public class LoveButton$$ViewInjector {
  /**
   * Each lookup is checked before the cast, so a missing view fails with a message naming the
   * field instead of leaving it null.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvito.view.checkable.LoveButton target, Object source) {
    View view;
    view = finder.findById(source, R.id.love_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624762' for field 'mThreeStepsImageButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mThreeStepsImageButton = (com.selvito.view.checkable.ThreeStepsImageButton) view;
    view = finder.findById(source, R.id.love_text_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624763' for field 'mCheckableTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCheckableTextView = (com.selvito.view.checkable.CheckableTextView) view;
  }

  public static void reset(com.selvito.view.checkable.LoveButton target) {
    target.mThreeStepsImageButton = null;
    target.mCheckableTextView = null;
  }
}
