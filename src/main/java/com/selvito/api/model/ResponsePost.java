/*
 * Models a single post response whose post adds web links, streams and optional videos to the base
 * post fields. withCommentsCount is overridden to rebuild the post as this subclass, copying every
 * field except the comment count. WebUrlType pairs a link with the stream it belongs to, and
 * withStreamGuid picks the links for one stream.
 */
package com.selvito.api.model;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.MinSize;
import net.sf.oval.constraint.NotNull;

public class ResponsePost {

    @NotNull
    @AssertValid
    @Nonnull
    private final PostType post;

    public ResponsePost(@Nonnull PostType post) {
        this.post = post;
    }

    @Nonnull
    public PostType getPost() {
        return post;
    }

    public static class PostType extends BasePostType {

        /**
         * OVal requires at least one link here and validates each one.
         */
        @NotNull
        @AssertValid
        @MinSize(1)
        @Nonnull
        private final ImmutableList<WebUrlType> webUrls;

        @NotNull
        @AssertValid
        @MinSize(1)
        @Nonnull
        private final ImmutableList<BaseStreamTypeOld> streams;

        /**
         * May be null; unlike the two lists above, it has no presence or size constraint.
         */
        @AssertValid
        @Nullable
        private final ImmutableList<VideoType> videos;

        public PostType(
                @Nonnull String guid, @Nullable String body, @Nonnull PostKind type, @Nonnull Long postedAt, @Nonnull String sourceName,
                long commentCount, @Nonnull ImagesType images, @Nonnull ImmutableList<WebUrlType> webUrls, @Nonnull ImmutableList<BaseStreamTypeOld> streams,
                @Nullable ImmutableList<VideoType> videos, @Nullable UserType fan, @Nonnull Long love, boolean allowsComments) {
            // This constructor always passes null as the sixth base argument.
            super(guid, body, type, postedAt, sourceName, null, commentCount, images, fan, love, allowsComments);
            this.webUrls = webUrls;
            this.streams = streams;
            this.videos = videos;
        }

        @Override
        public PostType withCommentsCount(long commentsCount) {
            // Rebuilding at this level keeps the links, streams and videos on the copy along with
            // the new count.
            return new PostType(getGuid(), getBody(), getType(), getPostedAt(), getSourceName(), commentsCount,
                    getImages(), getWebUrls(), getStreams(), getVideos(), fan(), getLove(), isAllowsComments());
        }

        @Nonnull
        public ImmutableList<WebUrlType> getWebUrls() {
            return webUrls;
        }

        @Nonnull
        public ImmutableList<BaseStreamTypeOld> getStreams() {
            return streams;
        }

        /**
         * Returns null when the response carried no videos.
         */
        public ImmutableList<VideoType> getVideos() {
            return videos;
        }

        public static class WebUrlType {

            @NotNull
            @Nonnull
            private final String url;

            @SerializedName("stream_id")
            @NotNull
            @Nonnull
            private final String streamGuid;

            public WebUrlType(@Nonnull String url, @Nonnull String streamGuid) {
                this.url = url;
                this.streamGuid = streamGuid;
            }

            /**
             * A null link never matches. Objects.equal is used, so a null argument matches only a
             * null stream guid.
             */
            public static Predicate<WebUrlType> withStreamGuid(final String streamGuid) {
                return new Predicate<WebUrlType>() {
                    @Override
                    public boolean apply(@Nullable WebUrlType input) {
                        return input != null && Objects.equal(input.streamGuid, streamGuid);
                    }
                };
            }

            @Nonnull
            public String getUrl() {
                return url;
            }

            @Nonnull
            public String getStreamGuid() {
                return streamGuid;
            }
        }


    }


}
