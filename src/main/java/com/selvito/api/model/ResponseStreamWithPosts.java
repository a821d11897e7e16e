/*
 * Wraps a stream carrying one page of posts. mergeData appends a later page's posts to an earlier
 * one and takes the stream fields and paging from the later page. getExPosts wraps each post in an
 * ExPostType that also answers stream name, guid and avatar from this stream, and it caches the
 * wrapped list on the stream instance.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseStreamWithPosts {

    @Nonnull
    private final StreamWithPostOld stream;

    /**
     * Neither input changes. The merged post list is the previous page followed by moreData's
     * page, with duplicates kept.
     */
    @Nonnull
    public static ResponseStreamWithPosts mergeData(@Nonnull ResponseStreamWithPosts previousData,
            @Nonnull ResponseStreamWithPosts moreData) {
        StreamWithPostOld streamWithPostOld = moreData.stream();
        ImmutableList.Builder<BasePostType> postIndicationTypeBuilder = ImmutableList.builder();
        postIndicationTypeBuilder.addAll(previousData.stream().posts());
        postIndicationTypeBuilder.addAll(moreData.stream().posts());
        ImmutableList<BasePostType> postTypes = postIndicationTypeBuilder.build();

        // Paging comes from moreData, so nextToken on the result continues after the newest page.
        // The new stream starts without cached ExPosts.
        StreamWithPostOld newStream = new StreamWithPostOld(streamWithPostOld.guid(),
                streamWithPostOld.name(), streamWithPostOld.covers(), streamWithPostOld.avatar(),
                streamWithPostOld.getPaging(), postTypes, streamWithPostOld.love(),
                streamWithPostOld.allowsAds());

        return new ResponseStreamWithPosts(newStream);
    }

    public ResponseStreamWithPosts(@Nonnull StreamWithPostOld stream) {
        this.stream = stream;
    }

    @Nonnull
    public StreamWithPostOld stream() {
        return stream;
    }

    public static class StreamWithPostOld extends BaseStreamTypeOld {

        @AssertValid
        private final PagingType paging;

        @Nonnull @AssertValid @NotNull
        private final ImmutableList<BasePostType> posts;

        @CheckForNull
        private ImmutableList<ExPostItem> mExPostTypes;

        public StreamWithPostOld(@Nonnull String guid,
                                 @Nullable String name,
                                 @Nullable ImmutableList<String> covers,
                                 @Nullable AvatarType avatar,
                                 PagingType paging,
                                 @Nonnull ImmutableList<BasePostType> posts,
                                 long love,
                                 boolean allowsAds) {
            super(guid, name, covers, avatar, love, allowsAds);
            this.paging = paging;
            this.posts = posts;
        }

        @Nonnull
        public StreamWithPostOld withPosts(@Nonnull ImmutableList<BasePostType> posts) {
            return new StreamWithPostOld(guid(), name(), covers(), avatar(),
                    getPaging(), posts, love(), allowsAds());
        }

        @Nonnull
        public PagingType getPaging() {
            return paging;
        }

        @Nonnull
        public ImmutableList<BasePostType> posts() {
            return posts;
        }

        /**
         * Computed on the first call and reused afterwards. Each wrapper keeps a reference to this
         * stream, and the wrappers follow the order of posts().
         */
        @Nonnull
        public ImmutableList<ExPostItem> getExPosts() {
            if (mExPostTypes == null) {
                mExPostTypes = FluentIterable.from(posts()).transform(
                        new Function<BasePostType, ExPostItem>() {
                            @Nullable
                            @Override
                            public ExPostItem apply(@Nullable BasePostType input) {
                                // The source is an ImmutableList, which holds no nulls, so the
                                // input is never null here.
                                assert input != null;
                                return new ExPostType(input, StreamWithPostOld.this);
                            }
                        }).toList();
            }
            return mExPostTypes;
        }

        /**
         * Null when no paging was supplied; otherwise it returns the paging's token.
         */
        @Nullable
        public String nextToken() {
            if (paging == null) {
                return null;
            } else {
                return paging.nextToken();
            }
        }

        /**
         * Adds stream details to a wrapped post item. Stream name, guid and avatar come from the
         * given stream, and everything else comes from PostItemWrapper.
         */
        public static class ExPostType extends PostItemWrapper implements ExPostItem {

            @Nonnull
            private final BaseStreamTypeOld mStreamType;

            public ExPostType(@Nonnull PostItem postItem, @Nonnull BaseStreamTypeOld streamType) {
                super(postItem);
                // A null stream fails at construction with NullPointerException rather than later,
                // when a stream getter is called.
                this.mStreamType = Preconditions.checkNotNull(streamType);
            }

            @Override
            @Nullable
            public String getStreamName() {
                return this.mStreamType.name();
            }

            @Nonnull @Override
            public String getStreamGuid() {
                return this.mStreamType.guid();
            }

            @Override
            @Nullable
            public String getStreamAvatarUrl() {
                return this.mStreamType.getAvatarThumbUrl();
            }
        }
    }
}
