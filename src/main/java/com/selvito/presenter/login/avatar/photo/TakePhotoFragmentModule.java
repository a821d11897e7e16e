/*
 * Dagger module for the take-photo screen that extends the activity graph with bindings for this
 * fragment. It exposes the fragment as a plain Fragment and wraps its lifecycle in a provider
 * shared across injections.
 */
package com.selvito.presenter.login.avatar.photo;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class,
        },
        addsTo = TakePhotoActivityModule.class,
        injects = {
                TakePhotoFragment.class,
        }
)
public class TakePhotoFragmentModule {

    @Nonnull
    private final TakePhotoFragment fragment;

    // The fragment must be passed in at construction; both @Provides methods read it.
    public TakePhotoFragmentModule(@Nonnull TakePhotoFragment fragment) {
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
        // The provider pairs the fragment's lifecycle stream with the fragment itself; @Singleton
        // makes every consumer in this graph share one instance.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

}
