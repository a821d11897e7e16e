/*
 * Supplies the SendToFriendsFragment as a plain support Fragment to a graph layered on the
 * activity graph, adding GlideFragmentModule's bindings. The constructor rejects a null fragment,
 * so provideFragment never returns null.
 */
package com.selvito.presenter.post.message;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
		addsTo = SendToFriendsActivityModule.class,
		injects = SendToFriendsFragment.class,
		includes = GlideFragmentModule.class
)
public class SendToFriendsFragmentModule {

	private SendToFriendsFragment mFragment;

	public SendToFriendsFragmentModule(@Nonnull SendToFriendsFragment fragment) {
		this.mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}

}
