/*
 * Binds OptionFragment's comments switch and delete button to views found by id in the given
 * source, and clears them again in reset.
 */
package com.selvito.presenter.post.option;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.selvito.R;

/** View injector for com.selvito.presenter.post.option.OptionFragment */
public class OptionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.post.option.OptionFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.option_comments_switch);
    // Both views are required, so a missing id fails fast with IllegalStateException rather than
    // leaving a null field that onViewCreated would later use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624504' for field 'commentsSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.commentsSwitch = (SwitchCompat) view;
    view = finder.findById(source, R.id.option_delete_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624505' for field 'deleteButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.deleteButton = (Button) view;
  }

  public static void reset(com.selvito.presenter.post.option.OptionFragment target) {
    // Nulling the fields drops references to the destroyed view hierarchy.
    target.commentsSwitch = null;
    target.deleteButton = null;
  }
}
