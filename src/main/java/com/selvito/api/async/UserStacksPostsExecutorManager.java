/*
 * Loads the posts of one stack page by page for the SelvitoExecutorManager base, with the stack
 * chosen by GUID through withStackGuid, and caches them under a key built from that GUID. The GUID
 * must be set before execute or getCacheKey runs, because both check it. The command list takes
 * the delete and edit managers' unsuffixed commands, plus item, comment and love changes.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseStacksPosts;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserStacksPostsExecutorManager extends SelvitoExecutorManager<ResponseStacksPosts> {

    @Nonnull
    private final SelvitoApi mSelvitoApi;

    private String mStackGuid;

    @Inject
    public UserStacksPostsExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                          @Nonnull SelvitoDescription selvitoDescription,
                                          @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected ResponseStacksPosts execute() throws Exception {
        // A null token asks for the first page of the stack's posts.
        return execute(null);
    }

    @Nonnull
    @Override
    protected ResponseStacksPosts execute(String nextToken) throws Exception {
        Preconditions.checkState(mStackGuid != null);
        return mSelvitoApi.user().stacks().get(mStackGuid)
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull ResponseStacksPosts cache) {
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull ResponseStacksPosts cache) {
        // The paging token is read from the nested stack, not from the top-level response.
        return cache.getStack().getNextToken();
    }

    @Nonnull
    @Override
    protected ResponseStacksPosts mergeData(
            @Nonnull ResponseStacksPosts previous,
            @Nonnull ResponseStacksPosts moreData) {
        return ResponseStacksPosts.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseStacksPosts> getCacheKey() {
        Preconditions.checkState(mStackGuid != null);
        // The key is built from the GUID, so this call needs the same GUID that execute used.
        return SelvitoDescription.forCurrentUserStacksPost(mStackGuid);
    }

    public UserStacksPostsExecutorManager withStackGuid(String stackGuid) {
        // This setter does no null check, unlike the other stack managers; a null GUID shows up
        // later as an IllegalStateException from execute or getCacheKey.
        mStackGuid = stackGuid;
        return this;
    }

    @Nonnull
    @Override
    protected List<CommandName<ResponseStacksPosts, ?>> getCommandsNames() {
        // DELETE_STACK and UPDATED_STACK are the commands that the delete and edit managers send,
        // with an IdType and an UpdateStack respectively.
        return ImmutableList.of(
                SelvitoDescription.DELETE_STACK
                , SelvitoDescription.UPDATED_STACK
                , SelvitoDescription.ADDED_ITEM_TO_STACK
                , SelvitoDescription.DELETED_ITEM_FROM_STACK
                , SelvitoDescription.COMMENT_ADDED5
                , SelvitoDescription.POST_LOVED3
        );
    }
}
