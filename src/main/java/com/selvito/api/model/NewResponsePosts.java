/*
 * Holds one page of posts, the streams they reference and paging info, and mergeData joins a
 * following page onto earlier ones. The lists are immutable Guava lists, so merging always builds
 * new ones.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class NewResponsePosts {

    @NotNull
    @AssertValid
    @Nonnull
    private final ImmutableList<BasePostType> posts;

    @NotNull
    @AssertValid
    @Nonnull
    private final ImmutableList<BaseStreamTypeOld> streams;

    @NotNull
    @AssertValid
    @Nonnull
    private PagingType paging;

    @Nonnull
    public static NewResponsePosts mergeData(@Nonnull NewResponsePosts previous,
                                             @Nonnull NewResponsePosts moreData) {
        // Posts and streams are concatenated with the earlier page first; streams shared by both
        // pages appear twice.
        ImmutableList<BasePostType> posts =
                new ImmutableList.Builder<BasePostType>()
                        .addAll(previous.getPosts())
                        .addAll(moreData.getPosts())
                        .build();
        ImmutableList<BaseStreamTypeOld> streams =
                new ImmutableList.Builder<BaseStreamTypeOld>()
                        .addAll(previous.getStreams())
                        .addAll(moreData.getStreams())
                        .build();
        // Paging comes from the newer page only, so getNextToken reflects the latest response.
        PagingType paging = moreData.paging;
        return new NewResponsePosts(posts, streams, paging);
    }

    @Nonnull
    public String getNextToken() {
        // Yields null when paging is null or carries no token.
        return paging != null ? paging.nextToken() : null;
    }

    public NewResponsePosts(@Nonnull ImmutableList<BasePostType> posts,
    @Nonnull ImmutableList<BaseStreamTypeOld> streams,
                            @Nonnull PagingType paging) {
        // The lists are stored as given, without null checks.
        this.posts = posts;
        this.streams = streams;
        this.paging = paging;
    }

    @Nonnull
    public ImmutableList<BasePostType> getPosts() {
        return posts;
    }

    @Nonnull
    public ImmutableList<BaseStreamTypeOld> getStreams() {
        return streams;
    }

    public PagingType getPaging() {
        return paging;
    }
}
