/*
 * Provides InterestStreamsFragment with its own fragment instance and that fragment's child
 * FragmentManager. It adds to the MainActivityModule graph and pulls in the Glide and
 * error-message modules.
 */
package com.selvito.presenter.browse.intereststreams;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        includes = { GlideFragmentModule.class, ErrorMessagePresenterModule.class },
        injects = InterestStreamsFragment.class,
        addsTo = MainActivityModule.class
)
public class InterestStreamsFragmentModule {

    private InterestStreamsFragment mFragment;

    public InterestStreamsFragmentModule(final @Nonnull InterestStreamsFragment fragment) {
        // checkNotNull returns its argument, so a null fragment fails at construction rather than
        // when a provider runs.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // Read on each call, giving the manager for fragments nested inside this fragment.
        return mFragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
