/*
 * Shows a RecyclerView list from an immutable list of HeaderStreamTypeWithFavorite, where each
 * item's isHeader chooses a header row or a stream row. swapData replaces the list and passes it,
 * with this adapter as the ChangesAdapter, to a ChangesDetector for change notifications. Stream
 * rows load the stream avatar, show its name and favorite check mark, and send clicks on the row
 * or image to the listener's favorite action. The listener's observable enables or disables the
 * row. Header rows are inflated but never bound.
 */
package com.selvito.presenter.stream.suggested;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.ScaleAnimationHelper;
import com.qualarel.list.util.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.api.model.HeaderStreamTypeWithFavorite;
import com.selvito.api.model.StreamTypeWithFavorite;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.view.checkable.CheckableOverlayImageView;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SuggestedStreamAdapter extends RecyclerView.Adapter<SuggestedStreamAdapter.BaseViewHolder> implements ChangesDetector.ChangesAdapter {

    /**
     * These view-type values are returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_STREAM = 1;

    @Nonnull
    private ImmutableList<HeaderStreamTypeWithFavorite> mStreams = ImmutableList.of();

    @Nonnull
    private final RequestManagerProvider mRequestManagerProvider;
    @Nonnull
    private final OnStreamClickListener mListener;
    @Nonnull
    private final ScaleAnimationHelper mScaleAnimationHelper;

    @Nonnull
    private final ChangesDetector<HeaderStreamTypeWithFavorite, HeaderStreamTypeWithFavorite> mChangesDetector;


    @Inject
    public SuggestedStreamAdapter(@Nonnull final RequestManagerProvider requestManagerProvider,
                                  @Nonnull final OnStreamClickListener listener,
                                  @Nonnull final ScaleAnimationHelper scaleAnimationHelper) {
        mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
        mListener = Preconditions.checkNotNull(listener);
        mScaleAnimationHelper = Preconditions.checkNotNull(scaleAnimationHelper);
        // One detector serves the adapter's whole life, so every swapData goes to the same
        // instance.
        mChangesDetector = new ChangesDetector<>(new SimpleDetector<HeaderStreamTypeWithFavorite>());
    }


    @Override
    public BaseViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        BaseViewHolder vh;
        View v;
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_stream_header, parent, false);
            vh = new BaseViewHolder(v);
        } else if (viewType == TYPE_STREAM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_stream_item, parent, false);
            vh = new StreamViewHolder(v, mRequestManagerProvider, mScaleAnimationHelper);
        } else {
            // Any other value means getItemViewType and this method disagree.
            throw new RuntimeException("Unsupported type: " + viewType);

        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [header, stream, stream] gives the types 0, 1, 1.
        return (mStreams.get(position).isHeader()) ? TYPE_HEADER : TYPE_STREAM;
    }

    @Override
    public void onBindViewHolder(@Nonnull BaseViewHolder holder, int position) {
        final HeaderStreamTypeWithFavorite item = mStreams.get(position);
        // A header holder has a static layout and nothing to bind. The cast relies on
        // getItemViewType having given non-header positions a StreamViewHolder.
        if(!item.isHeader())
            ((StreamViewHolder) holder).bind(item.getStreamTypeWithFavorite(), mListener);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Only stream holders own subscriptions. Ending them here stops click handling and enabled
        // updates for a row leaving the screen.
        if(holder instanceof StreamViewHolder)
            ((StreamViewHolder)holder).unbind();
    }

    @Override
    public int getItemCount() {
        return mStreams.size();
    }

    public void swapData(@Nonnull ImmutableList<HeaderStreamTypeWithFavorite> items) {
        mStreams = Preconditions.checkNotNull(items);
        // mStreams is assigned before the detector runs, so any notification it triggers reads the
        // new list in getItemCount and onBindViewHolder.
        mChangesDetector.newData(this, mStreams, false);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class StreamViewHolder extends BaseViewHolder {

        @InjectView(R.id.suggested_stream_image)
        CheckableOverlayImageView mImage;
        @InjectView(R.id.suggested_stream_text)
        TextView mTitle;
        @InjectView(R.id.suggested_stream_layout)
        View mLayout;

        @Nonnull
        private final ScaleAnimationHelper mScaleAnimationHelper;
        @Nonnull
        private final RequestManagerProvider mRequestManagerProvider;
        /**
         * Null until the first bind and ended and replaced on every bind, so unbind is only valid
         * after bind.
         */
        @Nonnull
        private CompositeSubscription mSubscription;

        public StreamViewHolder(@Nonnull View itemView,
                                @Nonnull final RequestManagerProvider requestManagerProvider,
                                @Nonnull ScaleAnimationHelper scaleAnimationHelper) {
            super(itemView);
            mScaleAnimationHelper = scaleAnimationHelper;
            mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
            // Fills mImage, mTitle and mLayout from itemView, which bind needs. The ViewInjector
            // throws if any id is missing from the layout.
            ButterKnife.inject(this, itemView);
        }

        public void bind(@Nonnull StreamTypeWithFavorite item, @Nonnull final OnStreamClickListener listener) {
            // A fresh request manager is taken from the provider on each bind to load the avatar
            // URL into mImage.
            mRequestManagerProvider.get()
                    .load(item.getStream().getAvatarNormalImageUrl())
                    .into(mImage);
            mTitle.setText(item.getStream().name());
            // The checked overlay shows whether the stream is already a favorite.
            mImage.setChecked(item.isFavorite());
            // The clicks of the item bound before would still fire with that item as it was.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            // Grouping four subscriptions means a single unsubscribe ends them all. Row clicks and
            // image clicks each map to this item and go to a fresh makeFavoriteAction. Image
            // clicks also run the scale animation action built with 0.5 and 1.1. The listener's
            // enabled stream toggles mLayout.
            mSubscription = new CompositeSubscription(
                    ViewObservable.clicks(mLayout)
                        .map(new MapClickEventToStreamTypeWithFavorite(item))
                        .subscribe(listener.makeFavoriteAction()),
                    ViewObservable.clicks(mImage)
                            .map(new MapClickEventToStreamTypeWithFavorite(item))
                            .subscribe(listener.makeFavoriteAction()),
                    ViewObservable.clicks(mImage).subscribe(mScaleAnimationHelper.scaleAction(0.5f, 1.1f)),
                    listener.favoriteButtonEnabledObservable(item)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewActions.setEnabled(mLayout))
            );
        }

        /**
         * Ignores the click event and always emits the item captured when it was built, so a click
         * reports the item as it was at bind time.
         */
        private static class MapClickEventToStreamTypeWithFavorite implements Func1<OnClickEvent, StreamTypeWithFavorite> {
            private final StreamTypeWithFavorite item;
            public MapClickEventToStreamTypeWithFavorite(StreamTypeWithFavorite item) {
                this.item = item;
            }

            @Override
            public StreamTypeWithFavorite call(OnClickEvent onClickEvent) {
                return item;
            }
        }

        public void unbind() {
            mSubscription.unsubscribe();
        }
    }



    /**
     * Implemented by the screen's listener. bind calls makeFavoriteAction twice and
     * favoriteButtonEnabledObservable once, for the bound item, on every bind.
     */
    public interface OnStreamClickListener {
        Action1<? super StreamTypeWithFavorite> makeFavoriteAction();
        Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull StreamTypeWithFavorite item);
    }
}
