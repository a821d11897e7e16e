/*
 * Builds a reusable Rx transformer that turns trigger emissions into paged API results wrapped as
 * ResponseOrError. Page fetching comes from LoadMore, whose function queries the first page with a
 * null token, then zips each next page into the accumulated response until nextTokenFromResponse
 * returns null.
 */
package com.selvito.rx;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.operators.MoreOperators;
import com.qualarel.rx.operators.OperatorMergeNextToken;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Scheduler;

public class DownloadOperators {

    @Nonnull
    public static <T> Observable.Transformer<Object, ResponseOrError<T>> downloadCacheWithLoadMore(
            @Nonnull final Scheduler networkScheduler,
            @Nonnull LoadMore.LoadMoreOperator<T> loadMoreOperator,
            @Nonnull final Observable<Object> refresh) {

        // Created once per call, so the same operator instance is lifted onto every source the
        // returned transformer is applied to.
        final OperatorMergeNextToken<T, Object> mergeNextTokenOperator =
                new LoadMore<>(loadMoreOperator)
                .loadMoreOperator();

        return new Observable.Transformer<Object, ResponseOrError<T>>() {

            @Override
            public Observable<ResponseOrError<T>> call(Observable<Object> objectObservable) {
                return objectObservable
                        .lift(mergeNextTokenOperator)
                        .subscribeOn(networkScheduler)
                        .compose(ResponseOrError.<T>toResponseOrErrorObservable())
                        .compose(MoreOperators.<ResponseOrError<T>>repeatOnError(networkScheduler))
                        .compose(MoreOperators.<ResponseOrError<T>>refresh(refresh))
                        .compose(MoreOperators.<ResponseOrError<T>>cacheWithTimeout(networkScheduler));
            }
        };
    }
}
