/*
 * Feeds a RecyclerView laid out as a staggered grid from a list of fan items, where each item's
 * type picks one of five layouts and holder classes. New lists arrive through call, which stores
 * them and hands them to a ChangesDetector together with this adapter. Each holder binds by
 * casting the item to the subtype its view type implies, loads images through Glide from the
 * request manager provider, and turns clicks into RxJava streams for the injected listener and
 * post listener. Holders keep their click subscriptions and drop them on the next bind or on
 * recycle, so a reused view stops reporting clicks for its old item.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.CircleWithShadowTransform;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.RoundedSquareWithShadowTransform;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.newstream.NewStreamPresenters.FanItem;
import com.selvito.presenter.newstream.NewStreamPresenters.FanMostLovedFanPicsItem;
import com.selvito.presenter.newstream.NewStreamPresenters.FanTopFansHeaderItem;
import com.selvito.presenter.newstream.NewStreamPresenters.FansHeaderItem;
import com.selvito.presenter.newstream.NewStreamPresenters.FansPostItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observer;
import rx.Subscription;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements Action1 so it can subscribe directly to an observable of item lists, and
 * ChangesAdapter so it can be passed to the detector in call.
 */
public class FansAdapter extends  RecyclerView.Adapter<BaseViewHolder> implements Action1<ImmutableList<FanItem>>, ChangesDetector.ChangesAdapter {

    @Nonnull
    private final LayoutInflater inflater;
    @Nonnull
    private final RequestManagerProvider requestManagerProvider;
    /**
     * Turns comment and love counts into display strings for the post tiles.
     */
    @Nonnull
    private final SmartCounter smartCounter;
    /**
     * Activity-qualified context, used for date formatting, string resources and the window
     * service.
     */
    @Nonnull
    private final Context context;
    @Nonnull
    private final CircleWithShadowTransform circleWithShadowTransform;
    @Nonnull
    private final FadeAnimationHelper fadeAnimationHelper;
    @Nonnull
    private final RoundedSquareWithShadowTransform roundedSquareWithShadowTransform;
    /**
     * Compares each new list against the one before; created in the constructor rather than
     * injected, so every adapter keeps its own detector state.
     */
    @Nonnull
    private final ChangesDetector<FanItem, FanItem> changesDetector;
    @Nonnull
    private final Listener listener;
    @Nonnull
    private final NewStreamPostListener postListener;
    /**
     * Starts empty so getItemCount returns zero before the first list arrives; the whole list is
     * replaced on each call, never changed in place.
     */
    @Nonnull
    private ImmutableList<FanItem> items = ImmutableList.of();

    @Inject
    public FansAdapter(
            @Nonnull LayoutInflater inflater,
            @Nonnull RequestManagerProvider requestManagerProvider,
            @Nonnull SmartCounter smartCounter,
            @ForActivity @Nonnull Context context,
            @Nonnull CircleWithShadowTransform circleWithShadowTransform,
            @Nonnull FadeAnimationHelper fadeAnimationHelper,
            @Nonnull RoundedSquareWithShadowTransform roundedSquareWithShadowTransform,
            @Nonnull Listener listener,
            @Nonnull NewStreamPostListener postListener) {
        this.inflater = inflater;
        this.requestManagerProvider = requestManagerProvider;
        this.smartCounter = smartCounter;
        this.context = context;
        this.circleWithShadowTransform = circleWithShadowTransform;
        this.fadeAnimationHelper = fadeAnimationHelper;
        this.roundedSquareWithShadowTransform = roundedSquareWithShadowTransform;
        this.changesDetector = new ChangesDetector<>(new SimpleDetector<FanItem>());
        this.listener = listener;
        this.postListener = postListener;
    }



    /**
     * Returns the width in pixels of the default display, not of the RecyclerView. Holders use a
     * quarter of it as their square tile size, so on a 1080-pixel-wide screen each image is 270 by
     * 270.
     */
    private int getAdapterWidth() {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point outSize = new Point();
        display.getSize(outSize);
        return outSize.x;
    }

