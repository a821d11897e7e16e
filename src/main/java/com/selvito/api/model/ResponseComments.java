/*
 * Models a post together with one page of its comments, and merges comment pages. withComments
 * rebuilds the post with a new count and list but keeps its current paging. merge puts the later
 * page's comments after the earlier ones and takes every other field, paging included, from the
 * later page. The next token comes from whichever paging object the post holds.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseComments {

    @NotNull
    @AssertValid
    @Nonnull
    private final PostType post;

    public ResponseComments(@Nonnull PostType post) {
        this.post = post;
    }

    @Nonnull
    public PostType getPost() {
        return post;
    }

    public static class PostType extends BasePostType {

        @NotNull
        @AssertValid
        @Nonnull
        private final ImmutableList<CommentType> comments;

        @AssertValid
        @Nullable
        private final PagingType paging;

        public PostType(@Nonnull String guid, String body, @Nonnull PostKind type, @Nonnull Long postedAt, @Nonnull String sourceName,
                        long commentCount, @Nonnull ImagesType images, @Nonnull ImmutableList<CommentType> comments, @Nullable PagingType paging,
                        @Nullable UserType fan, @Nonnull Long love, boolean allowsComments) {
            // This constructor always passes null as the sixth base argument.
            super(guid, body, type, postedAt, sourceName, null, commentCount, images, fan, love, allowsComments);
            this.comments = comments;
            this.paging = paging;
        }

        public PostType withComments(long commentsCount, @Nonnull ImmutableList<CommentType> comments) {
            // Copies every field except the count and the comments, so the current paging is kept.
            return new PostType(getGuid(), getBody(), getType(), getPostedAt(), getSourceName(), commentsCount,
                    getImages(), comments, getPaging(), fan(), getLove(), isAllowsComments());
        }

        public static PostType merge(PostType previous, PostType moreData) {
            ImmutableList<CommentType> comments = ImmutableList.<CommentType>builder()
                    .addAll(previous.getComments())
                    .addAll(moreData.getComments())
                    .build();
            // Example: with two comments loaded, a later page of three gives five comments, the
            // first two first, along with the newer page's comment count and paging.
            return new PostType(moreData.getGuid(), moreData.getBody(), moreData.getType(), moreData.getPostedAt(), moreData.getSourceName(), moreData.getCommentCount(),
                    moreData.getImages(), comments, moreData.getPaging(), moreData.fan(), moreData.getLove(), moreData.isAllowsComments());
        }

        @Nonnull
        public ImmutableList<CommentType> getComments() {
            return comments;
        }

        @Nullable
        public PagingType getPaging() {
            return paging;
        }

        @Nullable
        public String getNextToken() {
            return paging == null ? null : paging.nextToken();
        }

        public static class CommentType {

            public BaseUserType author;

            public String body;

            @NotNull
            Long createdAt;

            @NotNull
            public String guid;

            public boolean highlighted;

            /**
             * Gson binds this field to the post_id JSON key.
             */
            @SerializedName("post_id")
            @NotNull
            public String postGuid;

            public long getCreatedAtMs() {
                // Converts stored seconds to milliseconds, for example 1500 to 1500000. createdAt
                // is unboxed first, so it must be set.
                return createdAt * 1000;
            }
        }
    }


}
