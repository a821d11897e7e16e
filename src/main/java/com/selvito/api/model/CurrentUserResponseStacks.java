/*
 * Holds one page of the current user's stacks plus the paging info needed to fetch more. mergeData
 * appends a later page to earlier results and keeps the later page's paging, so the next token
 * moves forward. reorder returns a copy with the stacks arranged in a given guid order. Neither
 * operation changes an existing instance; each builds a new one.
 */
package com.selvito.api.model;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class CurrentUserResponseStacks {

    public static class CurrentUserStackType extends BaseStackType {

        /**
         * Per-stack secrecy flag, reported through the isSecret override.
         */
        private final boolean secret;

        public CurrentUserStackType(@Nonnull String guid,
                                    String title,
                                    @Nonnull ImmutableList<String> covers,
                                    boolean secret) {
            super(guid, title, covers);
            this.secret = secret;
        }

        @Override
        public boolean isSecret() {
            return secret;
        }
    }

    /**
     * Earlier stacks come first and the new page follows. The previous paging is dropped in favour
     * of moreData's, and stacks that appear in both pages are not de-duplicated.
     */
    @Nonnull
    public static CurrentUserResponseStacks mergeData(@Nonnull CurrentUserResponseStacks previous,
                                                      @Nonnull CurrentUserResponseStacks moreData) {
        ImmutableList<CurrentUserStackType> stacks =
                ImmutableList.<CurrentUserStackType>builder()
                        .addAll(previous.getStacks())
                        .addAll(moreData.getStacks())
                        .build();
        return new CurrentUserResponseStacks(stacks, moreData.getPaging());
    }

    /**
     * Example: with stacks [A,B,C] and the order [C,X,A], C and A are placed first, the unknown X
     * is skipped, and the leftover B is appended, giving [C,A,B]. Paging is carried over
     * unchanged.
     */
    public CurrentUserResponseStacks reorder(List<String> newOrderStacksGuids) {
        List<CurrentUserStackType> src = Lists.newArrayList(stacks);
        List<CurrentUserStackType> dest = Lists.newArrayList();
        // take in received order
        for (String stacksGuid : newOrderStacksGuids) {
            Predicate<? super BaseStackType> predicate = CurrentUserStackType.stackWithGuid(stacksGuid);
            Optional<CurrentUserStackType> foundStack = Iterables.tryFind(src, predicate);
            if (foundStack.isPresent()) {
                dest.add(foundStack.get());
                // Removes every stack with this guid, so if the list holds duplicates only the
                // first one found is kept. A guid that is repeated in the new order finds nothing
                // the second time.
                Iterables.removeIf(src, predicate);
            }
        }
        // append the stacks not named in the new order
        dest.addAll(src);
        return new CurrentUserResponseStacks(ImmutableList.copyOf(dest), paging);
    }

    @Nonnull
    @AssertValid
    @NotNull
    private final ImmutableList<CurrentUserStackType> stacks;

    @Nullable
    @AssertValid
    private final PagingType paging;

    public CurrentUserResponseStacks(@Nonnull ImmutableList<CurrentUserStackType> stacks,
                                     @Nullable PagingType paging) {
        this.stacks = stacks;
        this.paging = paging;
    }

    /**
     * Null when no paging info came with the response.
     */
    @Nullable
    public String getNextToken() {
        return paging == null ? null : paging.nextToken();
    }

    @Nonnull
    public ImmutableList<CurrentUserStackType> getStacks() {
        return stacks;
    }

    @Nullable
    public PagingType getPaging() {
        return paging;
    }
}
