/*
 * Dagger module layered on the main activity graph for HomeFragment, built from the fragment and
 * the StartPostActivity that the fragment owns. It supplies the fragment's child FragmentManager
 * and that StartPostActivity to whatever the graph injects.
 */
package com.selvito.presenter.home;

import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.presenter.home.favorites.FavoritesFragment;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        addsTo = MainActivityModule.class,
        injects = HomeFragment.class,
        library = true
)
public class HomeFragmentModule {

    @Nonnull private final HomeFragment mFragment;
    @Nonnull private final FavoritesFragment.StartPostActivity mStartPostActivity;

    public HomeFragmentModule(@Nonnull final HomeFragment fragment, @Nonnull final FavoritesFragment.StartPostActivity startPostActivity) {
        mFragment = Preconditions.checkNotNull(fragment);
        // Both arguments are checked, so a null fails here with a NullPointerException instead of
        // later during injection.
        mStartPostActivity = Preconditions.checkNotNull(startPostActivity);
    }

    @Provides @Nonnull FragmentManager providesFragmentManager() {
        return mFragment.getChildFragmentManager();
    }

    @Provides @Nonnull FavoritesFragment.StartPostActivity provideStartPostActivity() {
        // Returns the fragment's own instance every time, so listeners registered through it land
        // in the fragment's set.
        return mStartPostActivity;
    }

}
