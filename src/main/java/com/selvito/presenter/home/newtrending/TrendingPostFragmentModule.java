/*
 * Supplies the objects that TrendingPostFragment and its nested views need, all drawn from the
 * single fragment passed to the constructor. The module joins a graph built on the activity
 * module's graph and pulls in the Glide fragment bindings.
 */
package com.selvito.presenter.home.newtrending;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.newstream.NewPostFragment;
import com.selvito.presenter.newstream.NewPostsViewPagerAdapter;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

/**
 * addsTo means this module is laid over a graph already built from TrendingPostActivityModule, so
 * activity-level bindings stay visible here.
 */
@dagger.Module(
        addsTo = TrendingPostActivityModule.class,
        includes = {GlideFragmentModule.class},
        injects = {
                TrendingPostFragment.class,
        }
)
public class TrendingPostFragmentModule {

    @Nonnull
    private final TrendingPostFragment fragment;

    public TrendingPostFragmentModule(@Nonnull TrendingPostFragment fragment) {
        // A null fragment throws NullPointerException at construction, so every provider below can
        // assume a fragment.
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // Uses the child manager, so fragments added through it are nested in this fragment
        // instead of in the activity.
        return fragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return fragment;
    }

    @Provides
    @Nonnull
    @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Ties the provider to the fragment's lifecycle stream and to the fragment itself; as a
        // singleton it is created once per graph.
        return new LifecycleMainObservable.LifecycleProviderFragment(
                fragment.lifecycle(),
                fragment
        );
    }

    @Provides
    @Singleton
    NewPostFragment.AdapterColorizer provideViewPagerColorizer() {
        return fragment.getViewPagerColorizer();
    }

    @Provides
    NewPostsViewPagerAdapter.NewPostsItemListener provideNewPostItemListener() {
        // The fragment itself acts as the item listener, so item events go straight back to it.
        return fragment;
    }
}
