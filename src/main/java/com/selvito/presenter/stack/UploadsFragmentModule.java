/*
 * Supplies one UploadsFragment to a graph added onto StackActivityModule. The fragment itself
 * serves as the Fragment binding and the NewPostsItemListener binding, and a singleton
 * LifecycleProvider is built from its lifecycle.
 */
package com.selvito.presenter.stack;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.home.newtrending.NewPostsItemListener;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        includes = GlideFragmentModule.class,
        addsTo = StackActivityModule.class,
        injects = {
                UploadsFragment.class
        }
)
public class UploadsFragmentModule {

    private UploadsFragment fragment;

    public UploadsFragmentModule(@Nonnull UploadsFragment fragment) {
        // A null fragment throws NullPointerException here rather than later, inside a provider.
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return fragment;
    }

    @Provides
    NewPostsItemListener provideNewTrendingPostListenr() {
        return fragment;
    }

    @Provides
    @Nonnull
    @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // The provider pairs the fragment's lifecycle stream with the fragment itself.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }
}
