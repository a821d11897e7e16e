/*
 * Wraps a stream together with one page of its top fans (users) and that page's paging.
 * Constructors reject null streams and null top-fan holders with NullPointerException. nextToken
 * gives the token for the following page, or null when no paging was sent.
 */
package com.selvito.api.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ResponseStreamWithTopFans {

    @Nonnull
    private final StreamWithTopFans stream;

    public ResponseStreamWithTopFans(@Nonnull StreamWithTopFans stream) {
        this.stream = Preconditions.checkNotNull(stream);
    }

    @Nonnull
    public StreamWithTopFans stream() {
        return stream;
    }

    public static class StreamWithTopFans extends Stream {

        @Nonnull
        private final TopFans topFans;

        public StreamWithTopFans(@Nonnull String id, @Nullable String name,
                @Nonnull ImmutableList<String> covers, @Nonnull AvatarType avatar,
                @Nonnull TopFans topFans) {
            super(id, name, covers, avatar);
            this.topFans = Preconditions.checkNotNull(topFans);
        }

        @Nonnull
        public TopFans topFans() {
            return topFans;
        }

        /**
         * Holds one page of fans in response order with optional paging. There is no merge here,
         * so each instance covers a single page.
         */
        public static class TopFans {

            @Nonnull
            private final ImmutableList<UserType> items;

            @Nullable
            private final PagingType paging;

            public TopFans(@Nonnull ImmutableList<UserType> items,
                    @Nullable PagingType paging) {
                this.items = items;
                this.paging = paging;
            }

            @Nonnull
            public ImmutableList<UserType> items() {
                return items;
            }

            @Nullable
            public PagingType paging() {
                return paging;
            }

            /**
             * Null when paging is absent; otherwise it returns the paging's token.
             */
            @Nullable
            public String nextToken() {
                if (paging == null) {
                    return null;
                } else {
                    return paging.nextToken();
                }
            }
        }
    }
}
