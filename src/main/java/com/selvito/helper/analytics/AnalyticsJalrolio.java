/*
 * Maps each Analytics callback to a single call on a JalrolioEventSender: either a page view made
 * of a screen name and string attributes, or an event made of a category, an action and positional
 * values. The constructor accepts only JalrolioEventSenderDelegate, which forwards each call under
 * one lock to the sender it wraps, such as JalrolioEventSenderImpl, the one that calls the SDK.
 * The Impl keeps the user's age and gender between calls: setUser stores them and each page view
 * attaches them. register() starts the session and follows the user, and no other method checks
 * that register() has run.
 */
package com.selvito.helper.analytics;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.jalrolio.sdk.Jalrolio;
import com.qualarel.cache.ListenerCallback;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.helper.PackageHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Sends the app's analytics events to the Jalrolio SDK: screens as page views whose attributes
 * name the object shown ("guid" = "type/guid", see {@link GA#getGuidValue}), everything else as
 * custom events in a GA category table with the action and its values as dimensions. The user
 * (id, age, gender) is known from the stored values at once and follows the current user after.
 * Parameter names follow the call sites (as in AnalyticsGoogle and CompundAnalytics).
 */
public class AnalyticsJalrolio implements Analytics {

    /**
     * Names this class adds beside the ones it takes from GA; TYPE_USER and TYPE_INTEREST are used
     * only as the type argument passed on to GA.getGuidValue.
     */
    private static final String TYPE_USER = "user";
    private static final String TYPE_INTEREST = "interest";
    /**
     * Category shared by clickAd and showAd, which differ only in their action.
     */
    private static final String CATEGORY_AD = "ad";
    private static final String SCREEN_NOTIFICATIONS = "notifications";
    private static final String SCREEN_FIND_FRIENDS = "find_friends";
    private static final String SCREEN_USER_UPLOADS = "user_uploads";
    private static final String SCREEN_MY_FOLLOWING = "my_following";
    private static final String SCREEN_MY_FOLLOWERS = "my_followers";

    @Nonnull
    private final AnalyticsHelper mAnalyticsHelper;
    /**
     * Declared as the interface, but it always holds the JalrolioEventSenderDelegate that the
     * constructor requires, so every send from this class goes through that lock.
     */
    @Nonnull
    private final JalrolioEventSender mEventSender;
    @Nonnull
    private final CurrentUserExecutorManager mCurrentUserExecutorManager;
    @Nonnull
    private final UserPreferences mUserPreferences;

    /**
     * Each argument goes through checkNotNull, so a missing dependency fails at construction with
     * a NullPointerException rather than at the first event.
     */
    public AnalyticsJalrolio(@Nonnull AnalyticsHelper analyticsHelper,
                             @Nonnull JalrolioEventSenderDelegate eventSender,
                             @Nonnull CurrentUserExecutorManager currentUserExecutorManager,
                             @Nonnull UserPreferences userPreferences) {
        mAnalyticsHelper = Preconditions.checkNotNull(analyticsHelper);
        mEventSender = Preconditions.checkNotNull(eventSender);
        mCurrentUserExecutorManager = Preconditions.checkNotNull(currentUserExecutorManager);
        mUserPreferences = Preconditions.checkNotNull(userPreferences);
    }

    /**
     * Starts the session and follows the current user. Called once, by AnalyticsModule.
     */
    public void register() {
        mAnalyticsHelper.register();
        // The order of sender calls here is fixed: startSession first, then possibly setUser from
        // stored preferences, and after that setUser again on each current-user update from the
        // listener.
        mEventSender.startSession();
        // When nobody is logged in, no user is set here, and page views carry no age or gender
        // until onNewData arrives, because the Impl starts with age 0 and a null gender.
        if (mUserPreferences.isLoggedIn()) {
            // Values stored by an earlier run, so events sent before the user loads carry them.
            mEventSender.setUser(mUserPreferences.getCurrentUserGuid(), mAnalyticsHelper.getAge(),
                    mAnalyticsHelper.getGender());
        }
        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                // Each new current-user response replaces the guid, age and gender; the age is
                // computed here from the date of birth by getAge, not taken from AnalyticsHelper.
                final CurrentUserType user = data.user();
                mEventSender.setUser(user.guid(), getAge(user.dob()), user.gender());
            }

            @Override
            public void onError(@Nonnull Throwable t) {
                // Logged out or offline: the last known user stays.
            }
        });
    }

    @Override
    public void openAppFromHome() {
        event(GA.CATEGORY_MAIN, "open_app_from_home");
    }

    @Override
    public void openNotifications(int count) {
        // The count goes out as a decimal string attribute, so a count of 3 becomes "count" = "3";
        // this screen carries no guid.
        mEventSender.sendScreen(SCREEN_NOTIFICATIONS, ImmutableMap.of("count", String.valueOf(count)));
    }

    @Override
    public void openInfoFragment() {
        screen(GA.SCREEN_INFO);
    }

    @Override
    public void clickInfoFragmentHelp() {
        // The screen name is passed as the event's value to record where the click happened.
        event(GA.CATEGORY_MAIN, "click_help", GA.SCREEN_INFO);
    }

    @Override
    public void openSettingsFragment() {
        screen(GA.SCREEN_SETTINGS);
    }

    @Override
    public void openLoginFragmentOptions() {
        screen(GA.SCREEN_LOGIN);
    }

    @Override
    public void clickLoginFragmentOptionLoginWithEmail() {
        // The three click_login_with events share one action and differ only in their single
        // value, so the login method is always the second dimension of the custom event.
        event(GA.CATEGORY_LOGIN, "click_login_with", "email");
    }

    @Override
    public void clickLoginFragmentOptionLoginWithFacebook() {
        event(GA.CATEGORY_LOGIN, "click_login_with", "facebook");
    }

    @Override
    public void clickLoginFragmentOptionLoginWithTwitter() {
        event(GA.CATEGORY_LOGIN, "click_login_with", "twitter");
    }

    @Override
    public void eventLoggedInViaEmail() {
        // The logged_in events follow the same pattern: one action, with the way the user got in
        // as the only value.
        event(GA.CATEGORY_LOGIN, "logged_in", "email");
    }

    @Override
    public void eventLoggedInViaEmailRegistration() {
        event(GA.CATEGORY_LOGIN, "logged_in", "email_registration");
    }

    @Override
    public void eventLoggedInViaPasswordRecovery() {
        event(GA.CATEGORY_LOGIN, "logged_in", "password_recovery");
    }

    @Override
    public void eventLoggedInViaFacebook() {
        event(GA.CATEGORY_LOGIN, "logged_in", "facebook");
    }

    @Override
    public void eventLoggedInViaTwitter() {
        event(GA.CATEGORY_LOGIN, "logged_in", "twitter");
    }

    @Override
    public void openFriendsFragment() {
        screen(GA.SCREEN_FRIENDS);
    }

    @Override
    public void openFriendsSearchFragment() {
        screen(SCREEN_FIND_FRIENDS);
    }

    @Override
    public void openTrendingFragment() {
        screen(GA.SCREEN_HOME);
    }

    @Override
    public void openBrowseFragment() {
        screen(GA.SCREEN_BROWSE);
    }

    @Override
    public void openMyFavoritesFragment() {
        screen(GA.SCREEN_MY_FAVORITES);
    }

    @Override
    public void openFavoritesFragment() {
        screen(GA.SCREEN_FAVORITE_FEED);
    }

    @Override
    public void openStreamFragment(@Nonnull String streamGuid, @Nonnull String reference) {
        // ImmutableMap.of rejects null keys and values, so both arguments must really be non-null;
        // "from" records where the stream was opened from.
        mEventSender.sendScreen(GA.TYPE_STREAM, ImmutableMap.of(
                "guid", GA.getGuidValue(GA.TYPE_STREAM, streamGuid),
                "from", reference));
    }

    @Override
    public void openStreamSearchFragment() {
        screen(GA.SCREEN_SEARCH);
    }

    @Override
    public void clickStreamSearchFragmentFeedback() {
        event(GA.CATEGORY_SEARCH, "click_feedback");
    }

    @Override
    public void clickStreamSearchFragmentOnStream(@Nonnull String streamGuid) {
        event(GA.CATEGORY_SEARCH, "click_stream", GA.getGuidValue(GA.TYPE_STREAM, streamGuid));
    }

    @Override
    public void openStreamFansFragment(@Nonnull String streamGuid) {
        screen(GA.SCREEN_STREAM_FANS, GA.TYPE_STREAM, streamGuid);
    }

    @Override
    public void actionUploadFanPhotoAction(@Nonnull String reference, @Nonnull String streamId) {
        // Upload events send the stream value first and the reference second, although the
        // parameters arrive in the other order.
        event(GA.CATEGORY_STREAM, "upload_fan_photo", GA.getGuidValue(GA.TYPE_STREAM, streamId), reference);
    }

    @Override
    public void actionUploadFanVideoAction(@Nonnull String reference, @Nonnull String streamId) {
        event(GA.CATEGORY_STREAM, "upload_fan_video", GA.getGuidValue(GA.TYPE_STREAM, streamId), reference);
    }

    @Override
    public void openStreamAtFragment(@Nonnull String streamGuid) {
        screen(GA.SCREEN_STREAM_AT, GA.TYPE_STREAM, streamGuid);
    }

    @Override
    public void clickStreamAtFragmentOpenLink(@Nonnull String streamGuid, @Nonnull String url) {
        event(GA.CATEGORY_STREAM, "open_link", GA.getGuidValue(GA.TYPE_STREAM, streamGuid), url);
    }

    @Override
    public void openStreamPostsFragment(@Nonnull String streamGuid) {
        screen(GA.SCREEN_STREAM_POSTS, GA.TYPE_STREAM, streamGuid);
    }

    @Override
    public void openPostFragmentForFavorites(@Nonnull Optional<String> postGuid) {
        // For the favorites feed, "from" is the screen name itself rather than a guid value.
        postScreen(postGuid, Optional.of(GA.SCREEN_FAVORITE_FEED));
    }

    @Override
    public void openPostFragmentForStream(@Nonnull String streamGuid, @Nonnull Optional<String> postGuid) {
        // In this overload the stream is known and the post may be missing; postScreen then sends
        // only "from".
        postScreen(postGuid, Optional.of(GA.getGuidValue(GA.TYPE_STREAM, streamGuid)));
    }

    @Override
    public void openPostFragmentForStream(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid) {
        // In this overload the post is known and the stream is optional; an absent stream sends no
        // "from" attribute at all.
        postScreen(Optional.of(postGuid), streamGuid.isPresent()
                ? Optional.of(GA.getGuidValue(GA.TYPE_STREAM, streamGuid.get()))
                : Optional.<String>absent());
    }

    @Override
    public void openPostFragmentForStack(@Nonnull String stackGuid, @Nonnull Optional<String> itemGuid) {
        // When opened from a stack, the stack's guid value takes the "from" slot and the item, if
        // known, becomes "guid".
        postScreen(itemGuid, Optional.of(GA.getGuidValue(GA.TYPE_STACK, stackGuid)));
    }

    @Override
    public void dataLoadedPostFragmentForStream(@Nonnull String streamGuid, @Nonnull String postGuid,
                                                @Nonnull String sourceName, @Nonnull String reference) {
        // Four values, in order: post, stream, source name, reference.
        event(GA.CATEGORY_POST, "loaded", GA.getGuidValue(GA.TYPE_POST, postGuid),
                GA.getGuidValue(GA.TYPE_STREAM, streamGuid), sourceName, reference);
    }

    @Override
    public void clickPostFragmentShare(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid) {
        // An absent stream becomes "" rather than being dropped, so every click_share event keeps
        // the post in dimension 2 and the stream slot in dimension 3; love_post, add_comment and
        // play_video below do the same.
        event(GA.CATEGORY_POST, "click_share", GA.getGuidValue(GA.TYPE_POST, postGuid),
                streamGuid.isPresent() ? GA.getGuidValue(GA.TYPE_STREAM, streamGuid.get()) : "");
    }

    @Override
    public void openUserUploadsFragment() {
        screen(SCREEN_USER_UPLOADS);
    }

    @Override
    public void openMyFollowingFragment() {
        screen(SCREEN_MY_FOLLOWING);
    }

    @Override
    public void openMyFollowersFragment() {
        screen(SCREEN_MY_FOLLOWERS);
    }

    @Override
    public void openSelfProfileFragment() {
        // The own-profile screens take the user guid from preferences through selfScreen instead
        // of from the caller.
        selfScreen(GA.SCREEN_PROFILE);
    }

    @Override
    public void openSelfStackFragment() {
        selfScreen(GA.SCREEN_USER_STACKS);
    }

    @Override
    public void openStackFragment(@Nonnull String stackGuid) {
        screen(GA.SCREEN_STACK, GA.TYPE_STACK, stackGuid);
    }

    @Override
    public void dataLoadedStackFragment(@Nonnull String stackGuid, @Nonnull String userGuid) {
        // The loaded stack event carries the stack and then its owner as a user guid value.
        event(GA.CATEGORY_STACKS, "loaded", GA.getGuidValue(GA.TYPE_STACK, stackGuid),
                GA.getGuidValue(TYPE_USER, userGuid));
    }

    @Override
    public void openProfileFriends(@Nonnull String userGuid) {
        screen(GA.SCREEN_PROFILE_FRIENDS, TYPE_USER, userGuid);
    }

    @Override
    public void openProfileFavorites(@Nonnull String userGuid) {
        screen(GA.SCREEN_PROFILE_FAVORITES, TYPE_USER, userGuid);
    }

    @Override
    public void openProfileStacks(@Nonnull String userGuid) {
        screen(GA.SCREEN_USER_STACKS, TYPE_USER, userGuid);
    }

    @Override
    public void openMyStacksFragment() {
        screen(GA.SCREEN_MY_STACKS);
    }

    @Override
    public void openInterestsFragment(@Nonnull String interestGuid) {
        screen(GA.SCREEN_INTEREST, TYPE_INTEREST, interestGuid);
    }

    @Override
    public void clickInterestStreamsSortByNameAsc(@Nonnull String interestGuid) {
        event(GA.CATEGORY_STREAM, "sort_by_name_asc", GA.getGuidValue(TYPE_INTEREST, interestGuid));
    }

    @Override
    public void clickInterestStreamsSortByNameDesc(@Nonnull String interestGuid) {
        event(GA.CATEGORY_STREAM, "sort_by_name_desc", GA.getGuidValue(TYPE_INTEREST, interestGuid));
    }

    @Override
    public void clickInterestStreamsSortByUpdatedDesc(@Nonnull String interestGuid) {
        event(GA.CATEGORY_STREAM, "sort_by_updated_desc", GA.getGuidValue(TYPE_INTEREST, interestGuid));
    }

    @Override
    public void clickMyFavoritesSortByNameAsc() {
        // The favorites sort events have no interest, so they put the favorites screen name in the
        // position that the interest guid value takes in the interest sort events.
        event(GA.CATEGORY_STREAM, "sort_by_name_asc", GA.SCREEN_MY_FAVORITES);
    }

    @Override
    public void clickMyFavoritesSortByNameDesc() {
        event(GA.CATEGORY_STREAM, "sort_by_name_desc", GA.SCREEN_MY_FAVORITES);
    }

    @Override
    public void clickMyFavoritesSortByUpdatedDesc() {
        event(GA.CATEGORY_STREAM, "sort_by_updated_desc", GA.SCREEN_MY_FAVORITES);
    }

    @Override
    public void actionRemoveFavoriteStream(@Nonnull String streamGuid, @Nonnull String reference) {
        event(GA.CATEGORY_STREAM, "remove_favorite", GA.getGuidValue(GA.TYPE_STREAM, streamGuid), reference);
    }

    @Override
    public void openChat(@Nonnull String streamGuid) {
        screen(GA.SCREEN_MESSAGES, GA.TYPE_STREAM, streamGuid);
    }

    @Override
    public void actionSendAMessage(@Nonnull String postGuid, @Nonnull String streamGuid) {
        event(GA.CATEGORY_POST, "send_to_friends", GA.getGuidValue(GA.TYPE_POST, postGuid),
                GA.getGuidValue(GA.TYPE_STREAM, streamGuid));
    }

    @Override
    public void postToChat(@Nonnull String streamGuid) {
        event(GA.CATEGORY_STREAM, "post_to_chat", GA.getGuidValue(GA.TYPE_STREAM, streamGuid));
    }

    @Override
    public void sentLove(@Nonnull String userId) {
        event(GA.CATEGORY_MAIN, "send_love", GA.getGuidValue(TYPE_USER, userId));
    }

    @Override
    public void clickAd(@Nonnull String reference, @Nonnull String streamGuid) {
        // The ad values go out as given, reference first, without passing through GA.getGuidValue.
        event(CATEGORY_AD, "click", reference, streamGuid);
    }

    @Override
    public void showAd(@Nonnull String reference, @Nonnull String streamGuid) {
        event(CATEGORY_AD, "show", reference, streamGuid);
    }

    @Override
    public void eventStackCreated() {
        // No values, so the custom event's dimensions are only {"created"}; the other "created"
        // events below add the stack and the screen it was created from.
        event(GA.CATEGORY_STACKS, "created");
    }

    @Override
    public void actionEditStackFragmentDeletedStack(@Nonnull String stackGuid) {
        event(GA.CATEGORY_STACKS, "deleted", GA.getGuidValue(GA.TYPE_STACK, stackGuid), GA.SCREEN_EDIT_STACK);
    }

    @Override
    public void actionMyStacksFragmentStackCreated(@Nonnull String stackGuid) {
        event(GA.CATEGORY_STACKS, "created", GA.getGuidValue(GA.TYPE_STACK, stackGuid), GA.SCREEN_MY_STACKS);
    }

    @Override
    public void actionStacksFragmentStackCreated(@Nonnull String stackGuid) {
        event(GA.CATEGORY_STACKS, "created", GA.getGuidValue(GA.TYPE_STACK, stackGuid), GA.SCREEN_POST_STACKS);
    }

    @Override
    public void reportCampaign(@Nonnull String campaign) {
        // The campaign string is sent unchanged as the only value.
        event(GA.CATEGORY_MAIN, "campaign", campaign);
    }

    @Override
    public void actionRequestFillData() {
        event(GA.CATEGORY_EDIT_PROFILE, "request_fill_data");
    }

    @Override
    public void actionPromptFavs() {
        event(GA.CATEGORY_TUTORIAL, "prompt_favs");
    }

    @Override
    public void removedFromStack(@Nonnull String streamGuid, @Nonnull String reference, @Nonnull String postGuid) {
        event(GA.CATEGORY_STACKS, "removed_item", GA.getGuidValue(GA.TYPE_POST, postGuid),
                GA.getGuidValue(GA.TYPE_STREAM, streamGuid), reference);
    }

    @Override
    public void actionAddFavoriteStream(@Nonnull String streamGuid, @Nonnull String reference) {
        event(GA.CATEGORY_STREAM, "add_favorite", GA.getGuidValue(GA.TYPE_STREAM, streamGuid), reference);
    }

    @Override
    public void actionAddedToStack(@Nonnull String reference, @Nonnull String postGuid, @Nonnull String streamGuid) {
        event(GA.CATEGORY_STACKS, "added_item", GA.getGuidValue(GA.TYPE_POST, postGuid),
                GA.getGuidValue(GA.TYPE_STREAM, streamGuid), reference);
    }

    @Override
    public void actionConnectFacebookFragmentConnected(@Nonnull String reference) {
        event(GA.CATEGORY_LOGIN, "connected_facebook", reference);
    }

    @Override
    public void actionFollowUser(@Nonnull String userGuid, @Nonnull String reference) {
        event(GA.CATEGORY_MAIN, "follow_user", GA.getGuidValue(TYPE_USER, userGuid), reference);
    }

    @Override
    public void actionUnFollowUser(@Nonnull String userGuid, @Nonnull String reference) {
        event(GA.CATEGORY_MAIN, "unfollow_user", GA.getGuidValue(TYPE_USER, userGuid), reference);
    }

    @Override
    public void actionInviteFriend(@Nonnull String reference) {
        event(GA.CATEGORY_MAIN, "invite_friend", reference);
    }

    @Override
    public void actionLoveStream(@Nonnull String streamGuid) {
        event(GA.CATEGORY_STREAM, "love_stream", GA.getGuidValue(GA.TYPE_STREAM, streamGuid));
    }

    @Override
    public void actionLovePost(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid, @Nonnull String sourceName) {
        // Same action as actionPostLoved, with the post first and the stream slot second; the
        // third value here is the source name rather than a reference.
        event(GA.CATEGORY_POST, "love_post", GA.getGuidValue(GA.TYPE_POST, postGuid),
                streamGuid.isPresent() ? GA.getGuidValue(GA.TYPE_STREAM, streamGuid.get()) : "", sourceName);
    }

    @Override
    public void actionCommentsFragmentSentComment(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid,
                                                  @Nonnull String sourceName) {
        event(GA.CATEGORY_POST, "add_comment", GA.getGuidValue(GA.TYPE_POST, postGuid),
                streamGuid.isPresent() ? GA.getGuidValue(GA.TYPE_STREAM, streamGuid.get()) : "", sourceName);
    }

    @Override
    public void actionPostLoved(@Nonnull String reference, @Nonnull String postGuid, @Nonnull String streamGuid) {
        event(GA.CATEGORY_POST, "love_post", GA.getGuidValue(GA.TYPE_POST, postGuid),
                GA.getGuidValue(GA.TYPE_STREAM, streamGuid), reference);
    }

    @Override
    public void actionPlayVideo(@Nonnull String postGuid, @Nonnull Optional<String> streamGuid, @Nonnull String source) {
        // The post comes first here even though postGuid is the first parameter and streamGuid the
        // second, matching the order of the other post events.
        event(GA.CATEGORY_POST, "play_video", GA.getGuidValue(GA.TYPE_POST, postGuid),
                streamGuid.isPresent() ? GA.getGuidValue(GA.TYPE_STREAM, streamGuid.get()) : "", source);
    }

    private void screen(@Nonnull String screenName) {
        // An empty map, so the page view carries only what the sender adds, that is age and gender
        // when known.
        mEventSender.sendScreen(screenName, ImmutableMap.<String, String>of());
    }

    private void screen(@Nonnull String screenName, @Nonnull String type, @Nonnull String guid) {
        // A single "guid" attribute built from the type and the guid.
        mEventSender.sendScreen(screenName, ImmutableMap.of("guid", GA.getGuidValue(type, guid)));
    }

    /**
     * A screen of the signed-in user's own; the guid is left out when no user is stored.
     */
    private void selfScreen(@Nonnull String screenName) {
        final String userGuid = mUserPreferences.getCurrentUserGuid();
        // A null guid means no user is stored, and the page view then goes out without attributes
        // of its own.
        if (userGuid == null) {
            screen(screenName);
        } else {
            screen(screenName, TYPE_USER, userGuid);
        }
    }

    /**
     * The post screen; "guid" is the post when known, "from" what it was opened from.
     */
    private void postScreen(@Nonnull Optional<String> postGuid, @Nonnull Optional<String> from) {
        // A mutable map because either entry may be missing, which ImmutableMap.of cannot express;
        // with both absent, the post screen has no attributes of its own.
        final Map<String, String> attributes = new HashMap<>();
        if (postGuid.isPresent()) {
            attributes.put("guid", GA.getGuidValue(GA.TYPE_POST, postGuid.get()));
        }
        if (from.isPresent()) {
            attributes.put("from", from.get());
        }
        mEventSender.sendScreen(GA.SCREEN_POST, attributes);
    }

    private void event(@Nonnull String category, @Nonnull String action, @Nonnull String... values) {
        // values may be empty; the sender adds the action in front of them.
        mEventSender.sendEvent(category, action, values);
    }

    /**
     * Full years since the date of birth; 0 when unknown, as AnalyticsHelper.getAge() gives.
     */
    @Nonnegative
    private static int getAge(@Nullable Date dob) {
        // 0 is also the value the Impl treats as unknown and leaves out of page views.
        if (dob == null) {
            return 0;
        }
        // Locale.US keeps the YEAR, MONTH and DATE fields on the Gregorian calendar whatever the
        // device locale; both calendars use the default time zone.
        final Calendar birth = Calendar.getInstance(Locale.US);
        birth.setTime(dob);
        final Calendar now = Calendar.getInstance(Locale.US);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The birthday this year is still ahead if its month is later, or if it is the same month
        // with a later day: born on the 20th and checked on the 10th of that month thirty years on
        // gives 30 - 1 = 29, while on the 20th itself it stays 30.
        if (birth.get(Calendar.MONTH) > now.get(Calendar.MONTH)
                || (birth.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && birth.get(Calendar.DATE) > now.get(Calendar.DATE))) {
            age--;
        }
        // A date of birth in the future gives a negative difference, which is clamped to 0 to keep
        // the @Nonnegative contract.
        return Math.max(age, 0);
    }

    /**
     * What AnalyticsJalrolio sends through: a session, the user, screens and events.
     */
    public interface JalrolioEventSender {

        void startSession();

        /**
         * age 0 stands for unknown, and the Impl then leaves it out of page views; gender may be
         * null for the same reason.
         */
        void setUser(@Nullable String userGuid, @Nonnegative int age, @Nullable CurrentUserType.Gender gender);

        /**
         * Callers pass ImmutableMap instances, so an implementation must not write into
         * attributes.
         */
        void sendScreen(@Nonnull String screenName, @Nonnull Map<String, String> attributes);

        /**
         * The values are positional: implementations keep their order, and callers pass "" to hold
         * an empty slot.
         */
        void sendEvent(@Nonnull String category, @Nonnull String action, @Nonnull String... values);
    }

    /**
     * The sender over the Jalrolio SDK. The user's id is the SDK's visitor id; age and gender go
     * with every page view as attributes. Events are custom events in the category's table,
     * dimension 1 the action, the values after it.
     */
    public static class JalrolioEventSenderImpl implements JalrolioEventSender {

        private static final String JALROLIO_API_KEY = "YOUR_JALROLIO_API_KEY";

        @Nonnull
        private final Context mContext;
        @Nonnull
        private final PackageHelper mPackageHelper;
        /**
         * 0 until setUser supplies a known age; setUser writes it and sendScreen reads it, both
         * under the Delegate's lock.
         */
        private int mAge;
        @Nullable
        private CurrentUserType.Gender mGender;

        /**
         * The context is the application context, and the SDK receives it when the session starts.
         */
        public JalrolioEventSenderImpl(@ForApplication @Nonnull Context context,
                                       @Nonnull PackageHelper packageHelper) {
            mContext = Preconditions.checkNotNull(context);
            mPackageHelper = Preconditions.checkNotNull(packageHelper);
        }

        @Override
        public void startSession() {
            // The SDK session is opened with this class's key and the package description from
            // PackageHelper.
            Jalrolio.startSession(mContext, JALROLIO_API_KEY, mPackageHelper.getPackageDescription());
        }

        @Override
        public void setUser(@Nullable String userGuid, @Nonnegative int age, @Nullable CurrentUserType.Gender gender) {
            // Age and gender are only stored here and read on each later page view; events never
            // carry them.
            mAge = age;
            mGender = gender;
            Jalrolio.setVisitorId(userGuid);
        }

        @Override
        public void sendScreen(@Nonnull String screenName, @Nonnull Map<String, String> attributes) {
            // A copy is needed because callers pass ImmutableMap, which throws on put, and because
            // the caller's map has to stay unchanged.
            final Map<String, String> withUser = new HashMap<>(attributes);
            if (mAge > 0) {
                withUser.put("age", String.valueOf(mAge));
            }
            if (mGender != null) {
                withUser.put("gender", mGender.name().toLowerCase(Locale.US));
            }
            Jalrolio.pageView(screenName, withUser);
        }

        @Override
        public void sendEvent(@Nonnull String category, @Nonnull String action, @Nonnull String... values) {
            // One slot more than values for the action, so action "click" with values {"a", "b"}
            // gives {"click", "a", "b"}; with no values the array is just {"click"}.
            final String[] dimensions = new String[values.length + 1];
            dimensions[0] = action;
            System.arraycopy(values, 0, dimensions, 1, values.length);
            Jalrolio.customEvent(category, dimensions);
        }
    }

    /**
     * The sender AnalyticsJalrolio is given. Analytics calls come from the main thread and from
     * worker threads, and the SDK is one shared state, so each call is passed on under one lock,
     * one at a time in the order they arrive.
     */
    public static class JalrolioEventSenderDelegate implements JalrolioEventSender {

        /**
         * The sender whose calls this class serialises; it is used only inside the synchronized
         * methods.
         */
        @Nonnull
        private final JalrolioEventSender mEventSender;

        public JalrolioEventSenderDelegate(@Nonnull JalrolioEventSender eventSender) {
            mEventSender = Preconditions.checkNotNull(eventSender);
        }

        /**
         * synchronized on this object, so all four methods share one lock and a setUser cannot
         * interleave with a sendScreen that is reading age and gender.
         */
        @Override
        public synchronized void startSession() {
            mEventSender.startSession();
        }

        @Override
        public synchronized void setUser(@Nullable String userGuid, @Nonnegative int age,
                                         @Nullable CurrentUserType.Gender gender) {
            mEventSender.setUser(userGuid, age, gender);
        }

        @Override
        public synchronized void sendScreen(@Nonnull String screenName, @Nonnull Map<String, String> attributes) {
            mEventSender.sendScreen(screenName, attributes);
        }

        @Override
        public synchronized void sendEvent(@Nonnull String category, @Nonnull String action,
                                           @Nonnull String... values) {
            mEventSender.sendEvent(category, action, values);
        }
    }
}
