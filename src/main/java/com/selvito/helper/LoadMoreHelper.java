/*
 * Decides when a scrolling list is close enough to its end to request the next page. One overload
 * takes the raw values from a list scroll callback. The other two take a staggered grid or a
 * regular grid, ask StaggeredHelper for the last visible position, and load when it is within
 * three rows plus one item of the adapter's count.
 */
package com.selvito.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class LoadMoreHelper {

    @Nonnull
    private final StaggeredHelper mStaggeredHelper;

    @Inject
    public LoadMoreHelper(@Nonnull StaggeredHelper staggeredHelper) {
        mStaggeredHelper = Preconditions.checkNotNull(staggeredHelper);
    }

    public boolean isNeedLoadMore(final int firstVisibleItem,
                                  final int visibleItemCount,
                                  final int totalItemCount) {
        // Loads once five or fewer items remain past the visible window: first 10, visible 5 and
        // total 20 give 10 + 5 + 5 = 20 ≥ 20, so this returns true. An empty list (total 0) always
        // returns true.
        return firstVisibleItem + visibleItemCount + 5 >= totalItemCount;
    }

    public boolean isNeedLoadMore(@Nonnull StaggeredGridLayoutManager layoutManager,
                                  @Nonnull RecyclerView.Adapter<?> adapter) {
        int spanCount = layoutManager.getSpanCount();
        // With 2 spans the threshold is 2 × 3 + 1 = 7; a last visible position of 13 with 20 items
        // gives 20 ≥ 20, so more are loaded.
        int threshold = spanCount * 3 + 1;
        int lastVisiblePosition = mStaggeredHelper.getLastVisiblePosition(layoutManager);
        int pageSize = adapter.getItemCount();

        return lastVisiblePosition + threshold >= pageSize;
    }

    public boolean isNeedLoadMore(@Nonnull GridLayoutManager layoutManager,
                                  @Nonnull RecyclerView.Adapter<?> adapter){
        int threshold = layoutManager.getSpanCount() * 3 + 1;
        int internalPosition = mStaggeredHelper.getLastVisiblePosition(layoutManager);
        int pageSize = adapter.getItemCount();

        return internalPosition + threshold >= pageSize;
    }
}
