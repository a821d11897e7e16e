/*
 * Fills the activity's toolbar field by looking up R.id.toolbar through the finder against the
 * given source, and reset sets it back to null.
 */
package com.selvito.presenter.browse.intereststreams;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class InterestStreamsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, InterestStreamsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar);
    // If the layout has no toolbar view, this throws an IllegalStateException instead of leaving
    // the field null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
  }

  public static void reset(InterestStreamsActivity target) {
    target.toolbar = null;
  }
}
