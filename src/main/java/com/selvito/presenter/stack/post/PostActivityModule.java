/*
 * Binds the PostActivity it is built with as an @ForActivity Context, an UpListener and an
 * Activity, in a graph that extends the application's and includes ActivityModule.
 */
package com.selvito.presenter.stack.post;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

@Module(
		addsTo = ApplicationModule.class,
		includes = ActivityModule.class,
		injects = PostActivity.class,
		library = true
)
public class PostActivityModule {

	private final PostActivity mActivity;

	public PostActivityModule(PostActivity activity) {
		mActivity = activity;
	}

	/**
	 * The qualifier lets consumers request this activity specifically rather than any other
	 * Context binding.
	 */
	@ForActivity
	@Provides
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
