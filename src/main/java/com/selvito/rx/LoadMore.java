package com.selvito.rx;

import com.qualarel.rx.operators.OperatorMergeNextToken;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Adapts a LoadMoreOperator into a merge-next-token operator that queries page after page and
 * keeps one accumulated response.
 */
public class LoadMore<T> {

    @Nonnull
    private final LoadMoreOperator<T> operator;

    public LoadMore(@Nonnull LoadMoreOperator<T> operator) {
        this.operator = operator;
    }

    public interface LoadMoreOperator<T> {

        /**
         * Invoke API Query
         * @param nextToken {@code second} should be load with {@code nextToken}, can be {@code null}
         * @return {@link Observable} of second paging group
         */
        @Nonnull
        Observable<T> queryApi(@Nullable String nextToken);

        /**
         * Function to merge two responses
         * @return {@link Func2} to merge two responses
         */
        @Nonnull
        Func2<T, T, T> mergeTwoResponses();

        /**
         * Get next token from response
         * @param response response to get next token
         * @return next token for next page if exists otherwise {@code null} if last page has been loaded
         */
        @Nullable
        String nextTokenFromResponse(@Nonnull T response);
    }

    @Nonnull
    public OperatorMergeNextToken<T, Object> loadMoreOperator() {
        // The function receives the response merged so far, or null before the first page has
        // loaded.
        return OperatorMergeNextToken.create(new Func1<T, Observable<T>>() {
            @Override
            public Observable<T> call(@Nullable T response) {
                if (response == null) {
                    // first time we call load more without token
                    return operator.queryApi(null);
                } else {
                    // collect next token
                    final String nextToken = operator.nextTokenFromResponse(response);
                    // A null token means the last page is already in. never() emits nothing and
                    // never completes, so further load-more signals add no data.
                    if (nextToken == null) {
                        // if token equals null, we loaded everything, return never
                        return Observable.never();
                    } else {
                        // call next query
                        final Observable<T> apiRequest = operator.queryApi(nextToken);
                        // join current responses and new response
                        return Observable.just(response).zipWith(apiRequest, operator.mergeTwoResponses());
                    }
                }
            }
        });
    }
}
