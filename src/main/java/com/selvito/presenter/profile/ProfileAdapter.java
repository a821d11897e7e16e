/*
 * Pager adapter with four profile tabs (favorites, stacks, friends, hearts) for one user.
 * setUserGuid must be called before the pager requests pages; each page is a new fragment built
 * for that guid, and tab titles come from string resources through the injected activity context.
 * Positions outside 0 to 3 throw.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseFragment;

import javax.inject.Inject;

public class ProfileAdapter extends FragmentPagerAdapter {

    /**
     * Must match the four TYPE_ constants, which are also the page positions 0 to 3.
     */
    private static final int TYPES_COUNT = 4;

    public static final int TYPE_FAVORITES = 0;
    public static final int TYPE_STACKS = 1;
    public static final int TYPE_FRIENDS = 2;
    public static final int TYPE_HEARTS = 3;

    /**
     * Null until setUserGuid; getItem checks this.
     */
    private String mUserGuid;

    @ForActivity
    @Inject Context mContext;

    @Inject
    public ProfileAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setUserGuid(String userGuid) {
        mUserGuid = Preconditions.checkNotNull(userGuid);
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IllegalStateException if setUserGuid was not called first.
        Preconditions.checkState(mUserGuid != null, "stream guid not set");
        BaseFragment fragment;

        // FragmentPagerAdapter calls this only when it has no fragment for the position yet; for
        // example, position 3 yields HeartsFragment.newInstance(mUserGuid).
        switch (position) {
            case TYPE_FAVORITES:
                fragment = ProfileFavoritesFragment.newInstance(mUserGuid);
                break;
            case TYPE_STACKS:
                fragment = ProfileStacksFragment.newInstance(mUserGuid);
                break;
            case TYPE_FRIENDS:
                fragment = ProfileFriendsFragment.newInstance(mUserGuid);
                break;
            case TYPE_HEARTS:
                fragment = HeartsFragment.newInstance(mUserGuid);
                break;
            default:
                // Only reachable if a position at or above TYPES_COUNT, or below zero, is
                // requested.
                throw new RuntimeException("Unknown position: " + position);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence item;
        switch (position) {
            case TYPE_FAVORITES:
                // mContext is field-injected, so titles are only available after injection.
                item = mContext.getText(R.string.profile_tab_favorites);
                break;
            case TYPE_STACKS:
                item = mContext.getText(R.string.profile_tab_stacks);
                break;
            case TYPE_FRIENDS:
                item = mContext.getText(R.string.profile_tab_friends);
                break;
            case TYPE_HEARTS:
                item = mContext.getText(R.string.profile_stacks_heart_item);
                break;
            default:
                throw new RuntimeException("Unknown position: " + position);
        }
        return item;
    }

    @Override
    public int getCount() {
        // Fixed count; the pager asks only for positions 0 to 3.
        return TYPES_COUNT;
    }
}
