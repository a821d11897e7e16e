/*
 * Dagger module that exposes the given edit-profile activity through three bindings: activity
 * Context, OnActivityFinishListener and Activity. It extends the application graph and pulls in
 * the base activity module.
 */
package com.selvito.presenter.settings.edit;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.settings.OnActivityFinishListener;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
		injects = {EditProfileActivity.class},
		addsTo = ApplicationModule.class,
		includes = ActivityModule.class,
		library = true
)
public class EditProfileActivityModule {

	private EditProfileActivity mActivity;

	public EditProfileActivityModule(EditProfileActivity activity) {
		this.mActivity = activity;
	}

	@ForActivity
	@Provides @Singleton
	public Context activityContext() {
		return mActivity;
	}

	// Injecting this listener lets callers end the screen with RESULT_OK without depending on the
	// activity class.
	@Provides
	public OnActivityFinishListener provideOnActivityFinishListener(){
		return mActivity;
	}

	@Provides
	Activity provideActivity() {
		return mActivity;
	}
}
