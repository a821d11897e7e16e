/*
 * Holds one page of stacks with optional paging and concatenates pages. mergeData keeps the
 * earlier stacks first and takes the later page's paging, so after a merge getNextToken returns
 * the most recent page's token.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseStacks {

    @NotNull
    @AssertValid
    @Nonnull
    private final ImmutableList<BaseStackType> stacks;

    @AssertValid
    @Nullable
    private final PagingType paging;

    public String getNextToken() {
        // Returns null when no paging object was sent.
        return paging == null ? null : paging.nextToken();
    }

    public ResponseStacks(@Nonnull ImmutableList<BaseStackType> stacks, @Nullable PagingType paging) {
        this.stacks = stacks;
        this.paging = paging;
    }

    @Nonnull
    public ImmutableList<BaseStackType> getStacks() {
        return stacks;
    }

    @Nullable
    public PagingType getPaging() {
        return paging;
    }

    public static ResponseStacks mergeData(ResponseStacks previous, ResponseStacks moreData) {
        ImmutableList<BaseStackType> stacks = ImmutableList.<BaseStackType>builder()
                .addAll(previous.getStacks())
                .addAll(moreData.getStacks())
                .build();
        // Example: a first page of ten stacks merged with a second page of five gives fifteen
        // stacks and the second page's paging.
        return new ResponseStacks(stacks, moreData.getPaging());
    }
}
