/*
 * Exposes one UploadsActivity to the activity-level injection graph as Activity,
 * AppCompatActivity, the ForActivity Context and TitleSetter. Every provider returns that same
 * instance. The module extends the application graph and includes ActivityModule.
 */
package com.selvito.presenter.stack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
		injects = {
				UploadsActivity.class,
		},
		library = true,
		addsTo = ApplicationModule.class,
		includes = ActivityModule.class
)
public class UploadsActivityModule {

	private final UploadsActivity mActivity;

	public UploadsActivityModule(UploadsActivity activity) {
		this.mActivity = activity;
	}

	@Provides
	Activity provideActivity() {
		return mActivity;
	}

	@Provides
	AppCompatActivity provideAppCompatActivity() {
		return mActivity;
	}

	// The qualifier keeps this Context apart from any unqualified Context bound in the application
	// graph.
	@ForActivity
	@Provides
	@Singleton
	public Context activityContext() {
		return mActivity;
	}

	@Provides
	TitleSetter provideTitleSetter() {
		return mActivity;
	}
}
