/*
 * Dagger 1 module that exposes one SimpleNavigationDrawerFragment as the graph's Fragment. The
 * fragment passes itself to the constructor, and provideFragment returns that stored instance.
 */
package com.selvito.presenter.navigation;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;

/**
 * addsTo makes this module extend the graph built from MainActivityModule, so its bindings can
 * draw on that graph; includes pulls in the fragment-level and Glide modules.
 */
@dagger.Module(
        addsTo = MainActivityModule.class,
        injects = SimpleNavigationDrawerFragment.class,
        includes = {FragmentModule.class, GlideFragmentModule.class})
public class SimpleNavigationDrawerFragmentModule {

    @Nonnull
    private SimpleNavigationDrawerFragment mFragment;

    public SimpleNavigationDrawerFragmentModule(@Nonnull SimpleNavigationDrawerFragment fragment) {
    // Rejects null at construction with a NullPointerException, so provideFragment can never hand
    // out null.
    mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
