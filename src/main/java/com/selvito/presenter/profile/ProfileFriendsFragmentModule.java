/*
 * Dagger 1 module for one ProfileFriendsFragment, added onto the ProfileFragmentModule graph, that
 * overrides its Fragment and FragmentManager providers so injections point at the friends fragment
 * rather than at the parent profile fragment.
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
		injects = {
				ProfileFriendsFragment.class,
		},
		includes = {
				FragmentModule.class,
				GlideFragmentModule.class,
				ErrorMessagePresenterModule.class
		},
		addsTo = ProfileFragmentModule.class,
		overrides = true
)
public class ProfileFriendsFragmentModule {
	@Nonnull
	private final ProfileFriendsFragment mFragment;

	public ProfileFriendsFragmentModule(@Nonnull final ProfileFriendsFragment fragment) {
		// Rejects null up front with NullPointerException.
		mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	FragmentManager provideFragmentManager() {
		// Child manager of the friends fragment, which shadows the one from the parent profile
		// fragment.
		return mFragment.getChildFragmentManager();
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}
}
