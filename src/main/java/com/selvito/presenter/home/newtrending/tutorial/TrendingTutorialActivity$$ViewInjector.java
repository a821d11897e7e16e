/*
 * Binds the tutorial layout's views to TrendingTutorialActivity fields and wires the "got it"
 * button to its click handler. Every view is required: a missing one fails fast with
 * IllegalStateException.
 */
package com.selvito.presenter.home.newtrending.tutorial;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvito.R;

public class TrendingTutorialActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tutorial_background);
    // findById returns null when the id is absent from source, and the message names the field
    // that could not be bound.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624759' for field 'tutorialBackground' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tutorialBackground = (ImageView) view;
    view = finder.findById(source, R.id.tutorial_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624164' for field 'tutorialContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tutorialContent = (ImageView) view;
    view = finder.findById(source, R.id.tutorial_got_it);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624761' for method 'onGotItClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures the final target and forwards the clicked view to
    // onGotItClicked.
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

  /**
   * Clears only the two image fields.
   */
  public static void reset(com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivity target) {
    target.tutorialBackground = null;
    target.tutorialContent = null;
  }
}
