/*
 * Holds one page of streams plus optional paging data, and lets callers grow a result by appending
 * later pages. nextToken reads the continuation token from the paging object, and mergeData joins
 * two pages so that the combined object carries the paging of the newest page.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseStreams {

    @Nonnull
    @AssertValid
    @NotNull
    private final ImmutableList<BaseStreamTypeOld> streams;
    @Nullable
    @AssertValid
    private final PagingType paging;

    @Nullable
    public String nextToken() {
        // A response without paging gives a null token rather than throwing.
        return paging == null ? null : paging.nextToken();
    }

    public ResponseStreams(@Nonnull ImmutableList<BaseStreamTypeOld> streams, @Nullable PagingType paging) {
        this.streams = streams;
        this.paging = paging;
    }

    @Nonnull
    public ImmutableList<BaseStreamTypeOld> streams() {
        return streams;
    }

    @Nullable
    public PagingType paging() {
        return paging;
    }

    @Nonnull
    public static ResponseStreams mergeData(@Nonnull ResponseStreams previous, @Nonnull ResponseStreams moreData) {
        // Previous items come first, then the new ones, e.g. 20 streams merged with 10 gives a
        // 30-element list in that order.
        final ImmutableList<BaseStreamTypeOld> streams =  ImmutableList.<BaseStreamTypeOld>builder().addAll(previous.streams()).addAll(moreData.streams()).build();
        // Paging is taken from moreData only, so nextToken of the result reflects the most
        // recently loaded page.
        return new ResponseStreams(streams,  moreData.paging());
    }
}
