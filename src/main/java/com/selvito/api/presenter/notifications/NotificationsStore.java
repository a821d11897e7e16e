/*
 * Loads and saves the whole notifications response, which the presenter reads, merges and writes
 * back on every refresh.
 */
package com.selvito.api.presenter.notifications;

import com.selvito.api.model.ResponseNotifications;

import javax.annotation.Nonnull;

public interface NotificationsStore {

	@Nonnull
	ResponseNotifications retrieveNotifications();

	void storeNotifications(@Nonnull ResponseNotifications notifications);


}
