/*
 * Binds ShareOptionsActivity's toolbar field to the view with id R.id.toolbar in the given source,
 * throwing IllegalStateException when the layout lacks it; reset clears the field again.
 */
package com.selvito.presenter.settings.share;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ShareOptionsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.share.ShareOptionsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
  }

  public static void reset(com.selvito.presenter.settings.share.ShareOptionsActivity target) {
    // Drops the view reference held by the activity.
    target.toolbar = null;
  }
}
