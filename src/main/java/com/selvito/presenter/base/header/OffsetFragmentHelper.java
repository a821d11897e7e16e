/*
 * Computes how far a header should be pushed up for a scrolling list, using the first visible item
 * and the top edge of the first child view. setupHeaderPosition passes that offset to an
 * OffsetFragmentManager, but only while the given fragment is visible to the user.
 */
package com.selvito.presenter.base.header;

import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.selvito.presenter.base.HeaderHelper;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

public class OffsetFragmentHelper {

    @Nonnull
    private final HeaderHelper.Dimensions mDimensions;
    @Nonnull
    private final OffsetFragmentManager mObserver;

    @Inject
    public OffsetFragmentHelper(@Nonnull HeaderHelper.Dimensions dimensions, @Nonnull OffsetFragmentManager observer) {
        mObserver = Preconditions.checkNotNull(observer);
        mDimensions = Preconditions.checkNotNull(dimensions);
    }

    public int calculateOffset(int firstVisibleItem, @Nonnull ViewGroup viewGroup) {
        Preconditions.checkNotNull(viewGroup);
        // The largest shift is header image height minus toolbar height, and it applies whenever
        // the list has scrolled past its first item.
        int offset = mDimensions.getHeaderImageHeight() - mDimensions.getToolbarHeight();
        if (firstVisibleItem == 0) {
            if (viewGroup.getChildCount() == 0) {
                // An empty list leaves the header unshifted.
                offset = 0;
            } else {
                View firstItemView = viewGroup.getChildAt(0);
                Assert.assertNotNull(firstItemView);
                int itemTop = firstItemView.getTop();
                // For example, header height 350 and child top 200 give 150, below a cap of 300 -
                // 56 = 244; a child top of 50 gives 300, so the cap of 244 is used.
                int itemOffset = mDimensions.getHeaderHeight() - itemTop;
                offset = Math.min(itemOffset, offset);
            }
        }
        return offset;
    }

    public void setupHeaderPosition(@Nonnull OffsetFragment streamAtFragment, int firstVisibleItem, @Nonnull ViewGroup viewGroup) {
        Preconditions.checkNotNull(streamAtFragment);
        Preconditions.checkNotNull(viewGroup);
        // A fragment whose user-visible hint is false leaves the header untouched, so only the
        // visible page positions it.
        if (streamAtFragment.getUserVisibleHint()) {
            int offset = calculateOffset(firstVisibleItem, viewGroup);
            mObserver.moveHeaderTo(offset);
        }
    }

}
