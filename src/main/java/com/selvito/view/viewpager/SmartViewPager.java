package com.selvito.view.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A view pager that can find the fragment shown for a page when its adapter is a
 * {@link FragmentPagerAdapter}.
 */
public class SmartViewPager extends ViewPager {

    public SmartViewPager(Context context) {
        super(context);
    }

    public SmartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the fragment that the adapter added for this position to fragmentManager (the
     * manager given to the adapter), or null when the page has not been created.
     */
    @Nullable
    public Fragment getActiveFragment(@Nonnull FragmentManager fragmentManager, int position) {
        final PagerAdapter adapter = getAdapter();
        final long itemId = adapter instanceof FragmentPagerAdapter
                ? ((FragmentPagerAdapter) adapter).getItemId(position)
                : position;
        // FragmentPagerAdapter tags each page fragment with this name.
        return fragmentManager.findFragmentByTag("android:switcher:" + getId() + ":" + itemId);
    }
}
