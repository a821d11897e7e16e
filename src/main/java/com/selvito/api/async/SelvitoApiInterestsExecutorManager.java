/*
 * Sends one update of the current user's category and interest GUID lists through the API, then
 * calls invalidate on the description for two entries. Callers set both lists through the chaining
 * with-methods before the run. execute checks that both lists are set and posts them. afterExecute
 * runs the parent's handling first, then invalidates INTERESTS_UPDATED with the returned user and
 * INTERESTS_UPDATED2 with null.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseCurrentUser;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static com.selvito.api.async.SelvitoDescription.INTERESTS_UPDATED;
import static com.selvito.api.async.SelvitoDescription.INTERESTS_UPDATED2;

public class SelvitoApiInterestsExecutorManager extends SelvitoSimpleExecutorManager<ResponseCurrentUser> {

    private List<String> mCategoriesGuids;
    private List<String> mInterestsGuids;

    @Inject
    SelvitoApi mSelvitoApi;
    @Inject
    SelvitoDescription mSelvitoDescription;


    public SelvitoApiInterestsExecutorManager withCategoriesGuids(List<String> categoriesGuids) {
        // A null list fails at once with NullPointerException. An empty list is accepted and sent
        // as given.
        mCategoriesGuids = checkNotNull(categoriesGuids);
        return this;
    }

    public SelvitoApiInterestsExecutorManager withInterestsGuids(List<String> interestsGuids) {
        mInterestsGuids = checkNotNull(interestsGuids);
        return this;
    }
    @Nonnull
    @Override
    protected ResponseCurrentUser execute() throws Exception {
        // If either list was never set, checkState throws IllegalStateException before any request
        // is made.
        checkState(mCategoriesGuids != null);
        checkState(mInterestsGuids != null);
        return mSelvitoApi.user()
                .interests()
                .update(mCategoriesGuids, mInterestsGuids)
                .execute();
    }

    @Override
    protected void afterExecute(@Nonnull ResponseCurrentUser data) {
        // The parent's handling runs before the two invalidations.
        super.afterExecute(data);

        mSelvitoDescription.invalidate(INTERESTS_UPDATED, data);
        mSelvitoDescription.invalidate(INTERESTS_UPDATED2, null);
    }
}
