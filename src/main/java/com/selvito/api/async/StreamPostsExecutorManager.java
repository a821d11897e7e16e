/*
 * Loads the posts of one stream through SelvitoApi, one page at a time, and ties the result to a
 * cache key built from the stream id. execute() asks for the first page by passing a null token.
 * getNextToken reads the token from the stream part of a response, and hasMore stays true while
 * that token is non-null. mergeData joins a later page onto what was already loaded.
 * withStreamGuid must be called before a request runs.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStreamWithPosts;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class StreamPostsExecutorManager extends SelvitoExecutorManager<ResponseStreamWithPosts> {
    @Nonnull
    private final SelvitoApi mSelvitoApi;
    /**
     * Set only through withStreamGuid; it is null until that call.
     */
    private String mStreamGuid;

    @Inject
    public StreamPostsExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                        @Nonnull SelvitoDescription selvitoDescription,
                                        @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseStreamWithPosts execute() throws Exception {
        // The first page is requested with a null token.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStreamWithPosts execute(String nextToken) throws Exception {
        // Throws IllegalStateException when withStreamGuid was never called.
        Preconditions.checkState(mStreamGuid != null);
        return mSelvitoApi.streams().posts(mStreamGuid)
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStreamWithPosts cache) {
        // A null token on the latest response means no further page exists.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseStreamWithPosts cache) {
        // The token comes from the stream part of the response, not from its top level.
        return cache.stream().nextToken();
    }

    @Nonnull
    @Override
    protected ResponseStreamWithPosts mergeData(@Nonnull ResponseStreamWithPosts previous, @Nonnull ResponseStreamWithPosts moreData) {
        return ResponseStreamWithPosts.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStreamWithPosts> getCacheKey() {
        // The key depends only on the stream id, so managers for different streams get separate
        // entries.
        return SelvitoDescription.forStreamPosts(mStreamGuid);
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseStreamWithPosts, ?>> getCommandsNames() {
        // Returns an immutable list naming the comment-added and post-loved commands for this
        // response type.
        return ImmutableList.<CommandName<ResponseStreamWithPosts, ?>>of(
                SelvitoDescription.COMMENT_ADDED3,
                SelvitoDescription.POST_LOVED4
        );
    }

    public StreamPostsExecutorManager withStreamGuid(String streamGuid) {
        // Rejects null with NullPointerException and returns this, so it can be chained before
        // execution.
        mStreamGuid = Preconditions.checkNotNull(streamGuid);
        return this;
    }
}
