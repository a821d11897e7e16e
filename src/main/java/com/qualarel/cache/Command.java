package com.qualarel.cache;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Rule that a command applies to one cached value of type T, given the command parameter K.
 */
public interface Command<T, K> {

    /**
     * @param param command parameter
     * @param cached value currently held in the cache
     * @return what to do with the cached value
     */
    @Nonnull
    UpdateResult<T> apply(@Nullable K param, @Nonnull T cached);

    /**
     * Outcome of a command for one cached value: replace it, leave it, or drop it.
     */
    final class UpdateResult<T> {

        enum Type {
            UPDATE, UPDATE_NOT_REQUIRED, INVALIDATE
        }

        @Nonnull
        private final Type mType;
        @Nullable
        private final T mData;

        private UpdateResult(@Nonnull Type type, @Nullable T data) {
            mType = type;
            mData = data;
        }

        /**
         * The cached value is replaced with data, and listeners get it.
         */
        @Nonnull
        public static <T> UpdateResult<T> forUpdate(@Nonnull T data) {
            return new UpdateResult<>(Type.UPDATE, Preconditions.checkNotNull(data));
        }

        /**
         * The cached value stays as it is.
         */
        @Nonnull
        public static <T> UpdateResult<T> forUpdateNotRequired() {
            return new UpdateResult<>(Type.UPDATE_NOT_REQUIRED, null);
        }

        /**
         * The cached value is dropped, and listeners are told it is stale.
         */
        @Nonnull
        public static <T> UpdateResult<T> forInvalidate() {
            return new UpdateResult<>(Type.INVALIDATE, null);
        }

        @Nonnull
        Type getType() {
            return mType;
        }

        @Nullable
        T getData() {
            return mData;
        }
    }
}
