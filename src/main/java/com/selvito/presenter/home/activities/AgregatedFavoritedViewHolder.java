/*
 * Shows one favorite activity that groups several actors in the home activity list. It displays
 * the favorited object's covers, image and title, up to four actor icons, a plural summary of the
 * actor count, and a star button for the current user. The constructor binds the views and hands
 * them to three helpers. bind fills the views for an item and subscribes the star to favorite
 * requests, a scale animation and an enabled-state stream. recycle releases those subscriptions
 * and loads. The click handlers read mItem, so bind must have run first. ViewHolderProvider picks
 * this holder for favorites with more than one actor and builds each holder with fresh helpers.
 */
package com.selvito.presenter.home.activities;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.helper.PulseAnimationHelper;
import com.qualarel.helper.ScaleAnimationHelper;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ActivityFavoriteType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.view.checkable.CheckableImageButton;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

class AgregatedFavoritedViewHolder extends ActivityAdapter.ActivityViewHolder {

    @InjectView(R.id.staggered_item_avatar)
    ImageView mAvatar;
    @InjectView(R.id.staggered_item_title)
    TextView mTitle;
    @InjectView(R.id.staggered_item_photo)
    ImageView mPhoto;
    @InjectView(R.id.staggered_item_top_action_star)
    CheckableImageButton mCheckableImageButton;
    @InjectView(R.id.staggered_user_icon1)
    ImageView mUserIcon1;
    @InjectView(R.id.staggered_user_icon2)
    ImageView mUserIcon2;
    @InjectView(R.id.staggered_user_icon3)
    ImageView mUserIcon3;
    @InjectView(R.id.staggered_user_icon4)
    ImageView mUserIcon4;
    @InjectView(R.id.staggered_user_summary)
    TextView mUserSummary;
    /**
     * Item from the latest bind; null until then, which the click handlers guard against with
     * checkState.
     */
    @CheckForNull
    private ActivityFavoriteType mItem;
    @Nonnull
    private final AgregatedHelper mAgregatedHelper;
    @Nonnull
    private final RequestManagerProvider mRequestManagerProvider;
    @Nonnull
    private final Resources mResources;
    @Nonnull
    private final MultiPhotoLoader mMultiPhotoLoader;
    @Nonnull
    private final OnActivityClickListener mListener;
    @Nonnull
    private final PulseAnimationHelper mPulseAnimationHelper;
    /**
     * Holds the star subscriptions made by bind; it is replaced on each bind and unsubscribed by
     * recycle.
     */
    @Nonnull
    private CompositeSubscription mSubscription;
    @Nonnull
    private final ScaleAnimationHelper mScaleAnimationHelper;

