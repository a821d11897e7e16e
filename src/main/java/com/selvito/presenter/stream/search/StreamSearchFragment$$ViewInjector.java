package com.selvito.presenter.stream.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * A view injector for the {@link com.selvito.presenter.stream.search.StreamSearchFragment} class.
 */
public class StreamSearchFragment$$ViewInjector {
  /**
   * Performs view injection for the supplied {@code target} from the
   * view hierarchy rooted at the {@code source}.
   */
  public static void inject(ButterKnife.Finder finder, StreamSearchFragment target, Object source) {
    View view;
    // Both views are required; if the layout lacks either id, injection throws
    // IllegalStateException instead of leaving a null field.
    view = finder.findById(source, R.id.stream_search_list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624613' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ListView) view;
    view = finder.findById(source, R.id.stream_search_base);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624612' for field 'mBaseLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBaseLayout = (FrameLayout) view;
  }

  /**
   * Resets injected views for the {@code target}.
   */
  public static void reset(StreamSearchFragment target) {
    // Clears view references so the fragment does not hold views after its hierarchy is released.
    target.mListView = null;
    target.mBaseLayout = null;
  }

}
