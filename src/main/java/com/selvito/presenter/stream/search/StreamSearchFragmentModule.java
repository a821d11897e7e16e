/*
 * Dagger module that extends the StreamSearchActivityModule graph with GlideFragmentModule and
 * hands out the fragment it was built with as the Fragment binding.
 */
package com.selvito.presenter.stream.search;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
		addsTo = StreamSearchActivityModule.class,
		includes = GlideFragmentModule.class,
		injects = {
				StreamSearchFragment.class
		}
)
public class StreamSearchFragmentModule {
	private StreamSearchFragment mFragment;

	public StreamSearchFragmentModule(@Nonnull StreamSearchFragment fragment) {
		// A null fragment is rejected here, so provideFragment can never return null.
		mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}

}
