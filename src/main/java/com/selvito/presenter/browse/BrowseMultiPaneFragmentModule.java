/*
 * A Dagger module created per BrowseMultiPaneFragment that publishes that fragment both as
 * BrowseFragment's OnInterestSelectedListener and as the Fragment type. It declares itself an
 * extension of MainActivityModule's graph, overrides same-keyed bindings and includes
 * GlideFragmentModule.
 */
package com.selvito.presenter.browse;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;

@dagger.Module(
        injects = {
                BrowseFragment.class,
                BrowseMultiPaneFragment.class
        },
        overrides = true,
        includes = GlideFragmentModule.class,
        addsTo = MainActivityModule.class
)
public class BrowseMultiPaneFragmentModule {
    private BrowseMultiPaneFragment mFragment;

    public BrowseMultiPaneFragmentModule(@Nonnull BrowseMultiPaneFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    public BrowseFragment.OnInterestSelectedListener providesOnInterestSelectedListener() {
        // Returns the constructor's fragment, so the listener and the Fragment binding are one
        // object.
        return mFragment;
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
