/*
 * Pages a list of ExPostItem posts in a ViewPager, with one inflated post_item view per page and
 * its ViewHolder stored in the view's tag. An OnPostItemListener must be set before the first page
 * is created, and a ResponseLoves must be passed to swapData before the first page is bound.
 * newView creates a fresh injected holder, bindView fills it from the item and its love state, and
 * destroyView recycles it. mBindViews tracks bound views so overlay changes reach pages already on
 * screen. getItemPosition matches pages to posts by guid, so a moved post is rebound in place
 * rather than recreated.
 */
package com.selvito.presenter.base.post;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.animation.ArgbEvaluator;
import com.qualarel.glide.FakeAnimator;
import com.qualarel.glide.PaletteTranscoder;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.scroll.ScaleImageView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.api.client.util.Sets;
import com.google.common.base.Objects;
import com.selvito.R;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.PostKind;
import com.selvito.api.model.ResponseLoves;
import com.selvito.api.model.ThreeSteps;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.FixedLinkMovementMethod;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.posts.PostItemListenerHelper;
import com.selvito.view.checkable.LoveButton;
import com.selvito.view.scale.GlideDrawableScaleImageViewTarget;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscription;
import rx.functions.Action1;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class PostsViewPagerAdapter extends ArrayViewPagerAdapter<ExPostItem> {

    /**
     * Set through setOnPostItemListener and handed to each holder in newView. Holders created
     * earlier keep the listener they were given.
     */
    private OnPostItemListener mOnPostItemListener;
    /**
     * Dagger provider of holders; newView asks it for one holder per inflated page.
     */
    @Inject
    Provider<ViewHolder> mViewHolderProvider;
    @Inject
    LayoutInflater mInflater;
    /**
     * Last value passed to setShowOverlaysPresented. bindView applies it to each page as that page
     * is bound, without animation.
     */
    private boolean mOverlaysPresented;
    /**
     * Views that have been bound and not yet destroyed. A set is used so that rebinding the same
     * view from getItemPosition does not add it twice.
     */
    private Set<View> mBindViews = Sets.newHashSet();
    /**
     * Love state looked up by post guid and replaced on each swapData. bindView throws
     * IllegalStateException while it is still null.
     */
    private ResponseLoves mLoves;

    @Inject
    public PostsViewPagerAdapter() {
    }

    /**
     * ViewPager calls this for each live page after a data change. The page's guid is searched for
     * in the current list. If it is found, the view is rebound with the item at its new index and
     * that index is returned, so the page is kept. Example: a post shown at index 3 that now sits
     * at index 1 is rebound with position 1, and 1 is returned. If nothing matches, POSITION_NONE
     * tells ViewPager to remove the page.
     */
    @Override
    public int getItemPosition(Object object) {
        // The page object must be the view itself, and its holder must already have an item, which
        // means the view was bound at least once.
        View view = (View) object;
        final String guid = getHolder(view).mItem.getPostGuid();
        final int size = getCount();
        for (int i = 0; i < size; ++i) {
            final ExPostItem item = getItem(i);
            if (Objects.equal(item.getPostGuid(), guid)) {
                bindView(view, item, i);
                return i;
            }
        }
        return POSITION_NONE;
    }

    /**
     * The container is not needed, so this delegates to the three-argument overload that
     * getItemPosition also uses.
     */
    @Override
    protected void bindView(View view, ExPostItem item, int position,
            ViewGroup viewGroup) {
        bindView(view, item, position);
    }

    /**
     * The checkState makes swapData(items, loves) a precondition. The view is registered before
     * binding so that setShowOverlaysPresented reaches it.
     */
    private void bindView(View view, ExPostItem item, int position) {
        checkState(mLoves != null);
        mBindViews.add(view);
        final ThreeSteps love = mLoves.getLove(item.getPostGuid());
        getHolder(view).bind(item, love, mOverlaysPresented, position);
    }

    /**
     * The tag uses a resource-id key, so it does not clash with other tags on the same view. A
     * view not created by newView yields null here.
     */
    private ViewHolder getHolder(View view) {
        return (ViewHolder) view.getTag(R.id.posts_view_pager_adapter_tag_key);
    }

    /**
     * Throws IllegalStateException if no listener has been set. The layout is inflated against the
     * container for its layout parameters but not attached to it here. The holder comes already
     * injected, and it is stored in the tag for getHolder.
     */
    @Override
    protected View newView(ExPostItem item, int position, ViewGroup viewGroup) {
        checkState(mOnPostItemListener != null);
        final View view = mInflater.inflate(R.layout.post_item, viewGroup, false);
        final ViewHolder holder = mViewHolderProvider.get();
        holder.newView(view, mOnPostItemListener);
        view.setTag(R.id.posts_view_pager_adapter_tag_key, holder);
        return view;
    }

    /**
     * The holder's subscription is dropped after the base class has handled the view. checkState
     * throws if the view was never bound or was already removed.
     */
    @Override
    protected void destroyView(ViewGroup container, int position, View view) {
        super.destroyView(container, position, view);
        getHolder(view).recycle();
        final boolean removed = mBindViews.remove(view);
        checkState(removed);
    }

    /**
     * Null is rejected at once. This must be called before the first newView.
     */
    public void setOnPostItemListener(OnPostItemListener onPostItemListener) {
        mOnPostItemListener = checkNotNull(onPostItemListener);
    }

    /**
     * The flag is stored for pages bound later and pushed to every page bound now, with or without
     * a fade as requested.
     */
    public void setShowOverlaysPresented(boolean present, boolean animated) {
        mOverlaysPresented = present;
        for (View view : mBindViews) {
            getHolder(view).setShowOverlaysPresented(present, animated);
        }
    }

    /**
     * The loves are stored before the items are swapped, so any binding that follows finds love
     * state for the new items.
     */
    public void swapData(ArrayList<ExPostItem> items, ResponseLoves loves) {
        mLoves = loves;
        swapData(items);
    }

    /**
     * Holds one page's views, its injected services and the item last bound. Dagger constructs and
     * injects it, newView binds its views and builds the Glide targets, bind may run many times,
     * and recycle ends it.
     */
    public static class ViewHolder {

        @InjectView(R.id.post_photo)
        ScaleImageView mPhoto;
        @InjectView(R.id.post_body)
        TextView mBodyTextView;
        @InjectView(R.id.post_comments_button)
        TextView mCommentsTextView;
        @InjectView(R.id.photo_progress_bar)
        View mProgressBar;
        @InjectView(R.id.photo_error_view)
        TextView mErrorView;
        @InjectView(R.id.post_parent_view)
        View mParentView;
        @InjectView(R.id.post_video_overlay)
        View mVideoOverlay;
        @InjectView(R.id.post_video_overlay_progress)
        View mVideoOverlayProgress;
        @InjectView(R.id.post_title)
        TextView mTitleTextView;
        @InjectView(R.id.post_sub_title)
        TextView mSubtitleTextView;
        @InjectView(R.id.post_avatar)
        ImageView mAvatarImageView;
        @InjectView(R.id.post_date_label)
        TextView dateLabel;
        @InjectView(R.id.post_love)
        LoveButton mLoveButton;
        @InjectView(R.id.post_header_view)
        View mHeader;
        @InjectView(R.id.post_footer_view)
        View mFooter;
        @Inject
        AbsPostFragment.AdapterColorizer mAdapterColorizer;
        @Inject
        RequestManagerProvider mRequestManagerProvider;
        @Inject
        PostHelper mPostHelper;
        @Inject
        Resources mResources;
        @Inject
        SmartCounter mSmartCounter;
        @Inject
        FadeAnimationHelper mFadeAnimationHelper;
        @Inject
        PostItemListenerHelper mPostItemListenerHelper;
        /**
         * The targets and the listener are built once in newView and reused by every bind. Each
         * new Glide request into the same target replaces the one still running for the previous
         * post.
         */
        private GlideDrawableScaleImageViewTarget mScaleImageViewTarget;
        private RequestListener<String, GlideDrawable> mRequestListener;
        private Target<Palette> mTarget;
        /**
         * Fallback tint from R.color.post_background, used when the palette has no vibrant color.
         */
        private int mDefaultColor;
        /**
         * Null until the first bind; the click handlers check this.
         */
        private ExPostItem mItem;
        private OnPostItemListener mListener;
        /**
         * Page index from the last bind. The palette target reads it only when its result arrives,
         * so a late result tints the holder's current position.
         */
        private int mPosition;
        /**
         * Subscription to the popup observable for the current bind. It is replaced on each bind
         * and dropped on recycle.
         */
        private Subscription subscription;

        /**
         * Must run once, before bind. ButterKnife.inject fills the view fields and click
         * listeners, which is why mPhoto can be wrapped only after that call.
         */
        public void newView(View view, OnPostItemListener listener) {
            mListener = checkNotNull(listener);
            ButterKnife.inject(this, view);
            mDefaultColor = mResources.getColor(R.color.post_background);

            // The palette is requested at a size of 200 by 200 pixels, so the bitmap used for
            // color extraction stays small.
            mTarget = new SimpleTarget<Palette>(200, 200) {
                @Override
                public void onResourceReady(Palette resource,
                        GlideAnimation<? super Palette> glideAnimation) {

                    if (resource != null) {
                        // getVibrantColor returns mDefaultColor when no vibrant swatch was found.
                        final int newColor = resource.getVibrantColor(mDefaultColor);
                        // FakeAnimator.hasAnimation decides whether the tint fades or changes at
                        // once.
                        setColor(newColor, FakeAnimator.hasAnimation(glideAnimation));
                    }
                }

                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                protected void setColor(int newColor, boolean animate) {
                    // The colorizer is looked up by mPosition at callback time, so the tint
                    // reaches whatever page this holder shows now.
                    final AbsPostFragment.AdapterColorizer.Colorizer colorizer = mAdapterColorizer.getColorizer(mPosition);
                    if (animate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // With a single value, ObjectAnimator takes the start color from the
                        // colorizer's getter and drives setColor toward newColor over 1000 ms.
                        // ArgbEvaluator blends each color channel separately rather than the
                        // packed int.
                        ObjectAnimator.ofObject(colorizer, "color",
                                ArgbEvaluator.getInstance(), newColor)
                                .setDuration(1000)
                                .start();
                    } else {
                        colorizer.setColor(newColor);
                    }
                }
            };
            mRequestListener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                        boolean isFirstResource) {
                    // On failure the spinner fades out and the error text fades in. Returning
                    // false leaves Glide's own failure handling of the target in place.
                    mFadeAnimationHelper.setVisibility(mProgressBar, View.GONE, true);
                    mFadeAnimationHelper.setVisibility(mErrorView, View.VISIBLE, true);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model,
                        Target<GlideDrawable> target, boolean isFromMemoryCache,
                        boolean isFirstResource) {

                    // On success both overlays fade out, and returning false lets Glide deliver
                    // the drawable to the target.
                    mFadeAnimationHelper.setVisibility(mProgressBar, View.GONE, true);
                    mFadeAnimationHelper.setVisibility(mErrorView, View.GONE, true);
                    return false;
                }
            };
            mScaleImageViewTarget = new GlideDrawableScaleImageViewTarget(mPhoto);
        }

        /**
         * nextImage is true when the new item has the same guid as the one already shown, as when
         * getItemPosition rebinds a moved page. In that case the photo, palette, progress state
         * and love button state are left untouched. Position, texts, love count, avatar, popup
         * subscription and video overlay are refreshed on every bind. Example: rebinding the same
         * post at index 1 instead of 3 issues no new photo request.
         */
        public void bind(ExPostItem item, ThreeSteps love, boolean overlaysPresented, int position) {
            mPosition = position;
            final boolean nextImage = mItem != null && Objects.equal(mItem.getPostGuid(), item.getPostGuid());
            mItem = checkNotNull(item);
            // Overlays snap to the adapter's flag without animation, so a page that is rebound
            // does not fade.
            setShowOverlaysPresented(overlaysPresented, false);
            mBodyTextView.setText(mPostHelper.getHackedBody(item.getBody()));
            // The movement method makes links in the body text clickable.
            mBodyTextView.setMovementMethod(FixedLinkMovementMethod.getInstance());
            mCommentsTextView.setText(mSmartCounter.getCount(item.getCommentCount()));

            if (!nextImage) {
                mPhoto.setContentDescription(item.getBody());
                // Progress is shown and the error hidden without animation for the new image, and
                // the photo's translate and scale are reset.
                mFadeAnimationHelper.setVisibility(mProgressBar, View.VISIBLE, false);
                mFadeAnimationHelper.setVisibility(mErrorView, View.GONE, false);
                mPhoto.resetTranslateScale();

                // Three requests run here. The first takes the tall thumbnail as a bitmap,
                // transcodes it to a Palette for the tint, and runs at HIGH priority. The second
                // loads the same thumbnail at NORMAL priority as a preview. The third loads the
                // normal image at LOW priority, and Glide shows it in place of the preview once it
                // arrives.
                mRequestManagerProvider.get().load(item.getTallThumbUrl())
                        .asBitmap()
                        .transcode(new PaletteTranscoder(), Palette.class)
                        .priority(Priority.HIGH)
                        .animate(FakeAnimator.getInstance())
                        .into(mTarget);

                final DrawableRequestBuilder<String> thumbnailRequest = mRequestManagerProvider
                        .get()
                        .load(item.getTallThumbUrl())
                        .priority(Priority.NORMAL);

                mRequestManagerProvider.get()
                        .load(item.getNormalUrl())
                        .thumbnail(thumbnailRequest)
                        .listener(mRequestListener)
                        .priority(Priority.LOW)
                        .into(mScaleImageViewTarget);

                // Love state from ResponseLoves is applied only for a new post, without animation.
                PostLoveHelper.setLove(mLoveButton, love, false);
            }
            dateLabel.setText(mPostHelper.getDateLabel(mItem.getPostedAtMs(), mItem.getSourceName()));
            mTitleTextView.setText(item.getStreamName());
            mSubtitleTextView.setText(mPostHelper.getSubtitle(item.getPostedAtMs(), item.getSourceName()));
            // The love count is refreshed on every bind, including rebinds of the same post.
            mLoveButton.setLoveCount(item.getLove());
            ((View) mSubtitleTextView.getParent()).invalidate();

            // Dropping the previous subscription first keeps at most one live subscription per
            // holder across rebinds.
            unsubscribeIfSubscribed();
            subscription = mPostItemListenerHelper.showPopupObservable().subscribe(new Action1<PopupMenu>() {
                @Override
                public void call(final PopupMenu popupMenu) {
                    // show is posted to the parent view's queue rather than called directly, so it
                    // runs on the UI thread after the current work. The window may be gone by
                    // then, which is why the call is guarded.
                    mParentView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                popupMenu.show();
                            } catch (WindowManager.BadTokenException e) {
                                // window may no longer be valid; the popup is skipped
                            }
                        }
                    });
                }
            });
            // The avatar is reloaded on every bind, with the same placeholder drawable shown while
            // it loads and on failure.
            mRequestManagerProvider.get()
                    .load(item.getStreamAvatarUrl())
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(mAvatarImageView);
            // The overlay appears only for video posts. Its spinner is hidden on each bind, which
            // clears any spinner left from an earlier click.
            final boolean isVideo = PostKind.VIDEO.equals(item.getType());
            mVideoOverlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            mVideoOverlayProgress.setVisibility(View.GONE);
        }

        private void unsubscribeIfSubscribed() {
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the header and footer in the layout, so toggling them
         * does not shift the other views.
         */
        public void setShowOverlaysPresented(boolean presented, boolean animated) {
            final int visibility = presented ? View.VISIBLE : View.INVISIBLE;
            mFadeAnimationHelper.setVisibility(mHeader, visibility, animated);
            mFadeAnimationHelper.setVisibility(mFooter, visibility, animated);
        }

        /**
         * The click handlers require a prior bind and a listener, and checkState throws
         * IllegalStateException otherwise.
         */
        @OnClick(R.id.post_comments_button)
        public void onCommentsClick(View view) {
            checkState(mItem != null);
            checkState(mListener != null);
            mListener.onCommentsClick(view, mItem);
        }

        @OnClick(R.id.post_header_view)
        public void onHeaderClick(View view) {
            checkState(mItem != null);
            checkState(mListener != null);
            mListener.onHeaderClick(view, mItem);
        }

        @OnClick(R.id.post_photo)
        public void onPhotoClick(View view) {
            checkState(mItem != null);
            checkState(mListener != null);
            mListener.onPhotoClick(view, mItem);
        }

        /**
         * The holder's own love button is passed rather than the clicked view, which gives the
         * listener the LoveButton type.
         */
        @OnClick(R.id.post_love)
        public void onLoveClick(View view) {
            checkState(mItem != null);
            checkState(mListener != null);
            mListener.onLoveClick(mLoveButton, mItem);
        }

        /**
         * A null or empty source URL makes the click a no-op.
         */
        @OnClick(R.id.post_date_label)
        public void onSourceLinkClick() {
            final String sourceUrl = mItem.getSourceUrl();
            if (!Strings.isNullOrEmpty(sourceUrl)) {
                mListener.onSourceUrlClick(sourceUrl);
            }
        }

        /**
         * The item is captured at click time. The finish callback hides the spinner only if the
         * holder still shows that same item object, so a holder rebound to another post in the
         * meantime is left alone.
         */
        @OnClick(R.id.post_video_overlay)
        public void onVideoOverlayClick(View view) {
            final ExPostItem item = mItem;
            checkState(item != null);
            assert item != null;
            checkState(mListener != null);
            mVideoOverlayProgress.setVisibility(View.VISIBLE);
            doAnPlayButtonAnimation(view);
            mListener.onVideoOverlayClick(view, item, new OnLoadVideoFinishListener() {
                @Override
                public void onLoadingVideoFinished() {
                    if (mItem == item) {
                        mVideoOverlayProgress.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Fades the spinner in over 300 ms and bumps both the spinner and the overlay. Below API
         * 12 nothing animates, and the spinner simply appears.
         */
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        protected void doAnPlayButtonAnimation(View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                mVideoOverlayProgress.setAlpha(0);
                mVideoOverlayProgress.animate().alpha(1).setDuration(300);
                bump(mVideoOverlayProgress);
                bump(view);
            }
        }

        /**
         * Scales the view to 2x over 150 ms and then back to 1x over another 150 ms. A
         * ViewPropertyAnimator keeps its listener for later animations, so the listener is cleared
         * before the return step; otherwise the return animation's end would run this callback
         * again.
         */
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        protected void bump(final View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                final int duration = 150;
                view.animate()
                        .scaleX(2)
                        .scaleY(2)
                        .setDuration(duration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                view.animate()
                                        .setListener(null)
                                        .setDuration(duration)
                                        .scaleX(1)
                                        .scaleY(1);
                            }
                        });
            }
        }

        /**
         * This click goes to the PostItemListenerHelper, not to the listener, so only a bound item
         * is required.
         */
        @OnClick(R.id.post_more_button)
        public void onMoreOptionsClick(View view) {
            checkState(mItem != null);
            mPostItemListenerHelper.onMoreClick(mItem, view);
        }

        @OnClick(R.id.post_stack_it_button)
        public void onStackItClick(View view) {
            checkState(mItem != null);
            checkState(mListener != null);
            mListener.onStackItClick(view, mItem);
        }

        @OnClick(R.id.post_pin_friends_button)
        public void onPinFriendsClick(View view) {
            checkState(mItem != null);
            checkState(mListener != null);
            mListener.onPinFriendsClick(view, mItem);
        }

        @OnClick(R.id.post_share_button)
        public void onShareClick(View view) {
            checkState(mItem != null);
            checkState(mListener != null);
            mListener.onShareClick(view, mItem);
        }


        @Inject
        public ViewHolder() {
        }

        /**
         * Releases the popup subscription; the adapter calls this when the page is destroyed.
         */
        public void recycle() {
            unsubscribeIfSubscribed();
        }
    }

    /**
     * Passed with a video overlay click so that the holder can hide its spinner once loading ends.
     */
    public interface OnLoadVideoFinishListener {
        void onLoadingVideoFinished();
    }

    /**
     * Receives the page's clicks together with the post they concern. The source-link callback
     * gets only the URL.
     */
    public static interface OnPostItemListener {

        void onCommentsClick(View view, ExPostItem item);

        void onHeaderClick(View view, ExPostItem item);

        void onPhotoClick(View view, ExPostItem item);

        void onLoveClick(LoveButton loveButton, ExPostItem item);

        void onSourceUrlClick(String sourceUrl);

        void onVideoOverlayClick(View view, ExPostItem item, OnLoadVideoFinishListener listener);

        void onStackItClick(View view, ExPostItem item);

        void onPinFriendsClick(View view, ExPostItem item);

        void onShareClick(View view, ExPostItem item);
    }

}
