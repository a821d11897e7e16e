/*
 * Binds the three @InjectView fields of StreamViewHolder by finding their ids in the source view
 * through the ButterKnife finder. reset clears those fields again. Every view is required: a
 * missing id throws IllegalStateException naming the field, rather than leaving a null field to
 * fail later in bind.
 */
package com.selvito.presenter.stream.suggested;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableOverlayImageView;

public class SuggestedStreamAdapter$StreamViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stream.suggested.SuggestedStreamAdapter.StreamViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.suggested_stream_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.suggested_stream_image + "' for field 'mImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked. A view of another class under this id throws ClassCastException at
    // this point.
    target.mImage = (com.selvito.view.checkable.CheckableOverlayImageView) view;
    view = finder.findById(source, R.id.suggested_stream_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.suggested_stream_text + "' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view = finder.findById(source, R.id.suggested_stream_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.suggested_stream_layout + "' for field 'mLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLayout = (View) view;
  }

  /**
   * Nulling the fields drops the holder's references to the views. After this, bind would fail on
   * null fields until inject runs again.
   */
  public static void reset(com.selvito.presenter.stream.suggested.SuggestedStreamAdapter.StreamViewHolder target) {
    target.mImage = null;
    target.mTitle = null;
    target.mLayout = null;
  }
}
