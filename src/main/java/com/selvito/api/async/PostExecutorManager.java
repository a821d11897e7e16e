/*
 * Loads a single post by its guid and caches it under a per-post key. withPostGuid must be called
 * first: execute rejects a missing guid with IllegalStateException, and the cache key is built
 * from the same field. The manager also lists two command names for its base class, linking the
 * cached post to the comment-added and post-loved commands.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponsePost;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class PostExecutorManager extends SelvitoExecutorManager<ResponsePost> {
    @Nonnull
    private final SelvitoApi mSelvitoApi;
    private String mPostGuid;

    @Inject
    public PostExecutorManager(@Nonnull SyncExecutor syncExecutor,
                               @Nonnull SelvitoDescription selvitoDescription,
                               @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponsePost execute() throws Exception {
        Preconditions.checkState(mPostGuid != null);
        return mSelvitoApi.posts().get(mPostGuid)
                .execute();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponsePost> getCacheKey() {
        // Depends on withPostGuid having set the guid, since the key is per post.
        return SelvitoDescription.forPost(mPostGuid);
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponsePost, ?>> getCommandsNames() {
        return ImmutableList.of(
                SelvitoDescription.COMMENT_ADDED4,
                SelvitoDescription.POST_LOVED2
        );
    }

    public PostExecutorManager withPostGuid(String postGuid) {
        // Returns this, so the call can be chained before execution.
        mPostGuid = Preconditions.checkNotNull(postGuid);
        return this;
    }
}
