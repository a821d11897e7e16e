/*
 * Dagger module for MyStacksFragment that extends the main activity's graph, includes
 * GlideFragmentModule and provides the given fragment wherever a Fragment is injected.
 */
package com.selvito.presenter.main.mystacks;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
		includes = GlideFragmentModule.class,
		addsTo = MainActivityModule.class,
		injects = MyStacksFragment.class)
public class MyStacksFragmentModule {

	private final MyStacksFragment mFragment;

	public MyStacksFragmentModule(@Nonnull MyStacksFragment fragment) {
		// A null fragment throws NullPointerException here rather than being handed out later by
		// provideFragment.
		mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}
}
