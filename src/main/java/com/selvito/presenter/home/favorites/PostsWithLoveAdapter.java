package com.selvito.presenter.home.favorites;

import android.content.Context;
import android.os.Build;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.common.base.Charsets;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.ExPostItemWithLove;
import com.selvito.api.model.PostKind;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.SmartCounter;

import java.util.ArrayList;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

/**
 * RecyclerView adapter for the grid of loved posts. It reports no items until swapData has
 * supplied a positive column width, and it passes every data change through the ChangesDetector.
 */
public class PostsWithLoveAdapter extends RecyclerView.Adapter<PostsWithLoveAdapter.ViewHolder> implements ChangesDetector.ChangesAdapter{

    @Inject
    public PostsWithLoveAdapter(@Nonnull LayoutInflater inflater,
                                @ForActivity @Nonnull Context context,
                                @Nonnull RequestManagerProvider requestManagerProvider,
                                @Nonnull SmartCounter smartCounter) {
        mContext = Preconditions.checkNotNull(context);
        mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
        mSmartCounter = Preconditions.checkNotNull(smartCounter);
        mInflater = Preconditions.checkNotNull(inflater);
        // The seed of this hash may differ between processes, so item ids are stable only within
        // one run and must not be stored.
        mHashFunction = Hashing.goodFastHash(64);
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the post guid, so a post keeps its id across swaps. Two distinct
        // guids colliding in 64 bits is unlikely but possible.
        return mHashFunction.hashString(mPosts.get(position).getPostGuid(),
                Charsets.UTF_8).asLong();
    }

