/*
 * Binds the five views of an ad row to the fields of OfficialAdapter.AdPostItemViewHolder, and
 * clears them again. inject is reached when the holder's constructor calls ButterKnife.inject, and
 * reset drops the references.
 */
package com.selvito.presenter.newstream;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class OfficialAdapter$AdPostItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.OfficialAdapter.AdPostItemViewHolder target, Object source) {
    View view;
    // Each lookup searches source through the finder. If a view is missing, IllegalStateException
    // is thrown at once, so a layout without one of these ids fails when the holder is created,
    // not when it is bound.
    view = finder.findById(source, R.id.staggered_item_post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624301' for field 'body' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts a widget of another type under this
    // id.
    target.body = (TextView) view;
    view = finder.findById(source, R.id.ad_call_to_action);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624748' for field 'callToActionButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.callToActionButton = (Button) view;
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624297' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (ImageView) view;
    view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624735' for field 'avatar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.avatar = (ImageView) view;
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624734' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the holder has no view references until inject runs
   * again.
   */
  public static void reset(com.selvito.presenter.newstream.OfficialAdapter.AdPostItemViewHolder target) {
    target.body = null;
    target.callToActionButton = null;
    target.photo = null;
    target.avatar = null;
    target.title = null;
  }
}
