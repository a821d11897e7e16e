/*
 * Gives PostFragment's graph three things: the fragment itself, its child FragmentManager and its
 * pager colorizer. It extends the PostActivityModule graph and includes GlideFragmentModule.
 */
package com.selvito.presenter.home.favorites.post;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.post.AbsPostFragment;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        injects = PostFragment.class,
        includes = {GlideFragmentModule.class},
        addsTo = PostActivityModule.class)
public class PostFragmentModule {

    private final PostFragment mFragment;

    public PostFragmentModule(@Nonnull PostFragment fragment) {
        // A null fragment fails at construction, not when a binding is first used.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    // Because of @Singleton, a colorizer the fragment returns later through getViewPagerColorizer
    // is not seen by injected code.
    @Provides
    @Singleton
    AbsPostFragment.AdapterColorizer provideViewPagerColorizer() {
        return mFragment.getViewPagerColorizer();
    }

    @Provides
    FragmentManager proviedFragmentManager() {
        // The child manager belongs to this fragment, so fragments added through it are nested
        // inside PostFragment.
        return mFragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
