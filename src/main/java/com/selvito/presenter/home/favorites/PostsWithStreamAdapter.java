/*
 * Feeds a RecyclerView with post cards sized for a given column width and forwards taps on each
 * card to a listener. swapData stores the post list and width, then hands the list to a
 * ChangesDetector built with ExPostDetector, passing this adapter as its target. getItemCount
 * reports nothing until a positive width is set, and setListener must be called before the first
 * holder is created. Each ViewHolder fills its views in swapItem and loads its photo and stream
 * avatar through the RequestManagerProvider. When the RecyclerView recycles a holder, both images
 * are cleared again.
 */
package com.selvito.presenter.home.favorites;

import android.content.Context;
import android.os.Build;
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
import com.google.common.collect.ImmutableList;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.PostKind;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.presenter.SmartCounter;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static junit.framework.Assert.assertNotNull;

public class PostsWithStreamAdapter extends RecyclerView.Adapter<PostsWithStreamAdapter.ViewHolder>
                                 implements ChangesDetector.ChangesAdapter {

  //----------------------------------------------------------------------------
  //region - Members
  //----------------------------------------------------------------------------

  @Nonnull private final Context mContext;
  @Nonnull private final RequestManagerProvider mRequestManagerProvider;
  @Nonnull private final SmartCounter mSmartCounter;
  @Nonnull private final LayoutInflater mInflater;
  /**
   * Built once in the constructor; getItemId uses it to turn post guids into 64-bit ids.
   */
  @Nonnull private final HashFunction mHashFunction;

  /**
   * Receives every list passed through swapData and clearData, together with this adapter as its
   * target.
   */
  @Nonnull private final ChangesDetector<ExPostItem, ExPostItem> mChangesDetector =
      new ChangesDetector<>(new ExPostDetector());

  /**
   * Zero means no width has been supplied yet or the data was cleared; getItemCount then reports
   * no items.
   */
  private int mColumnWidth = 0;
  @Nonnull private ImmutableList<ExPostItem> mPosts = ImmutableList.of();
  /**
   * Public and nullable; onCreateViewHolder refuses to run while it is null.
   */
  @CheckForNull public ItemListener mListener;

  //endregion

  //----------------------------------------------------------------------------
  //region - Constructors
  //----------------------------------------------------------------------------

  @Inject
  public PostsWithStreamAdapter(@Nonnull LayoutInflater inflater,
                                @Nonnull @ForActivity Context context,
                                @Nonnull RequestManagerProvider requestManagerProvider,
                                @Nonnull SmartCounter smartCounter) {
    mContext = checkNotNull(context);
    mRequestManagerProvider = checkNotNull(requestManagerProvider);
    mSmartCounter = checkNotNull(smartCounter);
    mInflater = checkNotNull(inflater);
    // Guava's goodFastHash picks a hash of at least the requested 64 bits, and its output may
    // differ between process runs, so item ids are only consistent within one run.
    mHashFunction = Hashing.goodFastHash(64);
  }

  //endregion

  /* (non-Javadoc) @see RecyclerView.Adapter */

  //----------------------------------------------------------------------------
  //region - Interfaces implementations (RecyclerView.Adapter)
  //----------------------------------------------------------------------------

  @Override
  public long getItemId(int position) {
    // Hashes the post guid as UTF-8 and keeps the first 64 bits, so the id depends only on the
    // guid and two posts with the same guid share an id.
    String guid = mPosts.get(position).getPostGuid();
    return mHashFunction.hashString(guid, Charsets.UTF_8).asLong();
  }

  @Override
  @Nonnull
  public ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
    // Throws IllegalStateException when no listener is set, because every holder keeps the
    // listener it was built with.
    checkState(mListener != null, "Item listener not set");
    // attachToRoot is false because the RecyclerView adds the view itself; the parent only
    // supplies layout parameters.
    View view = mInflater.inflate(R.layout.staggered_item, checkNotNull(parent), false);
    return new ViewHolder(view, mListener, mContext, mRequestManagerProvider, mSmartCounter,
        mInflater);
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    // Releases the images held by the recycled holder
    holder.close();
    super.onViewRecycled(holder);
  }

  @Override
  public void onBindViewHolder(@Nonnull ViewHolder viewHolder, int position) {
    final ExPostItem post = mPosts.get(position);
    // The adapter's current column width is passed with each bind so the holder can size its photo
    // for it.
    viewHolder.swapItem(mColumnWidth, post);
  }

  //endregion

  /* (non-Javadoc) @see ChangesAdapter */

  //----------------------------------------------------------------------------
  //region - Interfaces implementations (ChangesAdapter)
  //----------------------------------------------------------------------------

  @Override
  public int getItemCount() {
    // Reports zero while mColumnWidth is 0, so the list stays empty before the first swapData and
    // after clearData.
    return mColumnWidth <= 0 ? 0 : mPosts.size();
  }

  //endregion

  //----------------------------------------------------------------------------
  //region - API Methods
  //----------------------------------------------------------------------------

  public void swapData(@Nonnull ImmutableList<ExPostItem> posts, int width) {
    // Throws IllegalArgumentException for zero or negative widths; only clearData sets the width
    // back to 0.
    checkArgument(width > 0);
    // Example: with 0 stored, passing 360 gives enforce true. A second call with 360 gives false,
    // and a later call with 480 gives true again, since every card's photo height depends on the
    // width.
    boolean enforce = false;
    if (width != mColumnWidth) {
      mColumnWidth = width;
      // Enforce update to items when column size changes.
      enforce = true;
    }
    // The list is stored before newData runs, so getItemCount and onBindViewHolder already see the
    // new posts if newData leads to them being called.
    mPosts = posts;
    mChangesDetector.newData(this, posts, enforce);
  }

  public void clearData() {
    // Width returns to 0, so getItemCount reports no items until the next swapData. newData is
    // called with enforce set to true, as swapData does when the width changes.
    mColumnWidth = 0;
    mPosts = ImmutableList.of();
    mChangesDetector.newData(this, mPosts, true);
  }

  @Nonnull public ImmutableList<ExPostItem> getPosts() {
    return mPosts;
  }

  //endregion

  //----------------------------------------------------------------------------
  //region - Listener
  //----------------------------------------------------------------------------

  public void setListener(@Nonnull ItemListener listener) {
    mListener = checkNotNull(listener);
  }

  /**
   * Callbacks for taps on a card. All of them except onHeaderClick receive the bound post;
   * onHeaderClick receives that post's stream guid instead.
   */
  public interface ItemListener {

    void onBodyClick(@Nonnull ExPostItem item, @Nonnull View view);

    void onPhotoClick(@Nonnull ExPostItem item, @Nonnull View view);

    void onStackClick(@Nonnull ExPostItem item, @Nonnull View view);

    void onHeaderClick(@Nonnull View view, @Nonnull String id);

    void onCommentsClick(@Nonnull ExPostItem item, @Nonnull View view);

    void onMoreClick(@Nonnull ExPostItem item, @Nonnull View view);

  }

  //endregion

  //----------------------------------------------------------------------------
  //region - ViewHolder
  //----------------------------------------------------------------------------

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @Nonnull private final Context mContext;
    @Nonnull private final RequestManagerProvider mRequestManagerProvider;
    @Nonnull private final SmartCounter mSmartCounter;
    @Nonnull private final LayoutInflater mInflater;
    @Nonnull private final ItemListener mListener;

    private final int mFlags;

    /**
     * Stream guid of the bound post, set in swapItem and passed to onHeaderClick.
     */
    @CheckForNull private String mStreamGuid;

    @InjectView(R.id.staggered_item_post_body)     TextView mBody;
    @InjectView(R.id.staggered_item_post_comments_text) TextView mComments;
    @InjectView(R.id.staggered_item_photo)  ImageView mPhoto;
    @InjectView(R.id.staggered_item_camera) View mCameraIcon;
    @InjectView(R.id.staggered_item_avatar) ImageView mAvatar;
    @InjectView(R.id.staggered_item_title)  TextView mTitle;


    /**
     * Post last given to swapItem, which the click handlers pass to the listener; before the first
     * bind it is null.
     */
    @CheckForNull private ExPostItem mItem;

    protected ViewHolder(@Nonnull View itemView,
                         @Nonnull ItemListener listener,
                         @Nonnull Context context,
                         @Nonnull RequestManagerProvider requestManagerProvider,
                         @Nonnull SmartCounter smartCounter,
                         @Nonnull LayoutInflater inflater) {
      super(itemView);
      mContext = checkNotNull(context);
      mRequestManagerProvider = checkNotNull(requestManagerProvider);
      mSmartCounter = checkNotNull(smartCounter);
      mInflater = checkNotNull(inflater);
      mListener = checkNotNull(checkNotNull(listener));

      // The post controls layout is inflated into the staggered_item_controls container and
      // attached to it. This must happen before ButterKnife.inject, which throws for any required
      // view it cannot find under itemView.
      final ViewGroup frameLayout =
          (ViewGroup) itemView.findViewById(R.id.staggered_item_controls);
      checkNotNull(frameLayout);
      checkNotNull(inflater.inflate(R.layout.staggered_item_post, frameLayout, true));

      ButterKnife.inject(this, itemView);

      // KitKat and later show the date as numbers, while older versions use an abbreviated month
      // name; both omit the year.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
        mFlags = DateUtils.FORMAT_NUMERIC_DATE
                 | DateUtils.FORMAT_NO_YEAR;
      } else {
        mFlags = DateUtils.FORMAT_ABBREV_MONTH
                 | DateUtils.FORMAT_NO_YEAR;
      }
    }

    public void close() {
      // Clears both images held by this holder.
      mRequestManagerProvider.get().load((String) null).into(mPhoto);
      mRequestManagerProvider.get().load((String) null).into(mAvatar);
    }

    //----------------------------------------------------------------------------
    //region - Click Support
    //----------------------------------------------------------------------------

    @OnClick(R.id.staggered_item_post_stack)
    public void onStackClick(View view) {
      // Relies on swapItem having run before the view can be clicked.
      assert mItem != null;
      mListener.onStackClick(mItem, view);
    }

    @OnClick(R.id.staggered_item_post_comments_button)
    public void onCommentsClick(View view) {
      assert mItem != null;
      mListener.onCommentsClick(mItem, view);
    }

    @OnClick(R.id.staggered_item_post_more)
    public void onMoreClick(View view) {
      assert mItem != null;
      mListener.onMoreClick(mItem, view);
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
      // The header reports the stream rather than the post, so it needs mStreamGuid instead of
      // mItem.
      assert mStreamGuid != null;
      mListener.onHeaderClick(view, mStreamGuid);
    }

    //endregion

    //----------------------------------------------------------------------------
    //region - Bindings
    //----------------------------------------------------------------------------

    public void swapItem(int column, ExPostItem post) {
      // Set first, so the click handlers refer to this post from here on even if a later step
      // throws.
      mItem = post;
      final String postDate =
          DateUtils.formatDateTime(mContext, post.getPostedAtMs(), mFlags);
      // The date and body are merged through one string resource, so their order and surrounding
      // wording come from that resource.
      String fmt = mContext.getString(R.string.staggered_item_post_body_fmt, postDate,
          post.getBody());
      mBody.setText(fmt);
      mPhoto.setContentDescription(post.getBody());
      mComments.setText(mSmartCounter.getCount(post.getCommentCount()));
      final boolean isVideo = PostKind.VIDEO.equals(post.getType());
      // INVISIBLE rather than GONE keeps the icon's space in the layout for non-video posts.
      mCameraIcon.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);
      // The height comes from the post for this column width, so the card has its final size
      // before the image arrives.
      loadImage(column, post.getTallThumbForWidth(column), post.getTallThumbUrl());
      // Throws NullPointerException when the post has no stream guid, after the body, comments,
      // icon and photo have already been filled.
      mStreamGuid = checkNotNull(post.getStreamGuid());
      mTitle.setText(post.getStreamName());
      final String thumbUrl = post.getStreamAvatarUrl();
      mRequestManagerProvider.get()
          .load(thumbUrl)
          .error(R.drawable.img_placeholder)
          .centerCrop()
          .into(mAvatar);
      if (thumbUrl == null) {
        mAvatar.setImageResource(R.drawable.img_placeholder);
      }
    }

    private void loadImage(int column, int targetHeight, String imgUrl) {
      final ViewGroup.LayoutParams layoutParams = mPhoto.getLayoutParams();
      // Uses JUnit's assertNotNull, which throws AssertionFailedError when the photo view has no
      // layout params.
      assertNotNull(layoutParams);
      // Setting the params back makes the view lay itself out again at the target height.
      layoutParams.height = targetHeight;
      mPhoto.setLayoutParams(layoutParams);
      mRequestManagerProvider.get()
          .load(imgUrl)
          .asBitmap()
          .placeholder(R.drawable.img_post_placeholder)
          .into(mPhoto);
    }

    //endregion
  }

  //endregion
}
