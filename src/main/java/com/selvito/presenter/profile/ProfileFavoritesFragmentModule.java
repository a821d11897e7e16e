/*
 * A Dagger module tied to one ProfileFavoritesFragment instance, added onto
 * ProfileFragmentModule's graph with overrides enabled. It provides that fragment and its child
 * FragmentManager, and it pulls in three shared modules.
 */
package com.selvito.presenter.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
		addsTo = ProfileFragmentModule.class,
		includes = {
				FragmentModule.class,
				GlideFragmentModule.class,
				ErrorMessagePresenterModule.class
		},
		injects = {ProfileFavoritesFragment.class},
		overrides = true
)
public class ProfileFavoritesFragmentModule {

	private ProfileFavoritesFragment mFragment;

	public ProfileFavoritesFragmentModule(@Nonnull ProfileFavoritesFragment fragment) {
		// A null fragment is rejected at construction.
		mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	FragmentManager provideFragmentManager() {
		// Hands out the child manager, so fragments managed through it nest inside this fragment.
		return mFragment.getChildFragmentManager();
	}

	@Provides
	@Nonnull Fragment provideFragment() {
		return mFragment;
	}
}
