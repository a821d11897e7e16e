/*
 * Builds the dependency graph for ProfileStacksFragment on top of ProfileFragmentModule's graph
 * and pulls in three shared modules. It supplies the fragment itself wherever a Fragment is
 * requested, and overrides lets that binding replace any same-key binding elsewhere in the graph.
 */
package com.selvito.presenter.profile;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        injects = {
                ProfileStacksFragment.class,
        },
        addsTo = ProfileFragmentModule.class,
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class,
                ErrorMessagePresenterModule.class
        },
        overrides = true
)
public class ProfileStacksFragmentModule {
    private final ProfileStacksFragment mFragment;

    public ProfileStacksFragmentModule(@Nonnull ProfileStacksFragment activity) {
        // Rejects null at construction, so provideFragment never returns null.
        mFragment = Preconditions.checkNotNull(activity);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
