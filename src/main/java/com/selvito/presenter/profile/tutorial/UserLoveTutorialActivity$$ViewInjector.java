/*
 * Wires the tutorial activity's got-it button to its onGotItClicked handler. inject looks the
 * button up by id through the supplied finder and attaches a click listener that forwards the
 * clicked view. reset has nothing to undo because no field keeps a view reference.
 */
package com.selvito.presenter.profile.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class UserLoveTutorialActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.profile.tutorial.UserLoveTutorialActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_love_tutorial_got_it_button);
    // A missing button throws here, so a layout without it fails as soon as binding runs.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624165' for method 'onGotItClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onGotItClicked(p0);
        }
      });
  }

  public static void reset(com.selvito.presenter.profile.tutorial.UserLoveTutorialActivity target) {
  }
}
