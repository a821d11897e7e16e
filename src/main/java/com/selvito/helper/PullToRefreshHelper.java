/*
 * Wraps one SwipeRefreshLayout and turns its refreshing spinner on and off as data loads. onCreate
 * must run first: it enables the layout, sets the refresh listener and the spinner colors. The
 * other methods use the stored layout and throw NullPointerException if called before onCreate.
 */
package com.selvito.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.SelvitoExecutorManager;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class PullToRefreshHelper {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    public PullToRefreshHelper() {
    }

    public void onCreate(@Nonnull SwipeRefreshLayout swipeRefreshLayout,
                         @Nonnull SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        mSwipeRefreshLayout = Preconditions.checkNotNull(swipeRefreshLayout);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(Preconditions.checkNotNull(onRefreshListener));
        // The spinner cycles through these four colors.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_dark,
                R.color.holo_green_dark,
                R.color.holo_orange_dark,
                R.color.holo_red_dark);
    }

    public void setupDataLoader(SelvitoExecutorManager<?> adapter) {
        // The spinner shows only when the executor manager has no cached data yet; when a cache is
        // present it stays hidden.
        mSwipeRefreshLayout.setRefreshing(!adapter.getCacheIfPresent().isPresent());
    }

    public void startDownloading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    public void dataLoaded() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