    @Inject
    AgregatedFavoritedViewHolder(@Nonnull
                         View itemView,
                         @Nonnull
                         AgregatedHelper agregatedHelper,
                         @Nonnull
                         RequestManagerProvider requestManagerProvider,
                         @Nonnull
                         Resources resources,
                         @Nonnull
                         MultiPhotoLoader multiPhotoLoader,
                         @Nonnull
                         OnActivityClickListener listener,
                         @Nonnull
                         PulseAnimationHelper pulseAnimationHelper,
                         @Nonnull
                         ScaleAnimationHelper scaleAnimationHelper) {
        super(itemView);
        mAgregatedHelper = checkNotNull(agregatedHelper);
        mRequestManagerProvider = checkNotNull(requestManagerProvider);
        mResources = checkNotNull(resources);
        mMultiPhotoLoader = checkNotNull(multiPhotoLoader);
        mListener = checkNotNull(listener);
        mPulseAnimationHelper = checkNotNull(pulseAnimationHelper);
        mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);
        // ButterKnife.inject must run before the helper calls below, because it fills the view
        // fields those calls receive.
        ButterKnife.inject(this, itemView);
        mPulseAnimationHelper.setup(mCheckableImageButton);
        mMultiPhotoLoader.setPhoto(mPhoto);
        // The views are handed to the helpers once per holder; AgregatedHelper.setImages fails its
        // checkState on a second call, so one helper instance cannot serve two holders.
        mAgregatedHelper.setImages(ImmutableList.of(mUserIcon1, mUserIcon2, mUserIcon3, mUserIcon4));

    }

    @Override
    public void bind(@Nonnull ActivityType genericItem, @Nullable CurrentUserType user, boolean animate, @Nonnegative int columnWidth) {
        // The cast throws ClassCastException for other ActivityType subclasses;
        // ViewHolderProvider.matches keeps such items away from this holder.
        final ActivityFavoriteType item = checkNotNull((ActivityFavoriteType) genericItem);
        mItem = item;
        // animate decides whether the star's pulse animation runs for this bind or is stopped.
        if (animate) {
            mPulseAnimationHelper.start();
        } else {
            mPulseAnimationHelper.stop();

        }

        // Each bind assigns a new subscription set. A holder bound again without recycle() first
        // drops the set of the item bound before.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Three subscriptions: star clicks become favorite requests for the listener, star clicks
        // also trigger the scale animation, and the listener's enabled stream for this object's
        // guid enables or disables the star.
        mSubscription = new CompositeSubscription(

                ViewObservable.clicks(mCheckableImageButton)
                        .map(CheckableImageButton.convertClickToImageButton())
                        .map(new Func1<CheckableImageButton, RxFavoriteMaker.FavoriteElementRequest>() {
                            @Override
                            public RxFavoriteMaker.FavoriteElementRequest call(CheckableImageButton button) {
                                // The request names the object guid with the actor guid as the
                                // optional second id and is tagged "home". Its flag is the
                                // negation of the star's checked state as read when the click is
                                // mapped.
                                return new RxFavoriteMaker.FavoriteElementRequest(
                                        new SelvitoApi.FavoriteElement(item.object.guid, Optional.of(item.actor.guid)),
                                        "home", !button.isChecked());
                            }
                        })
                        .subscribe(mListener.makeFavoriteAction()),

                ViewObservable.clicks(mCheckableImageButton)
                        .subscribe(mScaleAnimationHelper.scaleAction()),

                mListener.favoriteButtonEnabledObservable(mItem.object.guid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ViewActions.setEnabled(mCheckableImageButton))

        );


        // The object derives the cover height from the column width, so covers are requested at
        // the size this staggered cell will show.
        final int height = mItem.object.getImageHeightForWidth(columnWidth);
        mMultiPhotoLoader.loadCovers(columnWidth, height, mItem.object.covers);
        loadUserImage(mItem.object.getImageUrl());
        mTitle.setText(mItem.object.displayName);
        // Fills the four icons from the first actors in order; AgregatedHelper makes icons without
        // an actor INVISIBLE.
        mAgregatedHelper.loadActors(mItem.getActors());

        final ActivityFavoriteType favoriteItem = (ActivityFavoriteType) genericItem;
        final int actorsSize = favoriteItem.getActors().size();
        // getQuantityString picks the plural form from actorsSize and also formats that count into
        // it; with 3 actors the form for 3 receives 3.
        final String summary = mResources.getQuantityString(R.plurals.activity_item_favorited_items, actorsSize, actorsSize);
        mUserSummary.setText(summary);
        final String streamGuid = mItem.object.guid;
        // With no current user the star is hidden; otherwise its checked state reflects whether
        // the user already has this object's guid as a favorite.
        if (user == null) {
            mCheckableImageButton.setVisibility(View.GONE);
        } else {
            mCheckableImageButton.setVisibility(View.VISIBLE);
            mCheckableImageButton.setChecked(user.hasFavorite(streamGuid));
        }

    }

    @Override
    public void recycle() {
        // Ends the star streams so a recycled holder stops sending favorite requests for its old
        // item.
        mSubscription.unsubscribe();
        mPulseAnimationHelper.stop();
        mMultiPhotoLoader.releaseResources();
        // The same null load that AgregatedHelper.releaseResources uses for the actor icons,
        // applied here to the avatar.
        mRequestManagerProvider.get().load((String) null).into(mAvatar);
        mAgregatedHelper.releaseResources();

    }

    @OnClick(R.id.staggered_item_photo)
    public void onPhotoClick(View v) {
        // checkState throws IllegalStateException when a click arrives before any bind.
        checkState(mItem != null);
        mListener.onFavoritePhotoClicked(v, mItem);
    }

    @OnClick({R.id.staggered_item_avatar, R.id.staggered_item_title})
    public void onHeaderClick(View v) {
        checkState(mItem != null);
        mListener.onHeaderClick(v, mItem.object.guid);
    }

    @OnClick(R.id.staggered_user_icon1)
    public void onUserIcon1Click(View v) {
        checkState(mItem != null);
        // Icon n maps to actor n-1; get throws IndexOutOfBoundsException when the item has fewer
        // actors, and loadActors makes icons past the actor count INVISIBLE.
        mListener.onActorClick(v, mItem.getActors().get(0));
    }

    @OnClick(R.id.staggered_user_icon2)
    public void onUserIcon2Click(View v) {
        checkState(mItem != null);
        mListener.onActorClick(v, mItem.getActors().get(1));
    }

    @OnClick(R.id.staggered_user_icon3)
    public void onUserIcon3Click(View v) {
        checkState(mItem != null);
        mListener.onActorClick(v, mItem.getActors().get(2));
    }

    @OnClick(R.id.staggered_user_icon4)
    public void onUserIcon4Click(View v) {
        checkState(mItem != null);
        mListener.onActorClick(v, mItem.getActors().get(3));
    }

    /**
     * Requests the avatar with the placeholder as the error image; a null url also sets the
     * placeholder directly, so a missing url shows it right away.
     */
    public void loadUserImage(String url) {
        mRequestManagerProvider.get()
                .load(url)
                .error(R.drawable.img_placeholder)
                .into(mAvatar);
        if (url == null) {
            mAvatar.setImageResource(R.drawable.img_placeholder);
        }
    }

    /**
     * Per-type factory for ActivityAdapter: matches decides which items this holder handles, and
     * onCreateViewHolder inflates the layout and builds the holder.
     */
    public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {

        @Nonnull
        private final RequestManagerProvider mRequestManagerProvider;
        @Nonnull
        private final Resources mResources;
        /**
         * These three are held as providers rather than instances because each holder needs its
         * own AgregatedHelper, MultiPhotoLoader and PulseAnimationHelper. The request manager
         * provider, resources and scale helper are shared by every holder this factory creates.
         */
        @Nonnull
        private final javax.inject.Provider<AgregatedHelper> mAgregatedHelperProvider;
        @Nonnull
        private final javax.inject.Provider<MultiPhotoLoader> mMultiPhotoLoaderProvider;
        @Nonnull
        private final javax.inject.Provider<PulseAnimationHelper> mPulseAnimationHelperProvider;
        @Nonnull
        private final ScaleAnimationHelper mScaleAnimationHelper;

        public ViewHolderProvider(@Nonnull
                                  RequestManagerProvider requestManagerProvider,
                                  @Nonnull
                                  Resources resources,
                                  @Nonnull
                                  javax.inject.Provider<AgregatedHelper> agregatedHelperProvider,
                                  @Nonnull
                                  javax.inject.Provider<MultiPhotoLoader> multiPhotoLoaderProvider,
                                  @Nonnull
                                  javax.inject.Provider<PulseAnimationHelper> pulseAnimationHelperProvider,
                                  @Nonnull
                                  ScaleAnimationHelper scaleAnimationHelper) {

            this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
            this.mResources = checkNotNull(resources);
            this.mAgregatedHelperProvider = checkNotNull(agregatedHelperProvider);
            this.mMultiPhotoLoaderProvider = checkNotNull(multiPhotoLoaderProvider);
            this.mPulseAnimationHelperProvider = checkNotNull(pulseAnimationHelperProvider);
            this.mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);
        }

        @Override
        public boolean matches(@Nonnull ActivityType item) {
            // Favorites with one actor fail this test and are left to another provider; for
            // example, 2 actors match but 1 does not.
            return item instanceof ActivityFavoriteType && ((ActivityFavoriteType) item).getActors().size() > 1;

        }

        @Nonnull
        @Override
        public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull
                                                                     ViewGroup viewGroup,
                                                                     @Nonnull
                                                                     OnActivityClickListener listener) {


            // attachToRoot is false because the adapter attaches the view itself; the parent only
            // supplies the layout params.
            final View view = checkNotNull(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.staggered_item_activity_favorited_agregated, viewGroup, false));

            // Each call pulls new helper instances from the providers, which the one-time
            // setImages in the constructor requires.
            return new AgregatedFavoritedViewHolder(view, mAgregatedHelperProvider.get(),
                    mRequestManagerProvider, mResources, mMultiPhotoLoaderProvider.get(), checkNotNull(listener),
                    mPulseAnimationHelperProvider.get(), mScaleAnimationHelper);

        }
    }

}
