/*
 * Dagger module that extends the MyFriendsFragmentModule graph for one MyFollowersFragment. It
 * binds Fragment to the fragment passed into its constructor and brings in the Glide and
 * error-message modules.
 */
package com.selvito.presenter.main.myfriends.followers;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.myfriends.MyFriendsFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        addsTo = MyFriendsFragmentModule.class,
        includes = {
                GlideFragmentModule.class,
                ErrorMessagePresenterModule.class
        },
        injects = {
                MyFollowersFragment.class
        }
)
public class MyFollowersFragmentModule {
    private MyFollowersFragment mFragment;

    public MyFollowersFragmentModule(@Nonnull MyFollowersFragment fragment) {
        // checkNotNull throws at construction on a null fragment, so provideFragment never returns
        // null.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
