/*
 * Starts a follow or unfollow request for a user and reports the outcome. onFriendClick first
 * drops any request still registered. It then takes a new manager from the injected provider,
 * binds it to the user's guid and registers a listener. That listener shows errors through
 * ErrorMessagePresenter and logs a follow or unfollow analytics event when data arrives. At most
 * one manager is held at a time, and unregister releases it.
 */
package com.selvito.presenter.profile;

import com.qualarel.cache.ListenerCallbackAdapter;
import com.selvito.api.async.UserFollowExecutorManager;
import com.selvito.api.async.UserUnFollowExecutorManager;
import com.selvito.api.presenter.ErrorMessagePresenter;
import com.selvito.helper.analytics.Analytics;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class FriendHelper {

	@Inject
	Provider<UserFollowExecutorManager> mFriendAddExecutorManagerProvider;
	@Inject
	Provider<UserUnFollowExecutorManager> mFriendRemoveExecutorManagerProvider;
	@Inject
	ErrorMessagePresenter mErrorMessagePresenter;
	@Inject
	Analytics mAnalytics;

	private UserFollowExecutorManager mUserFollowExecutorManager;
	private UserUnFollowExecutorManager mUserUnFollowExecutorManager;

	public void onFriendClick(@Nonnull final String userGuid,
			boolean isFriend, final String reference) {
		// Detaching first means a repeated click does not leave an earlier listener attached to an
		// earlier request.
		unregisterIfRegistered();
		// When isFriend is true the user is already followed, so the click unfollows; when it is
		// false, the click follows.
		if (isFriend) {
			mUserUnFollowExecutorManager = mFriendRemoveExecutorManagerProvider
					.get().withUserGuid(userGuid);
			mUserUnFollowExecutorManager
					.register(new ListenerCallbackAdapter<Object>() {

						@Override
						public void onError(@Nonnull Throwable e) {
							mErrorMessagePresenter.showError(e);
						}

						@Override
						public void onNewData(@Nonnull Object data) {
							mAnalytics.actionUnFollowUser(userGuid, reference);
						}

					});
		} else {
			mUserFollowExecutorManager = mFriendAddExecutorManagerProvider
					.get().withUserGuid(userGuid);
			mUserFollowExecutorManager
					.register(new ListenerCallbackAdapter<Object>() {
						@Override
						public void onError(@Nonnull Throwable e) {
							mErrorMessagePresenter.showError(e);
						}

						@Override
						public void onNewData(@Nonnull Object data) {
							super.onNewData(data);
							mAnalytics.actionFollowUser(userGuid, reference);
						}
					});
		}
	}

	public void unregister() {
		unregisterIfRegistered();
	}

	/**
	 * Each field is nulled after unregistering, so a second call, or a call with nothing
	 * registered, does nothing.
	 */
	protected void unregisterIfRegistered() {
		if (mUserUnFollowExecutorManager != null) {
			mUserUnFollowExecutorManager.unregister();
			mUserUnFollowExecutorManager = null;
		}
		if (mUserFollowExecutorManager != null) {
			mUserFollowExecutorManager.unregister();
			mUserFollowExecutorManager = null;
		}
	}

}
