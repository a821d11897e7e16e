/*
 * Shows one aggregated activity stack, an ActivityStackType with several actors, as a staggered
 * grid card and routes its clicks to an OnActivityClickListener. The constructor binds the
 * layout's views, hands the stack button to a pulse animation helper and gives the four actor
 * icons to an AgregatedHelper. bind fills the photo, avatar, title, count summary and actors from
 * the item and keeps the item in mItem for the click handlers. recycle undoes the per-item work.
 * The nested ViewHolderProvider decides which items this holder takes and builds holders with
 * helper instances taken from providers.
 */
package com.selvito.presenter.home.activities;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.helper.PulseAnimationHelper;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.model.ActivityStackType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.view.checkable.CheckableImageButton;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

class AgregatedStackViewHolder extends ActivityAdapter.ActivityViewHolder {

    @Nonnull
    private final RequestManagerProvider mRequestManagerProvider;
    @Nonnull
    private final Resources mResources;
    @Nonnull
    private final AgregatedHelper mAgregatedHelper;
    @Nonnull
    private final OnActivityClickListener mListener;
    @Nonnull
    private final PulseAnimationHelper mPulseAnimationHelper;

    @InjectView(R.id.staggered_item_avatar)
    ImageView mAvatar;
    @InjectView(R.id.staggered_item_title)
    TextView mTitle;
    @InjectView(R.id.staggered_item_photo)
    ImageView mPhoto;
    @InjectView(R.id.staggered_item_top_action_stack)
    CheckableImageButton mCheckableImageButton;
    @InjectView(R.id.staggered_user_icon1)
    ImageView mUserIcon1;
    @InjectView(R.id.staggered_user_icon2)
    ImageView mUserIcon2;
    @InjectView(R.id.staggered_user_icon3)
    ImageView mUserIcon3;
    @InjectView(R.id.staggered_user_icon4)
    ImageView mUserIcon4;
    @InjectView(R.id.staggered_user_summary)
    TextView mUserSummary;

    /**
     * Null until the first bind. onPhotoClick, onHeaderClick and the actor handlers check it with
     * checkState, so they throw IllegalStateException before that.
     */
    @CheckForNull
    private ActivityStackType mItem;

    @Inject
    public AgregatedStackViewHolder(@Nonnull View itemView,
                                    @Nonnull RequestManagerProvider requestManagerProvider,
                                    @Nonnull Resources resources,
                                    @Nonnull AgregatedHelper agregatedHelper,
                                    @Nonnull OnActivityClickListener listener,
                                    @Nonnull PulseAnimationHelper pulseAnimationHelper) {
        super(itemView);
        mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
        mResources = Preconditions.checkNotNull(resources);
        mAgregatedHelper = Preconditions.checkNotNull(agregatedHelper);
        mListener = Preconditions.checkNotNull(listener);
        mPulseAnimationHelper = Preconditions.checkNotNull(pulseAnimationHelper);

        // Must come before the two calls below, which read mCheckableImageButton and the icon
        // fields that inject fills.
        ButterKnife.inject(AgregatedStackViewHolder.this, itemView);
        mPulseAnimationHelper.setup(mCheckableImageButton);

        // The list order fixes which icon shows which actor position and matches the indexes 0 to
        // 3 used by onUserIcon1Click to onUserIcon4Click. ImmutableList.of also throws on a null
        // element.
        mAgregatedHelper.setImages(ImmutableList.of(
                mUserIcon1,
                mUserIcon2,
                mUserIcon3,
                mUserIcon4
        ));
    }

