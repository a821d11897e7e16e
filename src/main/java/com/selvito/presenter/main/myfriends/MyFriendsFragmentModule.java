/*
 * Supplies the FragmentManager for a graph that extends MainActivityModule's. It returns the
 * wrapped fragment's child fragment manager, so the adapter's pages are nested inside
 * MyFriendsFragment.
 */
package com.selvito.presenter.main.myfriends;

import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;
import dagger.Provides;

@Module(
        addsTo = MainActivityModule.class,
        injects = MyFriendsFragment.class
)
public class MyFriendsFragmentModule {

    private final MyFriendsFragment mFragment;

    public MyFriendsFragmentModule(MyFriendsFragment fragment) {
        // A null fragment is rejected here with a NullPointerException rather than later, when the
        // manager is first requested.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        return mFragment.getChildFragmentManager();
    }
}