    @Nonnull
    @Override
    public BaseViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        final BaseViewHolder holder;
        switch (viewType) {
            case 0: {
                final View itemView = inflater.inflate(R.layout.fans_adapter_item_fake_header, parent, false);
                holder = new FansFakeHeaderItemViewHolder(setFullSpan(itemView));
                break;
            }
            case 4: {
                final View itemView = inflater.inflate(R.layout.fans_adapter_item_header, parent, false);
                holder = new FansHeaderItemViewHolder(setFullSpan(itemView));
                break;
            }
            case 1: {
                final View itemView = inflater.inflate(R.layout.fans_adapter_item_fans_post_item, parent, false);
                holder = new FansPostItemViewHolder(itemView);
                break;
            }
            case 2: {
                final View itemView = inflater.inflate(R.layout.fans_adapter_item_fan_top_fans_header, parent, false);
                holder = new FanTopFansHeaderItemViewHolder(setFullSpan(itemView));
                break;
            }
            case 3: {
                final View itemView = inflater.inflate(R.layout.fans_adapter_item_fan_most_loved_fan_pics_header, parent, false);
                holder = new FanMostLovedFanPicsItemViewHolder(setFullSpan(itemView));
                break;
            }
            default:
                throw new RuntimeException("Unknown type: " + viewType);
        }
        return holder;
    }

    @Nonnull
    private View setFullSpan(@Nonnull View itemView) {
        final StaggeredGridLayoutManager.LayoutParams params =
                new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);

        itemView.setLayoutParams(params);
        return itemView;
    }

    @Override
    public void onBindViewHolder(@Nonnull BaseViewHolder holder, int position) {
        // The holder casts the item to its own subtype, so the item's type must agree with the
        // holder created for that position.
        holder.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(@Nonnull BaseViewHolder holder) {
        // The holder's own cleanup runs before the superclass call, so subscriptions and pending
        // image loads are released as the view goes back to the pool.
        holder.recycle();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item reports its own type, which must be one of the five values onCreateViewHolder
        // handles.
        return items.get(position).type();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void call(@Nonnull ImmutableList<FanItem> items) {
        this.items = Preconditions.checkNotNull(items);
        changesDetector.newData(this, items, false);
    }

    /**
     * Formats a Long as a decimal string in the default locale, so 1234 becomes "1234"; a null
     * value prints as "null".
     */
    private static class ConvertLongToString implements Func1<Long, String> {

        @Override
        public String call(Long o) {
            return String.format(Locale.getDefault(), "%d", o);
        }
    }

    /**
     * Supplies the observers that receive fan click events. The post and header holders request
     * them again on every bind that wires the matching clicks, so one observer may be subscribed
     * many times.
     */
    public interface Listener {
        @Nonnull
        Observer<? super AbsPostItem> clickFanMostLovedContentAction();

        @Nonnull
        Observer<? super Object> clickToFanMostViewedViewAllAction();

        @Nonnull
        Observer<? super FanTopFansHeaderItem.TopFan> clickTopFanAction();

        @Nonnull
        Observer<? super Object> clickFanHelpAction();

        @Nonnull
        Observer<? super AbsPostItem> clickFanContentAction();
    }

    /**
     * Tile for a single fan post: a photo sized to the item's height, a date and name line,
     * comment and love counters, a love state, a video marker and the fan's avatar and name.
     */
    class FansPostItemViewHolder extends BaseViewHolder {
        private final TextView body;
        private final TextView comments;
        private final TextView loveTextView;
        private final ImageView photo;
        private final View cameraIcon;
        private final View loveButton;
        private final ImageButton moreButton;
        private final ImageView fanImageView;
        private final TextView fanTextView;
        /**
         * Holds the four click subscriptions of the current bind; replaced on each bind and set to
         * null on recycle.
         */
        private CompositeSubscription subscription;

        /**
         * From KitKat on the date is numeric without the year; before that the month is
         * abbreviated, also without the year. Computed once per holder.
         */
        private final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? (DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR)
                : (DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR);

        public FansPostItemViewHolder(View itemView) {
            super(itemView);
            this.body = (TextView) itemView.findViewById(R.id.staggered_item_post_body);
            this.comments = (TextView) itemView.findViewById(R.id.staggered_item_post_comments_text);
            this.loveTextView = (TextView) itemView.findViewById(R.id.staggered_item_post_love_text);
            this.photo = (ImageView) itemView.findViewById(R.id.staggered_item_photo);
            this.cameraIcon = itemView.findViewById(R.id.staggered_item_camera);
            this.loveButton = itemView.findViewById(R.id.staggered_item_post_love);
            this.fanImageView = (ImageView) itemView.findViewById(R.id.post_fan_avatar);
            this.fanTextView = (TextView) itemView.findViewById(R.id.post_fan_name);
            this.moreButton = (ImageButton) itemView.findViewById(R.id.staggered_item_post_more);
        }

        @Override
        public void bind(@Nonnull FanItem fanItem) {
            final FansPostItem item = (FansPostItem) fanItem;
            // The photo height is set from the item before any load starts, so the tile has its
            // final size in the grid before the image arrives; the assert fails if the view has no
            // layout params yet.
            final ViewGroup.LayoutParams layoutParams = photo.getLayoutParams();
            Assert.assertNotNull(layoutParams);
            layoutParams.height = item.height();

            photo.setLayoutParams(layoutParams);

            // The post date is formatted with the flags above and then joined with the post name
            // through the body format string.
            final String date = DateUtils.formatDateTime(context,
                    item.dateMs(),
                    flags);
            body.setText(context.getString(R.string.staggered_item_post_body_fmt,
                    date,
                    item.name()));
            photo.setContentDescription(item.name());

            comments.setText(smartCounter.getCount(item.commentsCount()));

            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between video and non-video posts.
            cameraIcon.setVisibility(item.isVideoType() ? View.VISIBLE : View.INVISIBLE);
            loveTextView.setText(smartCounter.getCount(item.loveCount()));
            PostLoveHelper.setLove(loveTextView, item.love());
            fanTextView.setText(item.fanName());

            // The avatar is centre-cropped and drawn as a circle with a shadow, with a mask
            // drawable shown while it loads.
            requestManagerProvider.get()
                    .load(item.fanAvatarUrl())
                    .centerCrop()
                    .transform(circleWithShadowTransform)
                    .placeholder(R.drawable.ic_profile_friends_item_avatar_mask)
                    .into(fanImageView);

            // Override asks Glide to decode the image at the item's width and height, which
            // matches the photo height set above.
            requestManagerProvider.get()
                    .load(item.imageUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(item.width(), item.height())
                    .into(photo);

            // Unsubscribing before subscribing again stops clicks on this reused view from also
            // reaching the item bound before.
            if (subscription!= null) {
                subscription.unsubscribe();
            }
            // Groups four click streams. Love clicks go to the post listener's love action, photo
            // and body clicks are merged into one stream for the fan content action, comment
            // clicks go to the post listener's comments action, and the more button maps to the
            // item together with the clicked view for the more action.
            subscription = new CompositeSubscription(
                    ViewObservable.clicks(loveButton)
                            .filter(new Func1<OnClickEvent, Boolean>() {
                                @Override
                                public Boolean call(OnClickEvent onClickEvent) {
                                    // Love clicks pass only while the item's love level is below
                                    // 2: a toInt of 0 or 1 lets the click through, while 2 or more
                                    // drops it.
                                    return item.love().toInt() < 2;
                                }
                            })
                            .map(new PostItemHelper.MapClickToPostItem(item))
                            .subscribe(postListener.clickLoveAction()),
                    ViewObservable.clicks(photo).mergeWith(ViewObservable.clicks(body))
                            .map(new PostItemHelper.MapClickToPostItem(item))
                            .subscribe(listener.clickFanContentAction()),
                    ViewObservable.clicks(comments)
                            .map(new PostItemHelper.MapClickToPostItem(item))
                            .subscribe(postListener.clickCommentsAction()),
                    ViewObservable.clicks(moreButton)
                            .map(new PostItemHelper.MapClickToPostItemWithView(item))
                            .subscribe(postListener.clickMoreAction())
            );
        }

        @Override
        public void recycle() {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = null;
            // Loading a null model into the photo replaces any pending or finished request for
            // this view, so the reused view does not flash the old image.
            requestManagerProvider.get().load((String) null).into(photo);
        }
    }

    /**
     * Section title row; only the top fans title gets a help icon and a click handler.
     */
    class FansHeaderItemViewHolder extends BaseViewHolder {
        private final TextView textView;
        private Subscription subscription;

        public FansHeaderItemViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.fans_adapter_item_header_text_view);
        }

        @Override
        public void bind(@Nonnull FanItem fanItem) {
            final FansHeaderItem item = (FansHeaderItem) fanItem;
            final FansHeaderItem.Name name = item.name();

            // The old subscription is dropped and set to null first, because only one of the three
            // header names subscribes again.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = null;

            switch (name) {
                case TOP_FANS:
                    textView.setText(R.string.new_stream_fans_adapter_top_fans);
                    // The help drawable sits at the right end of the text; the other names clear
                    // all drawables so a reused view does not keep the icon.
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fans_help, 0);
                    subscription = ViewObservable.clicks(textView).subscribe(listener.clickFanHelpAction());
                    break;
                case MOST_LOVED_FAN_PICS:
                    textView.setText(R.string.new_stream_fans_adapter_most_loved_fan_pics);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case LATEST_FAN_PICS:
                    textView.setText(R.string.new_stream_fans_adapter_latest_fan_pics);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                default:
                    // A new header name must be handled here, or binding it throws.
                    throw new RuntimeException("Unknown header name: " + name);
            }
        }

        @Override
        public void recycle() {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

    /**
     * Full-span row with no data; binding and recycling do nothing.
     */
    class FansFakeHeaderItemViewHolder extends BaseViewHolder {

        public FansFakeHeaderItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(@Nonnull FanItem fanItem) {
        }

        @Override
        public void recycle() {
        }
    }

    /**
     * Row of eight picture slots. Each slot has an image, a progress view, a view-all label and a
     * camera icon, and all four are found through the same index in the four id arrays.
     */
    class FanMostLovedFanPicsItemViewHolder extends BaseViewHolder {

        /**
         * The four id arrays must keep the same length and slot order, since the lists built from
         * them are read with a shared index.
         */
        private final int[] items = new int[] {
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image0,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image1,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image2,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image3,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image4,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image5,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image6,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_image7,
        };
        private final int[] progressItems = new int[] {
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress0,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress1,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress2,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress3,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress4,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress5,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress6,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_progress7,
        };
        private final int[] viewAllItems = new int[] {
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all0,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all1,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all2,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all3,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all4,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all5,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all6,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all7,
        };
        private final int[] cameraItems = new int[] {
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera0,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera1,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera2,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera3,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera4,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera5,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera6,
                R.id.fans_adapter_item_fan_most_loved_fan_pics_header_camera7,
        };
        @Nonnull
        private final List<ImageView> imageViews;
        @Nonnull
        private final List<View> progressViews;
        @Nonnull
        private final List<View> viewAllViews;
        @Nonnull
        private final List<View> cameraViews;
        private final int imageWidth;
        private final int imageHeight;
        private CompositeSubscription subscription;

        @SuppressWarnings("MagicNumber")
        public FanMostLovedFanPicsItemViewHolder(@Nonnull View itemView) {
            super(itemView);

            // The image id count is used as the capacity of all four lists, which fits only while
            // the arrays stay equal in length.
            final int length = items.length;
            imageViews = new ArrayList<ImageView>(length);
            for (int item : items) {
                ImageView imageView = (ImageView) itemView.findViewById(item);
                imageViews.add(imageView);
            }

            progressViews = new ArrayList<View>(length);
            for (int item : progressItems) {
                View progressView = itemView.findViewById(item);
                progressViews.add(progressView);
            }

            viewAllViews = new ArrayList<View>(length);
            for (int item : viewAllItems) {
                View imageView = (View) itemView.findViewById(item);
                viewAllViews.add(imageView);
            }

            cameraViews = new ArrayList<View>(length);
            for (int item : cameraItems) {
                View imageView = (View) itemView.findViewById(item);
                cameraViews.add(imageView);
            }

            // Tiles are square with a quarter of the display width. The width is read once per
            // holder, so a holder keeps its tile size after the display changes until new holders
            // are made.
            imageWidth = getAdapterWidth() / 4;
            imageHeight = imageWidth;
        }

        @Override
        public void bind(@Nonnull FanItem fanItem) {
            final FanMostLovedFanPicsItem item = (FanMostLovedFanPicsItem) fanItem;

            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = new CompositeSubscription();

            // Loops over all eight slots and reads fanPics by the same index, so the item must
            // hold at least that many pictures or get fails.
            for (int i = 0; i < imageViews.size(); i++) {
                final FanMostLovedFanPicsItem.FanPost topFan = item.fanPics().get(i);
                final ImageView imageView = imageViews.get(i);
                final View progress = progressViews.get(i);
                final View viewAllLabel = viewAllViews.get(i);
                final View camera = cameraViews.get(i);

                // Creating the listener shows the progress view at once; the listener hides it
                // when the load finishes or fails.
                RequestListener<Object, GlideDrawable> requestListener = new AnimationRequestListener(progress, imageView);

                camera.setVisibility(topFan.isVideo() ? View.VISIBLE : View.GONE);

                // A view-all slot shows a bundled drawable with its label, and clicks on either go
                // to the view-all action without an item. Any other slot loads the picture URL,
                // hides the label and maps clicks to that picture.
                if (topFan.isViewAll()) {
                    requestManagerProvider.get().fromResource()
                            .load(R.drawable.img_new_stream_view_all_pics)
                            .centerCrop()
                            .error(R.drawable.img_placeholder_large)
                            .override(imageWidth, imageHeight)
                            .transform(roundedSquareWithShadowTransform)
                            .listener(requestListener)
                            .into(imageView);
                    viewAllLabel.setVisibility(View.VISIBLE);

                    subscription.add(ViewObservable.clicks(imageView).mergeWith(ViewObservable.clicks(viewAllLabel))
                        .subscribe(listener.clickToFanMostViewedViewAllAction()));
                } else {
                    requestManagerProvider.get().fromString()
                            .load(topFan.pictureUrl())
                            .centerCrop()
                            .error(R.drawable.img_placeholder_large)
                            .override(imageWidth, imageHeight)
                            .transform(roundedSquareWithShadowTransform)
                            .listener(requestListener)
                            .into(imageView);
                    viewAllLabel.setVisibility(View.GONE);

                    // Label clicks are merged here too, but a GONE label gets no touches, so in
                    // practice only the image sends clicks.
                    subscription.add(ViewObservable.clicks(imageView).mergeWith(ViewObservable.clicks(viewAllLabel))
                        .map(new MapClickToFanPostItem(topFan))
                        .subscribe(listener.clickFanMostLovedContentAction()));
                }
            }
        }

        @Override
        public void recycle() {
            // Clicks are cut off before the images are cleared, then each slot gets a null load so
            // pending requests for this row are replaced.
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
            for (int i = 0; i < imageViews.size(); i++) {
                final ImageView imageView = imageViews.get(i);
                requestManagerProvider.get().load((String) null).into(imageView);
            }
        }

        /**
         * Ignores the click event and always emits the picture it was built with; bind passes each
         * FanPost in as an AbsPostItem.
         */
        private class MapClickToFanPostItem implements Func1<OnClickEvent, AbsPostItem> {
            private final AbsPostItem item;

            public MapClickToFanPostItem(AbsPostItem item) {
                this.item = item;
            }

            @Override
            public AbsPostItem call(OnClickEvent click) {
                return item;
            }
        }
    }

    /**
     * Row of eight top fan slots. Each slot has a container, a circular avatar, a counter text and
     * a progress view at the same index in the four id arrays.
     */
    class FanTopFansHeaderItemViewHolder extends BaseViewHolder {
        private final int items[] = new int[]{
                R.id.fans_adapter_item_fan_top_fans_header_body0,
                R.id.fans_adapter_item_fan_top_fans_header_body1,
                R.id.fans_adapter_item_fan_top_fans_header_body2,
                R.id.fans_adapter_item_fan_top_fans_header_body3,
                R.id.fans_adapter_item_fan_top_fans_header_body4,
                R.id.fans_adapter_item_fan_top_fans_header_body5,
                R.id.fans_adapter_item_fan_top_fans_header_body6,
                R.id.fans_adapter_item_fan_top_fans_header_body7,
        };

        private final int[] images = new int[] {
                R.id.fans_adapter_item_fan_top_fans_header_image0,
                R.id.fans_adapter_item_fan_top_fans_header_image1,
                R.id.fans_adapter_item_fan_top_fans_header_image2,
                R.id.fans_adapter_item_fan_top_fans_header_image3,
                R.id.fans_adapter_item_fan_top_fans_header_image4,
                R.id.fans_adapter_item_fan_top_fans_header_image5,
                R.id.fans_adapter_item_fan_top_fans_header_image6,
                R.id.fans_adapter_item_fan_top_fans_header_image7,
        };

        private final int[] progress = new int[] {
                R.id.fans_adapter_item_fan_top_fans_header_progress0,
                R.id.fans_adapter_item_fan_top_fans_header_progress1,
                R.id.fans_adapter_item_fan_top_fans_header_progress2,
                R.id.fans_adapter_item_fan_top_fans_header_progress3,
                R.id.fans_adapter_item_fan_top_fans_header_progress4,
                R.id.fans_adapter_item_fan_top_fans_header_progress5,
                R.id.fans_adapter_item_fan_top_fans_header_progress6,
                R.id.fans_adapter_item_fan_top_fans_header_progress7,
        };

        private final int[] counters = new int[] {
                R.id.fans_adapter_item_fan_top_fans_header_text0,
                R.id.fans_adapter_item_fan_top_fans_header_text1,
                R.id.fans_adapter_item_fan_top_fans_header_text2,
                R.id.fans_adapter_item_fan_top_fans_header_text3,
                R.id.fans_adapter_item_fan_top_fans_header_text4,
                R.id.fans_adapter_item_fan_top_fans_header_text5,
                R.id.fans_adapter_item_fan_top_fans_header_text6,
                R.id.fans_adapter_item_fan_top_fans_header_text7,
        };

        /**
         * Sized from images.length when the field is set up; the container views are added from
         * the items array in the constructor.
         */
        private final List<View> itemViews = new ArrayList<>(images.length);
        private final List<ImageView> imageViews;
        private final ArrayList<TextView> countersViews;
        private final ArrayList<View> progressView;
        private final int imageWidth;
        private final int imageHeight;
        private CompositeSubscription subscription;

        @SuppressWarnings("MagicNumber")
        public FanTopFansHeaderItemViewHolder(View itemView) {
            super(itemView);

            for (int item : items) {
                itemViews.add(itemView.findViewById(item));
            }
            imageViews = new ArrayList<ImageView>(images.length);
            for (int image : images) {
                imageViews.add((ImageView) itemView.findViewById(image));
            }

            countersViews = new ArrayList<TextView>(images.length);
            for (int counter : counters) {
                countersViews.add((TextView) itemView.findViewById(counter));
            }

            progressView = new ArrayList<View>(images.length);
            for (int value : progress) {
                progressView.add(itemView.findViewById(value));
            }


            // Same square tile rule as the pictures row: a quarter of the display width, read once
            // per holder.
            imageWidth = getAdapterWidth() / 4;
            imageHeight = imageWidth;
        }

        @Override
        public void bind(@Nonnull FanItem fanItem) {
            final FanTopFansHeaderItem item = (FanTopFansHeaderItem) fanItem;

            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = new CompositeSubscription();

            // Reads topFans by slot index for all eight slots, so the item must supply at least
            // that many. Fans marked not visible become INVISIBLE, which keeps their space in the
            // row, and they are still bound and clickable in code.
            for (int i = 0; i < imageViews.size(); i++) {
                final FanTopFansHeaderItem.TopFan topFan = item.topFans().get(i);
                final View view = itemViews.get(i);
                view.setVisibility(topFan.isVisible() ? View.VISIBLE : View.INVISIBLE);
                final ImageView imageView = imageViews.get(i);
                final TextView counterView = countersViews.get(i);
                // Formats with the default locale, so a counter of 42 shows "42".
                counterView.setText(String.format("%d", topFan.counter()));
                final View progress = progressView.get(i);

                RequestListener<Object, GlideDrawable> requestListener = new AnimationRequestListener(progress, imageView);

                // When the avatar URL is null, the large placeholder drawable is loaded directly,
                // still as a circle, instead of asking Glide for a null URL. When a URL is given
                // but fails, the same drawable is shown as the error image.
                if (topFan.avatarUrl() == null) {
                    requestManagerProvider.get().fromResource()
                            .load(R.drawable.img_placeholder_large)
                            .centerCrop()
                            .override(imageWidth, imageHeight)
                            .transform(circleWithShadowTransform)
                            .listener(requestListener)
                            .into(imageView);
                } else {
                    requestManagerProvider.get().fromString()
                            .load(topFan.avatarUrl())
                            .centerCrop()
                            .error(R.drawable.img_placeholder_large)
                            .override(imageWidth, imageHeight)
                            .transform(circleWithShadowTransform)
                            .listener(requestListener)
                            .into(imageView);
                }

                // Avatar clicks emit that slot's TopFan to the top fan action; the subscription is
                // collected so the next bind or recycle removes it.
                subscription.add(ViewObservable.clicks(imageView)
                        .map(new MapClickToFanItem(topFan))
                        .subscribe(listener.clickTopFanAction()));


            }
        }

        @Override
        public void recycle() {
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
            for (int i = 0; i < imageViews.size(); i++) {
                final ImageView imageView = imageViews.get(i);
                // A null load replaces each avatar's request so a reused row starts with no image.
                requestManagerProvider.get().load((String) null).into(imageView);
            }
        }

        /**
         * Ignores the click event and always emits the fan it was built with.
         */
        private class MapClickToFanItem implements Func1<OnClickEvent, FanTopFansHeaderItem.TopFan> {
            private final FanTopFansHeaderItem.TopFan item;

            public MapClickToFanItem(FanTopFansHeaderItem.TopFan item) {
                this.item = item;
            }

            @Override
            public FanTopFansHeaderItem.TopFan call(OnClickEvent click) {
                return item;
            }
        }
    }

    /**
     * Shows a slot's progress view while Glide loads its image and fades it out once the load
     * ends, whether it succeeds or fails. It is an inner class so it can reach the adapter's fade
     * helper.
     */
    class AnimationRequestListener implements RequestListener<Object, GlideDrawable> {
        @Nonnull
        private final View progress;
        @Nonnull
        private final View imageView;

        AnimationRequestListener(@Nonnull View progress, @Nonnull View imageView) {
            this.progress = progress;
            this.imageView = imageView;
            // The progress view becomes visible on construction, which bind does just before
            // starting the load.
            fadeAnimationHelper.setVisibility(progress, View.VISIBLE);
        }

        @Override
        public boolean onException(Exception e,
                                   Object model,
                                   Target<GlideDrawable> target,
                                   boolean isFirstResource) {

            fadeAnimationHelper.setVisibility(progress, View.INVISIBLE);
            // Returning false lets Glide carry on with its normal failure handling, so the error
            // drawable is still set on the target.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource,
                                       Object model,
                                       Target<GlideDrawable> target,
                                       boolean isFromMemoryCache,
                                       boolean isFirstResource) {
            fadeAnimationHelper.setVisibility(progress, View.INVISIBLE);
            // Returning false leaves Glide to set the drawable on the target itself; this listener
            // only changes the progress view.
            return false;
        }

    }
}
