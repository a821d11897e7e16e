/*
 * Supplies NewStreamMostLovedFragment's dependencies from the fragment instance it is constructed
 * with. The fragment itself serves as the Fragment, the NewStreamPostListener and the
 * FansAdapter.Listener, and a lifecycle provider is built from it. addsTo means this module
 * extends a graph that already holds NewStreamMostLovedActivityModule's bindings.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        addsTo = NewStreamMostLovedActivityModule.class,
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class,
        },
        injects = {
                NewStreamMostLovedFragment.class
        }
)
public class NewStreamMostLovedFragmentModule {

    @Nonnull
    private final NewStreamMostLovedFragment fragment;

    public NewStreamMostLovedFragmentModule(@Nonnull NewStreamMostLovedFragment fragment) {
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
        // Wraps the fragment's lifecycle stream together with the fragment. @Singleton keeps a
        // single instance per graph, so all consumers share the same provider.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    @Nonnull
    NewStreamPostListener provideNewStreamPostListener() {
        // This compiles only because the fragment implements NewStreamPostListener, so the click
        // observers come from the fragment.
        return fragment;
    }

    @Provides
    @Nonnull
    FansAdapter.Listener provideFanAdapterListener() {
        return fragment;
    }
}
