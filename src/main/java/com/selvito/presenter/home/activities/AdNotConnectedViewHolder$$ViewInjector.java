package com.selvito.presenter.home.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * <p>
 * Butterknife injector for com.selvito.presenter.home.activities.AdNotConnectedViewHolder; binds its click listeners.
 * </p>
 * 
 */
public class AdNotConnectedViewHolder$$ViewInjector {
	/**
	 * <p>
	 * Butterknife injector for AdNotConnectedViewHolder.
	 * </p>
	 */
	public static void inject(final ButterKnife.Finder finder,
		final AdNotConnectedViewHolder target,
		Object source) {
		View view;
		// The connect button is looked up first, so a layout missing both buttons reports the
		// connect button.
		view = finder.findById(source, R.id.staggered_item_notification_connect_button);
		if (view == null) {
			// A missing required view fails at inject time and names the handler, instead of
			// clicks silently doing nothing.
			throw new IllegalStateException(
				"Required view with id '2131624747' for method 'onConnectButtonClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onConnectButtonClick();
			}
		});
		// view is reused. The connect listener is already attached, so reassigning the variable
		// does not detach it.
		view = finder.findById(source, R.id.staggered_item_notification_invite_button);
		if (view == null) {
			throw new IllegalStateException(
				"Required view with id '2131624746' for method 'onInviteButtonClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		// target is final so each listener can capture it. Each button calls its own handler.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onInviteButtonClick();
			}
		});
	}


	/**
	 * <p>
	 * No views are bound to fields, so there is nothing to reset.
	 * </p>
	 */
	public static void reset(AdNotConnectedViewHolder target) {
	}
}
