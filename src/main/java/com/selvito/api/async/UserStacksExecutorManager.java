/*
 * Loads the current user's stack list page by page for the SelvitoExecutorManager base. It fetches
 * with a next token, reports whether another page exists, merges pages, and names the cache key
 * and the change commands that concern this list. The API client comes in through the constructor,
 * unlike the field-injected create, edit and delete managers.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.CurrentUserResponseStacks;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserStacksExecutorManager
        extends SelvitoExecutorManager<CurrentUserResponseStacks> {

    @Nonnull
    private final SelvitoApi mSelvitoApi;

    @Inject
    public UserStacksExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                     @Nonnull SelvitoDescription selvitoDescription,
                                     @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
    }

    @Nonnull
    @Override
    protected CurrentUserResponseStacks execute() throws Exception {
        // A null token requests the first page.
        return execute(null);
    }

    @Nonnull
    @Override
    protected CurrentUserResponseStacks execute(String nextToken) throws Exception {
        return mSelvitoApi.user().stacks().list()
                .withNextToken(nextToken)
                .execute();
    }

    @Override
    protected boolean hasMore(@Nonnull CurrentUserResponseStacks cache) {
        // Paging ends once a response carries no next token.
        return getNextToken(cache) != null;
    }

    @Override
    protected String getNextToken(@Nonnull CurrentUserResponseStacks cache) {
        return cache.getNextToken();
    }

    @Nonnull
    @Override
    protected CurrentUserResponseStacks mergeData(
            @Nonnull CurrentUserResponseStacks previous,
            @Nonnull CurrentUserResponseStacks moreData) {
        return CurrentUserResponseStacks.mergeData(previous, moreData);
    }

    @Nonnull
    @Override
    protected CacheKey<CurrentUserResponseStacks> getCacheKey() {
        // One fixed key is used, because there is a single list of the current user's stacks.
        return SelvitoDescription.forCurrentUserStacks();
    }

    @Nonnull
    @Override
    protected List<CommandName<CurrentUserResponseStacks, ?>> getCommandsNames() {
        // The create, delete and edit managers send CREATE_STACK2, DELETE_STACK2 and
        // UPDATED_STACK2, so their results reach this cache together with reorder, undo and
        // added-item changes.
        return ImmutableList.of(
                SelvitoDescription.REORDER_STACK,
                SelvitoDescription.UNDO_REORDER_STACK,
                SelvitoDescription.DELETE_STACK2,
                SelvitoDescription.UPDATED_STACK2,
                SelvitoDescription.CREATE_STACK2,
                SelvitoDescription.ADDED_ITEM_TO_STACK2
        );
    }
}
