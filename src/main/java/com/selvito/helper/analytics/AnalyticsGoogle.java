package com.selvito.helper.analytics;

import com.qualarel.rx.ResponseOrError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Optional;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.CurrentUserType;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Sends the app's analytics hits through one Google Analytics tracker. It is a singleton, so every
 * caller shares the same user id on the tracker and the same cached user profile.
 */
@Singleton
public class AnalyticsGoogle implements Analytics {
	@Nonnull
	private final Tracker mTracker;
	@Nonnull
    private final UserDao mUserDao;
	/**
	 * Set by register and cleared by unregister; unregister expects register to have run first.
	 */
	private Subscription subscription;
	/**
	 * Last successfully loaded profile. It stays null until the first load, and sendAppViewEvent
	 * then falls back to placeholder dimensions.
	 */
	private AgeGenerGuid mAgeGenerGuid;

	@Inject
	public AnalyticsGoogle(final @Nonnull Tracker tracker, final @Nonnull UserDao userDao) {
		mTracker = Preconditions.checkNotNull(tracker);
		mUserDao = Preconditions.checkNotNull(userDao);
	}

	/**
	 * Follows the current user. Each successful value replaces the stored profile, sets the user
	 * id on the tracker, then sends an app view.
	 */
	public void register() {
		subscription = mUserDao.currentUser()
				.compose(ResponseOrError.map(new Func1<CurrentUserType, AgeGenerGuid>() {
					@Override
					public AgeGenerGuid call(CurrentUserType currentUserType) {
						// Gives -1 when the user has no date of birth.
						int age = AnalyticsGoogle.getDiffYears(currentUserType.dob());
						return new AgeGenerGuid(currentUserType.guid(), currentUserType.gender(), age);
					}
				}))
				.compose(ResponseOrError.<AgeGenerGuid>onlySuccess())
				.distinctUntilChanged()
				.subscribe(new Action1<AgeGenerGuid>() {
					@Override
					public void call(AgeGenerGuid ageGenerGuid) {
						mAgeGenerGuid = ageGenerGuid;
						// "&uid" is set on the tracker itself, so every later hit carries this
						// user id, not only the app view below.
						mTracker.set("&uid", mAgeGenerGuid.guid);
						// Sent after the id is set so that this hit already carries it.
						sendAppViewEvent();
					}
				});
	}


	public void unregister() {
		subscription.unsubscribe();
		subscription = null;
	}

	@Override
	public void eventStackCreated() {

	}

	@Override
	public void openTrendingFragment() {
		sendScreenView("viewHomeTrending");
	}

	@Override
	public void openFavoritesFragment() {
		sendScreenView("viewHomeFavs");
	}

	@Override
	public void openFriendsFragment() {
		sendScreenView("viewHomeFriends");
	}

	@Override
	public void openProfileFavorites(@Nonnull String userGuid) {
		sendScreenView("viewUserFavs");
	}

	@Override
	public void openProfileFriends(@Nonnull String userGuid) {
		sendScreenView("viewUserFriends");
	}

	@Override
	public void openProfileStacks(@Nonnull String userGuid) {
		sendScreenView("viewUserStacks");
	}

	@Override
	public void openStackFragment(@Nonnull String stackGuid) {
		sendScreenView("viewStack");
	}

	@Override
	public void openFriendsSearchFragment() {
		sendScreenView("viewFindFriend");
	}

	@Override
	public void openMyStacksFragment() {
		sendScreenView("viewMyStacks");
	}

	@Override
	public void openMyFollowingFragment() {
		sendScreenView("viewMyFriends");
	}

	@Override
	public void openMyFollowersFragment() {
		sendScreenView("viewMyFriendsFollowers");
	}

	@Override
	public void openBrowseFragment() {
		sendScreenView("viewBrowse");
	}

	@Override
	public void openInterestsFragment(@Nonnull String interestGuid) {
		sendScreenView("viewInterest");
	}

	@Override
	public void clickInterestStreamsSortByNameAsc(@Nonnull String interestGuid) {
		sendScreenView("viewInterest");
	}

	@Override
	public void clickInterestStreamsSortByNameDesc(@Nonnull String interestGuid) {
		sendScreenView("viewInterest");
	}

