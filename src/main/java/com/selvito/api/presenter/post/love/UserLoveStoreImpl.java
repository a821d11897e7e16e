/*
 * Persists the most recent love per user as one JSON map in AppPreferences. Each read parses the
 * whole JSON into an immutable UserLoves map, and each write reads it, copies it with the new
 * entry and writes it back. Users with no entry get an unknown-date UserLove, so getLove never
 * returns null. Nothing is cached between calls, so the preferences are the only shared state.
 */
package com.selvito.api.presenter.post.love;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvito.api.parser.AndroidUnderscoreNamingStrategy;
import com.selvito.api.parser.ImmutableMapDeserializer;
import com.selvito.content.AppPreferences;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import static com.google.common.base.Preconditions.checkNotNull;

@Singleton
public class UserLoveStoreImpl implements UserLoveStore {

    @Nonnull
    private final AppPreferences mAppPreferences;
    @Nonnull
    private final Gson mGson;

    @Inject
    public UserLoveStoreImpl(@Nonnull AppPreferences appPreferences) {
        mAppPreferences = checkNotNull(appPreferences);
        // The custom deserializer lets Gson build the ImmutableMap field, and the naming strategy
        // decides the JSON field names, so changing either can make already stored JSON
        // unreadable.
        mGson = new GsonBuilder()
                .registerTypeAdapter(ImmutableMap.class, new ImmutableMapDeserializer())
                .setFieldNamingStrategy(new AndroidUnderscoreNamingStrategy())
                .create();
    }

    @Nonnull
    @Override
    public UserLove getLove(@Nonnull String userId) {
        checkNotNull(userId);

        return getLoves().getForUser(userId);
    }

    private UserLoves getLoves() {
        Optional<String> usersLoves = mAppPreferences.getUsersLovesJson();

        if (usersLoves.isPresent()) {
            return mGson.fromJson(usersLoves.get(), UserLoves.class);
        } else {
            return new UserLoves();
        }
    }

    private void storeLoves(@Nonnull UserLoves userLoves) {
        checkNotNull(userLoves);

        String json = mGson.toJson(userLoves);

        mAppPreferences.edit()
                .setUserLovesJson(Optional.of(json))
                .commit();
    }

    @Override
    public void setLove(@Nonnull UserLove userLove) {
        // A later love for the same user replaces the earlier entry, so only the newest date per
        // user is kept.
        UserLoves userLoves = getLoves();

        userLoves = userLoves.withLove(userLove);

        storeLoves(userLoves);
    }


    /**
     * Wrapper whose single field is the JSON shape: Gson reads and writes the userLoves map keyed
     * by user id.
     */
    static class UserLoves {
        private final ImmutableMap<String, UserLove> userLoves;

        public UserLoves(@Nonnull ImmutableMap<String, UserLove> userLoves) {
            this.userLoves = userLoves;
        }

        public UserLoves() {
            userLoves = ImmutableMap.of();
        }

        public UserLove getForUser(@Nonnull String userId) {
            checkNotNull(userId);
            UserLove userLove = userLoves.get(userId);

            if (userLove == null) {
                userLove = UserLove.createUnknownDate(userId);
            }

            return userLove;
        }

        public UserLoves withLove(@Nonnull UserLove userLove) {
            checkNotNull(userLove);
            HashMap<String, UserLove> newUserLoves = new HashMap<String, UserLove>(userLoves);

            // Copies into a mutable HashMap because ImmutableMap cannot be changed; put replaces
            // any entry with the same id, so a map holding user a at 5 holds a at 9 after
            // withLove(a, 9).
            newUserLoves.put(userLove.getUserId(), userLove);

            return new UserLoves(ImmutableMap.copyOf(newUserLoves));
        }
    }
}
