/*
 * Provides the settings fragment and a lifecycle provider built from it. The graph extends the
 * settings activity's graph, so fragment code also receives activity bindings such as the
 * ForActivity Context. The fragment is fixed at construction, and the lifecycle provider is
 * singleton.
 */
package com.selvito.presenter.settings;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        addsTo = SettingsActivityModule.class,
        injects = {
                SettingsFragment.class
        },
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class
        }
)
public class SettingsFragmentModule {

    @Nonnull
    private final SettingsFragment mFragment;

    public SettingsFragmentModule(@Nonnull SettingsFragment fragment) {
        // Null is rejected at construction, so both providers can return or use the field without
        // checks.
        this.mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    @Nonnull
    @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Built on first request and then cached because of @Singleton, so mFragment.lifecycle()
        // is read only once for the graph.
        return new LifecycleMainObservable.LifecycleProviderFragment(mFragment.lifecycle(), mFragment);
    }
}
