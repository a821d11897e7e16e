package com.qualarel.list;

import android.widget.ListAdapter;

/**
 * A scrolling {@link AdapterView} of list items.
 */
public interface AbsListView extends AdapterView<ListAdapter> {

    interface OnScrollListener {
        /**
         * Called when the scroll state changes (idle, touch scroll or fling).
         */
        void onScrollStateChanged(AbsListView view, int scrollState);

        /**
         * Called after a scroll and after each layout of the items.
         */
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
