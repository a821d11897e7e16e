/*
 * Rows are fed through swapData, which stores the column width, user and items, then asks the
 * ChangesDetector to compare the new items with the last ones and notify this adapter. Each row is
 * compared by a snapshot of its guid and new-post count. A change of width or user forces every
 * row to rebind. Until a positive width arrives, or after clearData, the adapter reports no rows.
 * Each ViewHolder gets its own MultiPhotoLoader and the shared listener, binds the covers, avatar
 * and counter, and is closed when the RecyclerView recycles it.
 */
package com.selvito.presenter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

/**
 * Grid adapter for the user's favorite streams. Each row shows how many posts the stream got since
 * the user last looked at it (CurrentUserType.FavoriteType.newPosts), hidden when there are none.
 */
public class StreamsWithCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements ChangesDetector.ChangesAdapter {

	public interface ItemListener {
		void onAvatarClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item);
		void onPhotoClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item);
	}

	/**
	 * Snapshot the detector compares: the guid identifies a row, the counter decides whether a
	 * matched row must rebind.
	 */
	private static class StreamTypeStatic {
		private final long mNewPosts;
		private final String mGuid;

		/**
		 * The count is passed in rather than read from the item, because it comes from the current
		 * user and not from the stream.
		 */
		public StreamTypeStatic(@Nonnull BaseStreamTypeOld value, long newPosts) {
			this.mNewPosts = newPosts;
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
					// mUser is read when the snapshot is taken, so swapData assigns the new user
					// before calling newData.
					return new StreamTypeStatic(value,
							mUser == null ? 0 : mUser.numberOfNewPosts(value.guid()));
				}

				@Override
				public boolean matches(@Nonnull StreamTypeStatic item, @Nonnull StreamTypeStatic newOne) {
					// Snapshots with the same guid are paired as the same row, whatever their
					// counters.
					return Objects.equal(item.mGuid, newOne.mGuid);
				}

				@Override
				public boolean same(@Nonnull StreamTypeStatic item, @Nonnull StreamTypeStatic newOne) {
					// For example, guid "a" with 2 new posts against guid "a" with 3 matches but
					// is not the same.
					return Objects.equal(item.mGuid, newOne.mGuid) && item.mNewPosts == newOne.mNewPosts;
				}
			});
	@Nonnull
	private final Provider<MultiPhotoLoader> mMultiPhotoLoaderProvider;
	@Nonnull
	private final HashFunction mHashFunction;

	@Nullable
	private CurrentUserType mUser;
	@Nullable
	private ItemListener mListener;

	/**
	 * Zero or less means no data; a positive value is used as both the width and the height of the
	 * covers.
	 */
	private int mColumnWidth;
	@Nonnull
	private List<BaseStreamTypeOld> mItems = ImmutableList.of();

	@Inject
	public StreamsWithCounterAdapter(@Nonnull RequestManagerProvider requestManagerProvider,
									 @Nonnull Provider<MultiPhotoLoader> multiPhotoLoaderProvider) {
		this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
		this.mMultiPhotoLoaderProvider = checkNotNull(multiPhotoLoaderProvider);
		// goodFastHash is seeded per process, so item ids are stable only while the app runs.
		mHashFunction = Hashing.goodFastHash(64);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, int viewType) {
		final View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.staggered_item_counter, viewGroup, false);
		// If setListener has not been called before the first row is created, checkNotNull throws
		// here. Each holder takes a new loader from the provider, because the loader is tied to
		// that holder's photo view.
		return new ViewHolder(itemView, checkNotNull(mListener), mRequestManagerProvider,
				mMultiPhotoLoaderProvider.get());
	}

	@Override
	public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof ViewHolder) {
			((ViewHolder) viewHolder).bind(mColumnWidth, getItem(position), mUser);
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		// Frees the images of a row that leaves the screen before the holder is bound to another
		// item.
		if (holder instanceof ViewHolder) {
			((ViewHolder) holder).close();
		}
	}

	public void setListener(@Nonnull ItemListener listener) {
		this.mListener = checkNotNull(listener);
	}

	@Override
	public long getItemId(int position) {
		// The id is the 64-bit hash of the guid, so a stream keeps its id when its position
		// changes.
		final HashCode hashCode = mHashFunction.hashString(getItem(position).guid(), Charsets.UTF_8);
		return hashCode.asLong();
	}

	@Nonnull
	private BaseStreamTypeOld getItem(int position) {
		// An out-of-range position throws IllegalStateException, and a null element throws
		// NullPointerException.
		checkState(position >= 0 && position < mItems.size());
		return checkNotNull(mItems.get(position));
	}

	@Override
	public int getItemCount() {
		// show no views until a column width is set
		return mColumnWidth <= 0 ? 0 : mItems.size();
	}

	public void swapData(@Nonnull List<BaseStreamTypeOld> items, @Nonnull CurrentUserType user, int columnWidth) {
		// A width of zero or less throws IllegalArgumentException; clearData is the way to empty
		// the grid.
		checkArgument(columnWidth > 0);

		boolean invalidateData = false;
		// Cover size depends on the width, so every row must rebind when it changes.
		if (columnWidth != mColumnWidth) {
			mColumnWidth = columnWidth;
			invalidateData = true;
		}
		// Users are compared by reference, so a new user object with the same content still forces
		// every row to rebind, since counters come from it.
		if (this.mUser != user) {
			this.mUser = user;
			invalidateData = true;
		}

		this.mItems = items;
		mChangesDetector.newData(this, mItems, invalidateData);
	}

	public void clearData() {
		// A width of zero makes getItemCount return zero until the next swapData.
		this.mColumnWidth = 0;
		this.mItems = ImmutableList.of();
		this.mUser = null;
		// With an empty list and invalidation, the detector removes every row that was shown.
		mChangesDetector.newData(this, mItems, true);
	}

	/**
	 * Row for one stream. Avatar and title report onAvatarClick, the photo reports onPhotoClick.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Nonnull
		private final ImageView mAvatar;
		@Nonnull
		private final TextView mTitle;
		@Nonnull
		private final ImageView mPhoto;
		@Nonnull
		private final TextView mCounter;

		@Nonnull
		private final MultiPhotoLoader mMultiPhotoLoader;
		@Nonnull
		private final RequestManagerProvider mRequestManagerProvider;
		@Nonnull
		private final ItemListener mListener;
		@CheckForNull
		private BaseStreamTypeOld mItem;

		public ViewHolder(@Nonnull View itemView,
						  @Nonnull ItemListener listener,
						  @Nonnull RequestManagerProvider requestManagerProvider,
						  @Nonnull MultiPhotoLoader multiPhotoLoader) {
			super(checkNotNull(itemView));
			this.mListener = checkNotNull(listener);
			this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
			this.mMultiPhotoLoader = checkNotNull(multiPhotoLoader);
			// Each view lookup is checked, so a layout without one of these ids fails when the
			// holder is built rather than on bind.
			mAvatar = (ImageView) checkNotNull(itemView.findViewById(R.id.staggered_item_avatar));
			mTitle = (TextView) checkNotNull(itemView.findViewById(R.id.staggered_item_title));
			mPhoto = (ImageView) checkNotNull(itemView.findViewById(R.id.staggered_item_photo));
			mCounter = (TextView) checkNotNull(itemView.findViewById(R.id.staggered_item_top_counter));

			mAvatar.setOnClickListener(this);
			mTitle.setOnClickListener(this);
			mPhoto.setOnClickListener(this);
			// The photo view is given to the loader once; later binds only change the covers it
			// loads.
			this.mMultiPhotoLoader.setPhoto(mPhoto);
		}

		@Override
		public void onClick(View view) {
			// A click that arrives before the first bind is ignored.
			if (mItem == null) {
				return;
			}
			// Any other view with this listener, the avatar or the title, reports onAvatarClick.
			if (view == mPhoto) {
				mListener.onPhotoClick(view, mItem);
			} else {
				mListener.onAvatarClick(view, mItem);
			}
		}

		/**
		 * Undoes bind: clears the avatar with a null load and frees the cover resources.
		 */
		public void close() {
			mRequestManagerProvider.get()
					.load((String) null)
					.into(mAvatar);
			mMultiPhotoLoader.releaseResources();
		}

		public void bind(int columnWidth, @Nonnull BaseStreamTypeOld item, @Nullable CurrentUserType user) {
			this.mItem = item;

			mTitle.setText(item.name());
			mAvatar.setContentDescription(item.name());

			// The same width is passed twice, so covers are loaded as squares as wide as a column.
			mMultiPhotoLoader.loadCovers(columnWidth, columnWidth, item.covers());

			final String thumbUrl = item.getAvatarThumbUrl();
			mRequestManagerProvider.get()
					.load(thumbUrl)
					.error(R.drawable.img_placeholder)
					.centerCrop()
					.into(mAvatar);
			// Without a url the placeholder is set directly as well, so a stream with no avatar
			// still shows it.
			if (thumbUrl == null) {
				mAvatar.setImageResource(R.drawable.img_placeholder);
			}

			// The counter is recomputed from the user passed in. For example, 3 new posts shows
			// "3", while 0 or no user hides the counter with GONE, so it takes no space.
			final long newPosts = user == null ? 0 : user.numberOfNewPosts(item.guid());
			if (newPosts > 0) {
				mCounter.setText(String.valueOf(newPosts));
				mCounter.setVisibility(View.VISIBLE);
			} else {
				mCounter.setVisibility(View.GONE);
			}
		}
	}
}
