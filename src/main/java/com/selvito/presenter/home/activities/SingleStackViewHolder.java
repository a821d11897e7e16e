/*
 * Adapter view holder for a stack activity with a single actor. It shows the stacked post's photo
 * sized to the column, the stream's avatar and name, and the actor's icon and name with a summary
 * that names the target. The nested ViewHolderProvider claims such items and inflates the layout,
 * and the constructor binds the views through ButterKnife and hands the stack button to the pulse
 * helper. bind must run before any click, because each click handler checks that an item has been
 * stored and passes it, or part of it, to the shared OnActivityClickListener. recycle stops the
 * pulse and clears the three image views.
 */
package com.selvito.presenter.home.activities;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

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
import com.selvito.R;
import com.selvito.api.model.ActivityStackType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.view.checkable.CheckableImageButton;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

class SingleStackViewHolder extends ActivityAdapter.ActivityViewHolder {

	@InjectView(R.id.staggered_item_top_action_stack)
	CheckableImageButton mCheckableImageButton;

    @InjectView(R.id.staggered_item_avatar)
    ImageView mAvatar;

    @InjectView(R.id.staggered_item_title)
    TextView mTitle;

	@InjectView(R.id.staggered_item_photo)
	ImageView mPhoto;

    @InjectView(R.id.staggered_user_icon)
    ImageView mUserIcon;
    @InjectView(R.id.staggered_user_title)
    TextView mUserTitle;
    @InjectView(R.id.staggered_user_summary)
    TextView mUserSummary;

	@Nonnull
	private final RequestManagerProvider mRequestManagerProvider;
	@Nonnull
	private final Resources mResources;
	@Nonnull
	private final PulseAnimationHelper mPulseAnimationHelper;
	@Nonnull
	private final OnActivityClickListener mListener;
    /**
     * Set by bind and never cleared, so after recycle the click handlers still refer to the last
     * bound item.
     */
    @CheckForNull
    private ActivityStackType mItem;

    @Inject
	public SingleStackViewHolder(
			@Nonnull View itemView,
			@Nonnull RequestManagerProvider requestManagerProvider,
			@Nonnull Resources resources,
			@Nonnull PulseAnimationHelper pulseAnimationHelper,
			@Nonnull OnActivityClickListener listener) {
		super(itemView);
		this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
		this.mResources = checkNotNull(resources);
		this.mPulseAnimationHelper = checkNotNull(pulseAnimationHelper);
		this.mListener = checkNotNull(listener);
		// ButterKnife fills the @InjectView fields from itemView and wires the @OnClick handlers;
		// this must come before the setup call below, which would otherwise receive a null button.
		ButterKnife.inject(this, itemView);

		pulseAnimationHelper.setup(mCheckableImageButton);
	}

	@Override
	public void bind(@Nonnull ActivityType item, @Nullable CurrentUserType currentUser, boolean animateActionButtons, int columnWidth) {
		// The cast throws ClassCastException for any other ActivityType;
		// ViewHolderProvider.matches only accepts an ActivityStackType with one actor, which keeps
		// this holder to such items.
		mItem = checkNotNull((ActivityStackType) item);
		// The pulse is started or stopped on every bind, so a reused holder does not keep the
		// animation state of its previous item.
		if (animateActionButtons) {
			mPulseAnimationHelper.start();
		} else {
			mPulseAnimationHelper.stop();
		}

		// The photo height is derived from the column width through the image's own sizing, so the
		// cell has its final height before the image arrives.
		final int height = mItem.object.getImageHeightForWidth(columnWidth);
		final ViewGroup.LayoutParams layoutParams = checkNotNull(mPhoto.getLayoutParams());
		// The layout params are only replaced when the height changes, which avoids a relayout
		// when a holder is rebound at the same size; getLayoutParams must not return null, or
		// checkNotNull throws.
		if (layoutParams.height != height) {
			layoutParams.height = height;
			mPhoto.setLayoutParams(layoutParams);
		}

		mRequestManagerProvider.get()
				.load(mItem.object.getImageUrl())
				.centerCrop()
				.placeholder(R.drawable.img_post_placeholder)
				.into(mPhoto);

        // The avatar shows the stream's image, while the user icon below shows the actor's image.
        loadUserImage(mItem.object.stream.getImageUrl());

        mTitle.setText(mItem.object.stream.displayName);

        loadImage(mItem.actor.getImageUrl());
        mUserIcon.setContentDescription(mItem.actor.displayName);
        mUserTitle.setText(mItem.actor.displayName);
        // The summary string is formatted with the target's display name as its argument.
        final String summary = mResources.getString(R.string.activity_item_stacked, mItem.target.displayName);
		mUserSummary.setText(summary);

        // The stack action is only offered to a signed-in user
        if (currentUser == null) {
            mCheckableImageButton.setVisibility(View.GONE);
        } else {
            mCheckableImageButton.setVisibility(View.VISIBLE);
        }
	}

