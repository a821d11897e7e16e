/*
 * Puts the owning PostActivity into the object graph three times: as the ForActivity Context, as
 * the UpListener and as the Activity. Because the activity holds the instance, each binding
 * returns the same object for as long as the graph exists.
 */
package com.selvito.presenter.post;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

@Module(
		injects = {PostActivity.class},
		addsTo = ApplicationModule.class,
		includes = {ActivityModule.class},
		library = true
)
public class PostActivityModule {

	// Kept so every provider returns this exact activity, not a new object.
	private final PostActivity mActivity;

	public PostActivityModule(PostActivity activity) {
		this.mActivity = activity;
	}

	@Provides
	@ForActivity
	Context provideContext() {
		return mActivity;
	}

	@Provides
	UpListener provideUpListener() {
		return mActivity;
	}

	@Provides
	Activity provideActivity() {
		return mActivity;
	}

}
