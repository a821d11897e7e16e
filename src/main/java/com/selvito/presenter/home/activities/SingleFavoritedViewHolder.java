/*
 * Displays a favorited activity that has exactly one actor and turns taps on it into listener
 * calls. The nested ViewHolderProvider selects such items and inflates the layout. The constructor
 * injects the views, then attaches the pulse animation to the star button and the photo view to
 * the multi-photo loader. bind stores the item, replaces the star button's subscriptions and loads
 * the images. The click handlers read the stored item, so they require bind to have run, and
 * recycle undoes subscriptions, animation and image loads before reuse.
 */
package com.selvito.presenter.home.activities;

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
import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

class SingleFavoritedViewHolder extends ActivityAdapter.ActivityViewHolder {

	@Nonnull
	private final RequestManagerProvider mRequestManagerProvider;
	@InjectView(R.id.staggered_item_avatar)
	ImageView mAvatar;
	@InjectView(R.id.staggered_item_title)
	TextView mTitle;
	@InjectView(R.id.staggered_item_photo)
	ImageView mPhoto;
	@InjectView(R.id.staggered_item_top_action_star)
	CheckableImageButton mCheckableImageButton;
	@InjectView(R.id.staggered_user_icon)
	ImageView mUserIcon;
	@InjectView(R.id.staggered_user_title)
	TextView mUserTitle;

	/**
	 * Item from the latest bind; it stays null until then, and the click handlers reject that case
	 * with checkState.
	 */
	@CheckForNull
	private ActivityFavoriteType mItem;
	@Nonnull
	private final PulseAnimationHelper mPulseAnimationHelper;
	@Nonnull
	private final MultiPhotoLoader mMultiPhotoLoader;
	@Nonnull
	private final OnActivityClickListener mListener;

	@Inject
	public SingleFavoritedViewHolder(@Nonnull View itemView,
									 @Nonnull RequestManagerProvider requestManagerProvider,
									 @Nonnull PulseAnimationHelper pulseAnimationHelper,
									 @Nonnull MultiPhotoLoader multiPhotoLoader,
									 @Nonnull OnActivityClickListener listener,
									 @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
		super(itemView);
		mRequestManagerProvider = checkNotNull(requestManagerProvider);
		mPulseAnimationHelper = checkNotNull(pulseAnimationHelper);
		mMultiPhotoLoader = checkNotNull(multiPhotoLoader);
		mListener = checkNotNull(listener);
		mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);

		// View injection must come before the two calls below, because mCheckableImageButton and
		// mPhoto stay null until ButterKnife fills them.
		ButterKnife.inject(this, itemView);