	@Override
	public void clickInterestStreamsSortByUpdatedDesc(@Nonnull String interestGuid) {
		sendScreenView("viewInterest");
	}

	@Override
	public void openMyFavoritesFragment() {
		sendScreenView("viewFavstars");
	}

	@Override
	public void clickMyFavoritesSortByNameAsc() {
		sendScreenView("viewFavstars");
	}

	@Override
	public void clickMyFavoritesSortByNameDesc() {
		sendScreenView("viewFavstars");
	}

	@Override
	public void clickMyFavoritesSortByUpdatedDesc() {
		sendScreenView("viewFavstars");
	}

	@Override
	public void openPostFragmentForStream(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid) {
	}

	/**
	 * Sends both a screen view and an action; the action is tagged with the "viewPost" screen
	 * name.
	 */
	@Override
	public void dataLoadedPostFragmentForStream(@Nonnull String streamGuid, @Nonnull String postGuid, @Nonnull String sourceName, @Nonnull String reference) {
		sendScreenView("viewPost");
		sendAction("viewPost", "viewPost");
	}

	@Override
	public void openPostFragmentForStream(@Nonnull String streamGuid, @Nonnull Optional<String> postGuid) {
	}

	@Override
	public void openPostFragmentForFavorites(@Nonnull Optional<String> postGuid) {
	}

	@Override
	public void openPostFragmentForStack(@Nonnull String stackGuid, @Nonnull Optional<String> itemGuid) {
	}

	@Override
	public void openChat(@Nonnull String streamGuid) {
		sendScreenView("viewChat");
	}

	@Override
	public void postToChat(@Nonnull String streamGuid) {
		sendAction("postToChat");
	}

	@Override
	public void openStreamFragment(@Nonnull String streamGuid, @Nonnull String reference) {
		sendScreenView("viewStream");
	}

	@Override
	public void openStreamPostsFragment(@Nonnull String streamGuid) {
	}

	@Override
	public void openStreamFansFragment(@Nonnull String streamGuid) {
		sendScreenView("viewStreamFans");
	}

	@Override
	public void openStreamAtFragment(@Nonnull String streamGuid) {
	}

	@Override
	public void openUserUploadsFragment() {
		sendScreenView("viewUserUploads");
	}

	@Override
	public void openInfoFragment() {
		sendScreenView("viewAppInfo");
	}

	@Override
	public void openStreamSearchFragment() {
		sendScreenView("search");
	}

	@Override
	public void clickInfoFragmentHelp() {
		sendScreenView("viewHelp");
	}

	@Override
	public void removedFromStack(@Nonnull String streamGuid, @Nonnull String stack, @Nonnull String postGuid) {
		sendAction("removeFromStack");
	}

	@Override
	public void actionMyStacksFragmentStackCreated(@Nonnull String stackGuid) {
		sendAction("createStack");
	}

	@Override
	public void actionStacksFragmentStackCreated(@Nonnull String stackGuid) {
		sendAction("createStack");
	}

	@Override
	public void actionEditStackFragmentDeletedStack(@Nonnull String stackGuid) {
		sendAction("deleteStack");
	}

	@Override
	public void clickPostFragmentShare(@Nonnull Optional<String> streamGuid, @Nonnull String post) {
		sendClick("clickShare");
	}

	@Override
	public void clickStreamSearchFragmentOnStream(@Nonnull String streamGuid) {
		sendClick("clickSearchCeleb");
	}

	@Override
	public void clickStreamSearchFragmentFeedback() {
		sendClick("clickSearchFeedback");
	}

	@Override
	public void actionUnFollowUser(@Nonnull String userGuid, @Nonnull String reference) {
		sendAction("unfollowUser");
	}

	@Override
	public void actionFollowUser(@Nonnull String userGuid, @Nonnull String reference) {
		sendAction("followUser");
	}

	@Override
	public void actionAddFavoriteStream(@Nonnull String streamGuid, @Nonnull String reference) {
		sendAction("addFavstar");
	}

	@Override
	public void actionRemoveFavoriteStream(@Nonnull String streamGuid, @Nonnull String reference) {
		sendAction("removeFavstar");
	}

