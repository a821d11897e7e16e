package com.selvito.presenter.home.favorites;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.home.HomeFragmentModule;

import dagger.Provides;

import javax.annotation.Nonnull;

/**
 * Extends the home graph for FavoritesFragment only; image-loading bindings come in through
 * GlideFragmentModule.
 */
@dagger.Module(
        addsTo = HomeFragmentModule.class,
        includes = GlideFragmentModule.class,
        injects = FavoritesFragment.class
)
public class FavoritesFragmentModule {

    @Nonnull
    private FavoritesFragment mFragment;

    public FavoritesFragmentModule(@Nonnull FavoritesFragment fragment) {
        mFragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Anything in this graph that asks for a support Fragment receives this favorites fragment.
     */
    @Provides @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
