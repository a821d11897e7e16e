/*
 * Dagger module that extends the activity-level graph for one NavigationDrawerFragment. It
 * supplies that fragment as a plain Fragment and a lifecycle provider built from the fragment's
 * lifecycle() stream.
 */
package com.selvito.presenter.navigation;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        addsTo = MainActivityModule.class,
        includes = {FragmentModule.class, GlideFragmentModule.class},
        injects = {NavigationDrawerFragment.class}
)
public class NavigationDrawerFragmentModule {


    @Nonnull
    private final NavigationDrawerFragment mFragment;

    public NavigationDrawerFragmentModule(@Nonnull NavigationDrawerFragment fragment) {
        // Fails fast with NullPointerException at construction, so neither provide method can hand
        // out a null fragment.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Built once per graph because of @Singleton; it pairs the fragment's lifecycle observable
        // with the fragment itself.
        return new LifecycleMainObservable.LifecycleProviderFragment(mFragment.lifecycle(), mFragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
