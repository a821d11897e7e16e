/*
 * Lets the graph for MyFollowingFragment inject that fragment and expose it as a plain Fragment,
 * building on MyFriendsFragmentModule and pulling in the Glide and error-message modules.
 */
package com.selvito.presenter.main.myfriends.following;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.myfriends.MyFriendsFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
		injects = MyFollowingFragment.class,
		addsTo = MyFriendsFragmentModule.class,
		includes = {
				GlideFragmentModule.class,
				ErrorMessagePresenterModule.class,
		})
public class MyFollowingFragmentModule {

	@Nonnull
	private MyFollowingFragment mFragment;

	// checkNotNull throws NullPointerException on a null fragment, so provideFragment never
	// returns null.
	public MyFollowingFragmentModule(@Nonnull MyFollowingFragment fragment) {
		this.mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}
}
