package com.selvito.presenter.stream.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * A view injector for the {@link com.selvito.presenter.stream.search.StreamSearchFragment.SearchResultAdapter.ViewHolder} class.
 */
public class StreamSearchFragment$SearchResultAdapter$ViewHolder$$ViewInjector {
  /**
   * Performs view injection for the supplied {@code target} from the
   * view hierarchy rooted at the {@code source}.
   */
  public static void inject(ButterKnife.Finder finder, StreamSearchFragment.SearchResultAdapter.ViewHolder target, Object source) {
    View view;
    // Both row views are required; the row layout must contain these ids or binding throws
    // IllegalStateException.
    view = finder.findById(source, R.id.stream_search_item_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624754' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView = (ImageView) view;
    view = finder.findById(source, R.id.stream_search_item_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624755' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
  }

  /**
   * Resets injected views for the {@code target}.
   */
  public static void reset(StreamSearchFragment.SearchResultAdapter.ViewHolder target) {
    // Clears both view references held by the holder.
    target.mImageView = null;
    target.mTextView = null;
  }

}
