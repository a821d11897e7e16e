/*
 * Declares the fragment-level Dagger 1 module that extends the graph of PickAvatarActivityModule
 * and can inject PickAvatarFragment. It returns the fragment it was built with both as the
 * Fragment and as the avatar click listener. It also builds one lifecycle provider from the
 * fragment's lifecycle and creates an ImageUtilityImpl from the activity context.
 */
package com.selvito.presenter.login.avatar;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.api.content.ImageUtility;
import com.selvito.api.content.ImageUtilityImpl;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        addsTo = PickAvatarActivityModule.class,
        injects = PickAvatarFragment.class,
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class
        }
)
public class PickAvatarFragmentModule {

    @Nonnull
    private final PickAvatarFragment fragment;

    public PickAvatarFragmentModule(@Nonnull PickAvatarFragment fragment) {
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
        // Because of @Singleton this is built once per graph, reading fragment.lifecycle() when
        // first requested.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    @Nonnull
    PickAvatarAdapter.OnPickAvatarClickListener provideOnPickAvatarListener() {
        return fragment;
    }

    @Provides
    @Nonnull
    ImageUtility provideImageUtility(@ForActivity Context context) {
        return new ImageUtilityImpl(context);
    }
}
