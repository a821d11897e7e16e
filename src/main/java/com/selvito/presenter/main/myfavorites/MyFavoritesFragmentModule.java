/*
 * Supplies the owning MyFavoritesFragment as a plain Fragment binding. The graph it builds extends
 * the main activity's graph and includes the Glide bindings, so those dependencies can receive
 * this fragment.
 */
package com.selvito.presenter.main.myfavorites;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(includes = GlideFragmentModule.class,
        addsTo = MainActivityModule.class,
        injects = {
                MyFavoritesFragment.class
        })
public class MyFavoritesFragmentModule {

    private final MyFavoritesFragment mFragment;

    public MyFavoritesFragmentModule(@Nonnull MyFavoritesFragment fragment) {
        // Rejects null when the module is built, so provideFragment never returns null.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
