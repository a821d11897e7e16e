/*
 * Feeds a staggered grid of posts, interleaving native ads and an optional full-width header, and
 * routes row clicks to a listener. New post lists arrive through call and new ads through bindAds;
 * both rebuild the flat items list in invalidateData and hand it to a change detector, which
 * notifies this adapter of what changed. getItemViewType picks a layout from each item's kind, and
 * each holder fills its views in bind and releases its click subscriptions, image requests or ad
 * registration in recycle. setShowEmptyHeader only takes effect at the next rebuild.
 */
package com.selvito.presenter.home.newtrending;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.CircleWithShadowTransform;
import com.qualarel.rx.ViewKeeper;
import com.facebook.ads.NativeAd;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.ads.PostAdItem;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.BasePostAdItem;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.newstream.PostItemHelper;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class NewPostsAdapter extends RecyclerView.Adapter<BaseViewHolder>
    implements Action1<ImmutableList<PostItem>>, ChangesDetector.ChangesAdapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they are
     * local to this adapter and are separate from the type constants on BasePostAdItem.
     */
    private static final int FAN_POST_TYPE = 1;
    private static final int OFFICIAL_POST_TYPE = 2;
    private static final int AD_POST_TYPE = 3;
    private static final int EMPTY_HEADER_TYPE = 4;

    @Nonnull
    private final LayoutInflater inflater;
    @Nonnull
    private final RequestManagerProvider requestManagerProvider;
    @Nonnull
    private final SmartCounter smartCounter;
    /**
     * The flat list actually displayed: optional header, posts, and ads inserted among them; every
     * position-based method reads from it.
     */
    @Nonnull
    private ImmutableList<BasePostAdItem> items = ImmutableList.of();
    /**
     * Last post list received; kept so bindAds can rebuild items from it without new posts
     * arriving.
     */
    @Nonnull
    private ImmutableList<PostItem> postItems = ImmutableList.of();
    @Nonnull
    private final Context context;
    @Nonnull
    private final CircleWithShadowTransform circleWithShadowTransform;
    @Nonnull
    private final NewPostsItemListener listener;
    @Nonnull
    private final ChangesDetector<BasePostAdItem, BasePostAdItem> changesDetector;
    /**
     * Ads are consumed in order by invalidateData; any ad beyond the number of available slots
     * stays unused.
     */
    @Nonnull
    private ImmutableList<NativeAd> ads = ImmutableList.of();
    /**
     * Nothing in this class sets it back to false once setShowEmptyHeader has run.
     */
    private boolean showEmptyHeader;

    @Inject
    public NewPostsAdapter(@Nonnull LayoutInflater inflater,
                           @Nonnull RequestManagerProvider requestManagerProvider,
                           @Nonnull SmartCounter smartCounter,
                           @ForActivity @Nonnull Context context,
                           @Nonnull CircleWithShadowTransform circleWithShadowTransform,
                           @Nonnull NewPostsItemListener listener) {
        this.inflater = inflater;
        this.requestManagerProvider = requestManagerProvider;
        this.smartCounter = smartCounter;
        this.context = context;
        this.circleWithShadowTransform = circleWithShadowTransform;
        this.listener = listener;
        // Each adapter owns its detector, which compares every newly built items list with the one
        // it received before.
        this.changesDetector = new ChangesDetector<>(new SimpleDetector<BasePostAdItem>());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        BaseViewHolder viewHolder;
        // Each view type maps to one layout and one holder class; a type outside the four
        // constants throws.
        switch (viewType) {
            case FAN_POST_TYPE:
                view = inflater.inflate(R.layout.trending_adapter_item_fans_post_item, parent, false);
                viewHolder = new FansPostItemViewHolder(view);
                break;
            case OFFICIAL_POST_TYPE:
                view = inflater.inflate(R.layout.staggered_item_post_love, parent, false);
                viewHolder = new OfficialPostItemViewHolder(view);
                break;
            case AD_POST_TYPE:
                view = inflater.inflate(R.layout.staggered_item_post_ad, parent, false);
                viewHolder = new AdPostItemViewHolder(view);
                break;
            case EMPTY_HEADER_TYPE:
                view = inflater.inflate(R.layout.profile_staggered_item_header, parent, false);
                // Full-span layout params make the header stretch across every column of the
                // staggered grid instead of occupying a single cell.
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                view.setLayoutParams(params);
                viewHolder = new EmptyHeaderViewHolder(view);
                break;
            default:
                throw new RuntimeException("Unknown view type: " + viewType);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder was created for this position's view type and casts the item accordingly, so
        // items and getItemViewType must agree on each position.
        BasePostAdItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Lets the holder release its per-row resources before the view is handed to another
        // position.
        super.onViewRecycled(holder);
        holder.recycle();
    }

    @Override
    public int getItemViewType(int position) {
        // Header and ad items are recognised by type(); every other item is cast to PostItem, and
        // a non-null fan selects the fan layout, otherwise the official one.
        BasePostAdItem item = items.get(position);
        if (item.type() == BasePostAdItem.EMPTY_HEADER_TYPE) {
            return EMPTY_HEADER_TYPE;
        } else {
            if (item.type() == BasePostAdItem.POST_AD_ITEM_TYPE) {
                return AD_POST_TYPE;
            } else {
                if (((PostItem) item).getFan() != null)
                    return FAN_POST_TYPE;
                else
                    return OFFICIAL_POST_TYPE;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the ads and rebuilds at once, so ad slots fill even when the post list has not
     * changed.
     */
    public void bindAds(@Nonnull ImmutableList<NativeAd> ads) {
        this.ads = ads;
        invalidateData();
    }

    /**
     * Does not rebuild; the header first appears when call or bindAds next runs invalidateData.
     */
    public void setShowEmptyHeader() {
        showEmptyHeader = true;
    }

    @Override
    public void call(@Nonnull ImmutableList<PostItem> items) {
        // The null check runs before invalidation, so a null list throws without touching the
        // current items.
        this.postItems = Preconditions.checkNotNull(items);
        invalidateData();
    }

    private void invalidateData() {
        // With no posts the displayed list is empty, header and ads included.
        if (!postItems.isEmpty()) {
            ArrayList<BasePostAdItem> temp = new ArrayList<>();
            int adCount = 0;
            if (showEmptyHeader) {
                // The header item returns false from both matches and same, so the detector never
                // gets a positive comparison between it and any item, not even the header from the
                // previous list.
                temp.add(new BasePostAdItem() {
                    @Override
                    public int type() {
                        return BasePostAdItem.EMPTY_HEADER_TYPE;
                    }

                    @Override
                    public boolean matches(@Nonnull BasePostAdItem item) {
                        return false;
                    }

                    @Override
                    public boolean same(@Nonnull BasePostAdItem item) {
                        return false;
                    }
                });
            }
            for (BasePostAdItem basePostAdItem : postItems) {
                temp.add(basePostAdItem);
                // An ad is inserted whenever the list length reaches a multiple of 10 and an
                // unused ad remains. Without a header and with two ads, 25 posts give posts 1 to
                // 10, an ad, posts 11 to 19, an ad, then posts 20 to 25; the ad counts toward the
                // length, so later gaps hold nine posts. With the header counted, the first ad
                // follows post 9.
                if (temp.size() % 10 == 0 && ads.size() > adCount) {
                    temp.add(new PostAdItem(ads.get(adCount++)));
                }
            }
            // The immutable copy fully replaces items before the detector is told, so position
            // reads never see a half-built list.
            this.items = ImmutableList.copyOf(temp);
        } else {
            this.items = ImmutableList.of();
        }
        // Passes this adapter as the ChangesAdapter, so the detector's change notifications for
        // the new list go back to this adapter.
        changesDetector.newData(this, items, false);
    }


    /**
     * Row for a post that has a fan: shows the post date and name, counts, love state, fan name
     * and avatar, photo and stream avatar, and subscribes to clicks. recycle unsubscribes and
     * clears the photo request.
     */
    class FansPostItemViewHolder extends BaseViewHolder {

        @InjectView(R.id.staggered_item_avatar)
        ImageView avatar;
        @InjectView(R.id.staggered_item_post_body)
        TextView body;
        @InjectView(R.id.staggered_item_post_comments_text)
        TextView comments;
        @InjectView(R.id.staggered_item_post_love_text)
        TextView loveTextView;
        @InjectView(R.id.staggered_item_photo)
        ImageView photo;
        @InjectView(R.id.staggered_item_title)
        TextView title;
        @InjectView(R.id.staggered_item_camera)
        View cameraIcon;
        @InjectView(R.id.staggered_item_post_love)
        View loveButton;
        @InjectView(R.id.staggered_item_post_more)
        ImageButton moreButton;
        @InjectView(R.id.post_fan_avatar)
        ImageView fanImageView;
        @InjectView(R.id.post_fan_name)
        TextView fanTextView;
        /**
         * Holds every click subscription from the latest bind; replaced wholesale on each bind.
         */
        private CompositeSubscription subscription;
        /**
         * Date format without the year: numeric on KitKat and later, abbreviated month name before
         * that.
         */
        private final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR
                : DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR;

        public FansPostItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(BasePostAdItem basePostAdItem) {

            final PostItem item = (PostItem) basePostAdItem;

            // The photo height is set from the item before the image loads, so the grid cell
            // already has its final height when the image arrives.
            final ViewGroup.LayoutParams layoutParams = photo.getLayoutParams();
            Assert.assertNotNull(layoutParams);
            layoutParams.height = item.height();
            photo.setLayoutParams(layoutParams);

            final String date = DateUtils.formatDateTime(context,
                    item.dateMs(),
                    flags);
            body.setText(context.getString(R.string.staggered_item_post_body_fmt,
                    date, item.name()));

            photo.setContentDescription(item.name());

            comments.setText(smartCounter.getCount(item.commentsCount()));
            loveTextView.setText(smartCounter.getCount(item.loveCount()));
            PostLoveHelper.setLove(loveTextView, item.love());

            // getFan() is non-null here because getItemViewType chooses this holder only for items
            // with a fan.
            fanTextView.setText(item.getFan().username());

            requestManagerProvider.get()
                    .load(item.getFan().thumbAvatarUrl())
                    .centerCrop()
                    .transform(circleWithShadowTransform)
                    .placeholder(R.drawable.ic_profile_friends_item_avatar_mask)
                    .into(fanImageView);

            requestManagerProvider.get()
                    .load(item.normalImageUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(item.width(), item.height())
                    .into(photo);

            // When streamAvatarUrl is null, the placeholder is also set directly on the avatar
            // after the load call.
            final String thumbUrl = item.streamAvatarUrl();
            requestManagerProvider.get()
                    .load(thumbUrl)
                    .error(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(avatar);
            if (thumbUrl == null) {
                avatar.setImageResource(R.drawable.img_placeholder);
            }
            title.setText(item.streamTitle());

            // Drops the previous bind's subscriptions; without this a reused row would also report
            // clicks for the item it showed before.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            // Maps transition names from string resources to the avatar and title views; the map
            // travels with celebrity clicks as shared elements.
            final HashMap<String, ViewKeeper> headerSharedElements = new HashMap<>();
            headerSharedElements.put(context.getString(R.string.transition_star_avatar),
                    new ViewKeeper(avatar));
            headerSharedElements.put(context.getString(R.string.transition_star_display_name),
                    new ViewKeeper(title));

            // Each clickable view's events are mapped to this bind's item and sent to the matching
            // listener action; avatar and title clicks merge into one stream for the celebrity
            // action.
            subscription = new CompositeSubscription(
                    ViewObservable.clicks(loveButton)
                            .filter(new Func1<OnClickEvent, Boolean>() {
                                @Override
                                public Boolean call(OnClickEvent onClickEvent) {
                                    // Love clicks pass only while love().toInt() is below 2;
                                    // official rows use isAfterLastStep for the same filter.
                                    return item.love().toInt() < 2;
                                }
                            })
                            .map(new MapClickToPostItem(item))
                            .subscribe(listener.clickLoveAction()),
                    ViewObservable.clicks(photo)
                            .map(new MapClickToPostItem(item))
                            .subscribe(listener.clickContentAction()),
                    ViewObservable.clicks(comments)
                            .map(new MapClickToPostItem(item))
                            .subscribe(listener.clickCommentsAction()),
                    ViewObservable.clicks(moreButton)
                            .map(new MapClickToPostItemWithView(item))
                            .subscribe(listener.clickMoreAction()),
                    ViewObservable.clicks(avatar)
                            .mergeWith(ViewObservable.clicks(title))
                            .map(new PostItemHelper.MapClickToPostItemWithSharedElements(item, headerSharedElements))
                            .subscribe(listener.clickCelebrityAction())
            );
        }

        @Override
        public void recycle() {
            // The null check covers a holder recycled before its first bind or recycled twice.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = null;
            // Loading a null model into photo replaces the image request left from the last bind.
            requestManagerProvider.get()
                    .load((String) null)
                    .into(photo);
        }
    }

    /**
     * Row for a post without a fan: the same text, counts, photo and avatar handling as the fan
     * holder, with a stack button instead of the more button and fan views.
     */
    class OfficialPostItemViewHolder extends BaseViewHolder {

        @InjectView(R.id.staggered_item_avatar)
        ImageView avatar;
        @InjectView(R.id.staggered_item_post_body)
        TextView body;
        @InjectView(R.id.staggered_item_post_comments_text)
        TextView comments;
        @InjectView(R.id.staggered_item_post_love_text)
        TextView loveTextView;
        @InjectView(R.id.staggered_item_photo)
        ImageView photo;
        @InjectView(R.id.staggered_item_title)
        TextView title;
        @InjectView(R.id.staggered_item_camera)
        View cameraIcon;
        @InjectView(R.id.staggered_item_post_love)
        View loveButton;
        @InjectView(R.id.staggered_item_post_stack)
        View stackButton;
        private CompositeSubscription subscription;
        private final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR
                : DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR;

        protected OfficialPostItemViewHolder(@Nonnull View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(BasePostAdItem basePostAdItem) {

            final PostItem item = (PostItem) basePostAdItem;

            final ViewGroup.LayoutParams layoutParams = photo.getLayoutParams();
            Assert.assertNotNull(layoutParams);
            layoutParams.height = item.height();
            photo.setLayoutParams(layoutParams);

            // Same date flags as the fan holder: no year, numeric from KitKat on.
            final String date = DateUtils.formatDateTime(context, item.dateMs(), flags);
            body.setText(context.getString(R.string.staggered_item_post_body_fmt,
                    date, item.name()));

            photo.setContentDescription(item.name());

            comments.setText(smartCounter.getCount(item.commentsCount()));
            loveTextView.setText(smartCounter.getCount(item.loveCount()));

            if (subscription != null) {
                subscription.unsubscribe();
            }

            final HashMap<String, ViewKeeper> headerSharedElements = new HashMap<>();
            headerSharedElements.put(context.getString(R.string.transition_star_avatar),
                    new ViewKeeper(avatar));
            headerSharedElements.put(context.getString(R.string.transition_star_display_name),
                    new ViewKeeper(title));

            // Stack button clicks go to clickStackAction with the plain item; the other streams
            // match the fan holder's.
            subscription = new CompositeSubscription(
                    ViewObservable.clicks(loveButton)
                            .filter(new Func1<OnClickEvent, Boolean>() {
                                @Override
                                public Boolean call(OnClickEvent onClickEvent) {
                                    // Love clicks pass until love().isAfterLastStep() becomes
                                    // true.
                                    return !item.love().isAfterLastStep();
                                }
                            })
                            .map(new MapClickToPostItem(item))
                            .subscribe(listener.clickLoveAction()),
                    ViewObservable.clicks(photo)
                            .map(new MapClickToPostItem(item))
                            .subscribe(listener.clickContentAction()),
                    ViewObservable.clicks(comments)
                            .map(new MapClickToPostItem(item))
                            .subscribe(listener.clickCommentsAction()),
                    ViewObservable.clicks(stackButton)
                            .map(new MapClickToPostItem(item))
                            .subscribe(listener.clickStackAction()),
                    ViewObservable.clicks(avatar)
                            .mergeWith(ViewObservable.clicks(title))
                            .map(new PostItemHelper.MapClickToPostItemWithSharedElements(item, headerSharedElements))
                            .subscribe(listener.clickCelebrityAction())
            );

            PostLoveHelper.setLove(loveTextView, item.love());


            requestManagerProvider.get()
                    .load(item.normalImageUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(item.width(), item.height())
                    .into(photo);

            String thumbUrl = item.streamAvatarUrl();
            requestManagerProvider.get()
                    .load(thumbUrl)
                    .error(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(avatar);
            if (thumbUrl == null) {
                avatar.setImageResource(R.drawable.img_placeholder);
            }

            title.setText(item.streamTitle());

        }

        @Override
        public void recycle() {
            // Expects bind to have run since the last recycle, since subscription is used here
            // without a null check.
            subscription.unsubscribe();
            subscription = null;
            requestManagerProvider.get()
                    .load((String) null)
                    .into(photo);
        }
    }

    /**
     * Row for a native ad: shows its title, body, call to action, icon and cover image, and
     * registers the whole row with the ad for interaction; recycle clears both image requests and
     * unregisters the ad.
     */
    class AdPostItemViewHolder extends BaseViewHolder {

        @InjectView(R.id.staggered_item_post_body)
        TextView body;
        @InjectView(R.id.ad_call_to_action)
        Button callToActionButton;
        @InjectView(R.id.staggered_item_photo)
        ImageView photo;
        @InjectView(R.id.staggered_item_avatar)
        ImageView avatar;
        @InjectView(R.id.staggered_item_title)
        TextView title;

        /**
         * Kept so recycle can unregister the same ad that the last bind registered.
         */
        private NativeAd nativeAd;
        private View itemView;

        protected AdPostItemViewHolder(@Nonnull View view) {
            super(view);
            // The whole row view is kept for registerViewForInteraction in bind.
            this.itemView = view;
            ButterKnife.inject(this, view);
        }

        @Override
        public void recycle() {
            // Both image views get null loads so the previous ad's icon and cover requests are
            // replaced.
            requestManagerProvider.get()
                    .load((String) null)
                    .into(photo);
            requestManagerProvider.get()
                    .load((String) null)
                    .into(avatar);

            // nativeAd is null until the first bind.
            if (nativeAd != null) {
                nativeAd.unregisterView();
            }
        }

        @Override
        public void bind(BasePostAdItem basePostAdItem) {
            nativeAd = ((PostAdItem) basePostAdItem).getNativeAd();
            title.setText(nativeAd.getAdTitle());
            body.setText(nativeAd.getAdBody());
            callToActionButton.setText(nativeAd.getAdCallToAction());

            // The ad icon fills the avatar view at the icon's own size; the cover image below
            // fills the photo view the same way.
            NativeAd.Image icon = nativeAd.getAdIcon();
            requestManagerProvider.get()
                    .load(icon.getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(icon.getWidth(), icon.getHeight())
                    .into(avatar);
            NativeAd.Image coverImage = nativeAd.getAdCoverImage();
            requestManagerProvider.get()
                    .load(coverImage.getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(coverImage.getWidth(), coverImage.getHeight())
                    .into(photo);

            // Registration runs after every view is filled, making the whole row the ad's
            // interactive area until recycle unregisters it.
            nativeAd.registerViewForInteraction(itemView);
        }
    }

    /**
     * Holder for the full-width header; its layout is static, so bind and recycle have nothing to
     * do.
     */
    class EmptyHeaderViewHolder extends BaseViewHolder {

        protected EmptyHeaderViewHolder(@Nonnull View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @Override
        public void recycle() {
            //do nothing
        }

        @Override
        public void bind(BasePostAdItem basePostAdItem) {
            //do nothing
        }
    }

    /**
     * Maps a click to the captured item together with the clicked view, so the more action
     * receives both.
     */
    private class MapClickToPostItemWithView implements Func1<OnClickEvent, PostItemWithView> {
        private final PostItem item;

        public MapClickToPostItemWithView(PostItem item) {
            this.item = item;
        }

        @Override
        public PostItemWithView call(OnClickEvent click) {
            return new PostItemWithView(item, new ViewKeeper(click.view()));
        }
    }

    /**
     * Maps any click to the item captured at bind time, so each subscription reports the item its
     * row showed when it was bound.
     */
    private class MapClickToPostItem implements Func1<OnClickEvent, PostItem> {
        private final PostItem item;

        public MapClickToPostItem(PostItem item) {
            this.item = item;
        }

        @Override
        public PostItem call(OnClickEvent click) {
            return item;
        }


    }

}
