/*
 * Binds objects taken from the PostFragment it is built with (its colorizer, its child
 * FragmentManager and the fragment itself) into a graph that extends the activity's and includes
 * GlideFragmentModule.
 */
package com.selvito.presenter.stack.post;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.post.AbsPostFragment;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
		addsTo = PostActivityModule.class,
		injects = PostFragment.class,
		includes = {
				GlideFragmentModule.class
		}
)
public class PostFragmentModule {

	private final PostFragment mFragment;

	public PostFragmentModule(@Nonnull PostFragment fragment) {
		// A null fragment fails here at construction rather than later when a binding is first
		// provided.
		mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	@Singleton
	AbsPostFragment.AdapterColorizer provideViewPagerColorizer() {
		// As a singleton, the colorizer is read from the fragment once per graph, so later
		// replacements on the fragment are not seen.
		return mFragment.getViewPagerColorizer();
	}

	@Provides
	FragmentManager provideFragmentManager() {
		// The child manager is used, so fragments added through it are nested inside this
		// fragment.
		return mFragment.getChildFragmentManager();
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}

}
