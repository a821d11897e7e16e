/*
 * Turns clicks on rows of the home activity feed into navigation and actions through a single
 * OnActivityClickListener built in the constructor. The listener's methods read the helper's
 * fields. Depending on the click, they open a stream, profile, post, stack or send-to-friends
 * screen, tagging each with the "home" source. Follow, invite and favorite clicks go to
 * FriendHelper, InviteFriendsHelper plus Analytics, and RxFavoriteMaker. Opening a stack and
 * making a favorite both switch off action-button animation in AppPreferences. register does
 * nothing, and unregister releases FriendHelper.
 */
package com.selvito.presenter.home.activities;

import android.content.Context;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ActivityBaseType;
import com.selvito.api.model.ActivityFavoriteType;
import com.selvito.api.model.ActivityFollowType;
import com.selvito.api.model.ActivityShareType;
import com.selvito.api.model.ActivityStackType;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.content.AppPreferences;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.helper.InviteFriendsHelper;
import com.selvito.presenter.main.ConnectWithFacebookProvider;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.post.message.SendToFriendsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.profile.FriendHelper;
import com.selvito.presenter.profile.ProfileActivity;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observable;
import rx.functions.Action1;

public class ActivitiesListenerHelper {

	private final FriendHelper mFriendHelper;
	private final OnActivityClickListener mListener;
	private final Context mContext;
	private final RxFavoriteMaker mFavoriteMaker;
	private final InviteFriendsHelper mInviteFriendsHelper;
	private final Analytics mAnalytics;
	private final AppPreferences mAppPreferences;

	/**
	 * This field is not final because it is set by field injection after construction, not through
	 * the constructor.
	 */
	@Inject
	ConnectWithFacebookProvider mConnectWithFacebookProvider;

	@Inject
	public ActivitiesListenerHelper(
			@Nonnull RxFavoriteMaker favoriteMaker,
			@ForActivity @Nonnull Context context,
			@Nonnull FriendHelper friendHelper,
			@Nonnull InviteFriendsHelper inviteFriendsHelper,
			@Nonnull AppPreferences appPreferences,
			@Nonnull final Analytics analytics) {
		mInviteFriendsHelper = Preconditions.checkNotNull(inviteFriendsHelper);
		mFriendHelper = Preconditions.checkNotNull(friendHelper);
		mFavoriteMaker = Preconditions.checkNotNull(favoriteMaker);
		mContext = Preconditions.checkNotNull(context);
		mAppPreferences = Preconditions.checkNotNull(appPreferences);
		mAnalytics = analytics;

		// The listener is created once per helper, and getListener always returns that same
		// instance. Its methods read the helper's fields at click time, not at creation.
		mListener = new OnActivityClickListener() {
			@Override
			public void onHeaderClick(@Nonnull View view, @Nonnull String streamGuid) {
				mContext.startActivity(NewStreamActivity.newIntent(mContext, streamGuid, "home", null));
			}

			@Override
			public void onActorClick(@Nonnull View v, @Nonnull ActivityBaseType.ActorType actor) {
				Assert.assertNotNull(actor);
				mContext.startActivity(ProfileActivity.newIntent(mContext, actor.guid));
			}

			@Override
			public void onFavoritePhotoClicked(@Nonnull View view, @Nonnull ActivityFavoriteType item) {
				Assert.assertNotNull(item);
				mContext.startActivity(NewStreamActivity.newIntent(mContext, item.object.guid, "home", null));
			}

			@Override
			public void onStackPhotoClicked(@Nonnull View view, @Nonnull ActivityStackType item) {
				Assert.assertNotNull(item);
				// Opens the post by its normalized guid and passes its stream guid as a present
				// Optional. This means item.object.stream must be non-null here.
				mContext.startActivity(PostActivity.newIntent(mContext, item.object.getNormalizedGuid(), Optional.of(item.object.stream.guid), "home"));
			}

			@Override
			public void onStackIconClicked(@Nonnull View view, @Nonnull ActivityStackType item) {
				Assert.assertNotNull(item);
				// The StackElement ties together the post's normalized guid, its stream and the
				// guid of the actor who stacked it.
				mContext.startActivity(StacksActivity.newIntent(mContext, new SelvitoApi.StackElement(item.object.getNormalizedGuid(), item.object.stream.guid, Optional.of(item.actor.guid)), "home"));
				// stop animating the action buttons globally
				mAppPreferences.edit().setAnimateActionButtons(false).commit();
			}

			@Override
			public void onStaggeredAdConnectButtonClick() {
				// This relies on the injected field, which is filled in by the time a Dagger-built
				// helper is handed out.
				mConnectWithFacebookProvider.requestConnectFacebook();
			}

			@Override
			public void onSharePhotoClicked(@Nonnull View view, @Nonnull ActivityShareType item) {
				Assert.assertNotNull(item);
				mContext.startActivity(PostActivity.newIntent(mContext, item.object.getNormalizedGuid(), Optional.of(item.object.stream.guid), "home"));
			}

			@Override
			public void onSendToFriendClicked(@Nonnull View view, @Nonnull ActivityShareType item) {
				mContext.startActivity(SendToFriendsActivity.newIntent(mContext, item.object.getNormalizedGuid(), item.object.stream.guid));
			}

			@Override
			public void onFollowClick(@Nonnull View view, @Nonnull ActivityFollowType item) {
				// Follow clicks are passed to FriendHelper with the actor's guid and the "home"
				// source. The helper keeps no follow state of its own.
				mFriendHelper.onFriendClick(item.actor.guid, false, "home");
			}

			@Override
			public void onStaggeredAdInviteButtonClick() {
				mInviteFriendsHelper.inviteFriends();
				mAnalytics.actionInviteFriend("home");
			}

			@Nonnull
			@Override
			public Action1<? super RxFavoriteMaker.FavoriteElementRequest> makeFavoriteAction() {
				// A new Action1 is returned on each call. Each invocation wraps the request in a
				// one-element Observable and subscribes the favorite maker's action to it, so that
				// action runs once for this request. Action-button animation is then turned off.
				return new Action1<RxFavoriteMaker.FavoriteElementRequest>() {
					@Override
					public void call(RxFavoriteMaker.FavoriteElementRequest favoriteElementRequest) {
						Observable.just(favoriteElementRequest).subscribe(mFavoriteMaker.makeFavoriteAction());
						mAppPreferences.edit().setAnimateActionButtons(false).commit();
					}
				};
			}

			@Nonnull
			@Override
			public Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull String streamId) {
				// This is a straight pass-through, so button enablement follows RxFavoriteMaker's
				// own stream for the given stream id.
				return mFavoriteMaker.favoriteButtonEnabledObservable(streamId);
			}
		};
	}

	/**
	 * Does nothing. Only unregister has work to do, which is releasing FriendHelper.
	 */
	public void register() {
	}

	public OnActivityClickListener getListener() {
		return mListener;
	}

	public void unregister() {
		// Only FriendHelper is released here. The listener itself stays usable after unregister.
		mFriendHelper.unregister();
	}

}
