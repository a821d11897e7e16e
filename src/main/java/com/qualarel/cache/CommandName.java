package com.qualarel.cache;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Typed name of a command: T is the type of the cached values it changes, K the type of its
 * parameter. Two names are equal when their strings are.
 */
public final class CommandName<T, K> {

    @Nonnull
    private final String mName;

    private CommandName(@Nonnull String name) {
        mName = Preconditions.checkNotNull(name);
    }

    @Nonnull
    public static <T, K> CommandName<T, K> of(@Nonnull String name) {
        return new CommandName<>(name);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return this == o
                || o instanceof CommandName
                && mName.equals(((CommandName) o).mName);
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

    @Override
    public String toString() {
        return "Command: " + mName;
    }
}
