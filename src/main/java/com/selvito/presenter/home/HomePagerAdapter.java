/*
 * Supplies a three-page pager. getItem maps each position constant to a fragment from that class's
 * getInstance, and getPageTitle maps the same constants to tab labels read through the injected
 * activity Context. The constructor only passes the FragmentManager to the parent, and mContext is
 * set by field injection after construction, so getPageTitle must not run before injection
 * completes. Both methods throw for any position outside 0 to 2.
 */
package com.selvito.presenter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.fixes.FixedFragmentStatePagerAdapter;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.home.favorites.FavoritesFragment;
import com.selvito.presenter.home.firends.FriendsFragment;
import com.selvito.presenter.home.newtrending.NewTrendingFragment;

import javax.inject.Inject;

public class HomePagerAdapter extends FixedFragmentStatePagerAdapter {
    public static final int PAGE_TRENDING = 0;
    public static final int PAGE_FAVORITES = 1;
    public static final int PAGE_FRIENDS = 2;
    /**
     * Returned by getCount, so it must match the number of cases in getItem and getPageTitle, or
     * the pager will ask for a position that throws.
     */
    private static final int PAGES = 3;

    @ForActivity
    @Inject
    Context mContext;

    @Inject
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_TRENDING:
                return NewTrendingFragment.getInstance();
            case PAGE_FAVORITES:
                return FavoritesFragment.getInstance();
            case PAGE_FRIENDS:
                return FriendsFragment.getInstance();
            default:
                // Reached only if a caller asks for a position at or beyond PAGES or below zero.
                throw new RuntimeException("Unknown position: " + position);
        }
    }

    @Override
    public int getCount() {
        return PAGES;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case PAGE_TRENDING:
                // Uses the field-injected context, which stays null if this adapter is built with
                // new instead of through the injector.
                return mContext.getText(R.string.home_tab_trending);
            case PAGE_FAVORITES:
                return mContext.getText(R.string.home_tab_favorites);
            case PAGE_FRIENDS:
                return mContext.getText(R.string.home_tab_friends);
            default:
                throw new RuntimeException("Unknown position: " + position);
        }
    }
}
