/*
 * Binds the link row's text and icon views into an ItemViewHolder through the given finder, and
 * reset drops both references so the holder no longer points into the old view tree.
 */
package com.selvito.presenter.newstream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class StreamAtAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.StreamAtAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.stream_at_item_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624606' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
    // The icon is looked up after the text view has already been assigned, so a layout without the
    // icon throws with mTextView set and mImageView unchanged.
    view = finder.findById(source, R.id.stream_at_item_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624605' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView = (ImageView) view;
  }

  public static void reset(com.selvito.presenter.newstream.StreamAtAdapter.ItemViewHolder target) {
    target.mTextView = null;
    target.mImageView = null;
  }
}
