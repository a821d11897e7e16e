/*
 * Binds the report toolbar from a view hierarchy into ReportActivity. inject looks the view up
 * through the ButterKnife finder and throws IllegalStateException when it is absent, and reset
 * clears the field again.
 */
package com.selvito.presenter.post.report;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.post.report.ReportActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624155' for field 'fragmentReportToolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fragmentReportToolbar = (Toolbar) view;
  }

  public static void reset(com.selvito.presenter.post.report.ReportActivity target) {
    target.fragmentReportToolbar = null;
  }
}
