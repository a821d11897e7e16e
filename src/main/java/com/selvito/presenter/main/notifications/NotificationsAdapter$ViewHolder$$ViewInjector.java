/*
 * Binds the nine views of one notifications row to the fields of a NotificationsAdapter.ViewHolder
 * and wires its click handlers. inject looks up each view by resource id in source through the
 * finder. If any view is missing, it throws IllegalStateException; otherwise it casts the view to
 * the field's type and stores it. For the user image, the large image and the whole-row view,
 * inject also attaches a listener that forwards the click to the holder's matching method. reset
 * nulls every field again. The holder's fields are only usable between inject and reset.
 */
package com.selvito.presenter.main.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class NotificationsAdapter$ViewHolder$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it. source is whatever the
   * finder searches, such as the row's root view.
   */
  public static void inject(ButterKnife.Finder finder, final NotificationsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.notifications_item_user_image);
    // Every view here is required, so a layout lacking the id fails immediately instead of leaving
    // a null field. A view of another type fails the cast with ClassCastException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624491' for field 'mUserImage' and method 'onUserImageClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserImage = (ImageView) view;
    // The listener only forwards the clicked view to target.onUserImageClick; what the click does
    // is decided by the holder.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onUserImageClick(p0);
        }
      });
    view = finder.findById(source, R.id.notifications_item_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624492' for field 'mBody' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBody = (TextView) view;
    view = finder.findById(source, R.id.notifications_item_large_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624494' for field 'mLargeImage' and method 'onImageClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLargeImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onImageClick(p0);
        }
      });
    view = finder.findById(source, R.id.notifications_item_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624495' for field 'mDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDate = (TextView) view;
    view = finder.findById(source, R.id.notifications_item_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624496' for field 'mButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mButton is declared as a plain View, so no cast is needed.
    target.mButton = view;
    view = finder.findById(source, R.id.notifications_item_button_counter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624497' for field 'mButtonCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mButtonCounter = (TextView) view;
    view = finder.findById(source, R.id.notifications_item_button_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624498' for field 'mButtonIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mButtonIcon = (ImageView) view;
    view = finder.findById(source, R.id.notifications_item);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624490' for field 'mItem' and method 'onItemClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mItem is the row container, and its clicks reach onItemClick, which is separate from the two
    // image click targets.
    target.mItem = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findById(source, R.id.notifications_item_detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624493' for field 'mDetails' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDetails = (TextView) view;
  }

  /**
   * Only the field references are cleared; listeners set by inject stay attached to the views.
   */
  public static void reset(NotificationsAdapter.ViewHolder target) {
    target.mUserImage = null;
    target.mBody = null;
    target.mLargeImage = null;
    target.mDate = null;
    target.mButton = null;
    target.mButtonCounter = null;
    target.mButtonIcon = null;
    target.mItem = null;
    target.mDetails = null;
  }
}
