/*
 * Base for post list entries, holding a post id and a stream id. The constructor throws
 * NullPointerException if either is null, so both accessors always return non-null values.
 */
package com.selvito.presenter;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public abstract class AbsPostItem {
    @Nonnull
    protected final String id;
    @Nonnull
    final protected String streamId;

    protected AbsPostItem(@Nonnull String id, @Nonnull String streamId) {
        this.id = Preconditions.checkNotNull(id);
        this.streamId = Preconditions.checkNotNull(streamId);
    }

    @Nonnull
    public String id() {
        return id;
    }

    @Nonnull
    public String streamId() {
        return streamId;
    }
}
