/*
 * Supplies one SuggestedStreamFragment to a child graph added to the activity module's graph. The
 * same instance is handed out as a plain Fragment and as the stream adapter's click listener, and
 * its child fragment manager answers requests for FragmentManager.
 */
package com.selvito.presenter.stream.suggested;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        addsTo = SuggestedStreamActivityModule.class,
        includes = {
                GlideFragmentModule.class,
                ErrorMessagePresenterModule.class},
        injects = SuggestedStreamFragment.class,
        overrides = true)
public class SuggestedStreamFragmentModule {
    private SuggestedStreamFragment mFragment;

    public SuggestedStreamFragmentModule(@Nonnull SuggestedStreamFragment fragment) {
        // Rejects null at once with NullPointerException, so every provider below can return the
        // field unchecked and still honour its @Nonnull.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    @Nonnull
    SuggestedStreamAdapter.OnStreamClickListener provideOnStreamClickListener() {
        return mFragment;
    }

    @Provides
    @Nonnull
    FragmentManager provideFragmentManager() {
        // This is the child manager, not the activity's, so anything using this FragmentManager
        // puts fragments inside this fragment.
        return mFragment.getChildFragmentManager();
    }
}
