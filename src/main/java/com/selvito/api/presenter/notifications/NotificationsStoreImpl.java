/*
 * Keeps all notifications as one JSON string in AppPreferences. The Gson instance built in the
 * constructor writes the whole ResponseNotifications on store and parses it back on retrieve. When
 * nothing has been stored, retrieve returns a response with an empty list instead.
 */
package com.selvito.api.presenter.notifications;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvito.api.model.NotificationType;
import com.selvito.api.model.ResponseNotifications;
import com.selvito.api.parser.AndroidUnderscoreNamingStrategy;
import com.selvito.api.parser.AutoValueAdapterFactory;
import com.selvito.api.parser.ImmutableListDeserializer;
import com.selvito.content.AppPreferences;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class NotificationsStoreImpl implements NotificationsStore {

	@Nonnull
	private final Gson mGson;
	@Nonnull
	private final AppPreferences mAppPreferences;

	@Inject
	public NotificationsStoreImpl(@Nonnull AppPreferences appPreferences) {
		mAppPreferences = checkNotNull(appPreferences);
		// Reads and writes share this one Gson, so stored field names and immutable lists are
		// handled the same way in both directions.
		mGson = new GsonBuilder()
				.registerTypeAdapter(ImmutableList.class,
						new ImmutableListDeserializer())
				.registerTypeAdapterFactory(new AutoValueAdapterFactory())
				.setFieldNamingStrategy(new AndroidUnderscoreNamingStrategy())
				.create();
	}

	@Override
	@Nonnull
	public ResponseNotifications retrieveNotifications() {
		final Optional<String> notificationsJson = mAppPreferences
				.getNotificationsJson();

		// checkNotNull turns a null parse result into a NullPointerException instead of passing
		// null to the presenter.
		return notificationsJson.isPresent() ? checkNotNull(mGson.fromJson(
				notificationsJson.get(), ResponseNotifications.class)) :
				ResponseNotifications.create(ImmutableList.<NotificationType> of());
	}

	@Override
	public void storeNotifications(@Nonnull ResponseNotifications notifications) {
		// Each call replaces the whole stored value, and commit applies the edit.
		final String json = mGson.toJson(checkNotNull(notifications));
		mAppPreferences.edit().setNotificationsJson(Optional.of(json))
				.commit();
	}

}
