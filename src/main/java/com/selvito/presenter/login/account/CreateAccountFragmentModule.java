/*
 * Provides the fragment itself, and a lifecycle provider built from it, to the object graph that
 * injects CreateAccountFragment. The module extends the graph of LoginActivityModule and adds
 * FragmentModule's bindings. Both provides methods read the one fragment passed to the
 * constructor.
 */
package com.selvito.presenter.login.account;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.login.LoginActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(addsTo = LoginActivityModule.class, includes = FragmentModule.class, injects = CreateAccountFragment.class, library = true)
public class CreateAccountFragmentModule {

    @Nonnull private final CreateAccountFragment fragment;

    public CreateAccountFragmentModule(@Nonnull final CreateAccountFragment fragment) {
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
        // Because of the singleton scope, fragment.lifecycle() is read once per graph, and the
        // same wrapper is shared by everything that needs it.
        return new LifecycleMainObservable.LifecycleProviderFragment(
                fragment.lifecycle(), fragment);
    }
}
