/*
 * Supplies NewStreamFragment's graph, added onto NewStreamActivityModule's, by exposing the single
 * fragment passed in under several types. It is provided as a Fragment, as three listener
 * interfaces, and through a lifecycle provider built from its lifecycle stream. Because the
 * fragment fills every listener role, any consumer calling those listeners reaches that same
 * fragment instance.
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
        addsTo = NewStreamActivityModule.class,
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class,
        },
        injects = NewStreamFragment.class
)
public class NewStreamFragmentModule {


    @Nonnull
    private final NewStreamFragment fragment;

    public NewStreamFragmentModule(@Nonnull NewStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return fragment;
    }


    @Provides
    @Singleton
    @Nonnull
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Because of @Singleton this is created once per graph, using the stream that
        // fragment.lifecycle() returns at that call.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    @Nonnull
    NewStreamPostListener provideNewStreamPostListener() {
        // The fragment itself must implement NewStreamPostListener, and the same holds for the two
        // adapter listeners below.
        return this.fragment;
    }

    @Provides
    @Nonnull
    FansAdapter.Listener provideFanAdapterListener() {
        return this.fragment;
    }

    @Provides
    @Nonnull
    ChatAdapter.Listener provideChatAdapterListener() {
        return this.fragment;
    }


}
