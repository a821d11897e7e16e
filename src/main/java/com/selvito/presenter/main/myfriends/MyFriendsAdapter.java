/*
 * Pager adapter for two pages: position 0 shows a MyFollowingFragment and position 1 a
 * MyFollowersFragment. Tab titles come from string resources through the injected mResources. The
 * ITEM_ constants tie getItem, getPageTitle and getCount together, so adding a page means adding a
 * case to both switches and raising ITEM_COUNT. Any other position throws IllegalStateException.
 */
package com.selvito.presenter.main.myfriends;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.fixes.FixedFragmentStatePagerAdapter;
import com.selvito.R;
import com.selvito.presenter.main.myfriends.followers.MyFollowersFragment;
import com.selvito.presenter.main.myfriends.following.MyFollowingFragment;

import javax.inject.Inject;

public class MyFriendsAdapter extends FixedFragmentStatePagerAdapter {

    public static final int ITEM_FOLLOWING = 0;
    public static final int ITEM_FOLLOWERS = 1;
    public static final int ITEM_COUNT = 2;

    /**
     * Set by field injection after the constructor returns, so getPageTitle fails with a
     * NullPointerException if it is called on an adapter that was never injected.
     */
    @Inject
    Resources mResources;

    @Inject
    public MyFriendsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        final Fragment fragment;
        switch (position) {
            case ITEM_FOLLOWING:
                // Each call returns a fresh fragment instance rather than a cached one.
                fragment = MyFollowingFragment.newInstance();
                break;
            case ITEM_FOLLOWERS:
                fragment = MyFollowersFragment.newInstance();
                break;
            default:
                throw new IllegalStateException("Unknown item position: " + position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return ITEM_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final String title;
        switch (position) {
            case ITEM_FOLLOWING:
                title = mResources.getString(R.string.my_friends_tab_following);
                break;
            case ITEM_FOLLOWERS:
                title = mResources.getString(R.string.my_friends_tab_followers);
                break;
            default:
                throw new IllegalStateException("Unknown item position: " + position);
        }
        return title;
    }
}
