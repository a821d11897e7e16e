/*
 * Holds a list of friend-joined entries, each wrapping one friend record with an id, avatar, name
 * and join time that valid() screens.
 */
package com.selvito.content.helper.gcm.model;

import com.google.api.client.util.Lists;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.base.Supplier;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nonnull;

public class FriendJoins {

    /**
     * The constructor is private, so this supplier is how outside code gets an instance; each
     * get() returns a new object with its own empty list.
     */
    public static final Supplier<? extends FriendJoins> EMPTY = new Supplier<FriendJoins>() {
        @Override
        public FriendJoins get() {
            return new FriendJoins();
        }
    };

    public List<FriendJoined> friendJoins = Lists.newArrayList();

    private FriendJoins() {
    }

    public static class FriendJoined {

        public final Friend friend;

        public FriendJoined(Friend friend) {
            this.friend = Preconditions.checkNotNull(friend);
        }

        public static class Friend {
            @SerializedName("id")
            public final String guid;
            public final String avatar;
            public final String name;
            @SerializedName("joined_at")
            public final long joinedAt;

            public boolean valid() {
                // Both conditions must hold: a null or empty id fails, and a joinedAt of 0 or
                // below fails, so a record with an id but joinedAt 0 is invalid.
                return !Strings.isNullOrEmpty(guid) && joinedAt > 0;
            }

            public Friend(@Nonnull String guid, String avatar, String name, long joinedAt) {
                this.guid = guid;
                this.avatar = avatar;
                this.name = name;
                this.joinedAt = joinedAt;
            }
        }

    }

}
