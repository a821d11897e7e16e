/*
 * Shows one share activity in the activity list. bind() fills the stream owner's avatar and name,
 * the actor's icon and name, the shared photo sized to the column width and the optional share
 * text. The click handlers report the bound item through OnActivityClickListener. mItem is set by
 * bind() and read by every click handler, so clicks must come after the first bind(); recycle()
 * clears the three images but keeps mItem. The nested ViewHolderProvider claims ActivityShareType
 * items and inflates the share layout for each new holder.
 */
package com.selvito.presenter.home.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.selvito.R;
import com.selvito.api.model.ActivityShareType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.dagger.annotation.RequestManagerProvider;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class ShareViewHolder extends ActivityAdapter.ActivityViewHolder {

    @Nonnull private final RequestManagerProvider mRequestManagerProvider;
    @Nonnull private final OnActivityClickListener mListener;

    @InjectView(R.id.staggered_item_avatar) ImageView mAvatar;
    @InjectView(R.id.staggered_item_title) TextView mTitle;
    @InjectView(R.id.staggered_item_photo) ImageView mPhoto;
    @InjectView(R.id.staggered_user_icon) ImageView mUserIcon;
    @InjectView(R.id.staggered_user_title) TextView mUserText;
    @InjectView(R.id.staggered_share_text) TextView mShareText;

    /**
     * Null until the first bind(). Each click handler fails with IllegalStateException while it is
     * still null.
     */
    @CheckForNull private ActivityShareType mItem;

    @Inject
    public ShareViewHolder(@Nonnull View itemView,
                    @Nonnull RequestManagerProvider requestManagerProvider,
                    @Nonnull OnActivityClickListener listener) {
        super(itemView);
        mRequestManagerProvider = checkNotNull(requestManagerProvider);
        mListener = checkNotNull(listener);
        // Fills the six @InjectView fields and wires the @OnClick handlers. It throws if the
        // inflated view lacks any of the listed ids.
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bind(@Nonnull ActivityType item,
                     @Nullable CurrentUserType user,
                     boolean animateActionButtons,
                     int columnWidth) {
        // The cast throws ClassCastException for any item that is not an ActivityShareType, so
        // only items accepted by the provider's matches() belong here.
        mItem = checkNotNull((ActivityShareType) item);
        // Set photo height
        final int height = mItem.object.getImageHeightForWidth(columnWidth);
        final ViewGroup.LayoutParams lp = checkNotNull(mPhoto.getLayoutParams());
        // Layout params are reassigned only when the height changes, because setLayoutParams
        // requests a new layout. For example, a recycled holder whose previous photo had the same
        // computed height skips this step.
        if (lp.height != height) {
            lp.height = height;
            mPhoto.setLayoutParams(lp);
        }
        // Load photo
        mRequestManagerProvider.get().load(mItem.object.getImageUrl())
                .centerCrop().placeholder(R.drawable.img_post_placeholder).into(mPhoto);
        // Load stream owner
        loadUserImage(mItem.object.stream.getImageUrl());
        mAvatar.setContentDescription(mItem.object.stream.displayName);
        mTitle.setText(mItem.object.stream.displayName);

        // Load user
        loadImage(mItem.actor.getImageUrl());
        mUserIcon.setContentDescription(mItem.actor.displayName);
        mUserText.setText(mItem.actor.displayName);

        // Set text
        if (TextUtils.isEmpty(mItem.object.displayName)) {
            // An empty or null share text hides the view.
            mShareText.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again because a recycled holder may still be GONE from an earlier
            // item that had no text.
            mShareText.setVisibility(View.VISIBLE);
            mShareText.setText(mItem.object.displayName);
        }
    }

    /**
     * Loads a null image into each image view to clear it. mItem and the texts keep the last bound
     * values until the next bind().
     */
    @Override
    public void recycle() {
        // Clear image
        mRequestManagerProvider.get().load((String) null).into(mPhoto);
        mRequestManagerProvider.get().load((String) null).into(mUserIcon);
        mRequestManagerProvider.get().load((String) null).into(mAvatar);
    }

    @OnClick(R.id.staggered_item_top_view)
    public void onSendToFriendClick(@Nonnull final View v) {
        checkState(mItem != null);
        mListener.onSendToFriendClicked(v, mItem);
    }

    @OnClick({R.id.staggered_item_avatar, R.id.staggered_item_title})
    public void onHeaderClick(@Nonnull final View v) {
        checkState(mItem != null);
        // Passes only the stream's guid, while the other handlers pass the whole item or the
        // actor.
        mListener.onHeaderClick(v, mItem.object.stream.guid);
    }

    @OnClick(R.id.staggered_item_photo)
    public void onPhotoClick(@Nonnull final View v) {
        checkState(mItem != null);
        mListener.onSharePhotoClicked(v, mItem);
    }

    @OnClick(R.id.staggered_item_controls)
    public void onClickUser(@Nonnull final View v) {
        checkState(mItem != null);
        mListener.onActorClick(v, mItem.actor);
    }

    /**
     * Fills mAvatar, which bind() uses for the stream owner. A failed load shows the placeholder,
     * and a null url also gets the placeholder set directly after the request.
     */
    public void loadUserImage(String image) {
        mRequestManagerProvider.get().load(image).error(R.drawable.img_placeholder)
                .into(mAvatar);
        if (image == null) {
            mAvatar.setImageResource(R.drawable.img_placeholder);
        }
    }

    /**
     * Same as loadUserImage, but for mUserIcon, which bind() uses for the actor.
     */
    public void loadImage(String image) {
        mRequestManagerProvider.get().load(image).error(R.drawable.img_placeholder)
                .into(mUserIcon);
        if (image == null) {
            mUserIcon.setImageResource(R.drawable.img_placeholder);
        }
    }

    /**
     * {@link ActivityAdapter.ViewHolderProvider} implementation for {@link ShareViewHolder}.
     */
    public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {

        @Nonnull private final RequestManagerProvider mRequestManagerProvider;

        public ViewHolderProvider(@Nonnull RequestManagerProvider requestManagerProvider) {
            mRequestManagerProvider = checkNotNull(requestManagerProvider);
        }

        @Override
        public boolean matches(@Nonnull ActivityType item) {
            // Decides by runtime type alone, so a subclass of ActivityShareType also gets this
            // holder.
            return item instanceof ActivityShareType;
        }

        @Nonnull
        @Override
        public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup parent,
                @Nonnull OnActivityClickListener listener) {
            // Passing false for attachToRoot keeps the inflated view out of parent, which here
            // only supplies layout params. Each call builds a new holder, and every holder shares
            // this provider's RequestManagerProvider.
            final View itemView = checkNotNull(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.staggered_item_activity_share, parent, false));
            return new ShareViewHolder(itemView, mRequestManagerProvider, checkNotNull(listener));
        }
    }
}
