/*
 * Shows a connected-notification item in the staggered activity list and passes its single button
 * click to an OnActivityClickListener. The nested ViewHolderProvider claims
 * ActivityNotificationConnectedType items, inflates the connected layout and builds the holder.
 * The constructor stores the listener and has ButterKnife attach the click on the invite button.
 * bind and recycle are empty, so every matching item shows the same static view.
 */
package com.selvito.presenter.home.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvito.R;
import com.selvito.api.model.ActivityNotificationConnectedType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class AdConnectedViewHolder extends ActivityAdapter.ActivityViewHolder {
	@Nonnull
	private final OnActivityClickListener mListener;

	@Inject
	public AdConnectedViewHolder(@Nonnull View itemView, @Nonnull OnActivityClickListener listener) {
		super(itemView);

		mListener = checkNotNull(listener);

		// Throws IllegalStateException if the inflated layout has no invite button, since that
		// click binding is required.
		ButterKnife.inject(this, itemView);
	}

	@OnClick(R.id.staggered_item_notification_invite_button)
	public void onConnectButtonClick() {
		mListener.onStaggeredAdInviteButtonClick();
	}

	@Override
	public void recycle() {
	}

	@Override
	public void bind(@Nonnull ActivityType item, @Nullable CurrentUserType currentUser, boolean animateActionButtons, int columnWidth) {
	}



	public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {
		@Override
		public boolean matches(@Nonnull ActivityType item) {
			return item instanceof ActivityNotificationConnectedType;
		}

		@Nonnull
		@Override
		public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, @Nonnull OnActivityClickListener listener) {
			// attachToRoot is false, so the parent only supplies layout params and the list adds
			// the view itself.
			final View itemView = checkNotNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.staggered_item_notification_connected, viewGroup, false));

			return new AdConnectedViewHolder(itemView, checkNotNull(listener));
		}
	}



}
