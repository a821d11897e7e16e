/*
 * Fetches the interest list from the API and caches it under a key built from the default locale,
 * so each locale gets its own cache entry.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseInterests;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class InterestsExecutorManager extends SelvitoExecutorManager<ResponseInterests> {

    @Nonnull
    private final SelvitoApi mSelvitoApi;
    private final Locale mLocale;

    @Inject
    public InterestsExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                    @Nonnull SelvitoDescription selvitoDescription,
                                    @Nonnull SelvitoApi selvitoApi) {
        super(syncExecutor, selvitoDescription);
        mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
        // Read once here, so a later change of the default locale does not alter this instance's
        // cache key.
        mLocale = Locale.getDefault();
    }

    @Nonnull
    @Override
    protected ResponseInterests execute() throws Exception {
        // A single call with no paging token.
        return mSelvitoApi.interests().get().execute();
    }

    @Nonnull
    @Override
    protected CacheKey<ResponseInterests> getCacheKey() {
        return SelvitoDescription.forInterests(mLocale);
    }
}
