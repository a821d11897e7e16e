/*
 * Holds one page of activities and optional paging data, and joins pages. mergeData puts the later
 * page's items after the earlier ones and keeps only the later page's paging, so the merged result
 * hands out the newest page's next token.
 */
package com.selvito.api.model;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseActivities {

    @NotNull
    @AssertValid
    @Nonnull
    private final ImmutableList<ActivityType> items;

    @AssertValid
    @Nullable
    private final PagingType paging;

    @Nullable
    public String getNextToken() {
        // A missing paging object yields null rather than throwing.
        return paging == null ? null : paging.nextToken();
    }

    public ImmutableList<ActivityType> getKnownTypes() {
        // Builds a new list on each call, keeping only items that FILTER_KNOWN accepts, in their
        // original order.
        return FluentIterable.from(items).filter(ActivityType.FILTER_KNOWN).toList();
    }

    public ResponseActivities(@Nonnull ImmutableList<ActivityType> items, @Nullable PagingType paging) {
        this.items = items;
        this.paging = paging;
    }

    public static ResponseActivities mergeData(@Nonnull ResponseActivities previous, @Nonnull ResponseActivities moreData) {
        ImmutableList<ActivityType> items = ImmutableList.<ActivityType>builder()
                .addAll(previous.getItems())
                .addAll(moreData.getItems())
                .build();
        // Example: a first page of four items merged with a second page of six gives ten items and
        // the second page's paging.
        return new ResponseActivities(items, moreData.paging);
    }

    @Nonnull
    public ImmutableList<ActivityType> getItems() {
        return items;
    }

    @Nullable
    public PagingType getPaging() {
        return paging;
    }

}
