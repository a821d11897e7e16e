/*
 * Supplies the current auth token, or null, plus a non-null Observable stream of tokens.
 */
package com.selvito.api;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;

public interface AuthTokenFactory {
    @Nullable
    String getAuthToken();

    @Nonnull
    Observable<String> authTokenObservable();
}
