/*
 * Feeds a RecyclerView with stream items shown as star cards. swapData stores the list, user and
 * column width and hands them, together with this adapter, to a ChangesDetector. Each ViewHolder
 * shows one item's title, avatar, cover photos and favorite star. Items stay hidden until a
 * positive column width is set, and clearData returns to that state. Clicks go out through an
 * ItemListener that must be set before any holder is created, and each holder's subscriptions and
 * image loads are released when its view is recycled.
 */
package com.selvito.presenter.base;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.helper.ScaleAnimationHelper;
import com.google.common.base.Charsets;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.model.BaseStreamTypeOld;
import com.selvito.api.model.CurrentUserType;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.home.activities.MultiPhotoLoader;
import com.selvito.view.checkable.CheckableImageButton;

import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class StreamsWithStaringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements ChangesDetector.ChangesAdapter {

	/**
	 * Callbacks a holder uses: two click handlers that receive the bound item, an action that
	 * consumes (guid, requested favorite state) pairs, and a per-guid stream of whether the star
	 * button should be enabled.
	 */
	public interface ItemListener {
		void onAvatarClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item);
		void onPhotoClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item);
		@Nonnull
		Action1<? super Pair<String, Boolean>> makeFavoriteAction();
		@Nonnull
		Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull String guid);
	}

	/**
	 * Snapshot of an item taken when data is handed to the detector: its guid and whether the
	 * current user had it as a favorite at that moment.
	 */
	private static class StreamTypeStatic {
		private final boolean mIsFavorite;
		private final String mGuid;

		public StreamTypeStatic(@Nonnull BaseStreamTypeOld value, boolean isFavorite) {
			this.mIsFavorite = isFavorite;
			this.mGuid = value.guid();
		}

	}

	@Nonnull
	private final RequestManagerProvider mRequestManagerProvider;
	@Nonnull
	private final ChangesDetector<BaseStreamTypeOld, StreamTypeStatic> mChangesDetector =
			new ChangesDetector<>(new ChangesDetector.Detector<BaseStreamTypeOld, StreamTypeStatic>() {
				@Nonnull
				@Override
				public StreamTypeStatic apply(@Nonnull BaseStreamTypeOld value) {
					// The favorite flag is read from mUser when the snapshot is taken, so swapData
					// sets mUser before calling newData; a null user gives false for every item.
					return new StreamTypeStatic(value,
							mUser != null && mUser.hasFavorite(value.guid()));
				}

				// matches identifies the same item by guid alone. same also requires an equal
				// favorite flag, so an item whose favorite state flipped between two calls is told
				// apart from an unchanged one.
				@Override
				public boolean matches(@Nonnull StreamTypeStatic item, @Nonnull StreamTypeStatic newOne) {
					return Objects.equal(item.mGuid, newOne.mGuid);
				}

				@Override
				public boolean same(@Nonnull StreamTypeStatic item, @Nonnull StreamTypeStatic newOne) {
					return Objects.equal(item.mGuid, newOne.mGuid) && item.mIsFavorite == newOne.mIsFavorite;
				}
			});
	@Nonnull
	private final Provider<MultiPhotoLoader> mMultiPhotoLoaderProvider;
	@Nonnull
	private final ScaleAnimationHelper mScaleAnimationHelper;
	@Nonnull
	private final HashFunction mHashFunction;

	@Nullable
	private CurrentUserType mUser;
	@Nullable
	private ItemListener mListener;

	private int mColumnWidth;
	@Nonnull
	private List<BaseStreamTypeOld> mItems = ImmutableList.of();

	@Inject
	public StreamsWithStaringAdapter(@Nonnull RequestManagerProvider requestManagerProvider,
								 @Nonnull Provider<MultiPhotoLoader> multiPhotoLoaderProvider,
								 @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
		this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
		this.mMultiPhotoLoaderProvider = checkNotNull(multiPhotoLoaderProvider);
		this.mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);
		// goodFastHash(64) yields 64-bit codes for getItemId; Guava seeds it per process, so the
		// ids are stable only within one run.
		mHashFunction = Hashing.goodFastHash(64);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, int viewType) {
		// setListener must have been called first. With assertions off, a null listener still
		// fails, as a NullPointerException from checkNotNull in the ViewHolder constructor.
		assert mListener != null;
		final View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.staggered_item_star, viewGroup, false);
		// Each holder asks the provider for its own MultiPhotoLoader, which the holder's
		// constructor binds to its photo view.
		return new ViewHolder(itemView, mListener, mRequestManagerProvider, mMultiPhotoLoaderProvider.get(), mScaleAnimationHelper);
	}

	@Override
	public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof ViewHolder) {
			final ViewHolder holder = (ViewHolder) viewHolder;
			final BaseStreamTypeOld item = getItem(position);
			holder.bind(mColumnWidth, item, mUser);
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder instanceof ViewHolder) {
			final ViewHolder viewHolder = (ViewHolder) holder;
			// Stops the holder's subscriptions and image loads so that a recycled view no longer
			// reacts for its previous item.
			viewHolder.close();
		}
	}

	public void setListener(@Nonnull ItemListener listener) {
		this.mListener = checkNotNull(listener);
	}

	@Override
	public long getItemId(int position) {
		final BaseStreamTypeOld item = getItem(position);
		// Ids come from hashing the guid, so items with equal guids share an id, and distinct
		// guids could in rare cases collide in 64 bits.
		final HashCode hashCode = mHashFunction.hashString(item.guid(), Charsets.UTF_8);
		return hashCode.asLong();
	}

	@Nonnull
	private BaseStreamTypeOld getItem(int position) {
		// A position outside 0 to size-1 throws IllegalStateException, and a null entry in the
		// list throws NullPointerException.
		checkState(position >= 0 && position < mItems.size());
		return checkNotNull(mItems.get(position));
	}

	@Override
	public int getItemCount() {
		// show no views until a column width is set
		return mColumnWidth <= 0 ? 0 : mItems.size();
	}

	public void swapData(@Nonnull List<BaseStreamTypeOld> items, @Nonnull CurrentUserType user, int columnWidth) {
		checkArgument(columnWidth > 0);

		// Full invalidation is requested when the width or the user changes, because both affect
		// every bound view. The user is compared by reference: the same user object with width 300
		// passes false, but a new, equal user instance passes true.
		boolean invalidateData = false;
		if (columnWidth != mColumnWidth) {
			mColumnWidth = columnWidth;
			invalidateData = true;
		}
		if (this.mUser != user) {
			this.mUser = user;
			invalidateData = true;
		}

		this.mItems = items;
		mChangesDetector.newData(this, mItems, invalidateData);
	}

	public void clearData() {
		// A width of zero makes getItemCount return 0, and invalidation is forced for the emptied
		// list.
		this.mColumnWidth = 0;
		this.mItems = ImmutableList.of();
		this.mUser = null;
		mChangesDetector.newData(this, mItems, true);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.staggered_item_avatar)
		ImageView mAvatar;

		@InjectView(R.id.staggered_item_title)
		TextView mTitle;

		@InjectView(R.id.staggered_item_photo)
		ImageView mPhoto;

		@InjectView(R.id.staggered_item_top_action_star)
		CheckableImageButton mStarButton;

		@Nonnull
		private final MultiPhotoLoader mMultiPhotoLoader;
		@Nonnull
		private final RequestManagerProvider mRequestManagerProvider;

		@Nonnull
		private CompositeSubscription mSubscription = new CompositeSubscription();
		private final ScaleAnimationHelper mScaleAnimationHelper;

		@Nonnull
		private final ItemListener mListener;
		@CheckForNull
		private BaseStreamTypeOld mItem;

		@Inject
		public ViewHolder(@Nonnull View itemView,
						  @Nonnull ItemListener listener,
						  @Nonnull RequestManagerProvider requestManagerProvider,
						  @Nonnull MultiPhotoLoader multiPhotoLoader,
						  @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
			super(checkNotNull(itemView));
			this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
			this.mMultiPhotoLoader = checkNotNull(multiPhotoLoader);
			this.mListener = checkNotNull(listener);
			this.mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);
			// Views must be injected before setPhoto; otherwise setPhoto would receive a null
			// mPhoto.
			ButterKnife.inject(this, itemView);

			this.mMultiPhotoLoader.setPhoto(mPhoto);
		}

		@OnClick({R.id.staggered_item_avatar, R.id.staggered_item_title})
		public void onAvatarClick(@Nonnull View view) {
			// Reports the item bound most recently, not one captured when the listener was set.
			mListener.onAvatarClick(view, mItem);
		}

		@OnClick(R.id.staggered_item_photo)
		public void onPhotoClick(@Nonnull View view) {
			mListener.onPhotoClick(view, mItem);
		}

		public void close() {
			mSubscription.unsubscribe();
			// Starts a load with a null source into the avatar, which replaces the request for the
			// previous item's image.
			mRequestManagerProvider.get()
					.load((String) null)
					.into(mAvatar);
			mMultiPhotoLoader.releaseResources();
		}

		public void bind(int columnWidth, @Nonnull final BaseStreamTypeOld item,
						  @Nullable CurrentUserType user) {
			this.mItem = item;

			mTitle.setText(item.name());
			mAvatar.setContentDescription(item.name());

			final List<String> images = item.covers();
			// Rebinding unsubscribes the previous set first, since close may not have run.
			mSubscription.unsubscribe();
			// A new CompositeSubscription is needed because an unsubscribed one at once
			// unsubscribes anything added to it later.
			mSubscription = new CompositeSubscription(
					ViewObservable.clicks(mStarButton)
							.map(CheckableImageButton.convertClickToImageButton())
							.map(new Func1<CheckableImageButton, Pair<String, Boolean>>() {
								@Override
								public Pair<String, Boolean> call(CheckableImageButton button) {
									// Emits the requested new state, the opposite of the current
									// check state: clicking a checked star gives (guid, false).
									return new Pair<>(item.guid(), !button.isChecked());
								}
							})

							.subscribe(mListener.makeFavoriteAction()),
					ViewObservable.clicks(mStarButton)
							.subscribe(mScaleAnimationHelper.scaleAction()),
					mListener.favoriteButtonEnabledObservable(item.guid())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(ViewActions.setEnabled(mStarButton))
			);
			// Covers are requested as squares of the column width, for example 300 by 300 for a
			// width of 300.
			mMultiPhotoLoader.loadCovers(columnWidth, columnWidth, images);

			final String thumbUrl = item.getAvatarThumbUrl();
			mRequestManagerProvider.get()
					.load(thumbUrl)
					.error(R.drawable.img_placeholder)
					.centerCrop()
					.into(mAvatar);
			if (thumbUrl == null) {
				mAvatar.setImageResource(R.drawable.img_placeholder);
			}

			// Without a user the star is hidden; with a user, its check state reflects that user's
			// favorites at bind time.
			if (user == null) {
				mStarButton.setVisibility(View.GONE);
				mStarButton.setOnClickListener(null);
			} else {
				mStarButton.setVisibility(View.VISIBLE);
				final boolean isFavorite = user.hasFavorite(item.guid());
				mStarButton.setChecked(isFavorite);
			}
		}
	}
}
