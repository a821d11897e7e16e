/*
 * Supplies the fragment-level graph for OptionFragment, added onto the activity graph through
 * addsTo. It exposes the fragment itself as a Fragment and as a lifecycle provider built from the
 * fragment's lifecycle stream.
 */
package com.selvito.presenter.post.option;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        injects = {OptionFragment.class},
        includes = {FragmentModule.class},
        addsTo = OptionActivityModule.class,
        library = true
)
public class OptionFragmentModule {
    @Nonnull
    private final OptionFragment fragment;

    /**
     * Specific module for our {@link OptionFragment}
     *
     * @param fragment {@link OptionFragment} which this module injects to itself
     */
    public OptionFragmentModule(@Nonnull OptionFragment fragment) {
        this.fragment = fragment;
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
        // Pairs the fragment's lifecycle stream with the fragment; because of @Singleton the graph
        // builds this once and reuses it.
        return new LifecycleMainObservable.LifecycleProviderFragment(
                fragment.lifecycle(),
                fragment);
    }
}
