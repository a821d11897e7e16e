/*
 * Shows a not-connected notification item in the staggered activity list and passes its connect
 * and invite button clicks to an OnActivityClickListener. The nested ViewHolderProvider claims
 * ActivityNotificationNotConnectedType items, inflates the not-connected layout and builds the
 * holder. The constructor stores the listener before ButterKnife attaches both clicks. bind and
 * recycle are empty, so the view does not depend on the item or the current user.
 */
package com.selvito.presenter.home.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvito.R;
import com.selvito.api.model.ActivityNotificationNotConnectedType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class AdNotConnectedViewHolder extends ActivityAdapter.ActivityViewHolder {
	@Nonnull
	private final OnActivityClickListener mListener;

	@Inject
	public AdNotConnectedViewHolder(@Nonnull View itemView, @Nonnull OnActivityClickListener listener) {
		super(itemView);

		mListener = checkNotNull(listener);

		// Both the connect and the invite button must exist in the layout; ButterKnife throws
		// IllegalStateException if either is missing.
		ButterKnife.inject(this, itemView);
	}

	@OnClick(R.id.staggered_item_notification_connect_button)
	public void onConnectButtonClick() {
		mListener.onStaggeredAdConnectButtonClick();
	}

	@OnClick(R.id.staggered_item_notification_invite_button)
	public void onInviteButtonClick() {
		mListener.onStaggeredAdInviteButtonClick();
	}

	@Override
	public void recycle() {
		// nothing is done here
	}

	@Override
	public void bind(@Nonnull ActivityType item, @Nullable CurrentUserType currentUser, boolean animateActionButtons, int columnWidth) {
		// nothing is done here
	}



	public static class ViewHolderProvider implements ActivityAdapter.ViewHolderProvider {
		@Override
		public boolean matches(@Nonnull ActivityType item) {
			return item instanceof ActivityNotificationNotConnectedType;
		}

		@Nonnull
		@Override
		public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup, @Nonnull OnActivityClickListener listener) {
			// attachToRoot is false, so the parent only supplies layout params and the list adds
			// the view itself.
			final View itemView = checkNotNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.staggered_item_notification_not_connected, viewGroup, false));

			return new AdNotConnectedViewHolder(itemView, checkNotNull(listener));
		}
	}



}
