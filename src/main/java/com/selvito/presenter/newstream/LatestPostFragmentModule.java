/*
 * Provides fragment-level bindings for a LatestFanPostFragment in a graph layered on the
 * LatestFanPostActivityModule graph, and includes GlideFragmentModule. Each provider derives its
 * value from the one fragment given to the constructor.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        addsTo = LatestFanPostActivityModule.class,
        injects = LatestFanPostFragment.class,
        includes = GlideFragmentModule.class
)
public class LatestPostFragmentModule {

    private final LatestFanPostFragment fragment;

    public LatestPostFragmentModule(@Nonnull LatestFanPostFragment fragment) {
        // Fails fast with a NullPointerException on a null fragment, so every provider below can
        // dereference it.
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // Returns the child manager, so fragments added through it are nested inside this
        // fragment.
        return this.fragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return this.fragment;
    }

    @Provides
    @Singleton
    @Nonnull
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Wraps the fragment's lifecycle stream together with the fragment, and @Singleton keeps
        // it to one wrapper per graph.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    @Singleton
    NewPostFragment.AdapterColorizer provideViewPagerColorizer() {
        return this.fragment.getViewPagerColorizer();
    }

    @Provides
    NewPostsViewPagerAdapter.NewPostsItemListener provideNewPostItemListener() {
        return this.fragment;
    }
}
