/*
 * Binds InfoFragment to its inflated layout. inject looks up seven views by resource id through
 * the given finder, stores the version view in the fragment's text field and gives each view a
 * click listener that forwards to the matching fragment handler. reset releases the single stored
 * view reference.
 */
package com.selvito.presenter.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class InfoFragment$$ViewInjector {
  /**
   * Views are looked up one at a time in a fixed order. The first missing one throws, and views
   * bound before it keep their field and listeners.
   */
  public static void inject(ButterKnife.Finder finder, final InfoFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.info_version);
    // Every view here is required, so a layout lacking the id fails at once rather than leaving a
    // null field or a button that does nothing.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624387' for field 'mVersionTextView' and method 'onInfoClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only the version view is kept in a field; the other six are bound for clicks alone.
    target.mVersionTextView = (TextView) view;
    // The listener captures target, so clicks call into the fragment for as long as the view keeps
    // the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onInfoClick();
        }
      });
    view = finder.findById(source, R.id.info_help);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624388' for method 'onHelpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onHelpClick();
        }
      });
    view = finder.findById(source, R.id.info_open_source_licenses);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624390' for method 'onLicensesClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLicensesClick();
        }
      });
    view = finder.findById(source, R.id.info_tos);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624393' for method 'onTermsOfServiceClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTermsOfServiceClick();
        }
      });
    view = finder.findById(source, R.id.info_privacy_policy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624392' for method 'onPrivacyPolicyClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onPrivacyPolicyClick();
        }
      });
    view = finder.findById(source, R.id.info_usage_guidelines);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624391' for method 'onUsageGuidelinesClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onUsageGuidelinesClick();
        }
      });
    view = finder.findById(source, R.id.info_feedback);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624389' for method 'onFeedbackClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onFeedbackClick();
        }
      });
  }

  /**
   * Clears only the stored text view so the fragment holds no view once its layout is gone; the
   * click listeners stay on the views.
   */
  public static void reset(InfoFragment target) {
    target.mVersionTextView = null;
  }
}
