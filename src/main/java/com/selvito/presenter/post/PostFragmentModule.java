/*
 * Provides the fragment's child FragmentManager, the fragment itself and a LifecycleProvider built
 * from the fragment's lifecycle. The module extends PostActivityModule's graph and includes
 * GlideFragmentModule. The fragment must be non-null when the module is built, since every
 * provider reads it.
 */
package com.selvito.presenter.post;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
		injects = PostFragment.class,
		addsTo = PostActivityModule.class,
		includes = GlideFragmentModule.class
)
public class PostFragmentModule {

	private final PostFragment mFragment;

	public PostFragmentModule(@Nonnull PostFragment fragment) {
		// Fails at construction instead of when a provider is first called.
		this.mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	FragmentManager provideFragmentManager() {
		// The child manager, not the activity's, so nested fragments belong to this fragment.
		return mFragment.getChildFragmentManager();
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}

	@Provides
	@Nonnull
	@Singleton
	LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
		// Marked @Singleton, so one provider built from this fragment's lifecycle is shared by
		// everything injected from the graph.
		return new LifecycleMainObservable.LifecycleProviderFragment(mFragment.lifecycle(), mFragment);
	}

}
