/*
 * Binds a PasswordRecoveryActivity as the Activity and as the @ForActivity Context, the Context as
 * a singleton, adding to the application graph and including ActivityModule.
 */
package com.selvito.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(addsTo = ApplicationModule.class, includes = { ActivityModule.class }, injects = PasswordRecoveryActivity.class, library = true)
public class PasswordRecoveryActivityModule {
	// Both provider methods return this one instance, so every injected Activity or activity
	// Context is this screen.
	private final PasswordRecoveryActivity mActivity;

	public PasswordRecoveryActivityModule(PasswordRecoveryActivity activity) {
		this.mActivity = activity;
	}

	@Provides
	@Singleton
	@ForActivity
	public Context activityContext() {
		return mActivity;
	}

	@Provides
	Activity provideActivity() {
		return mActivity;
	}
}
