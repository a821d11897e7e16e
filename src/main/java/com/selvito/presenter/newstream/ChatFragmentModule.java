/*
 * Supplies the chat fragment to its dependency graph in four roles: as a Fragment, as its child
 * FragmentManager, as a lifecycle provider built from its lifecycle, and as the ChatAdapter
 * listener. It adds to the ChatActivityModule graph and includes FragmentModule and
 * GlideFragmentModule; ChatFragment.getModules creates it with the fragment itself.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        library = true,
        injects = ChatFragment.class,
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class,
        },
        addsTo = ChatActivityModule.class
)
public class ChatFragmentModule {
    @Nonnull
    private final ChatFragment fragment;

    public ChatFragmentModule(@Nonnull ChatFragment fragmentActivity) {
        fragment = fragmentActivity;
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
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    @Nonnull
    FragmentManager provideFragmentManager() {
        // Child manager, so fragments added through it are nested inside this fragment.
        return  fragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    ChatAdapter.Listener provideChatListener() {
        return fragment;
    }
}
