/*
 * Exposes one SendToFriendsActivity under four types: a ForActivity-qualified Context, UpListener,
 * the fragment's send listener and Activity. Code in the activity's graph can therefore reach the
 * activity through whichever interface it asks for. The module keeps the activity it was
 * constructed with for its whole life.
 */
package com.selvito.presenter.post.message;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

@Module(addsTo = ApplicationModule.class, library = true,
		includes = {
				ActivityModule.class,
		},
		injects = {
				SendToFriendsActivity.class,
		})
public class SendToFriendsActivityModule {

	private final SendToFriendsActivity mActivity;

	public SendToFriendsActivityModule(SendToFriendsActivity activity) {
		this.mActivity = activity;
	}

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
	SendToFriendsFragment.SentToFriendsListener provideSentToFriendsListener() {
		return mActivity;
	}

	@Provides
	Activity provideActivity() {
		return mActivity;
	}
}