		mPulseAnimationHelper.setup(mCheckableImageButton);
		mMultiPhotoLoader.setPhoto(mPhoto);
	}

	@OnClick(R.id.staggered_item_photo)
	public void onPhotoClick(@Nonnull View view) {
		// Throws IllegalStateException for a tap that arrives before the first bind.
		checkState(mItem != null);
		getListenerOrThrow().onFavoritePhotoClicked(view, mItem);
	}

	/**
	 * Holds the three subscriptions created by bind; each bind replaces it as a unit and recycle
	 * unsubscribes it.
	 */
	private CompositeSubscription mSubscription;

	@OnClick({R.id.staggered_item_title, R.id.staggered_item_avatar})
	public void onHeaderClick(@Nonnull View view) {
		checkState(mItem != null);
		// Reports the favorited object's guid, not the actor's, for taps on the title or the
		// avatar.
		getListenerOrThrow().onHeaderClick(view, mItem.object.guid);
	}

	@OnClick(R.id.staggered_item_controls)
	public void onActorClick(View view) {
		checkState(mItem != null);
		getListenerOrThrow().onActorClick(view, mItem.actor);
	}

	/**
	 * Returns the listener the constructor already checked for null; nothing here throws.
	 */
	public OnActivityClickListener getListenerOrThrow() {
		return mListener;
	}

	@Nonnull
	private final ScaleAnimationHelper mScaleAnimationHelper;

	/**
	 * Bind data from an item to the view holder. Runs the pulse animation on the favorite button when
	 * {@code animate} is true and stops it otherwise.
	 *
	 * @param genericItem  The item.
	 * @param animate      Whether or not to animate the favorite button.
	 */
	@Override
	public void bind(@Nonnull ActivityType genericItem, @Nullable final CurrentUserType currentUser, boolean animate, @Nonnegative int columnWidth) {
		// The cast throws ClassCastException for any other ActivityType;
		// ViewHolderProvider.matches only routes ActivityFavoriteType items to this holder.
		final ActivityFavoriteType item = checkNotNull((ActivityFavoriteType) genericItem);
		mItem = item;

		// Favorite animation
		if (animate)
			mPulseAnimationHelper.start();
		else
			mPulseAnimationHelper.stop();


		// Unsubscribing first keeps a reused holder from sending favorite requests for the item it
		// showed before.
		if (mSubscription != null) {
			mSubscription.unsubscribe();
		}
		// Two click streams on the star button: the first maps each click to a favorite request
		// for mListener, and the second runs the shared scale animation. A third stream enables or
		// disables the button from the listener's state for this object guid and is observed on
		// the main thread because it changes a view.
		mSubscription = new CompositeSubscription(ViewObservable.clicks(mCheckableImageButton)
						.map(new Func1<OnClickEvent, RxFavoriteMaker.FavoriteElementRequest>() {
							@Override
							public RxFavoriteMaker.FavoriteElementRequest call(OnClickEvent onClickEvent) {
								// The checked state is read at click time, and the request carries
								// its negation together with the object guid, the actor guid and
								// the "home" tag.
								final boolean checked = ((CheckableImageButton) onClickEvent.view()).isChecked();
								return new RxFavoriteMaker.FavoriteElementRequest(
										new SelvitoApi.FavoriteElement(item.object.guid, Optional.of(item.actor.guid)),
										"home", !checked);
							}
						})
						.subscribe(mListener.makeFavoriteAction()),

				ViewObservable.clicks(mCheckableImageButton)
						.subscribe(mScaleAnimationHelper.scaleAction()),

				mListener.favoriteButtonEnabledObservable(mItem.object.guid)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(ViewActions.setEnabled(mCheckableImageButton)));

		// getImageHeightForWidth derives the cover height from columnWidth, so the loader receives
		// the size each cover will occupy.
		final int imageHeightForWidth = mItem.object.getImageHeightForWidth(columnWidth);
		mMultiPhotoLoader.loadCovers(columnWidth, imageHeightForWidth, mItem.object.covers);

		// The header avatar shows the favorited object's image, while the controls row shows the
		// actor's image.
		loadUserImage(mItem.object.getImageUrl());

		mTitle.setText(mItem.object.displayName);

		// bind controls section
		loadImage(mItem.actor.getImageUrl());
		mUserIcon.setContentDescription(mItem.actor.displayName);
		mUserTitle.setText(mItem.actor.displayName);

		final String streamGuid = mItem.object.guid;

		// A null current user hides the star; otherwise the star is shown and checked if that user
		// already has this object guid as a favorite.
		if (currentUser == null) {
			mCheckableImageButton.setVisibility(View.GONE);
		} else {
			mCheckableImageButton.setVisibility(View.VISIBLE);
			mCheckableImageButton.setChecked(currentUser.hasFavorite(streamGuid));
		}
	}

	/**
	 * Falls back to the placeholder when the load fails, and a null URL also gets the placeholder
	 * set directly.
	 */
	public void loadUserImage(@Nullable String imageUrl) {
		mRequestManagerProvider.get()
							   .load(imageUrl)
							   .error(R.drawable.img_placeholder)
							   .into(mAvatar);
		if (imageUrl == null) {
			mAvatar.setImageResource(R.drawable.img_placeholder);
		}
	}

	public void loadImage(String imageUrl) {
		mRequestManagerProvider
				.get()
				.load(imageUrl)
				.error(R.drawable.img_placeholder)
				.into(mUserIcon);
		if (imageUrl == null) {
			mUserIcon.setImageResource(R.drawable.img_placeholder);
		}
	}

	/**
	 * Releases subscriptions, animations and loaded images so the view holder can be reused.
	 */
	@Override
	public void recycle() {
		// mSubscription is assigned only in bind, so recycle expects at least one bind to have run
		// first.
		mSubscription.unsubscribe();
		mPulseAnimationHelper.stop();
		mMultiPhotoLoader.releaseResources();
		// Loading a null source into each image view replaces whatever load was pending or shown
		// for the old item.
		mRequestManagerProvider.get().load((String) null).into(mAvatar);
		mRequestManagerProvider.get().load((String) null).into(mUserIcon);
	}

	/**
	 * Builds single-actor favorited holders; every holder it creates shares the same request
	 * manager provider and scale helper, while the pulse helper and photo loader are fetched from
	 * their providers for each holder.
	 */
	public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {

		@Nonnull
		private final RequestManagerProvider mRequestManagerProvider;
		@Nonnull
		private final Provider<PulseAnimationHelper> mPulseAnimationHelperProvider;
		@Nonnull
		private final Provider<MultiPhotoLoader> mMultiPhotoLoaderProvider;
		@Nonnull
		private final ScaleAnimationHelper mScaleAnimationHelper;

		public ViewHolderProvider(@Nonnull RequestManagerProvider requestManagerProvider,
								  @Nonnull Provider<PulseAnimationHelper> pulseAnimationHelperProvider,
								  @Nonnull Provider<MultiPhotoLoader> multiPhotoLoaderProvider,
								  @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
			mRequestManagerProvider = checkNotNull(requestManagerProvider);
			mPulseAnimationHelperProvider = checkNotNull(pulseAnimationHelperProvider);
			mMultiPhotoLoaderProvider = checkNotNull(multiPhotoLoaderProvider);
			mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);
		}

		/**
		 * Check whether this view holder provider can provide a view holder for a given item.
		 *
		 * @param item The item that a view holder may be required for.
		 * @return True if this view holder provider can provide a view holder for this item.
		 */
		@Override
		public boolean matches(@Nonnull ActivityType item) {
			// For example, a favorite with two actors returns false and is left to another
			// provider.
			return item instanceof ActivityFavoriteType && ((ActivityFavoriteType) item).getActors().size() == 1;
		}

		/**
		 * Create an instance of a view holder.
		 *
		 * @param viewGroup The parent view group.
		 * @return The created view holder.
		 */
		@Nonnull
		@Override
		public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, @Nonnull OnActivityClickListener mListener) {
			// attachToRoot is false, so the view takes its layout parameters from the parent but
			// is not added to it here.
			final View view = checkNotNull(LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.staggered_item_activity_favorited_single, viewGroup, false));
			return new SingleFavoritedViewHolder(view,
					mRequestManagerProvider,
					mPulseAnimationHelperProvider.get(),
					mMultiPhotoLoaderProvider.get(),
					checkNotNull(mListener),
					mScaleAnimationHelper);
		}
	}
}
