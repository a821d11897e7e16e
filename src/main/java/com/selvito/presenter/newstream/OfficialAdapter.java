/*
 * Feeds a staggered-grid RecyclerView with official posts and interleaved native ads. call
 * receives the post list and bindAds the ad list. Both rebuild the merged items list in
 * invalidateItems and pass it to the ChangesDetector, which this adapter serves as its
 * ChangesAdapter. getItemViewType maps each entry to a header, post or ad layout, and
 * onBindViewHolder fills the matching holder. onViewRecycled releases click subscriptions, image
 * requests and ad registrations.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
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

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class OfficialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Action1<ImmutableList<NewStreamPresenters.OfficialItem>>, ChangesDetector.ChangesAdapter {

    /**
     * View type used for ad entries in place of BasePostAdItem.POST_AD_ITEM_TYPE. It must differ
     * from 0 and 1, which onCreateViewHolder also handles.
     */
    private static final int AD_POST_TYPE = 3;

    @Nonnull
    private final LayoutInflater inflater;
    @Nonnull
    private final RequestManagerProvider requestManagerProvider;
    @Nonnull
    private final SmartCounter smartCounter;
    @Nonnull
    private final Context context;
    @Nonnull
    private final NewStreamPostListener listener;
    /**
     * invalidateItems gives it this adapter and each new items list, so the detector can report
     * the differences through the ChangesAdapter callbacks.
     */
    @Nonnull
    private final ChangesDetector<BasePostAdItem, BasePostAdItem> changesDetector;

    /**
     * Kept so that a later bindAds can rebuild the merged list without the posts being sent again.
     */
    @Nonnull
    private ImmutableList<NewStreamPresenters.OfficialItem> postItems = ImmutableList.of();

    @Nonnull
    private ImmutableList<NativeAd> adsItems = ImmutableList.of();

    /**
     * The merged list that is shown; every position-based method indexes into it.
     */
    @Nonnull
    private ImmutableList<BasePostAdItem> items = ImmutableList.of();

    @Inject
    public OfficialAdapter(@Nonnull LayoutInflater inflater,
                           @Nonnull RequestManagerProvider requestManagerProvider,
                           @Nonnull SmartCounter smartCounter,
                           @ForActivity @Nonnull Context context,
                           @Nonnull NewStreamPostListener listener) {
        this.inflater = inflater;
        this.requestManagerProvider = requestManagerProvider;
        this.smartCounter = smartCounter;
        this.context = context;
        this.listener = listener;
        changesDetector = new ChangesDetector<BasePostAdItem, BasePostAdItem>(new SimpleDetector<BasePostAdItem>());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is a header stretched across all columns by setFullSpan, and its holder binds
        // nothing. Type 1 is a post row.
        switch (viewType) {
            case 0:
                View headerView = inflater.inflate(R.layout.official_adapter_item_header, parent, false);
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                        StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                        StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                headerView.setLayoutParams(params);
                holder = new EmptyViewHolder(headerView);
                break;

            case 1:
                View view = inflater.inflate(R.layout.official_adapter_item, parent, false);
                holder = new ViewHolder(view);
                break;
            case AD_POST_TYPE:
                View adView = inflater.inflate(R.layout.staggered_item_post_ad, parent, false);
                holder = new AdPostItemViewHolder(adView);
                break;

            default:
                // Reached when an item reports a type other than 0, 1 or the ad type.
                throw new RuntimeException("Unknown view type: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BasePostAdItem item = items.get(position);
        // The holder is tested for ads, but the item is tested for posts. A header holder whose
        // item is not an OfficialPostItem is left unbound.
        if (holder instanceof AdPostItemViewHolder) {
            ((AdPostItemViewHolder) holder).bind(item);
        } else if (item instanceof NewStreamPresenters.OfficialPostItem) {
            ((ViewHolder) holder).swapItem((NewStreamPresenters.OfficialPostItem) item);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Post holders release click subscriptions and a photo load; ad holders release the ad.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).close();
        } else if (holder instanceof AdPostItemViewHolder) {
            ((AdPostItemViewHolder) holder).recycle();
        }
    }

    @Override
    public int getItemViewType(int position) {
        final BasePostAdItem item = items.get(position);
        // Every type other than an ad item passes through unchanged and must be one that
        // onCreateViewHolder handles.
        return (item.type() == BasePostAdItem.POST_AD_ITEM_TYPE) ? AD_POST_TYPE : items.get(position).type();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void call(@Nonnull ImmutableList<NewStreamPresenters.OfficialItem> items) {
        // Null is rejected before any state changes, so a failed call leaves the earlier lists in
        // place.
        this.postItems = Preconditions.checkNotNull(items);
        invalidateItems();
    }

    public void bindAds(@Nonnull ImmutableList<NativeAd> nativeAds) {
        adsItems = Preconditions.checkNotNull(nativeAds);
        invalidateItems();
    }

    private void invalidateItems() {

        // With no posts, items keeps its earlier contents and no ads are inserted, but the
        // detector is still called below.
        if (!this.postItems.isEmpty()) {
            // An ad follows every tenth entry while ads are available
            ArrayList<BasePostAdItem> temp = new ArrayList<BasePostAdItem>();
            int adCount = 0;
            for (int i = 0; i < this.postItems.size(); i++) {
                BasePostAdItem postItem = postItems.get(i);
                temp.add(postItem);
                // temp.size() counts ads already inserted. With 25 posts and 2 ads, the ads go
                // after the 10th and 19th posts, giving 27 items. Once adCount reaches
                // adsItems.size(), no more ads are added.
                if (temp.size() % 10 == 0)
                    if (this.adsItems.size() > adCount)
                        temp.add(new PostAdItem(this.adsItems.get(adCount++)));
            }
            this.items = ImmutableList.copyOf(temp);
        }

        // Runs on every rebuild, including when postItems is empty, so the detector always
        // receives the current items.
        changesDetector.newData(this, this.items, false);
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@Nonnull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one post row and uses the adapter's context, counter, listener and request manager.
     * swapItem creates the click subscription, and close unsubscribes it, so swapItem must run
     * before close.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.staggered_item_photo)
        ImageView photo;

        @InjectView(R.id.staggered_item_post_body)
        TextView body;

        @InjectView(R.id.staggered_item_post_comments_text)
        TextView comments;

        @InjectView(R.id.staggered_item_post_love_text)
        TextView loveTextView;

        @InjectView(R.id.staggered_item_camera)
        View cameraIcon;

        @InjectView(R.id.staggered_item_post_love)
        View loveButton;

        @InjectView(R.id.staggered_item_post_stack)
        View stackButton;

        private final int mFlags;

        private CompositeSubscription subscription;

        protected ViewHolder(@Nonnull View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // On KitKat and later the date is numeric; on older versions the month is abbreviated.
            // Both forms omit the year.
            mFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR :
                    DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR;
        }

        /**
         * Unsubscribes the click streams and loads a null URL into photo, which replaces the
         * pending image request. subscription is nulled so that the next swapItem skips
         * unsubscribing it again.
         */
        public void close() {
            subscription.unsubscribe();
            subscription = null;
            requestManagerProvider.get().load((String) null).into(photo);
        }

        public void swapItem(final NewStreamPresenters.OfficialPostItem item) {
            // The height is set from the item before the image arrives, so the grid cell keeps its
            // size while the placeholder shows. Assert throws if photo has no layout params.
            final ViewGroup.LayoutParams layoutParams = photo.getLayoutParams();
            Assert.assertNotNull(layoutParams);
            layoutParams.height = item.height();
            photo.setLayoutParams(layoutParams);

            final String date = DateUtils.formatDateTime(context,
                    item.dateMs(), mFlags);
            body.setText(context.getString(R.string.staggered_item_post_body_fmt,
                    date,
                    item.name()));
            photo.setContentDescription(item.name());
            comments.setText(smartCounter.getCount(item.commentsCount()));
            cameraIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.INVISIBLE);
            loveTextView.setText(smartCounter.getCount(item.loveCount()));

            // A holder may be rebound before close runs. Cancelling here stops clicks from
            // reaching the listeners with the previous item.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            // Each stream maps a click to the item captured at bind time. Photo and body clicks
            // share the content action.
            subscription = new CompositeSubscription(
                    ViewObservable.clicks(loveButton)
                            .filter(new Func1<OnClickEvent, Boolean>() {
                                @Override
                                public Boolean call(OnClickEvent onClickEvent) {
                                    // Reads the lovedState of the item bound here. Once it is past
                                    // its last step, clicks are dropped and the love action no
                                    // longer fires.
                                    return !item.lovedState().isAfterLastStep();
                                }
                            })
                            .map(new MapClickToOfficialPostItem(item))
                            .subscribe(listener.clickLoveAction()),
                    ViewObservable.clicks(photo)
                            .mergeWith(ViewObservable.clicks(body))
                            .map(new MapClickToOfficialPostItem(item))
                            .subscribe(listener.clickContentAction()),
                    ViewObservable.clicks(comments)
                            .map(new MapClickToOfficialPostItem(item))
                            .subscribe(listener.clickCommentsAction()),
                    ViewObservable.clicks(stackButton)
                            .map(new MapClickToOfficialPostItem(item))
                            .subscribe(listener.clickStackAction())
            );

            PostLoveHelper.setLove(loveTextView, item.lovedState());

            // override requests the item's own dimensions, which match the height applied to the
            // photo above.
            requestManagerProvider.get()
                    .load(item.imageUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(item.width(), item.height())
                    .into(photo);
        }

        /**
         * Ignores the click event and returns the bound item, turning view clicks into item events
         * for the listener actions.
         */
        private class MapClickToOfficialPostItem implements Func1<OnClickEvent, NewStreamPresenters.OfficialPostItem> {

            private final NewStreamPresenters.OfficialPostItem item;

            public MapClickToOfficialPostItem(NewStreamPresenters.OfficialPostItem item) {
                this.item = item;
            }

            @Override
            public NewStreamPresenters.OfficialPostItem call(OnClickEvent click) {
                return item;
            }
        }
    }


    /**
     * Shows one native ad. bind fills the text and images and registers the row with the ad.
     * recycle clears both images and unregisters the row.
     */
    class AdPostItemViewHolder extends RecyclerView.ViewHolder {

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

        private NativeAd nativeAd;
        private View itemView;

        protected AdPostItemViewHolder(@Nonnull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.inject(this, itemView);
        }

        public void recycle() {
            // Loading a null URL into each image replaces the ad's requests. nativeAd stays set,
            // so a repeated recycle unregisters it again.
            requestManagerProvider.get().load((String) null).into(photo);
            requestManagerProvider.get().load((String) null).into(avatar);
            if (nativeAd != null) {
                nativeAd.unregisterView();
            }
        }

        public void bind(final BasePostAdItem item) {

            // The cast relies on this holder receiving only PostAdItem entries, which holds
            // because only those map to AD_POST_TYPE.
            nativeAd = ((PostAdItem) item).getNativeAd();

            title.setText(nativeAd.getAdTitle());

            body.setText(nativeAd.getAdBody());
            callToActionButton.setText(nativeAd.getAdCallToAction());

            NativeAd.Image adIcon = nativeAd.getAdIcon();
            requestManagerProvider.get()
                    .load(adIcon.getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(adIcon.getWidth(), adIcon.getHeight())
                    .into(avatar);

            NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
            requestManagerProvider.get()
                    .load(adCoverImage.getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_post_placeholder)
                    .override(adCoverImage.getWidth(), adCoverImage.getHeight())
                    .into(photo);

            // Registered last, after the views are filled, so the whole row handles the ad's
            // interactions.
            nativeAd.registerViewForInteraction(itemView);
        }
    }

}
