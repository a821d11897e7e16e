/*
 * Fans out every analytics event to an ordered array of Analytics delegates, so callers can hold
 * one Analytics reference while several backends each receive the same call. The constructor
 * checks the array and each of its elements once. After that, every override walks the stored
 * array from index 0 upward and invokes the same-named method with the arguments unchanged.
 * Nothing is returned or caught, and each delegate's method is invoked synchronously on the
 * calling thread. An exception from one delegate therefore ends that event's loop before the later
 * delegates see it. The only state is the delegate array, whose reference is never reassigned
 * after construction.
 */
package com.selvito.helper.analytics;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class CompundAnalytics implements Analytics {

    /**
     * Delegates in call order. The field holds the caller's array itself, not a copy, so replacing
     * an element of that array after construction changes which delegate later events reach; final
     * fixes only the reference. Duplicates are kept, so a delegate listed twice receives every
     * event twice.
     */
    private final Analytics[] mAnalyticses;

    /**
     * An empty array is accepted and yields a composite whose every method does nothing. Example:
     * new CompundAnalytics(new Analytics[]{a, b}) forwards each event first to a, then to b.
     */
    public CompundAnalytics(Analytics[] analyticse) {
        // checkNotNull returns its argument, so the check and the assignment happen in one step; a
        // null array throws NullPointerException before any element is inspected.
        mAnalyticses = Preconditions.checkNotNull(analyticse);
        // Rejecting null elements at construction lets every forwarding loop call each element
        // without its own null check. The field is already assigned at this point, but a throw
        // aborts the constructor, so the caller never receives an instance built from an array
        // that held a null.
        for (Analytics analytic : analyticse) {
            Preconditions.checkNotNull(analytic);
        }
    }

    /**
     * Every override follows this pattern: loop over the delegates in array order, pass the
     * arguments through, and return nothing.
     */
    @Override
    public void openAppFromHome() {
        // The enhanced for over an array reads each slot as it goes, so the loop sees the array's
        // contents at the moment of the call.
        for (Analytics analytics : mAnalyticses) {
            analytics.openAppFromHome();
        }
    }

    @Override
    public void eventStackCreated() {
        for (Analytics analytics : mAnalyticses) {
            analytics.eventStackCreated();
        }
    }

    @Override
    public void openTrendingFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openTrendingFragment();
        }
    }

    @Override
    public void openFavoritesFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openFavoritesFragment();
        }
    }

    @Override
    public void openFriendsFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openFriendsFragment();
        }
    }

    @Override
    public void openProfileFavorites(@Nonnull String userGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openProfileFavorites(userGuid);
        }
    }

    @Override
    public void openProfileFriends(@Nonnull String userGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openProfileFriends(userGuid);
        }
    }

    @Override
    public void openProfileStacks(@Nonnull String userGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openProfileStacks(userGuid);
        }
    }

    @Override
    public void openStackFragment(@Nonnull String stackGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openStackFragment(stackGuid);
        }
    }

    @Override
    public void openFriendsSearchFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openFriendsSearchFragment();
        }
    }

    @Override
    public void openMyStacksFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openMyStacksFragment();
        }
    }

    @Override
    public void openMyFollowingFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openMyFollowingFragment();
        }
    }

    @Override
    public void openMyFollowersFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openMyFollowersFragment();
        }
    }

    @Override
    public void openBrowseFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openBrowseFragment();
        }
    }

    @Override
    public void openInterestsFragment(@Nonnull String interestGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openInterestsFragment(interestGuid);
        }
    }

    @Override
    public void clickInterestStreamsSortByNameAsc(@Nonnull String interestGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickInterestStreamsSortByNameAsc(interestGuid);
        }
    }

    @Override
    public void clickInterestStreamsSortByNameDesc(@Nonnull String interestGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickInterestStreamsSortByNameDesc(interestGuid);
        }
    }

    @Override
    public void clickInterestStreamsSortByUpdatedDesc(@Nonnull String interestGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickInterestStreamsSortByUpdatedDesc(interestGuid);
        }
    }

    @Override
    public void openMyFavoritesFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openMyFavoritesFragment();
        }
    }

    @Override
    public void clickMyFavoritesSortByNameAsc() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickMyFavoritesSortByNameAsc();
        }
    }

    @Override
    public void clickMyFavoritesSortByNameDesc() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickMyFavoritesSortByNameDesc();
        }
    }

    @Override
    public void clickMyFavoritesSortByUpdatedDesc() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickMyFavoritesSortByUpdatedDesc();
        }
    }

    /**
     * This overload and the one below share a name and arity and differ only in which parameter is
     * an Optional. Here the stream is optional and the post is required. The Optional instance,
     * absent or present, is handed on as is, so each delegate decides what an absent stream means.
     */
    @Override
    public void openPostFragmentForStream(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openPostFragmentForStream(streamGuid, postGuid);
        }
    }

    /**
     * Unlike the openPostFragmentForStream overloads, all four identifiers here are plain required
     * strings, and their order is kept exactly as received.
     */
    @Override
    public void dataLoadedPostFragmentForStream(@Nonnull String streamGuid, @Nonnull String postGuid, @Nonnull
                                                String sourceName, @Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.dataLoadedPostFragmentForStream(streamGuid, postGuid, sourceName, reference);
        }
    }

    /**
     * Here the stream is required and the post is optional. A call with two plain Strings, or with
     * two Optionals, matches neither overload and does not compile, so callers must choose which
     * side is optional.
     */
    @Override
    public void openPostFragmentForStream(@Nonnull String streamGuid, @Nonnull Optional<String> postGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openPostFragmentForStream(streamGuid, postGuid);
        }
    }

    /**
     * Takes only the optional post, with no stream argument; an absent Optional is still forwarded
     * rather than skipped.
     */
    @Override
    public void openPostFragmentForFavorites(@Nonnull Optional<String> postGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openPostFragmentForFavorites(postGuid);
        }
    }

    /**
     * A stack identifier plus an optional item, mirroring the stream overload at 189 with the
     * stack in the required first position.
     */
    @Override
    public void openPostFragmentForStack(@Nonnull String stackGuid, @Nonnull Optional<String> itemGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openPostFragmentForStack(stackGuid, itemGuid);
        }
    }

    @Override
    public void openChat(@Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openChat(streamGuid);
        }
    }

    @Override
    public void postToChat(@Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.postToChat(streamGuid);
        }
    }

    @Override
    public void openStreamFragment(@Nonnull String streamGuid, @Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openStreamFragment(streamGuid, reference);
        }
    }

    @Override
    public void openStreamPostsFragment(@Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openStreamPostsFragment(streamGuid);
        }
    }

    @Override
    public void openStreamFansFragment(@Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openStreamFansFragment(streamGuid);
        }
    }

    @Override
    public void openStreamAtFragment(@Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openStreamAtFragment(streamGuid);
        }
    }

    @Override
    public void openUserUploadsFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openUserUploadsFragment();
        }
    }

    @Override
    public void openInfoFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openInfoFragment();
        }
    }

    @Override
    public void openStreamSearchFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openStreamSearchFragment();
        }
    }

    @Override
    public void clickInfoFragmentHelp() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickInfoFragmentHelp();
        }
    }

    @Override
    public void removedFromStack(@Nonnull String streamGuid, @Nonnull String reference, @Nonnull String postGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.removedFromStack(streamGuid, reference, postGuid);
        }
    }

    @Override
    public void actionMyStacksFragmentStackCreated(@Nonnull String stackGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionMyStacksFragmentStackCreated(stackGuid);
        }
    }

    @Override
    public void actionStacksFragmentStackCreated(@Nonnull String stackGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionStacksFragmentStackCreated(stackGuid);
        }
    }

    @Override
    public void actionEditStackFragmentDeletedStack(@Nonnull String stackGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionEditStackFragmentDeletedStack(stackGuid);
        }
    }

    /**
     * The optional stream comes first and the post second, the same order as the overload at 174.
     */
    @Override
    public void clickPostFragmentShare(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickPostFragmentShare(streamGuid, postGuid);
        }
    }

    @Override
    public void clickStreamSearchFragmentOnStream(@Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickStreamSearchFragmentOnStream(streamGuid);
        }
    }

    @Override
    public void clickStreamSearchFragmentFeedback() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickStreamSearchFragmentFeedback();
        }
    }

    @Override
    public void actionUnFollowUser(@Nonnull String userGuid, @Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionUnFollowUser(userGuid, reference);
        }
    }

    @Override
    public void actionFollowUser(@Nonnull String userGuid, @Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionFollowUser(userGuid, reference);
        }
    }

    @Override
    public void actionAddFavoriteStream(@Nonnull String streamGuid, @Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionAddFavoriteStream(streamGuid, reference);
        }
    }

    @Override
    public void actionRemoveFavoriteStream(@Nonnull String streamGuid, @Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionRemoveFavoriteStream(streamGuid, reference);
        }
    }

    /**
     * The parameter order here is reference, postGuid, streamGuid, while removedFromStack above
     * takes streamGuid, reference, postGuid. Because all three are Strings, the compiler will not
     * catch swapped arguments, so positions must match the interface exactly.
     */
    @Override
    public void actionAddedToStack(@Nonnull String reference, @Nonnull String postGuid, @Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionAddedToStack(reference, postGuid, streamGuid);
        }
    }

    @Override
    public void actionUploadFanVideoAction(@Nonnull String reference, @Nonnull String streamId) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionUploadFanVideoAction(reference, streamId);
        }
    }

    @Override
    public void actionUploadFanPhotoAction(@Nonnull String reference, @Nonnull String streamId) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionUploadFanPhotoAction(reference, streamId);
        }
    }

    @Override
    public void clickStreamAtFragmentOpenLink(@Nonnull String streamGuid, @Nonnull String url) {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickStreamAtFragmentOpenLink(streamGuid, url);
        }
    }

    /**
     * postGuid comes first and the optional stream second, whereas the two methods below take the
     * optional stream first. Mixing up the order fails to compile only because of the Optional
     * type.
     */
    @Override
    public void actionPlayVideo(@Nonnull String postGuid, @Nonnull Optional<String> streamGuid, @Nonnull String source) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionPlayVideo(postGuid, streamGuid, source);
        }
    }

    @Override
    public void actionCommentsFragmentSentComment(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid, @Nonnull String sourceName) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionCommentsFragmentSentComment(streamGuid, postGuid, sourceName);
        }
    }

    /**
     * The Optional stream is forwarded untouched; each delegate receives the same instance.
     */
    @Override
    public void actionLovePost(@Nonnull Optional<String> streamGuid, @Nonnull String postGuid, @Nonnull String sourceName) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionLovePost(streamGuid, postGuid, sourceName);
        }
    }

    @Override
    public void actionLoveStream(@Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionLoveStream(streamGuid);
        }
    }

    @Override
    public void openLoginFragmentOptions() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openLoginFragmentOptions();
        }
    }

    @Override
    public void clickLoginFragmentOptionLoginWithTwitter() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickLoginFragmentOptionLoginWithTwitter();
        }
    }

    @Override
    public void clickLoginFragmentOptionLoginWithFacebook() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickLoginFragmentOptionLoginWithFacebook();
        }
    }

    @Override
    public void clickLoginFragmentOptionLoginWithEmail() {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickLoginFragmentOptionLoginWithEmail();
        }
    }

    @Override
    public void eventLoggedInViaTwitter() {
        for (Analytics analytics : mAnalyticses) {
            analytics.eventLoggedInViaTwitter();
        }
    }

    @Override
    public void eventLoggedInViaPasswordRecovery() {
        for (Analytics analytics : mAnalyticses) {
            analytics.eventLoggedInViaPasswordRecovery();
        }
    }

    @Override
    public void eventLoggedInViaFacebook() {
        for (Analytics analytics : mAnalyticses) {
            analytics.eventLoggedInViaFacebook();
        }
    }

    @Override
    public void eventLoggedInViaEmail() {
        for (Analytics analytics : mAnalyticses) {
            analytics.eventLoggedInViaEmail();
        }
    }

    @Override
    public void eventLoggedInViaEmailRegistration() {
        for (Analytics analytics : mAnalyticses) {
            analytics.eventLoggedInViaEmailRegistration();
        }
    }

    @Override
    public void openSelfProfileFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openSelfProfileFragment();
        }
    }

    @Override
    public void openSelfStackFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openSelfStackFragment();
        }
    }

    @Override
    public void actionConnectFacebookFragmentConnected(@Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionConnectFacebookFragmentConnected(reference);
        }
    }

    @Override
    public void openSettingsFragment() {
        for (Analytics analytics : mAnalyticses) {
            analytics.openSettingsFragment();
        }
    }

    @Override
    public void actionSendAMessage(@Nonnull String postGuid, @Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionSendAMessage(postGuid, streamGuid);
        }
    }

    @Override
    public void dataLoadedStackFragment(@Nonnull String stackGuid, @Nonnull String userGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.dataLoadedStackFragment(stackGuid, userGuid);
        }
    }

    @Override
    public void actionRequestFillData() {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionRequestFillData();
        }
    }

    @Override
    public void actionPromptFavs() {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionPromptFavs();
        }
    }

    /**
     * A single campaign string passed through without validation, so an empty value reaches every
     * delegate just as a filled one does.
     */
    @Override
    public void reportCampaign(@Nonnull String campaign) {
        for (Analytics analytics : mAnalyticses) {
            analytics.reportCampaign(campaign);
        }
    }

    @Override
    public void actionInviteFriend(@Nonnull String reference) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionInviteFriend(reference);
        }
    }

    /**
     * This is a separate event from actionLovePost above. It takes three required strings, with
     * reference first and no Optional, so the two are not interchangeable.
     */
    @Override
    public void actionPostLoved(@Nonnull String reference, @Nonnull String postGuid, @Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.actionPostLoved(reference, postGuid, streamGuid);
        }
    }

    @Override
    public void showAd(@Nonnull String reference, @Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.showAd(reference, streamGuid);
        }
    }

    @Override
    public void clickAd(@Nonnull String reference, @Nonnull String streamGuid) {
        for (Analytics analytics : mAnalyticses) {
            analytics.clickAd(reference, streamGuid);
        }
    }

    /**
     * The count is a primitive int forwarded without any range check, so zero or negative values
     * reach the delegates unchanged.
     */
    @Override
    public void openNotifications(int count) {
        for (Analytics analytics : mAnalyticses) {
            analytics.openNotifications(count);
        }
    }

    /**
     * The final forwarding method. Like the others, it returns only after every delegate has
     * handled the call, or at the first exception a delegate throws.
     */
    @Override
    public void sentLove(@Nonnull String userId) {
        for (Analytics analytics : mAnalyticses) {
            analytics.sentLove(userId);
        }
    }
}
