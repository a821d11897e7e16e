/*
 * Holds shared-post entries, each recording which friend shared which post from which stream,
 * when, and with what message. The outer class can only be created through EMPTY, and the nested
 * Friend, Stream and Post each offer a valid() that checks only for a non-empty id.
 */
package com.selvito.content.helper.gcm.model;

import com.google.api.client.util.Lists;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.base.Supplier;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nonnull;

public class SharedPosts {

    public static final Supplier<? extends SharedPosts> EMPTY = new Supplier<SharedPosts>() {
        @Override
        public SharedPosts get() {
            return new SharedPosts();
        }
    };

    /**
     * Starts as an empty mutable list, so a fresh instance from EMPTY has no entries and no null.
     */
    public List<SharedPost> sharedPosts = Lists.newArrayList();

    private SharedPosts() {
    }

    public static class SharedPost {

        public final long sharedAt;
        public final Friend friend;
        public final Stream stream;
        public final Post post;
        public final String message;

        /**
         * Throws NullPointerException at once if friend, stream, post or message is null; sharedAt
         * is stored as given, with no range check.
         */
        public SharedPost(@Nonnull Friend friend, @Nonnull Stream stream, @Nonnull Post post, long sharedAt, @Nonnull String message) {
            this.sharedAt = sharedAt;
            this.friend = Preconditions.checkNotNull(friend);
            this.stream = Preconditions.checkNotNull(stream);
            this.post = Preconditions.checkNotNull(post);
            this.message = Preconditions.checkNotNull(message);
        }

        public static class Friend {

            @SerializedName("id")
            @Nonnull
            public final String guid;
            public final String avatar;
            public final String name;

            public Friend(@Nonnull String guid, String avatar, String name) {
                this.guid = guid;
                this.avatar = avatar;
                this.name = name;
            }

            /**
             * Only the id is checked; a null avatar or name still counts as valid.
             */
            public boolean valid() {
                return !Strings.isNullOrEmpty(guid);
            }
        }

        public static class Stream {

            @SerializedName("id")
            @Nonnull
            public final String guid;
            public final String name;

            public Stream(@Nonnull String guid, String name) {
                this.guid = guid;
                this.name = name;
            }

            public boolean valid() {
                // Same rule as Friend and Post: a null or empty id fails, whatever the name.
                return !Strings.isNullOrEmpty(guid);
            }
        }

        public static class Post {

            @SerializedName("id")
            @Nonnull
            public final String guid;
            public final String image;


            public Post(@Nonnull String guid, String image) {
                this.guid = guid;
                this.image = image;
            }

            public boolean valid() {
                return !Strings.isNullOrEmpty(guid);
            }
        }
    }
}
