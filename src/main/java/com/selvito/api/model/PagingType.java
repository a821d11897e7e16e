/*
 * Wraps an optional token for the next page; the no-argument constructor leaves it null.
 */
package com.selvito.api.model;

import javax.annotation.Nullable;

public class PagingType {

    @Nullable
    private final String nextToken;

    public PagingType(@Nullable String nextToken) {
        this.nextToken = nextToken;
    }

    public PagingType() {
        this(null);
    }

    @Nullable
    public String nextToken() {
        return nextToken;
    }
}