    @Override
    @Nonnull
    public ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, int i) {
        // setListener must run before the first holder is created. Each holder keeps the listener
        // it was built with, so later calls do not reach existing holders.
        Preconditions.checkState(mListener != null, "Item listener not set");

        final View root = mInflater.inflate(R.layout.staggered_item_post_love, Preconditions.checkNotNull(viewGroup), false);
        return new ViewHolder(root, mListener, mContext, mRequestManagerProvider, mSmartCounter);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Clears the bound item and aims both image views at a null model. This drops pending
        // loads before the holder is reused.
        holder.close();
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@Nonnull ViewHolder viewHolder, int i) {
        final ExPostItemWithLove postItem = mPosts.get(i);
        viewHolder.swapItem(mColumnWidth, postItem);
    }

    @Override
    public int getItemCount() {
        // A width of zero means no swapData has run yet, or clearData has. Reporting no items
        // prevents binding thumbnails that have no width to size against.
        return mColumnWidth <= 0 ? 0 : mPosts.size();
    }

    public void swapData(@Nonnull ImmutableList<ExPostItemWithLove> posts, int columnWidth) {
        boolean invalidateData;
        Preconditions.checkArgument(columnWidth > 0);
        // Thumbnail heights depend on the width, so a new width makes the detector treat every
        // item as changed.
        if (columnWidth != mColumnWidth) {
            mColumnWidth = columnWidth;
            invalidateData = true;
        } else {
            invalidateData = false;
        }
        // The list is assigned before the detector is told, so any adapter callbacks it triggers
        // read the new posts.
        mPosts = posts;
        mChangesDetector.newData(this, posts, invalidateData);
    }

    public void clearData() {
        // Setting the width back to zero makes getItemCount return 0 until the next swapData.
        mColumnWidth = 0;
        mPosts = ImmutableList.of();
        mChangesDetector.newData(this, mPosts, true);
    }

    @Nonnull
    public ImmutableList<ExPostItemWithLove> getPosts() {
        return mPosts;
    }

    public void setListener(@Nonnull ItemListener listener) {
        mListener = Preconditions.checkNotNull(listener);
    }

    public interface ItemListener {
        void onCommentsClick(@Nonnull ExPostItem postItem, @Nonnull View view);
        void onLoveClick(@Nonnull ExPostItem postItem, @Nonnull TextView loveTextView);
        void onPhotoClick(@Nonnull ExPostItem postItem, @Nonnull View view);
        void onBodyClick(@Nonnull ExPostItem postItem, @Nonnull View view);
        void onStackClick(@Nonnull ExPostItem postItem, @Nonnull View view);
        void onHeaderClick(@Nonnull ArrayList<Pair<View, String>> views, @Nonnull String starGuid);
    }

    /**
     * Shows one post. It remembers the bound item so that rebinding the same post skips reloading
     * images.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.staggered_item_post_body) TextView mBody;
        @InjectView(R.id.staggered_item_post_comments_text) TextView mComments;
        @InjectView(R.id.staggered_item_photo) ImageView mPhoto;
        @InjectView(R.id.staggered_item_camera) View mCameraIcon;
        @InjectView(R.id.staggered_item_post_love_text) TextView mLoveTextView;
        @InjectView(R.id.staggered_item_title) TextView mTitle;
        @InjectView(R.id.staggered_item_avatar) ImageView mAvatar;

        @Nonnull private final Context mContext;
        @Nonnull private final RequestManagerProvider mRequestManagerProvider;
        @Nonnull private final SmartCounter mSmartCounter;
        @Nonnull private final ItemListener mListener;

        @CheckForNull private ExPostItem mItem;
        @CheckForNull private String mStreamGuid;

        private final int mFlags;

        private final ArrayList<Pair<View, String>> headerSharedElements;

        protected ViewHolder(@Nonnull View itemView,
                             @Nonnull ItemListener listener,
                             @Nonnull Context context,
                             @Nonnull RequestManagerProvider requestManagerProvider,
                             @Nonnull SmartCounter smartCounter) {
            super(itemView);
            mContext = Preconditions.checkNotNull(context);
            mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
            mSmartCounter = Preconditions.checkNotNull(smartCounter);
            mListener = Preconditions.checkNotNull(Preconditions.checkNotNull(listener));
            ButterKnife.inject(this, itemView);
            // Both formats omit the year. API 19 and later show a numeric date; earlier versions
            // show an abbreviated month.
            mFlags = (Build.VERSION.SDK_INT >= 19)
                    ? DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR
                    : DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR;

            // Built once per holder. The transition names come from resources and must match the
            // names used by the screen that receives them.
            headerSharedElements = new ArrayList<>();
            headerSharedElements.add(new Pair<View, String>(mAvatar, context.getString(R.string.transition_star_avatar)));
            headerSharedElements.add(new Pair<View, String>(mTitle, context.getString(R.string.transition_star_display_name)));
        }

        public void close() {
            // With mItem null, the next swapItem treats any post as new and reloads its images.
            mItem = null;
            mRequestManagerProvider.get().load((String)null).into(mPhoto);
            mRequestManagerProvider.get().load((String)null).into(mAvatar);
        }

        @OnClick(R.id.staggered_item_post_stack)
        public void onStackClick(View view) {
            // Clicks are expected only while a post is bound. This assert is checked only when
            // assertions are enabled.
            assert mItem != null;
            mListener.onStackClick(mItem, view);
        }

        @OnClick(R.id.staggered_item_post_comments_button)
        public void onCommentsClick(View view) {
            assert mItem != null;
            mListener.onCommentsClick(mItem, view);
        }

        @OnClick(R.id.staggered_item_post_love)
        public void onLoveClick(View view) {
            assert mItem != null;
            mListener.onLoveClick(mItem, mLoveTextView);
        }

        @OnClick(R.id.staggered_item_post_body)
        public void onBodyClick(View view) {
            assert mItem != null;
            mListener.onBodyClick(mItem, view);
        }

        @OnClick(R.id.staggered_item_photo)
        public void onPhotoClick(View view) {
            assert mItem != null;
            mListener.onPhotoClick(mItem, view);
        }

        @OnClick({R.id.staggered_item_avatar, R.id.staggered_item_title})
        public void onHeaderClick(View view) {
            assert mStreamGuid != null;
            mListener.onHeaderClick(headerSharedElements, mStreamGuid);
        }

        public void swapItem(int columnWidth, ExPostItemWithLove item) {
            // Posts are compared by guid. Rebinding the same post, for example with new counts,
            // leaves the avatar and photo untouched.
            final boolean isSameItem = mItem != null && Objects.equal(mItem.getPostGuid(), item.getPostGuid());
            mItem = item;
            final CharSequence time = DateUtils.formatDateTime(mContext, item.getPostedAtMs(), mFlags);
            mBody.setText(mContext.getString(R.string.staggered_item_post_body_fmt, time, item.getBody()));
            mPhoto.setContentDescription(item.getBody());
            mComments.setText(mSmartCounter.getCount(item.getCommentCount()));
            final boolean hasVideo = PostKind.VIDEO.equals(item.getType());
            mCameraIcon.setVisibility(hasVideo ? View.VISIBLE : View.INVISIBLE);

            if (!isSameItem) {
                final String iconUrl = item.getStreamAvatarUrl();
                // The error drawable covers failed loads.
                mRequestManagerProvider.get().load(iconUrl).error(R.drawable.img_placeholder).centerCrop().into(mAvatar);
                // A null url gets the placeholder set directly.
                if (iconUrl == null) {
                    mAvatar.setImageResource(R.drawable.img_placeholder);
                }
                loadImage(columnWidth, item.getTallThumbForWidth(columnWidth),
                          item.getTallThumbUrl());
            }

            // For the same post, the love status only moves up. A higher status already shown on
            // the view is not replaced by an older value. A different post always takes its own
            // status.
            if (!isSameItem || item.getLoveStatus().grater(PostLoveHelper.getLove(mLoveTextView))) {
                PostLoveHelper.setLove(mLoveTextView, item.getLoveStatus());
            }

            mLoveTextView.setText(mSmartCounter.getCount(item.getLove()));
            // A post without a stream guid throws during bind, because header clicks need that
            // guid.
            mStreamGuid = Preconditions.checkNotNull(item.getStreamGuid());
            mTitle.setText(item.getStreamName());
        }

        /**
         * Sets the photo height before the bitmap arrives, so the staggered cell already has its
         * final size while the placeholder shows.
         */
        private void loadImage(int columnWidth, int height, String imageUrl) {
            final ViewGroup.LayoutParams lp = mPhoto.getLayoutParams();
            // The photo sits inside the item layout, so its parent supplies layout params. A
            // missing value fails here.
            Assert.assertNotNull(lp);
            lp.height = height;
            mPhoto.setLayoutParams(lp);
            mRequestManagerProvider
                    .get().load(imageUrl).asBitmap().placeholder(
                            R.drawable.img_post_placeholder)
                    .into(mPhoto);
        }
    }

    @Nonnull
    private final HashFunction mHashFunction;

    @Nonnull
    private final ChangesDetector<ExPostItemWithLove, ExPostItemWithLove> mChangesDetector =
            new ChangesDetector<ExPostItemWithLove, ExPostItemWithLove>(new ExPostItemWithLove.Detector());

    @Nonnull
    private final Context mContext;

    @Nonnull
    private final RequestManagerProvider mRequestManagerProvider;

    @Nonnull
    private final SmartCounter mSmartCounter;

    @Nonnull
    private final LayoutInflater mInflater;

    /**
     * Null until setListener is called; onCreateViewHolder refuses to run while it is null.
     */
    @CheckForNull
    public ItemListener mListener;

    /**
     * Zero means "no width". swapData accepts only positive widths.
     */
    private int mColumnWidth = 0;

    @Nonnull
    private ImmutableList<ExPostItemWithLove> mPosts = ImmutableList.of();
}
