/*
 * Works out how far a shared header should shift when the user switches pages in a SmartViewPager,
 * reusing the offset-to-percent and movement logic inherited from HeaderHelper. Call init first;
 * onPageSelected then asks the newly active page for its offset and moves the header to match.
 */
package com.selvito.presenter.base.header;

import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.common.base.Preconditions;
import com.selvito.presenter.base.HeaderHelper;
import com.selvito.view.viewpager.SmartViewPager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class HeaderPagerHelper extends HeaderHelper {

    @Nonnull
    private final FragmentManager mFragmentManager;
    private SmartViewPager mViewPager;

    @Inject
    public HeaderPagerHelper(@Nonnull FragmentManager fragmentManager, @Nonnull Dimensions dimensions) {
        super(dimensions);
        mFragmentManager = Preconditions.checkNotNull(fragmentManager);
    }

    /**
     * A null pager is allowed and makes onPageSelected do nothing.
     */
    public void init(@Nullable SmartViewPager viewPager, @Nonnull View header, @Nonnull View avatarImageView, @Nonnull View headerBackgroundView, @Nonnull View titleView) {
        super.init(header, avatarImageView, headerBackgroundView, titleView);
        mViewPager = viewPager;
    }

    public void onPageSelected(int position) {
        if (mViewPager != null) {
            // The page's fragment must implement OffsetFragment, or this cast throws
            // ClassCastException.
            OffsetFragment newFragment = (OffsetFragment) mViewPager.getActiveFragment(mFragmentManager, position);
            final float newPercent = getPercentFromOffset(newFragment.calculateOffset());
            // Honeycomb and later animate the header to the new percent, while older platforms
            // move it at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                animateOnHoneycomb(newPercent);
            } else {
                moveHeaderPreHoneycomb(newPercent);
            }
        }
    }

}
