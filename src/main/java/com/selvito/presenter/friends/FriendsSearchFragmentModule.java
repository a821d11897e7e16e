/*
 * Dagger module layered on the friends search activity graph for FriendsSearchFragment. It
 * provides the fragment itself as a Fragment and the fragment's child fragment manager as the
 * FragmentManager, and it pulls in the Glide and error-message modules.
 */
package com.selvito.presenter.friends;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        addsTo = FriendsSearchActivityModule.class,
        injects = FriendsSearchFragment.class,
        includes = {
                GlideFragmentModule.class,
                ErrorMessagePresenterModule.class
        }
)
public class FriendsSearchFragmentModule {

    private final FriendsSearchFragment mFragment;

    public FriendsSearchFragmentModule(@Nonnull final FriendsSearchFragment fragment) {
        // A null fragment fails here with a NullPointerException, before either provider can
        // return it.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides FragmentManager provideFragmentManager() {
        // Returns the child manager, not the activity's, so fragments added through an injected
        // FragmentManager are nested inside this fragment.
        return mFragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
