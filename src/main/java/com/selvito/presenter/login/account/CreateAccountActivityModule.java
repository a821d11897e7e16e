/*
 * Dagger module for a single CreateAccountActivity. It extends the ApplicationModule graph and
 * includes ActivityModule. It provides the activity it holds both as the @ForActivity Context and
 * as Activity.
 */
package com.selvito.presenter.login.account;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(addsTo = ApplicationModule.class, library = true, includes = ActivityModule.class, injects = CreateAccountActivity.class)
public class CreateAccountActivityModule {
	@Nonnull
	private final CreateAccountActivity activity;

	public CreateAccountActivityModule(@Nonnull CreateAccountActivity activity) {
		// Passing a null activity throws NullPointerException here, at construction, rather than
		// later when a provider is used.
		this.activity = Preconditions.checkNotNull(activity);
	}

	@Provides
	@ForActivity
	@Nonnull
	Context provideContext() {
		return activity;
	}

	@Provides
	Activity provideActivity() {
		return activity;
	}

}