	@Override
	public void actionAddedToStack(@Nonnull String reference, @Nonnull String postGuid, @Nonnull String streamGuid) {
		sendAction("addToStack");
	}

	@Override
	public void actionUploadFanVideoAction(@Nonnull String reference, @Nonnull String streamId) {
		sendAction("uploadFanVideo");
	}

	@Override
	public void actionUploadFanPhotoAction(@Nonnull String reference, @Nonnull String streamId) {
		sendAction("uploadFanPhoto");
	}

	@Override
	public void clickStreamAtFragmentOpenLink(@Nonnull String streamGuid, @Nonnull String url) {
		sendClick("clickStreamLink");
	}

	@Override
	public void actionPlayVideo(@Nonnull String postGuid, @Nonnull Optional<String> streamGuid, @Nonnull String source) {
		sendAction("playStream");
	}

	@Override
	public void actionCommentsFragmentSentComment(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid, @Nonnull String sourceName) {
		sendAction("addComment");
	}

	@Override
	public void actionLovePost(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid, @Nonnull String sourceName) {
		sendAction("lovePost");
	}

	@Override
	public void actionLoveStream(@Nonnull String streamId) {
		sendAction("loveStream");
	}

	@Override
	public void openLoginFragmentOptions() {
	}

	@Override
	public void clickLoginFragmentOptionLoginWithTwitter() {
		// The first argument of the two-argument sendClick is the screen name. "registerStart"
		// becomes the screen and the provider becomes the event label.
		sendClick("registerStart", "Twitter");
	}

	@Override
	public void clickLoginFragmentOptionLoginWithFacebook() {
		sendClick("registerStart", "Facebook");
	}

	@Override
	public void clickLoginFragmentOptionLoginWithEmail() {
		sendClick("registerStart", "Email");
	}

	@Override
	public void eventLoggedInViaTwitter() {
		sendAction("registerSuccess", "Twitter");
	}

	@Override
	public void eventLoggedInViaPasswordRecovery() {
		sendAction("registerSuccess", "Password-recovery");
	}

	@Override
	public void eventLoggedInViaFacebook() {
		sendAction("registerSuccess", "Facebook");
	}

	@Override
	public void eventLoggedInViaEmail() {
		sendAction("registerSuccess", "Email");
	}

	@Override
	public void eventLoggedInViaEmailRegistration() {
		sendAction("registerSuccess", "Email");
	}

	@Override
	public void openSelfProfileFragment() {
		sendScreenView("viewMyProfile");
	}

	@Override
	public void openSelfStackFragment() {
		sendScreenView("viewMyStack");
	}

	@Override
	public void actionConnectFacebookFragmentConnected(@Nonnull String reference) {
		sendAction("connectToFacebook");
	}

	@Override
	public void openSettingsFragment() {
		sendScreenView("viewAccount");
	}

	@Override
	public void actionSendAMessage(@Nonnull String postGuid, @Nonnull String streamGuid) {
		sendAction("sendMessage");
	}

	@Override
	public void dataLoadedStackFragment(@Nonnull String stackGuid, @Nonnull String userGuid) {
		sendScreenView("viewStack");
	}

	@Override
	public void actionRequestFillData() {
		sendAction("registerEditProfile");
	}

	@Override
	public void actionPromptFavs() {
		sendAction("registerPromptFavs");
	}

	/**
	 * No hit is sent here; the referrer is set on the tracker for the hits that follow.
	 */
	@Override
	public void reportCampaign(@Nonnull String campaign) {
		mTracker.setReferrer(campaign);
	}

	@Override
	public void actionInviteFriend(@Nonnull String reference) {
		sendAction("inviteFriend");
	}

	@Override
	public void actionPostLoved(@Nonnull String reference, @Nonnull String postGuid, @Nonnull String streamGuid) {
		sendAction("lovePost");
	}

	@Override
	public void showAd(@Nonnull String reference, @Nonnull String streamGuid) {
		sendAction("showAd");
	}

	@Override
	public void clickAd(@Nonnull String reference, @Nonnull String streamGuid) {
		sendAction("clickAd");
	}

