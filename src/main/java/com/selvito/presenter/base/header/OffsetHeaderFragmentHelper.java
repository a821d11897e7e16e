/*
 * Computes how far a header should be pushed up for a scrolling list, like OffsetFragmentHelper,
 * but measures against the bottom edge of the first child view rather than its top.
 * setupHeaderPosition forwards the result to an OffsetFragmentManager only while the given
 * fragment is visible to the user.
 */
package com.selvito.presenter.base.header;

import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.selvito.presenter.base.HeaderHelper;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

public class OffsetHeaderFragmentHelper {

    @Nonnull
    private final HeaderHelper.Dimensions mDimensions;
    @Nonnull
    private final OffsetFragmentManager mObserver;

    @Inject
    public OffsetHeaderFragmentHelper(@Nonnull HeaderHelper.Dimensions dimensions, @Nonnull OffsetFragmentManager observer) {
        mDimensions = Preconditions.checkNotNull(dimensions);
        mObserver = Preconditions.checkNotNull(observer);
    }

    public int calculateOffset(int firstVisibleItem, @Nonnull ViewGroup viewGroup) {
        Preconditions.checkNotNull(viewGroup);
        // The maximum shift, header image height minus toolbar height, is used unchanged once the
        // first visible item is not 0.
        int offset = mDimensions.getHeaderImageHeight() - mDimensions.getToolbarHeight();
        if (firstVisibleItem == 0) {
            if (viewGroup.getChildCount() == 0) {
                // An empty list keeps the header in place.
                offset = 0;
            } else {
                View firstItemView = viewGroup.getChildAt(0);
                Assert.assertNotNull(firstItemView);
                int itemBottom = firstItemView.getBottom();
                // For example, header height 350 and child bottom 250 give 100, below a cap of
                // 244; a child bottom of 400 gives -50, which min keeps.
                int itemOffset = mDimensions.getHeaderHeight() - itemBottom;
                offset = Math.min(itemOffset, offset);
            }
        }
        return offset;
    }

    public void setupHeaderPosition(@Nonnull OffsetFragment streamAtFragment, int firstVisibleItem, @Nonnull ViewGroup viewGroup) {
        Preconditions.checkNotNull(streamAtFragment);
        Preconditions.checkNotNull(viewGroup);
        // Hidden fragments skip the move, so the header follows only the visible page.
        if (streamAtFragment.getUserVisibleHint()) {
            int offset = calculateOffset(firstVisibleItem, viewGroup);
            mObserver.moveHeaderTo(offset);
        }
    }
}
