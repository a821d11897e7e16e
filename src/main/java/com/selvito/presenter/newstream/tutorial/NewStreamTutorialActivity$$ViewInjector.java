/*
 * Connects the new stream tutorial's confirm button to NewStreamTutorialActivity.onGotItClicked,
 * throwing IllegalStateException when source has no such button.
 */
package com.selvito.presenter.newstream.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewStreamTutorialActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final NewStreamTutorialActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.new_stream_tutorial_got_it);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624482' for method 'onGotItClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures target and forwards the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onGotItClicked(p0);
        }
      });
  }

  /**
   * The activity holds no bound view fields, so nothing needs clearing.
   */
  public static void reset(NewStreamTutorialActivity target) {
  }
}
