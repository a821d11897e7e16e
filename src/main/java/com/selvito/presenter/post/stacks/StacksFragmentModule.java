/*
 * Dagger module that puts one StacksFragment into the graph as its Fragment binding, extends the
 * StacksActivityModule graph and includes GlideFragmentModule.
 */
package com.selvito.presenter.post.stacks;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        injects = StacksFragment.class,
        addsTo = StacksActivityModule.class,
        includes = GlideFragmentModule.class
)
public class StacksFragmentModule {

	private final StacksFragment mFragment;

	public StacksFragmentModule(@Nonnull StacksFragment fragment) {
		// A null fragment fails here instead of later when the Fragment binding is used.
		mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}

}