    @Override
    public void bind(@Nonnull ActivityType itemType,
                     @Nullable CurrentUserType currentUser, boolean animate,
                     @Nonnegative int columnWidth) {
        // The cast throws ClassCastException for any other activity type;
        // ViewHolderProvider.matches accepts only ActivityStackType items.
        mItem = Preconditions.checkNotNull((ActivityStackType) itemType);

        if (animate) {
            mPulseAnimationHelper.start();
        } else {
            mPulseAnimationHelper.stop();
        }

        // The photo height is derived from the column width through the item's image. Layout
        // params are replaced only when the height changes, so rebinding a same-size item requests
        // no new layout.
        final int height = mItem.object.getImageHeightForWidth(columnWidth);
        final ViewGroup.LayoutParams layoutParams =
                Preconditions.checkNotNull(mPhoto.getLayoutParams());
        if (layoutParams.height != height) {
            layoutParams.height = height;
            mPhoto.setLayoutParams(layoutParams);
        }
        mRequestManagerProvider.get().load(mItem.object.getImageUrl())
                .centerCrop()
                .placeholder(R.drawable.img_post_placeholder)
                .into(mPhoto);
        loadUserImage(mItem.object.stream.getImageUrl());
        mTitle.setText(mItem.object.stream.displayName);
        // size both picks the plural form and serves as its format argument, so with 3 actors the
        // quantity-3 string gets 3 filled in.
        int size = mItem.getActors().size();
        String text = mResources.getQuantityString(R.plurals.activity_item_stacked_items, size, size);
        mUserSummary.setText(text);
        mAgregatedHelper.loadActors(mItem.getActors());
        // A null currentUser hides the stack button. Because holders are reused across binds, any
        // user shows it again.
        if (currentUser == null) {
            mCheckableImageButton.setVisibility(View.GONE);
        } else {
            mCheckableImageButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.staggered_item_photo)
    public void onPhotoClick(View v) {
        Preconditions.checkState(mItem != null);
        mListener.onStackPhotoClicked(v, mItem);
    }

    @OnClick({R.id.staggered_item_title, R.id.staggered_item_avatar})
    public void onHeaderClick(View v) {
        Preconditions.checkState(mItem != null);
        mListener.onHeaderClick(v, mItem.object.stream.guid);
    }

    @OnClick(R.id.staggered_item_top_action_stack)
    public void onStackIconClick(View v) {
        mListener.onStackIconClicked(v, mItem);
    }

    @OnClick(R.id.staggered_user_icon1)
    public void onUserIcon1Click(View v) {
        Preconditions.checkState(mItem != null);
        // Icon 1 maps to actor index 0, following the order given to setImages.
        mListener.onActorClick(v, mItem.getActors().get(0));
    }

    @OnClick(R.id.staggered_user_icon2)
    public void onUserIcon2Click(View v) {
        Preconditions.checkState(mItem != null);
        mListener.onActorClick(v, mItem.getActors().get(1));
    }

    @OnClick(R.id.staggered_user_icon3)
    public void onUserIcon3Click(View v) {
        Preconditions.checkState(mItem != null);
        mListener.onActorClick(v, mItem.getActors().get(2));
    }

    @OnClick(R.id.staggered_user_icon4)
    public void onUserIcon4Click(View v) {
        Preconditions.checkState(mItem != null);
        mListener.onActorClick(v, mItem.getActors().get(3));
    }

    @Override
    public void recycle() {
        // Stops the animation that bind may have started and releases the actor helper's
        // resources. It then loads null URLs into mPhoto and mAvatar, the two views bind loads
        // images into.
        mPulseAnimationHelper.stop();
        mAgregatedHelper.releaseResources();
        mRequestManagerProvider.get().load((String) null).into(mPhoto);
        mRequestManagerProvider.get().load((String) null).into(mAvatar);
    }

    /**
     * Per-type factory for the adapter. It holds the request manager provider and resources, which
     * are shared by every holder it builds, plus providers for the two helpers, which each holder
     * uses with its own views.
     */
    public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {

        @Nonnull
        private final RequestManagerProvider mRequestManagerProvider;
        @Nonnull
        private final Resources mResources;
        @Nonnull
        private final Provider<AgregatedHelper> mAgregatedHelperProvider;
        @Nonnull
        private final Provider<PulseAnimationHelper> mPulseAnimationHelperProvider;

        public ViewHolderProvider(@Nonnull RequestManagerProvider requestManagerProvider,
                                  @Nonnull Resources resources,
                                  @Nonnull Provider<AgregatedHelper> agregatedHelperProvider,
                                  @Nonnull Provider<PulseAnimationHelper> pulseAnimationHelperProvider) {
            mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
            mResources = Preconditions.checkNotNull(resources);
            mAgregatedHelperProvider = Preconditions.checkNotNull(agregatedHelperProvider);
            mPulseAnimationHelperProvider = Preconditions.checkNotNull(pulseAnimationHelperProvider);
        }

        @Override
        public boolean matches(@Nonnull ActivityType item) {
            // Only stacks with at least two actors qualify; a stack with one actor gives false
            // here.
            return item instanceof ActivityStackType
                    && ((ActivityStackType) item).getActors().size() > 1;
        }

        @Nonnull
        @Override
        public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, @Nonnull OnActivityClickListener listener) {
            // attachToRoot is false, so the parent's layout params apply but the view is not added
            // to parent here. checkNotNull makes a null inflate result fail at once.
            View view = Preconditions.checkNotNull(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staggered_item_activity_stack_agregated, parent, false));

            // The helpers are requested from their providers on every call, while the request
            // manager provider and resources are passed as held.
            return new AgregatedStackViewHolder(view, mRequestManagerProvider, mResources,
                    mAgregatedHelperProvider.get(), Preconditions.checkNotNull(listener),
                    mPulseAnimationHelperProvider.get());
        }
    }

    /**
     * Loads the avatar with img_placeholder as the error drawable. For a null URL the placeholder
     * is also set directly, after the load call.
     */
    public void loadUserImage(final String imageUrl) {
        mRequestManagerProvider.get().load(imageUrl)
                .error(R.drawable.img_placeholder)
                .into(mAvatar);

        if (imageUrl == null) {
            mAvatar.setImageResource(R.drawable.img_placeholder);
        }
    }
}
