/*
 * Declares the analytics events the app can report, one void method per event, named with prefixes
 * such as open, click, action, event and dataLoaded. The interface fixes only names and
 * parameters, so what each call records, and where, depends on the implementation. Every object
 * parameter is marked @Nonnull, and an id that may be missing is passed as Optional rather than
 * null.
 */
package com.selvito.helper.analytics;

import com.google.common.base.Optional;

import javax.annotation.Nonnull;

public interface Analytics {

    void openAppFromHome();

    void openNotifications(int count);

    void openInfoFragment();

    void clickInfoFragmentHelp();

    void openSettingsFragment();

    void openLoginFragmentOptions();

    void clickLoginFragmentOptionLoginWithEmail();

    void clickLoginFragmentOptionLoginWithFacebook();

    void clickLoginFragmentOptionLoginWithTwitter();

    void eventLoggedInViaEmail();

    void eventLoggedInViaEmailRegistration();

    void eventLoggedInViaPasswordRecovery();

    void eventLoggedInViaFacebook();

    void eventLoggedInViaTwitter();

    void openFriendsFragment();

    void openFriendsSearchFragment();

    void openTrendingFragment();

    void openBrowseFragment();

    void openMyFavoritesFragment();

    void openFavoritesFragment();

    void openStreamFragment(@Nonnull String streamId, @Nonnull String streamName);

    void openStreamSearchFragment();

    void clickStreamSearchFragmentFeedback();

    void clickStreamSearchFragmentOnStream(@Nonnull String streamId);

    void openStreamFansFragment(@Nonnull String streamId);

    void actionUploadFanPhotoAction(@Nonnull String streamId, @Nonnull String userId);

    void actionUploadFanVideoAction(@Nonnull String streamId, @Nonnull String userId);

    void openStreamAtFragment(@Nonnull String streamId);

    void clickStreamAtFragmentOpenLink(@Nonnull String streamId, @Nonnull String url);

    void openStreamPostsFragment(@Nonnull String streamId);

    /**
     * postId is Optional, so callers pass Optional.absent() when no id exists instead of null.
     */
    void openPostFragmentForFavorites(@Nonnull Optional<String> postId);

    /**
     * These two overloads take the same types in opposite order. Java picks one by argument order,
     * so swapping the arguments calls the other overload and still compiles.
     */
    void openPostFragmentForStream(@Nonnull String streamId, @Nonnull Optional<String> postId);

    void openPostFragmentForStream(@Nonnull Optional<String> postId, @Nonnull String streamId);

    void openPostFragmentForStack(@Nonnull String stackId, @Nonnull Optional<String> postId);

    /**
     * All four arguments are Strings, so the compiler cannot catch them being passed in the wrong
     * order.
     */
    void dataLoadedPostFragmentForStream(@Nonnull String streamId, @Nonnull String postId, @Nonnull String postTitle, @Nonnull String postVideo);

    void clickPostFragmentShare(@Nonnull Optional<String> postId, @Nonnull String string);

    void openUserUploadsFragment();

    void openMyFollowingFragment();

    void openMyFollowersFragment();

    void openSelfProfileFragment();

    void openSelfStackFragment();

    void openStackFragment(@Nonnull String stackId);

    void dataLoadedStackFragment(@Nonnull String stackId, @Nonnull String stackName);

    void openProfileFriends(@Nonnull String userId);

    void openProfileFavorites(@Nonnull String userId);

    void openProfileStacks(@Nonnull String userId);

    void openMyStacksFragment();

    void openInterestsFragment(@Nonnull String interestId);

    void clickInterestStreamsSortByNameAsc(@Nonnull String interestId);

    void clickInterestStreamsSortByNameDesc(@Nonnull String interestId);

    void clickInterestStreamsSortByUpdatedDesc(@Nonnull String interestId);

    void clickMyFavoritesSortByNameAsc();

    void clickMyFavoritesSortByNameDesc();

    void clickMyFavoritesSortByUpdatedDesc();

    void actionRemoveFavoriteStream(@Nonnull String streamId, @Nonnull String streamName);

    void openChat(@Nonnull String streamId);

    void actionSendAMessage(@Nonnull String streamId, @Nonnull String message);

    void postToChat(@Nonnull String message);

    void sentLove(@Nonnull String streamId);

    /**
     * provider and advert are both Strings and appear in the same order in clickAd and showAd.
     */
    void clickAd(@Nonnull String provider, @Nonnull String advert);

    void showAd(@Nonnull String provider, @Nonnull String advert);

    void eventStackCreated();

    void actionEditStackFragmentDeletedStack(@Nonnull String stackId);

    void actionMyStacksFragmentStackCreated(@Nonnull String stackId);

    void actionStacksFragmentStackCreated(@Nonnull String stackId);

    void reportCampaign(@Nonnull String data);

    void actionRequestFillData();

    void actionPromptFavs();

    /**
     * removedFromStack and actionAddedToStack share the parameter order streamId, stackId,
     * stackName.
     */
    void removedFromStack(@Nonnull String streamId, @Nonnull String stackId, @Nonnull String stackName);

    /**
     * actionAddFavoriteStream and actionRemoveFavoriteStream take the same streamId, streamName
     * pair as openStreamFragment.
     */
    void actionAddFavoriteStream(@Nonnull String streamId, @Nonnull String streamName);

    void actionAddedToStack(@Nonnull String streamId, @Nonnull String stackId, @Nonnull String stackName);

    void actionConnectFacebookFragmentConnected(@Nonnull String fbUserId);

    void actionFollowUser(@Nonnull String userId, @Nonnull String xKeyBlindId);

    void actionUnFollowUser(@Nonnull String userId, @Nonnull String xKeyBlindId);

    void actionInviteFriend(@Nonnull String userId);

    void actionLoveStream(@Nonnull String userId);

    /**
     * movementId is Optional here but a plain String in actionPostLoved, and its position differs:
     * first here, second there.
     */
    void actionLovePost(@Nonnull Optional<String> movementId, @Nonnull String postId, @Nonnull String userId);

    void actionCommentsFragmentSentComment(@Nonnull Optional<String> postId, @Nonnull String userId, @Nonnull String comment);

    /**
     * All three parameters are Strings, so passing postId and movementId in the order used by
     * actionLovePost would compile and silently swap them.
     */
    void actionPostLoved(@Nonnull String postId, @Nonnull String movementId, @Nonnull String userId);

    /**
     * Here postId is Optional and comes second, with movementId last as a plain String.
     */
    void actionPlayVideo(@Nonnull String videoId, @Nonnull Optional<String> postId, @Nonnull String movementId);
}
