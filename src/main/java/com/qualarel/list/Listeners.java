/*
 * Converts this package's listeners into framework listeners. Each factory returns an anonymous
 * framework listener that forwards every callback to the given listener. In doing so it swaps the
 * framework's parent argument for the widget captured when the wrapper was made, so listeners see
 * the package's interface types. A null listener yields null, so the framework setter removes its
 * listener instead of installing an empty wrapper.
 */
package com.qualarel.list;

import android.view.View;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Adapts the listeners of this package to the framework ones, passing the given widget as the
 * parent.
 */
final class Listeners {

    /**
     * Holds static factories only and is never instantiated.
     */
    private Listeners() {
    }

    @Nullable
    static android.widget.AbsListView.OnScrollListener scroll(@Nonnull final AbsListView view,
                                                             @Nullable final AbsListView.OnScrollListener listener) {
        if (listener == null) {
            return null;
        }
        // The framework's absListView argument is ignored, and the captured view is passed on
        // instead.
        return new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView absListView, int scrollState) {
                listener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(android.widget.AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        };
    }

    @Nullable
    static android.widget.AdapterView.OnItemClickListener click(@Nonnull final AdapterView<?> view,
                                                               @Nullable final AdapterView.OnItemClickListener listener) {
        // Returns null rather than a wrapper, so passing null to a setter clears the listener as
        // it does in the framework.
        if (listener == null) {
            return null;
        }
        return new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View child, int position, long id) {
                listener.onItemClick(view, child, position, id);
            }
        };
    }

    @Nullable
    static android.widget.AdapterView.OnItemLongClickListener longClick(@Nonnull final AdapterView<?> view,
                                                                       @Nullable final AdapterView.OnItemLongClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, View child, int position, long id) {
                // The listener's result is returned unchanged, so it still decides whether the
                // long click is consumed.
                return listener.onItemLongClick(view, child, position, id);
            }
        };
    }
}
