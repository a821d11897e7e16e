/*
 * Feeds a RecyclerView with stream items shown in a staggered grid, led by a full-width header row
 * at position 0. swapData prepends an empty placeholder item to the caller's list and stores the
 * column width and current user. It then passes the list to a ChangesDetector, whose detector
 * turns each item into a guid-plus-favorite snapshot for comparison. onCreateViewHolder picks a
 * header or data holder by position, onBindViewHolder fills data holders with the item, width and
 * user, and onViewRecycled closes them. setListener must be called before any data holder is
 * created, and no rows are reported until a positive column width is known.
 */
package com.selvito.presenter.base;

import android.content.res.Resources;
import android.support.annotation.NonNull;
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

import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.ScaleAnimationHelper;
import com.google.common.base.Charsets;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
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

public class StreamsWithStaringHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChangesDetector.ChangesAdapter {

    public static final int TYPE_EMPTY_VIEW = 0;
    public static final int TYPE_DATA_VIEW = 1;
    /**
     * This is the header position. swapData keeps it pointing at the empty item it prepends, and
     * getItemId gives that position the fixed id -1.
     */
    public static final int FAKE_VIEW_POSITION = 0;

    @Nullable
    private ItemListener mListener;
    /**
     * The width in pixels of each cover, used for both of its dimensions. A value of zero or less
     * means the width is unknown, and getItemCount then reports no rows.
     */
    private int mColumnWidth;

    @Nonnull
    private ImmutableList<BaseStreamTypeOld> mItems = ImmutableList.of();
    @Nullable
    private CurrentUserType mUser;
    /**
     * apply reads mUser at the moment it runs, so each snapshot's favorite flag reflects the user
     * set at that time. For this reason swapData assigns mUser before calling newData.
     */
    private ChangesDetector<BaseStreamTypeOld, StreamTypeStatic> mChangesDetector = new ChangesDetector<>(new ChangesDetector.Detector<BaseStreamTypeOld, StreamTypeStatic>() {
        @Nonnull
        @Override
        public StreamTypeStatic apply(@Nonnull BaseStreamTypeOld value) {
            return new StreamTypeStatic(value, mUser != null && mUser.hasFavorite(value.guid()));
        }

        @Override
        public boolean matches(@Nonnull StreamTypeStatic v1, @Nonnull StreamTypeStatic v2) {
            // matches compares guids only, using Objects.equal so that two null guids also match.
            // same additionally requires equal favorite flags. As a result, an item whose favorite
            // state flipped still matches its old snapshot but is not the same as it.
            return Objects.equal(v1.mGuid, v2.mGuid);
        }

        @Override
        public boolean same(@Nonnull StreamTypeStatic v1, @Nonnull StreamTypeStatic v2) {
            return Objects.equal(v1.mGuid, v2.mGuid)
                    && v1.mIsFavorite == v2.mIsFavorite;
        }
    });
    @Nonnull
    private final Resources mResources;
    @Nonnull
    private final RequestManagerProvider mRequestManagerProvider;
    @Nonnull
    private final Provider<MultiPhotoLoader> mMultiPhotoLoaderProvider;
    @Nonnull
    private final ScaleAnimationHelper mScaleAnimationHelper;
    @Nonnull
    private final HashFunction mHashFunction;

