package com.qualarel.cache;

import javax.annotation.Nonnull;

/**
 * Callbacks for cached data: it was dropped, or it was replaced with new non-null data.
 */
public interface CacheInvalidationListener<T> {
    /**
     * Invoked when keys is changed
     */
    void onInvalidated();

    /**
     * Invoked when new data is in keys
     * @param data new data
     */
    void onChanged(@Nonnull T data);

}
