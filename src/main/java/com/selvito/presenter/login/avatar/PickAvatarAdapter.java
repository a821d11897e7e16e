/*
 * RecyclerView adapter that shows a list of avatars as circular images with a selection overlay
 * and reports taps to a listener. New lists arrive through call(), which replaces the items and
 * hands them to a ChangesDetector with this adapter as the change callback. Each ViewHolder loads
 * its image through the injected request manager and turns clicks on the image or overlay into an
 * Avatar sent to the listener's observer; bind and recycle pair up to drop the previous click
 * subscriptions.
 */
package com.selvito.presenter.login.avatar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.CircleWithShadowTransform;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.api.model.AvatarsResponse.Avatar;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.view.masked.OverlayImageView;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observer;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class PickAvatarAdapter extends RecyclerView.Adapter<PickAvatarAdapter.ViewHolder>
        implements Action1<ImmutableList<Avatar>>, ChangesDetector.ChangesAdapter {

    /**
     * Starts empty, so getItemCount is 0 until the first list is delivered.
     */
    @Nonnull
    private ImmutableList<Avatar> items = ImmutableList.of();
    @Nonnull
    private final ChangesDetector<Avatar, Avatar> changesDetector =
            new ChangesDetector<Avatar, Avatar>(new SimpleDetector<Avatar>());
    @Nonnull
    private final LayoutInflater inflater;
    @Nonnull
    private final RequestManagerProvider requestManagerProvider;
    @Nonnull
    private final CircleWithShadowTransform circleWithShadowTransform;
    @Nonnull
    private final OnPickAvatarClickListener listener;

    @Inject
    public PickAvatarAdapter(@Nonnull LayoutInflater inflater,
                             @Nonnull RequestManagerProvider requestManagerProvider,
                             @Nonnull CircleWithShadowTransform circleWithShadowTransform,
                             @Nonnull OnPickAvatarClickListener listener) {

        this.inflater = inflater;
        this.requestManagerProvider = requestManagerProvider;
        this.circleWithShadowTransform = circleWithShadowTransform;
        this.listener = listener;
    }

    @Override
    public PickAvatarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(inflater.inflate(R.layout.pick_avatar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PickAvatarAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.recycle();
        // Click subscriptions and the image request are released before the holder returns to the
        // pool.
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void call(@Nonnull ImmutableList<Avatar> avatars) {
        // items is swapped first, so getItemCount and onBindViewHolder already read the new list
        // when the detector is handed it.
        this.items = Preconditions.checkNotNull(avatars);
        this.changesDetector.newData(this, avatars, false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.pick_avatar_image)
        OverlayImageView imageView;
        @InjectView(R.id.pick_avatar_image_overlay)
        View imageOverlay;

        /**
         * Holds the two click subscriptions from the latest bind; null until the first bind.
         */
        private CompositeSubscription subscription;

        public ViewHolder(@Nonnull View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Holders are reused across positions, so each bind reloads the image and rebuilds the
         * click subscriptions for the new avatar.
         */
        public void bind(@Nonnull Avatar avatar) {
            requestManagerProvider.get()
                    .fromString()
                    .load(avatar.getImages().getImageUrl())
                    .centerCrop()
                    .placeholder(R.drawable.ic_profile_friends_item_avatar_mask)
                    .transform(circleWithShadowTransform)
                    .into(imageView);

            // GONE rather than INVISIBLE, so an unselected avatar shows no overlay at all.
            imageOverlay.setVisibility(avatar.isSelected() ? View.VISIBLE : View.GONE);

            // Unsubscribing the previous bind's clicks stops an old avatar from being reported
            // after the holder moves to a new position.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            // Both the image and the overlay emit the same avatar, so a tap on either reaches the
            // listener identically.
            subscription = new CompositeSubscription(
                    ViewObservable.clicks(imageView)
                            .map(new MapClickEventToAvatar(avatar))
                            .subscribe(listener.onAvatarClick()),
                    ViewObservable.clicks(imageOverlay)
                            .map(new MapClickEventToAvatar(avatar))
                            .subscribe(listener.onAvatarClick()));
        }

        public void recycle() {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // Loading a null source into the view releases the previous image request for this
            // holder.
            requestManagerProvider.get()
                    .load((String) null)
                    .into(imageView);
        }

        /**
         * Maps every click to the avatar fixed at bind time; the click event itself is ignored.
         */
        private class MapClickEventToAvatar implements Func1<OnClickEvent, Avatar> {

            @Nonnull
            private final Avatar avatar;

            public MapClickEventToAvatar(@Nonnull Avatar avatar) {
                this.avatar = avatar;
            }

            @Override
            public Avatar call(OnClickEvent onClickEvent) {
                return avatar;
            }
        }

    }

    /**
     * The observer is requested again for each subscription in bind, so the implementer decides
     * whether to return a shared or a new observer.
     */
    public interface OnPickAvatarClickListener {

        @Nonnull
        Observer<? super Avatar> onAvatarClick();

    }
}