    @Inject
    public StreamsWithStaringHeaderAdapter(@Nonnull RequestManagerProvider requestManagerProvider,
                                           @Nonnull Provider<MultiPhotoLoader> multiPhotoLoaderProvider,
                                           @Nonnull Resources resources,
                                           @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
        mResources = resources;
        mRequestManagerProvider = checkNotNull(requestManagerProvider);
        mMultiPhotoLoaderProvider = checkNotNull(multiPhotoLoaderProvider);
        mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);
        // Provides the 64-bit hashes used by getItemId. goodFastHash picks its seed per process,
        // so ids are consistent only within one run.
        mHashFunction = Hashing.goodFastHash(64);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three caller items plus the header, position 0 yields TYPE_EMPTY_VIEW and
        // positions 1 to 3 yield TYPE_DATA_VIEW.
        if (position == FAKE_VIEW_POSITION) {
            return TYPE_EMPTY_VIEW;
        } else {
            return TYPE_DATA_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // mListener is passed into ViewHolder, whose constructor rejects null, so setListener must
        // be called before the first data holder is created.
        assert mListener != null;
        if (viewType == TYPE_DATA_VIEW) {
            final View root = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.staggered_item_star, viewGroup, false);
            // Each data holder gets its own MultiPhotoLoader from the provider, because the holder
            // attaches that loader to its own photo view in its constructor.
            viewHolder = new ViewHolder(root, mListener, mRequestManagerProvider, mMultiPhotoLoaderProvider.get(), mScaleAnimationHelper);
        } else {
            final View root = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.profile_staggered_item_header, viewGroup, false);
            // The header is marked full span with match-parent width, so it stretches across every
            // column of the staggered grid instead of occupying a single one.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            root.setLayoutParams(layoutParams);
            viewHolder = new EmptyViewHolder(root);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Falls back to the resource width when swapData has not supplied one, so holder.bind gets
        // a width even if none was set yet.
        ensureColumnWidth();
        // Header holders have nothing to bind; only data holders read the item at this position.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final BaseStreamTypeOld item = getItem(position);
            holder.bind(mColumnWidth, item, mUser);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.close();
        }
    }

    private void ensureColumnWidth() {
        if (mColumnWidth <= 0) {
            mColumnWidth = mResources.getDimensionPixelOffset(R.dimen.activity_photo_width);
        }
    }

    public void setListener(@Nonnull ItemListener listener) {
        mListener = checkNotNull(listener);
    }

    @Override
    public long getItemId(int position) {
        // Example: position 0 returns -1. Any other position hashes the item's guid as UTF-8 and
        // takes the 64-bit result, so equal guids give equal ids within a run.
        return position == FAKE_VIEW_POSITION ? -1 : mHashFunction.hashString(getItem(position).guid(), Charsets.UTF_8).asLong();
    }

    @Nonnull
    private BaseStreamTypeOld getItem(int position) {
        // Out-of-range positions throw IllegalStateException rather than an index error. For
        // example, with mItems of size 4, the valid positions are 0 to 3.
        checkState(position >= 0 && position < mItems.size());
        return checkNotNull(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports zero while the width is unknown. clearData forces this by setting the width to
        // 0, so the list stays empty until swapData runs again.
        return mColumnWidth <= 0 ? 0 : mItems.size();
    }

    public void swapData(@Nonnull ImmutableList<BaseStreamTypeOld> items, @Nonnull CurrentUserType user, int columnWidth) {
        boolean reload = false;
        // A width of zero or less throws IllegalArgumentException before any state changes.
        checkArgument(columnWidth > 0);
        if (columnWidth != mColumnWidth) {
            mColumnWidth = columnWidth;
            reload = true;
        }

        // The user check compares references, so an equal but distinct user object still sets
        // reload.
        if (mUser != user) {
            mUser = user;
            reload = true;
        }
        // The placeholder goes first, so every caller item shifts by one: caller item i ends up at
        // position i + 1, behind the header.
        mItems = ImmutableList.<BaseStreamTypeOld>builder().add(BaseStreamTypeOld.empty()).addAll(items).build();
        // Passes this adapter as the target, along with the full list including the header item
        // and whether the width or user changed.
        mChangesDetector.newData(this, mItems, reload);
    }

    public void clearData() {
        // Zeroing the width makes getItemCount report zero. reload is forced to true because the
        // user is dropped as well.
        mColumnWidth = 0;
        mItems = ImmutableList.of();
        mUser = null;
        mChangesDetector.newData(this, mItems, true);
    }

    /**
     * A snapshot holding only what the detector compares: the item's guid, and whether the user
     * had that item as a favorite when the snapshot was taken.
     */
    public static class StreamTypeStatic {
        private final boolean mIsFavorite;
        private final String mGuid;

        public StreamTypeStatic(@Nonnull BaseStreamTypeOld value, boolean isFavorite) {
            mIsFavorite = isFavorite;
            mGuid = value.guid();
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@Nonnull View itemView) {
            super(itemView);
        }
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
        private final RequestManagerProvider mRequestManagerProvider;
        @Nonnull
        private final MultiPhotoLoader mMultiPhotoLoader;
        @Nonnull
        private final ItemListener mListener;
        /**
         * Holds the star button subscriptions for the current item. bind replaces it and close
         * unsubscribes it.
         */
        @Nonnull
        private CompositeSubscription mSubscription;
        @CheckForNull
        private BaseStreamTypeOld mItem;
        private final ScaleAnimationHelper mScaleAnimationHelper;

        @Inject
        public ViewHolder(@Nonnull View itemView,
                          @Nonnull ItemListener listener,
                          @Nonnull RequestManagerProvider requestManagerProvider,
                          @Nonnull MultiPhotoLoader multiPhotoLoader,
                          @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
            super(checkNotNull(itemView));
            mRequestManagerProvider = checkNotNull(requestManagerProvider);
            mMultiPhotoLoader = checkNotNull(multiPhotoLoader);
            mListener = checkNotNull(listener);
            mScaleAnimationHelper = checkNotNull(scaleAnimationHelper);
            // Injection fills mPhoto and the other view fields, so it must run before setPhoto
            // below, which would otherwise receive null.
            ButterKnife.inject(this, itemView);
            mMultiPhotoLoader.setPhoto(mPhoto);
        }

        @OnClick({R.id.staggered_item_avatar, R.id.staggered_item_title})
        public void onAvatarClick(@Nonnull View view) {
            mListener.onAvatarClick(view, mItem);
        }

        @OnClick(R.id.staggered_item_photo)
        public void onPhotoClick(@Nonnull View view) {
            mListener.onPhotoClick(view, mItem);
        }

        public void close() {
            // Unsubscribing first stops star clicks and enabled-state updates for the old item
            // before the images are dropped.
            mSubscription.unsubscribe();
            // Loading a null source into mAvatar replaces whatever avatar request the view held
            // for its previous item.
            mRequestManagerProvider.get()
                    .load((String) null)
                    .into(mAvatar);
            mMultiPhotoLoader.releaseResources();
        }

        public void bind(int width, @Nonnull final BaseStreamTypeOld item, @Nullable CurrentUserType user) {
            mItem = item;
            mTitle.setText(item.name());
            mAvatar.setContentDescription(item.name());
            List<String> images = item.covers();
            // Unsubscribes the previous subscriptions before replacing mSubscription, since a
            // holder may be bound again without close(). The enabled state is applied on the main
            // thread because Android views may only be changed there.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = new CompositeSubscription(
                    ViewObservable.clicks(mStarButton)
                            .map(CheckableImageButton.convertClickToImageButton())
                            .map(new Func1<CheckableImageButton, Pair<String,Boolean>>() {
                                @Override
                                public Pair<String,Boolean> call(CheckableImageButton checkableImageButton) {
                                    return new Pair<String,Boolean>(item.guid(), !checkableImageButton.isChecked());
                                }
                            })
                            .subscribe(mListener.makeFavoriteAction()),
                    ViewObservable.clicks(mStarButton)
                            .subscribe(mScaleAnimationHelper.scaleAction()),
                    mListener.favoriteButtonEnabledObservable(item.guid())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewActions.setEnabled(mStarButton)));
            // Covers load at width by width pixels, so they are square and as wide as one column.
            mMultiPhotoLoader.loadCovers(width, width, images);
            String avatarThumbUrl = item.getAvatarThumbUrl();
            mRequestManagerProvider.get()
                    .load(avatarThumbUrl)
                    .error(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(mAvatar);
            // A null URL is handled twice: by the error drawable on the request and by setting the
            // placeholder directly on the view here.
            if (avatarThumbUrl == null) {
                mAvatar.setImageResource(R.drawable.img_placeholder);
            }

            // Without a user the star button is hidden and its click listener is cleared.
            if (user == null) {
                mStarButton.setVisibility(View.GONE);
                mStarButton.setOnClickListener(null);
            } else {
                mStarButton.setVisibility(View.VISIBLE);
                // The checked state comes from the user's favorites at the time of binding.
                boolean isFavorite = user.hasFavorite(item.guid());
                mStarButton.setChecked(isFavorite);
            }
        }
    }

    /**
     * Callbacks the adapter hands to every data holder. They cover clicks on the avatar or title
     * and on the photo, a per-guid stream that enables or disables the star button, and the action
     * that receives (guid, negated checked state) pairs from star clicks.
     */
    public interface ItemListener {
        void onAvatarClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item);
        void onPhotoClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item);
        @Nonnull
        Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull String guid);

        @Nonnull
        Action1<? super Pair<String,Boolean>> makeFavoriteAction();
    }
}
