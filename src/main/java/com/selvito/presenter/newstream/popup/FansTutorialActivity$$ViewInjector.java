/*
 * Wires the tutorial's confirm button to FansTutorialActivity.onGotItClicked, passing the clicked
 * view along; reset is empty because no view references are stored on the activity.
 */
package com.selvito.presenter.newstream.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class FansTutorialActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.popup.FansTutorialActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.fans_tutorial_got_it_button);
    // The button is required, so a layout without it throws at bind time instead of leaving the
    // screen with no way to close.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624127' for method 'onGotItClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onGotItClicked(p0);
        }
      });
  }

  public static void reset(com.selvito.presenter.newstream.popup.FansTutorialActivity target) {
  }
}
