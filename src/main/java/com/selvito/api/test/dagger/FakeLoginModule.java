/*
 * Supplies an AuthTokenFactory with a fixed token, the literal "token", whose observable emits it
 * once and never ends.
 */
package com.selvito.api.test.dagger;

import com.selvito.api.AuthTokenFactory;

import dagger.Provides;

import javax.inject.Singleton;

import rx.Observable;

@dagger.Module(library = true)
public class FakeLoginModule {
    @Provides
    @Singleton
    AuthTokenFactory provideAuthTokenFactory() {
        return new AuthTokenFactory() {
            @Override
            public String getAuthToken() {
                return "token";
            }

            @Override
            public Observable<String> authTokenObservable() {
                // Merging with never keeps the stream open, so a subscriber gets onNext("token")
                // but never onCompleted.
                return Observable.just(getAuthToken()).mergeWith(Observable.<String>never());
            }
        };
    }
}