	/**
	 * Custom dimension 1 is gender and 2 is age, both as text. With no profile yet, String.valueOf
	 * turns the null gender into the text "null" and age into "-1". A loaded profile without a
	 * gender also yields "null".
	 */
	protected void sendAppViewEvent() {
		mTracker.send(new HitBuilders.AppViewBuilder()
                .setCustomDimension(1, String.valueOf(mAgeGenerGuid == null ? null : mAgeGenerGuid.gender))
                .setCustomDimension(2, String.valueOf(mAgeGenerGuid == null ? -1 : mAgeGenerGuid.age))
                .build());
	}

	@Override
	public void openNotifications(int count) {
		sendScreenView("viewNotifications");
}

	@Override
	public void sentLove(@Nonnull String userId) {
		sendAction("sendLove");
	}

	@Override
	public void openAppFromHome() {
		// Reuses whatever profile arrived last, or the placeholders if none has.
		sendAppViewEvent();
	}

	/**
	 * The screen name set on the tracker sticks to every following hit. It is set only around this
	 * one event and then cleared, so later hits are not tagged with it.
	 */
	protected void sendAction(@Nonnull String screenName, @Nonnull String action) {
		mTracker.setScreenName(screenName);
		sendAction(action);
		mTracker.setScreenName(null);
	}

    /**
     * Category "ui_action", action "action"; the label names the event.
     */
    protected void sendAction(@Nonnull String action) {
        mTracker.send(new HitBuilders.EventBuilder("ui_action", "action")
                .setLabel(action)
                .build());
    }

	/**
	 * Same set, send and clear order as the action variant, so the screen name applies to this
	 * click only.
	 */
	protected void sendClick(@Nonnull String screenName, @Nonnull String buttonName) {
		mTracker.setScreenName(screenName);
		sendClick(buttonName);
		mTracker.setScreenName(null);
	}

    /**
     * Category "ui_action", action "click"; the label names the button.
     */
    private void sendClick(@Nonnull String buttonName) {
        mTracker.send(new HitBuilders.EventBuilder("ui_action", "click")
                .setLabel(buttonName)
                .build());
	}

	/**
	 * Clearing right after sending keeps this screen name off later events.
	 */
	protected void sendScreenView(@Nonnull String screenName) {
		mTracker.setScreenName(screenName);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		mTracker.setScreenName(null);
	}

	/**
	 * Locale.US yields a Gregorian calendar whatever the device locale, so YEAR values from two
	 * calls are comparable. The default time zone is still used.
	 */
	private static Calendar getCalendar(Date date) {
		Calendar cal = Calendar.getInstance(Locale.US);
		cal.setTime(date);
		return cal;
	}

	// Full years elapsed since the given date, or -1 when it is unknown
	private static int getDiffYears(Date birth) {
		if (birth == null) {
			return -1;
		} else {
			Calendar birthCalendar = getCalendar(birth);
			Calendar nowCalendar = getCalendar(new Date());

			// Take the year difference, then subtract one if this year's birthday has not come
			// yet. A year difference of 30 with the birth month still ahead gives 29. On the
			// birthday itself the result stays 30. MONTH is zero-based, but it is only compared,
			// so that does not matter here.
			int diff = nowCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
			if (birthCalendar.get(Calendar.MONTH) > nowCalendar.get(Calendar.MONTH) ||
					(birthCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > nowCalendar.get(Calendar.DATE))) {
				diff--;
			}

			return diff;
		}
	}

	/**
	 * Snapshot of the user fields sent with the app view. age is -1 when the date of birth is
	 * unknown.
	 */
	public static class AgeGenerGuid {
		@Nonnull
		public final String guid;
		@Nullable
		public final CurrentUserType.Gender gender;
		public final int age;

		public AgeGenerGuid(@Nonnull String guid, @Nullable CurrentUserType.Gender gender, int age) {
			this.guid = guid;
			this.gender = gender;
			this.age = age;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof AgeGenerGuid)) return false;
			final AgeGenerGuid that = (AgeGenerGuid) o;
			return age == that.age
					&& Objects.equal(guid, that.guid)
					&& Objects.equal(gender, that.gender);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(guid, gender, age);
		}
	}
}
