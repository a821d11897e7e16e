/*
 * Callbacks from activity list holders to the code hosting the list. Most take the clicked view
 * plus the item, actor or header text it concerns; the two ad callbacks take nothing. It also
 * supplies per-post favorite button state and an action that consumes favorite requests.
 */
package com.selvito.presenter.home.activities;

import android.view.View;

import com.selvito.api.model.ActivityBaseType;
import com.selvito.api.model.ActivityFavoriteType;
import com.selvito.api.model.ActivityFollowType;
import com.selvito.api.model.ActivityShareType;
import com.selvito.api.model.ActivityStackType;
import com.selvito.api.presenter.helper.RxFavoriteMaker;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.functions.Action1;

public interface OnActivityClickListener {


    /**
     * FollowViewHolder calls this for both icon and content taps, with the item's actor.
     */
    void onActorClick(@Nonnull View view, @Nonnull ActivityBaseType.ActorType user);

    void onHeaderClick(@Nonnull View view, @Nonnull String headerText);

    void onSharePhotoClicked(@Nonnull View view, @Nonnull ActivityShareType item);

    void onSendToFriendClicked(@Nonnull View view, @Nonnull ActivityShareType item);

    void onStackPhotoClicked(@Nonnull View view, @Nonnull ActivityStackType item);

    void onStackIconClicked(@Nonnull View view, @Nonnull ActivityStackType item);

    /**
     * Gets the whole follow item, from the follow button.
     */
    void onFollowClick(@Nonnull View view, @Nonnull ActivityFollowType item);

    void onStaggeredAdConnectButtonClick();

    void onStaggeredAdInviteButtonClick();

    void onFavoritePhotoClicked(@Nonnull View view, @Nonnull ActivityFavoriteType item);

    /**
     * @return an observable of whether the favorite button for the given post is enabled.
     */
    @Nonnull Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull String postId);

    /**
     * Returns a consumer that callers feed favorite requests into.
     */
    @Nonnull Action1<? super RxFavoriteMaker.FavoriteElementRequest> makeFavoriteAction();

}