	@OnClick(R.id.staggered_item_photo)
	public void onPhotoClick(View view) {
		// Throws IllegalStateException if the view is clicked before the first bind.
		checkState(mItem != null);
		mListener.onStackPhotoClicked(view, mItem);
	}

	@OnClick({ R.id.staggered_item_avatar, R.id.staggered_item_title })
	public void onHeaderClick(View view) {
		checkState(mItem != null);
		// Only the stream guid is passed to the listener, not the whole item.
		mListener.onHeaderClick(view, mItem.object.stream.guid);
	}

	@OnClick(R.id.staggered_item_top_action_stack)
	public void onStackIconClick(View view) {
		checkState(mItem != null);
		mListener.onStackIconClicked(view, mItem);
	}

	@OnClick(R.id.staggered_item_controls)
	public void onActorClick(View view) {
		checkState(mItem != null);
		mListener.onActorClick(view, mItem.actor);
	}

	@Override
	public void recycle() {
		mPulseAnimationHelper.stop();
		// Issues a null load into each image view to replace the request it held for the previous
		// item; the text views keep their text until the next bind.
		mRequestManagerProvider.get().load((String) null).into(mUserIcon);
		mRequestManagerProvider.get().load((String) null).into(mPhoto);
		mRequestManagerProvider.get().load((String) null).into(mAvatar);
	}

    /**
     * Loads into mAvatar, using the placeholder on error; for a null URL it also sets the
     * placeholder directly rather than leaving the result to the null load.
     */
    public void loadUserImage(@Nullable String imageUrl) {
        mRequestManagerProvider.get()
                .load(imageUrl)
                .error(R.drawable.img_placeholder)
                .into(mAvatar);
        if (imageUrl == null) {
            mAvatar.setImageResource(R.drawable.img_placeholder);
        }
    }

    /**
     * Works the same way as loadUserImage, but targets mUserIcon.
     */
    public void loadImage(@Nullable String imageUrl) {
        mRequestManagerProvider.get()
                .load(imageUrl)
                .error(R.drawable.img_placeholder)
                .into(mUserIcon);
        if (imageUrl == null) {
            mUserIcon.setImageResource(R.drawable.img_placeholder);
        }
    }

    /**
     * The shared dependencies are held once per provider, but a PulseAnimationHelper is fetched
     * from its provider on every onCreateViewHolder call, because each holder drives the helper
     * for its own button.
     */
    public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {

		@Nonnull
		private final RequestManagerProvider mRequestManagerProvider;
		@Nonnull
		private final Resources mResources;
		@Nonnull
		private final Provider<PulseAnimationHelper> mPulseAnimationHelperProvider;

		public ViewHolderProvider(
				@Nonnull RequestManagerProvider requestManagerProvider,
				@Nonnull Resources resources,
				@Nonnull Provider<PulseAnimationHelper> pulseAnimationHelperProvider) {
			this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
			this.mResources = checkNotNull(resources);
			this.mPulseAnimationHelperProvider = checkNotNull(pulseAnimationHelperProvider);
		}

		@Override
		public boolean matches(@Nonnull ActivityType item) {
			// For example, a stack with two actors returns false, as does any activity that is not
			// a stack; a stack with exactly one actor returns true.
			return item instanceof ActivityStackType && ((ActivityStackType) item).getActors().size() == 1;
		}

		@Override
		@Nonnull
		public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, @Nonnull OnActivityClickListener listener) {
			// Inflates against the parent so the view gets its layout params, but with
			// attachToRoot false, so the view is not added to viewGroup here.
			return new SingleStackViewHolder(
					checkNotNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.staggered_item_activity_stack_single, viewGroup, false)),
					mRequestManagerProvider,
					mResources,
					mPulseAnimationHelperProvider.get(),
					checkNotNull(listener));
		}
	}
}
