/*
 * Binds the four views that ReportFragment reads from a view hierarchy, in this order: the reason
 * radio group, the send-email button, the progress bar and the notifications container. inject
 * throws IllegalStateException at the first view that is missing, and reset nulls all four.
 */
package com.selvito.presenter.post.report;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.selvito.R;

public class ReportFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.post.report.ReportFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_radio_group);
    // Fields assigned before a failing lookup keep their values; nothing is rolled back.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624547' for field 'reportRadioGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout gives this id a different widget type.
    target.reportRadioGroup = (RadioGroup) view;
    view = finder.findById(source, R.id.report_send_email);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624555' for field 'reportSendEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.reportSendEmail = (Button) view;
    view = finder.findById(source, R.id.fragment_report_progress_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624557' for field 'progressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressView = (ProgressBar) view;
    view = finder.findById(source, R.id.fragment_report_notifications_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624556' for field 'notificationsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.notificationsView = (FrameLayout) view;
  }

  /**
   * Clears every field that inject sets, so none of them keeps the old views reachable.
   */
  public static void reset(com.selvito.presenter.post.report.ReportFragment target) {
    target.reportRadioGroup = null;
    target.reportSendEmail = null;
    target.progressView = null;
    target.notificationsView = null;
  }
}
