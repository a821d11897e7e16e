/*
 * Wraps a string as a typed cache key whose identity is the string alone.
 */
package com.qualarel.cache;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CacheKey<T> {

    @Nonnull
    private final String mCacheKey;

    CacheKey(@Nonnull String cacheKey) {
        mCacheKey = Preconditions.checkNotNull(cacheKey);
    }

    /**
     * Lets the caller infer T from the assignment target.
     */
    public static <T> CacheKey<T> of(@Nonnull String cacheKey) {
        Preconditions.checkNotNull(cacheKey);
        return new CacheKey<>(cacheKey);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Generic types are erased at runtime, so a CacheKey<A> and a CacheKey<B> with the same
        // string are equal and hash alike.
        return this == o
                || o instanceof CacheKey
                && mCacheKey.equals(((CacheKey) o).mCacheKey);
    }

    @Override
    public int hashCode() {
        return mCacheKey.hashCode();
    }

    @Override
    public String toString() {
        return "Key: " + mCacheKey;
    }
}
