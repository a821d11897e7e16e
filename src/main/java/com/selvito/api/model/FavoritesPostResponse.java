/*
 * Holds one page of favourite posts, the streams they belong to and optional paging, filled from
 * JSON or built by mergeData when another page arrives. getExPosts joins the two lists lazily: it
 * indexes streams by guid with notUniqueIndex, wraps each post with its stream into an ExPostType
 * and caches the result in mExPosts. PostType adds the stream id to the base post fields, and
 * ExPostType exposes that stream's name, guid and avatar next to the wrapped post.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class FavoritesPostResponse {

    /**
     * Concatenates posts and streams with previous first and keeps only moreData's paging, so the
     * next token always comes from the newest page; for example 2 earlier posts plus 3 new ones
     * give 5 in that order. Streams present in both pages stay duplicated, and getExPosts copes
     * because its index keeps one entry per guid.
     */
    public static FavoritesPostResponse mergeData(FavoritesPostResponse previous,
    FavoritesPostResponse moreData) {
        ImmutableList<PostType> posts =
                new ImmutableList.Builder<PostType>()
                        .addAll(previous.getPosts())
                        .addAll(moreData.getPosts())
                        .build();
        ImmutableList<BaseStreamTypeOld> streams =
                new ImmutableList.Builder<BaseStreamTypeOld>()
                        .addAll(previous.getStreams())
                        .addAll(moreData.getStreams())
                        .build();
        return new FavoritesPostResponse(moreData.getPaging(), posts, streams);
    }

    /**
     * Null until getExPosts first runs; not final because it is filled lazily.
     */
    @CheckForNull
    private ImmutableList<ExPostItem> mExPosts;

    @Nullable
    @AssertValid
    private final PagingType mPaging;

    @NotNull
    @AssertValid
    @Nonnull
    private final ImmutableList<PostType> posts;

    @NotNull
    @AssertValid
    @Nonnull
    private final ImmutableList<BaseStreamTypeOld> streams;

    @Nullable
    public String getNextToken() {
        // Null both when no paging was sent and when the paging carries no token.
        return mPaging == null ? null : mPaging.nextToken();
    }

    public FavoritesPostResponse(@Nullable PagingType paging,
    @Nonnull ImmutableList<PostType> posts,
    @Nonnull ImmutableList<BaseStreamTypeOld> streams) {
        mPaging = paging;
        this.posts = posts;
        this.streams = streams;
    }

    @Nullable
    public PagingType getPaging() {
        return mPaging;
    }

    @Nonnull
    public ImmutableList<PostType> getPosts() {
        return posts;
    }

    @Nonnull
    public ImmutableList<ExPostItem> getExPosts() {
        // Built once; posts and streams are final, so the cached list stays in step with them.
        if (mExPosts == null) {
            final ImmutableMap<String, BaseStreamTypeOld> streams =
                    notUniqueIndex(getStreams(), new Function<BaseStreamTypeOld, String>() {
                        @Nullable
                        @Override
                        public String apply(@Nullable BaseStreamTypeOld input) {
                            assert input != null;
                            return input.guid();
                        }
                    });
            mExPosts = FluentIterable.from(getPosts()).transform(
                    new Function<PostType, ExPostItem>() {
                        @Nullable
                        @Override
                        public ExPostItem apply(@Nullable PostType input) {
                            assert input != null;
                            // A post whose stream id has no matching stream makes checkNotNull
                            // throw, which aborts the whole call before anything is cached.
                            BaseStreamTypeOld stream =
                                                Preconditions.checkNotNull(
                                                        streams.get(input.getStreamGuid()));
                            return new ExPostType(input, stream);
                        }
                    }).toList();
        }
        return mExPosts;
    }

    @Nonnull
    public ImmutableList<BaseStreamTypeOld> getStreams() {
        return streams;
    }

    /**
     * Unlike Guava's Maps.uniqueIndex, which throws on duplicate keys, a later value replaces an
     * earlier one: streams A and B both with guid g1 index as g1 to B. A null key throws, and
     * ImmutableMap.copyOf also rejects a null value.
     */
    public static <K, V> ImmutableMap<K, V> notUniqueIndex(
            @Nonnull Iterable<V> values, @Nonnull Function<? super V, K> keyFunction) {
        Preconditions.checkNotNull(values);
        Preconditions.checkNotNull(keyFunction);
        HashMap<K, V> builder = Maps.newHashMap();
        for (V v : values) {
            K k = keyFunction.apply(v);
            assert k != null;
            builder.put(Preconditions.checkNotNull(k), v);
        }
        return ImmutableMap.copyOf(builder);
    }

    public static class ExPostType extends PostItemWrapper implements ExPostItem {

        @Nonnull
        private final BaseStreamTypeOld mStream;

        public ExPostType(@Nonnull PostItem postItem, @Nonnull BaseStreamTypeOld stream) {
            super(postItem);
            mStream = Preconditions.checkNotNull(stream);
        }

        @Nullable
        @Override
        public String getStreamName() {
            return mStream.name();
        }

        @Nonnull
        @Override
        public String getStreamGuid() {
            return mStream.guid();
        }

        @Nullable
        @Override
        public String getStreamAvatarUrl() {
            return mStream.getAvatarThumbUrl();
        }

    }

    public static class PostType extends BasePostType {
        /**
         * Read from the JSON key stream_id and used by getExPosts to find the post's stream.
         */
        @SerializedName("stream_id")
        @NotNull
        @Nonnull
        private final String mStreamGuid;

        public PostType(@Nonnull String guid, String body, @Nonnull PostKind type,
        @Nonnull Long postedAt, @Nonnull String sourceName,
        long commentCount, @Nonnull ImagesType images,
        @Nonnull String streamGuid, @Nullable UserType fan, @Nonnull Long love,
                final boolean allowsComments) {
            super(guid, body, type, postedAt, sourceName, null, commentCount, images, fan, love, allowsComments);
            mStreamGuid = streamGuid;
        }

        public PostType(@Nonnull ResponsePost.PostType post, @Nonnull String streamGuid) {
            super(post.getGuid(), post.getBody(), post.getType(), post.getPostedAt(),
                    post.getSourceName(), null, post.getCommentCount(), post.getImages(), post.fan(),
                    post.getLove(), post.isAllowsComments());
            mStreamGuid = Preconditions.checkNotNull(streamGuid);
        }

        @Nonnull
        public String getStreamGuid() {
            return mStreamGuid;
        }

        /**
         * Returns a new post with only the comment count replaced, keeping the stream guid; this
         * object stays unchanged.
         */
        @Override
        public PostType withCommentsCount(long commentsCount) {
            return new PostType(getGuid(), getBody(), getType(), getPostedAt(), getSourceName(),
                    commentsCount, getImages(), getStreamGuid(), fan(), getLove(), isAllowsComments());
        }

        /**
         * Creates a fresh instance on each call, with empty guids, zero time and love, and
         * comments allowed.
         */
        public static PostType empty() {
            return new PostType("", null, PostKind.IMAGE, 0L, "", 0,
                    new ImagesType(null, null), "", null, 0L, true);
        }
    }

}
