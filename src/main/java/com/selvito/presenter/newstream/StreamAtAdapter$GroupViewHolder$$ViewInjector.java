/*
 * Binds the group row's text view into a GroupViewHolder through the given finder, and reset
 * clears that reference again.
 */
package com.selvito.presenter.newstream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class StreamAtAdapter$GroupViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.StreamAtAdapter.GroupViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.stream_at_group_text);
    // A missing view aborts with IllegalStateException at bind time rather than leaving mTextView
    // null for the later setText call.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624604' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
  }

  public static void reset(com.selvito.presenter.newstream.StreamAtAdapter.GroupViewHolder target) {
    target.mTextView = null;
  }
}
