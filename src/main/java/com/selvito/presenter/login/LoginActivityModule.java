/*
 * Dagger module that exposes the LoginActivity it is built with as both a ForActivity Context,
 * cached once per graph, and an Activity. It includes ActivityModule and GlideActivityModule and
 * extends the graph built from ApplicationModule.
 */
package com.selvito.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.GlideActivityModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
		includes = {ActivityModule.class, GlideActivityModule.class},
		library = true,
		addsTo = ApplicationModule.class,
		injects = {
				LoginActivity.class
		})
public class LoginActivityModule {

	private final LoginActivity mActivity;

	public LoginActivityModule(@Nonnull LoginActivity startActivity) {
		// A null activity is rejected here, so both provider methods always return a non-null
		// activity.
		this.mActivity = Preconditions.checkNotNull(startActivity);
	}

	@Provides
	@Singleton
	@ForActivity
	public Context activityContext() {
		return mActivity;
	}

	@Provides Activity provideActivity() {
		return mActivity;
	}
}
