/*
 * Backs the home activity feed's RecyclerView. getItemViewType picks a row type by finding the
 * first ViewHolderProvider in a fixed, ordered list that matches the item, and returns its index.
 * onCreateViewHolder uses that index to ask the same provider for a holder, passing it the click
 * listener. swapData stores the new list, user, column width and animation flag, then hands the
 * list to a ChangesDetector together with this adapter. It forces a full invalidation if the
 * width, flag or user changed. setListener must be called before any holder is created, and the
 * adapter reports zero items until a positive column width is set.
 */
package com.selvito.presenter.home.activities;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.qualarel.helper.PulseAnimationHelper;
import com.qualarel.helper.ScaleAnimationHelper;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.model.ActivityFavoriteType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.dagger.annotation.RequestManagerProvider;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> implements ChangesDetector.ChangesAdapter {

	@Nonnull
	private ImmutableList<ActivityType> mData = ImmutableList.of();
	private int mColumnWidth;
	@Nullable
	private CurrentUserType mUser;
	@Nullable
	private OnActivityClickListener mListener;
	private boolean mAnimateActionButtons = false;

	/**
	 * Rows are compared through Container snapshots. matches decides whether two rows are the same
	 * row using only the published time. same also requires the favorite flag to be equal. For
	 * example, Container(1000, false) against Container(1000, true) matches but is not the same,
	 * so favoriting a photo counts as a change to an existing row, not as a new row.
	 */
	private final ChangesDetector<ActivityType, Container> mChangesDetector = new ChangesDetector<>(new ChangesDetector.Detector<ActivityType, Container>() {
		@Nonnull
		@Override
		public Container apply(@Nonnull ActivityType value) {
			// Only favorite activities consult mUser. swapData assigns mUser before calling
			// newData, so the current user is already set when new rows are converted.
			final boolean favorite = value instanceof ActivityFavoriteType && mUser.hasFavorite(((ActivityFavoriteType) value).object.guid);
			return new Container(value.published, favorite);
		}

		@Override
		public boolean matches(@Nonnull Container item, @Nonnull Container newOne) {
			final boolean timesEqual = item.mPublished == newOne.mPublished;
			return timesEqual;
		}

		@Override
		public boolean same(@Nonnull Container item, @Nonnull Container newOne) {
			final boolean timesEqual = item.mPublished == newOne.mPublished;
			final boolean favoritesEqual = item.mFavorite == newOne.mFavorite;
			return timesEqual && favoritesEqual;
		}
	});

	@Nonnull
	private final ImmutableList<ViewHolderProvider> mProviders;

	public interface ViewHolderProvider {
		boolean matches(@Nonnull ActivityType item);

		@Nonnull
		ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, @Nonnull OnActivityClickListener listener);
	}

	private static class Container {
		private final long mPublished;
		private final boolean mFavorite;

		public Container(long published, boolean favorite) {
			mPublished = published;
			mFavorite = favorite;
		}
	}

	@Inject
	public ActivityAdapter(@Nonnull Resources resources,
						   @Nonnull RequestManagerProvider requestManagerProvider,
						   @Nonnull Provider<PulseAnimationHelper> pulseAnimationHelperProvider,
						   @Nonnull Provider<MultiPhotoLoader> multiPhotoLoaderProvider,
						   @Nonnull Provider<AgregatedHelper> agregatedHelperProvider,
						   @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
		Preconditions.checkNotNull(requestManagerProvider);
		Preconditions.checkNotNull(pulseAnimationHelperProvider);
		Preconditions.checkNotNull(multiPhotoLoaderProvider);
		Preconditions.checkNotNull(agregatedHelperProvider);
		Preconditions.checkNotNull(scaleAnimationHelper);

		// The list position is the view type. Share is 0 and AgregatedFavorited is 7. If two
		// providers match one item, the earlier one wins, so reordering this list changes which
		// holder a row gets.
		mProviders = ImmutableList.of(
				new ShareViewHolder.ViewHolderProvider(requestManagerProvider),
				new AdConnectedViewHolder.ViewHolderProvider(),
				new AdNotConnectedViewHolder.ViewHolderProvider(),
				new SingleStackViewHolder.ViewHolderProvider(requestManagerProvider, resources, pulseAnimationHelperProvider),
				new SingleFavoritedViewHolder.ViewHolderProvider(requestManagerProvider, pulseAnimationHelperProvider, multiPhotoLoaderProvider, scaleAnimationHelper),
				new FollowViewHolder.ViewHolderProvider(requestManagerProvider),
				new AgregatedStackViewHolder.ViewHolderProvider(requestManagerProvider, resources, agregatedHelperProvider, pulseAnimationHelperProvider),
				new AgregatedFavoritedViewHolder.ViewHolderProvider(requestManagerProvider, resources, agregatedHelperProvider, multiPhotoLoaderProvider, pulseAnimationHelperProvider, scaleAnimationHelper)
		);
	}

	public static Predicate<ViewHolderProvider> providerForItem(@Nonnull final ActivityType item) {
		Preconditions.checkNotNull(item);
		return new Predicate<ViewHolderProvider>() {
			@Override
			public boolean apply(@Nullable ViewHolderProvider viewHolderProvider) {
				// A null provider never matches, so Iterables.indexOf can scan the list without
				// extra checks.
				return viewHolderProvider != null && viewHolderProvider.matches(item);
			}
		};
	}

	@Nonnull
	@Override
	public ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, int viewType) {
		// Throws IllegalStateException if setListener was never called, because every holder is
		// given the listener.
		Preconditions.checkState(mListener != null);
		return mProviders.get(viewType).onCreateViewHolder(viewGroup, mListener);
	}

	@Override
	public int getItemViewType(int position) {
		ActivityType item = getItem(position);
		int indexOf = Iterables.indexOf(mProviders, providerForItem(item));
		// An item that no provider matches throws instead of returning -1, which would otherwise
		// fail later as a bad list index.
		Preconditions.checkState(indexOf != -1, "Provider for type: " + item + " not found");
		return indexOf;
	}

	@Override
	public void onBindViewHolder(@Nonnull ActivityViewHolder viewHolder, int position) {
		// mUser can be null after clearData, but by then getItemCount is 0, so no bind happens.
		viewHolder.bind(getItem(position), mUser, mAnimateActionButtons, mColumnWidth);
	}

	@Override
	public void onViewRecycled(ActivityViewHolder holder) {
		holder.recycle();
	}

	@Override
	public int getItemCount() {
		// A width of 0, before the first swapData or after clearData, hides all rows even if mData
		// is not empty.
		if (mColumnWidth <= 0) {
			return 0;
		}
		return mData.size();
	}

	@Override
	public long getItemId(int position) {
		// The published time is the row id, which is the same key the detector's matches uses. Two
		// items with equal times therefore share an id.
		return getItem(position).published;
	}

	private ActivityType getItem(int position) {
		return mData.get(position);
	}

	public void setListener(@Nonnull OnActivityClickListener listener) {
		mListener = Preconditions.checkNotNull(listener);
	}

	public void swapData(@Nonnull ImmutableList<ActivityType> data, @Nonnull CurrentUserType user, int columnWidth, boolean animateActionButtons) {
		// A non-positive width throws IllegalArgumentException. This keeps the zero width reserved
		// for the cleared state.
		Preconditions.checkArgument(columnWidth > 0);
		boolean needsInvalidation = false;

		// if the column width is changed, all elements needs to be invalidated
		if (columnWidth != mColumnWidth) {
			mColumnWidth = columnWidth;
			needsInvalidation = true;
		}

		if (mAnimateActionButtons != animateActionButtons) {
			mAnimateActionButtons = animateActionButtons;
			needsInvalidation = true;
		}

		// This is a reference comparison, so a new user object with identical content still forces
		// invalidation.
		if (mUser != user) {
			mUser = user;
			needsInvalidation = true;
		}

		// The new list is stored before the detector runs, so getItemCount and getItem already
		// return the new data when the detector updates this adapter.
		mData = data;
		mChangesDetector.newData(this, data, needsInvalidation);
	}

	public void clearData() {
		// Resetting the width to 0 empties getItemCount at once. The next swapData then sees a
		// width change and invalidates every row.
		mColumnWidth = 0;
		mData = ImmutableList.of();
		mUser = null;
		mChangesDetector.newData(this, mData, true);
	}

	public static abstract class ActivityViewHolder extends RecyclerView.ViewHolder {

		public ActivityViewHolder(@Nonnull View itemView) {
			super(itemView);
		}

		/**
		 * user is nullable here, and columnWidth is the same positive value the adapter was given
		 * in swapData.
		 */
		public abstract void bind(@Nonnull ActivityType item, @Nullable CurrentUserType user, boolean animateActionButtons, int columnWidth);

		public abstract void recycle();
	}


}
