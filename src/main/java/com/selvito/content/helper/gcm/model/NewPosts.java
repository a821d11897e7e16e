/*
 * Holds new-post entries, each pairing a stream with a post and an optional alert message; the
 * nested valid() methods let callers screen out entries with a missing id or, for posts, a
 * non-positive posted time.
 */
package com.selvito.content.helper.gcm.model;

import android.support.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.common.base.Supplier;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nonnull;

public class NewPosts {

    /**
     * Each get() builds a new instance with its own empty, mutable list, so callers do not share
     * one list.
     */
    public static final Supplier<? extends NewPosts> EMPTY = new Supplier<NewPosts>() {
        @Override
        public NewPosts get() {
            return new NewPosts();
        }
    };

    /**
     * Starts empty rather than null, so a fresh instance can be iterated without a null check.
     */
    public List<NewPost> newPosts = Lists.newArrayList();

    public static class NewPost {
        public Stream stream;
        public Post post;
        public String alertMessage;

        /**
         * alertMessage may be null; these fields are not final, so they can be replaced after
         * construction.
         */
        public NewPost(@Nonnull Stream stream, @Nonnull Post post, @Nullable String alertMessage) {
            this.stream = stream;
            this.post = post;
            this.alertMessage = alertMessage;
        }

        public static class Post {
            @SerializedName("id")
            public final String guid;
            public final String image;
            public final String body;

            @SerializedName("posted_at")
            public final long postedAt;

            public Post(@Nonnull String guid, String image, String body, long postedAt) {
                this.guid = guid;
                this.image = image;
                this.body = body;
                this.postedAt = postedAt;
            }

            public boolean valid() {
                // A post needs a non-empty id and a positive postedAt, so postedAt 0 fails while 1
                // passes.
                return !Strings.isNullOrEmpty(guid) && postedAt > 0;
            }
        }

        public static class Stream {
            @SerializedName("id")
            public final String guid;
            public final String name;
            public final String avatar;

            public Stream(@Nonnull String guid, String name, String avatar) {
                this.guid = guid;
                this.name = name;
                this.avatar = avatar;
            }

            public boolean valid() {
                return !Strings.isNullOrEmpty(guid);
            }
        }
    }

}
