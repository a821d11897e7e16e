/*
 * Dagger module for the edit-profile fragment, layered on the activity module so its bindings stay
 * reachable, and binding the supplied fragment as the plain support Fragment.
 */
package com.selvito.presenter.settings.edit;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

/**
 * Module for EditProfileFragment component.
 */
@Module(
		injects = {EditProfileFragment.class},
		addsTo = EditProfileActivityModule.class,
		includes = {FragmentModule.class, GlideFragmentModule.class}
)
public class EditProfileFragmentModule {

	private EditProfileFragment mFragment;

	public EditProfileFragmentModule(@Nonnull EditProfileFragment fragment) {
		// Rejects null at construction, so provideFragment never yields null.
		this.mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}
}
