/*
 * A Dagger module created per BrowseFragment that exposes that fragment under the Fragment type.
 * It declares itself an extension of BrowseMultiPaneFragmentModule's graph and includes
 * GlideFragmentModule.
 */
package com.selvito.presenter.browse;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Provides;

import javax.annotation.Nonnull;

@dagger.Module(
        injects = {
                BrowseFragment.class,
        },
        includes = GlideFragmentModule.class,
        addsTo = BrowseMultiPaneFragmentModule.class
)
public class BrowseFragmentModule {
    private final BrowseFragment mFragment;

    public BrowseFragmentModule(@Nonnull BrowseFragment fragment) {
        // Rejects a null fragment with a NullPointerException at construction, so provideFragment
        // cannot return null.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
