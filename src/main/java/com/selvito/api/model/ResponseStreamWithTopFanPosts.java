/*
 * Wraps a stream together with one page of its top fan posts and that page's paging. mergeData
 * appends a later page of posts to an earlier one, takes the stream's id, name, covers and avatar
 * from the later page, and keeps the later page's paging so the next token advances. Constructors
 * reject null streams and null top-fan-post holders.
 */
package com.selvito.api.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ResponseStreamWithTopFanPosts {

    @Nonnull
    private final StreamWithTopFanPosts stream;

    /**
     * Neither input changes, and the result holds the current posts followed by the new ones, with
     * duplicates kept.
     */
    @Nonnull
    public static ResponseStreamWithTopFanPosts mergeData(
            @Nonnull ResponseStreamWithTopFanPosts currentData,
            @Nonnull ResponseStreamWithTopFanPosts moreData) {
        StreamWithTopFanPosts stream = moreData.stream();

        ImmutableList.Builder<BasePostType> builder = ImmutableList.builder();
        builder.addAll(currentData.stream().topFanPosts().items());
        builder.addAll(moreData.stream().topFanPosts().items());
        ImmutableList<BasePostType> postTypes = builder.build();

        // The merged TopFanPosts reuses moreData's paging, so nextToken on the result points past
        // the latest page.
        StreamWithTopFanPosts newStream = new StreamWithTopFanPosts(stream.id(), stream.name(),
                stream.covers(), stream.avatar(),
                new StreamWithTopFanPosts.TopFanPosts(postTypes, stream.topFanPosts().paging()));

        return new ResponseStreamWithTopFanPosts(newStream);
    }

    public ResponseStreamWithTopFanPosts(@Nonnull StreamWithTopFanPosts stream) {
        this.stream = Preconditions.checkNotNull(stream);
    }

    @Nonnull
    public StreamWithTopFanPosts stream() {
        return stream;
    }

    public static class StreamWithTopFanPosts extends Stream {

        @Nonnull
        private final TopFanPosts topFanPosts;

        public StreamWithTopFanPosts(@Nonnull String id, @Nullable String name,
                @Nonnull ImmutableList<String> covers, @Nonnull AvatarType avatar,
                @Nonnull TopFanPosts topFanPosts) {
            super(id, name, covers, avatar);
            this.topFanPosts = Preconditions.checkNotNull(topFanPosts);
        }

        @Nonnull
        public TopFanPosts topFanPosts() {
            return topFanPosts;
        }

        public static class TopFanPosts {

            @Nonnull
            private final ImmutableList<BasePostType> items;

            @Nullable
            private final PagingType paging;

            public TopFanPosts(@Nonnull ImmutableList<BasePostType> items,
                    @Nullable PagingType paging) {
                this.items = items;
                this.paging = paging;
            }

            @Nonnull
            public ImmutableList<BasePostType> items() {
                return items;
            }

            @Nullable
            public PagingType paging() {
                return paging;
            }

            /**
             * Null when the page had no paging; otherwise it returns the paging's token.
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
