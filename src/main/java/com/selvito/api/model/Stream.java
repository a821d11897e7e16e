/*
 * Immutable stream description made of an id, an optional name, a list of cover strings and an
 * avatar with normal and thumbnail strings. The constructors reject null for each required field
 * up front, so name is the only getter that can return null.
 */
package com.selvito.api.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Stream {

    @Nonnull
    private final String id;

    @Nullable
    private final String name;

    @Nonnull
    private final ImmutableList<String> covers;

    @Nonnull
    private final AvatarType avatar;

    public Stream(@Nonnull String id, @Nullable String name, @Nonnull ImmutableList<String> covers, @Nonnull AvatarType avatar) {
        // checkNotNull throws NullPointerException immediately, so a bad id fails at construction
        // instead of at first use.
        this.id = Preconditions.checkNotNull(id);
        // Name is the only field left unchecked and may stay null.
        this.name = name;
        this.covers = Preconditions.checkNotNull(covers);
        this.avatar = Preconditions.checkNotNull(avatar);
    }

    @Nonnull
    public String id() {
        return id;
    }

    @Nullable
    public String name() {
        return name;
    }

    @Nonnull
    public ImmutableList<String> covers() {
        return covers;
    }

    @Nonnull
    public AvatarType avatar() {
        return avatar;
    }


    public static class AvatarType {

        @Nonnull
        private final String normal;
        @Nonnull
        private final String thumb;

        public AvatarType(@Nonnull String normal, @Nonnull String thumb) {
            this.normal = Preconditions.checkNotNull(normal);
            this.thumb = Preconditions.checkNotNull(thumb);
        }

        @Nonnull
        public String normal() {
            return normal;
        }

        @Nonnull
        public String thumb() {
            return thumb;
        }
    }
}
