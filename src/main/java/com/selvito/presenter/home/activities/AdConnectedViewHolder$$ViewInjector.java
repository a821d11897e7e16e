package com.selvito.presenter.home.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * <p>
 * Butterknife injector for com.selvito.presenter.home.activities.AdConnectedViewHolder; binds its click listeners.
 * </p>
 * 
 */
public class AdConnectedViewHolder$$ViewInjector {
	/**
	 * <p>
	 * Butterknife injector for AdConnectedViewHolder.
	 * </p>
	 */
	public static void inject(final ButterKnife.Finder finder, final AdConnectedViewHolder target, Object source) {
		View view;
		// The invite button is required. A missing view throws at inject time and names the
		// handler, instead of clicks silently doing nothing.
		view = finder.findById(source, R.id.staggered_item_notification_invite_button);
		if (view == null) {
			throw new IllegalStateException(
				"Required view with id '2131624746' for method 'onConnectButtonClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		// target is final so the listener can capture it. Every click is forwarded to the holder.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.onConnectButtonClick();
			}
		});
	}


	/**
	 * <p>
	 * No views are bound to fields, so there is nothing to reset.
	 * </p>
	 */
	public static void reset(AdConnectedViewHolder target) {
	}
}
