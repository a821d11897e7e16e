/*
 * Holds either a data value, which may be null, or a non-null Throwable, and supplies RxJava
 * transformers and function adapters that carry these values through chains. Which kind an
 * instance is depends only on the error field, so fromData(null) is still data.
 * toResponseOrErrorObservable wraps a plain stream; onlySuccess and onlyError split it back; map
 * and switchMap change data while passing errors through. fromListObservable folds a list of
 * results into one. The two combine methods reduce many streams into a first-error stream and a
 * loading flag, with transform erasing type arguments so differently typed streams fit one list.
 */
package com.qualarel.rx;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.FuncN;

/**
 * Either a response or the error that took its place. Errors travel through Rx chains as values,
 * so a failed request does not terminate the stream.
 */
public class ResponseOrError<T> {

    /**
     * May be null even for a data result, and has no meaning once mError is set.
     */
    @Nullable
    private final T mData;
    /**
     * The only discriminator: null means data, non-null means error.
     */
    @Nullable
    private final Throwable mError;

    /**
     * Private, so instances come only from the factories, which never set both fields.
     */
    private ResponseOrError(@Nullable T data, @Nullable Throwable error) {
        mData = data;
        mError = error;
    }

    @Nonnull
    public static <T> ResponseOrError<T> fromData(@Nullable T data) {
        return new ResponseOrError<>(data, null);
    }

    @Nonnull
    public static <T> ResponseOrError<T> fromError(@Nonnull Throwable error) {
        // A null error is rejected with NullPointerException, since a null mError would make the
        // value read as data.
        return new ResponseOrError<>(null, Preconditions.checkNotNull(error));
    }

    /**
     * isData and isError are exact opposites, and both read only mError.
     */
    public boolean isData() {
        return mError == null;
    }

    public boolean isError() {
        return mError != null;
    }

    public T data() {
        // Throws IllegalStateException, with the error in its message, when called on an error.
        // Callers check isData first or filter as onlySuccess does.
        Preconditions.checkState(isData(), "Not data: %s", mError);
        return mData;
    }

    @Nonnull
    public Throwable error() {
        // Throws IllegalStateException on a data value. Past that check mError is non-null, which
        // the assert restates.
        Preconditions.checkState(isError(), "Not an error");
        assert mError != null;
        return mError;
    }

    /**
     * Keeps an error as it is, otherwise replaces the data with the given value.
     */
    @Nonnull
    public <K> ResponseOrError<K> replaceIfDataWith(@Nullable K data) {
        // Data is replaced even when the new value is null. An error keeps the same Throwable
        // object under the new type parameter. For example, data 5 with "x" gives data "x", while
        // error e gives error e typed for the new value.
        return isData() ? ResponseOrError.fromData(data) : ResponseOrError.<K>fromError(error());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseOrError)) {
            return false;
        }
        final ResponseOrError<?> that = (ResponseOrError<?>) o;
        // Both fields are compared, so two data values of null are equal. Two errors are equal
        // only when their throwables are equal by Throwable's equals, which is identity unless a
        // subclass overrides it.
        return Objects.equal(mData, that.mData) && Objects.equal(mError, that.mError);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mData, mError);
    }

    @Override
    public String toString() {
        return isData() ? "ResponseOrError{data=" + mData + "}" : "ResponseOrError{error=" + mError + "}";
    }

    /**
     * Wraps every item as data; an onError becomes one error value followed by completion.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, ResponseOrError<T>> toResponseOrErrorObservable() {
        return new Observable.Transformer<T, ResponseOrError<T>>() {
            @Override
            public Observable<ResponseOrError<T>> call(Observable<T> observable) {
                // map runs first, so only source items become data. onErrorReturn then turns the
                // terminal error into one last error value and completes, so the wrapped stream
                // still ends at the first failure.
                return observable
                        .map(new Func1<T, ResponseOrError<T>>() {
                            @Override
                            public ResponseOrError<T> call(T data) {
                                return ResponseOrError.fromData(data);
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, ResponseOrError<T>>() {
                            @Override
                            public ResponseOrError<T> call(Throwable throwable) {
                                return ResponseOrError.fromError(throwable);
                            }
                        });
            }
        };
    }

    @Nonnull
    public static <T> Observable.Transformer<ResponseOrError<T>, T> onlySuccess() {
        return new Observable.Transformer<ResponseOrError<T>, T>() {
            @Override
            public Observable<T> call(Observable<ResponseOrError<T>> observable) {
                // Errors are removed before map, so data() is only ever called on data values and
                // cannot throw here.
                return observable
                        .filter(ResponseOrError.<T>funcIsData())
                        .map(new Func1<ResponseOrError<T>, T>() {
                            @Override
                            public T call(ResponseOrError<T> responseOrError) {
                                return responseOrError.data();
                            }
                        });
            }
        };
    }

    @Nonnull
    public static <T> Observable.Transformer<ResponseOrError<T>, Throwable> onlyError() {
        return new Observable.Transformer<ResponseOrError<T>, Throwable>() {
            @Override
            public Observable<Throwable> call(Observable<ResponseOrError<T>> observable) {
                // Data values are dropped, so error() below is only called on errors.
                return observable
                        .filter(new Func1<ResponseOrError<T>, Boolean>() {
                            @Override
                            public Boolean call(ResponseOrError<T> responseOrError) {
                                return responseOrError.isError();
                            }
                        })
                        .map(new Func1<ResponseOrError<T>, Throwable>() {
                            @Override
                            public Throwable call(ResponseOrError<T> responseOrError) {
                                return responseOrError.error();
                            }
                        });
            }
        };
    }

    @Nonnull
    public static <T> Func1<ResponseOrError<T>, Boolean> funcIsData() {
        // A new function object is made on each call; onlySuccess uses it as its filter.
        return new Func1<ResponseOrError<T>, Boolean>() {
            @Override
            public Boolean call(ResponseOrError<T> responseOrError) {
                return responseOrError.isData();
            }
        };
    }

    /**
     * Maps the data; errors pass through.
     */
    @Nonnull
    public static <T, K> Observable.Transformer<ResponseOrError<T>, ResponseOrError<K>> map(
            @Nonnull final Func1<T, K> func) {
        // Fails with NullPointerException when the transformer is built, not when the first item
        // arrives.
        Preconditions.checkNotNull(func);
        return new Observable.Transformer<ResponseOrError<T>, ResponseOrError<K>>() {
            @Override
            public Observable<ResponseOrError<K>> call(Observable<ResponseOrError<T>> observable) {
                return observable.map(new Func1<ResponseOrError<T>, ResponseOrError<K>>() {
                    @Override
                    public ResponseOrError<K> call(ResponseOrError<T> responseOrError) {
                        // An error is rebuilt with the new type parameter, and func is not called
                        // for it.
                        if (responseOrError.isError()) {
                            return ResponseOrError.fromError(responseOrError.error());
                        }
                        // If func throws, the exception is not wrapped as an error value, and the
                        // stream terminates with onError.
                        return ResponseOrError.fromData(func.call(responseOrError.data()));
                    }
                });
            }
        };
    }

    /**
     * Switches to the observable made from the latest data; an error is passed on at once.
     */
    @Nonnull
    public static <T, K> Observable.Transformer<ResponseOrError<T>, ResponseOrError<K>> switchMap(
            @Nonnull final Func1<T, Observable<ResponseOrError<K>>> func) {
        Preconditions.checkNotNull(func);
        return new Observable.Transformer<ResponseOrError<T>, ResponseOrError<K>>() {
            @Override
            public Observable<ResponseOrError<K>> call(Observable<ResponseOrError<T>> observable) {
                // switchMap drops the previous inner observable on every new item, error items
                // included, so a late result from an older request is discarded.
                return observable.switchMap(new Func1<ResponseOrError<T>, Observable<ResponseOrError<K>>>() {
                    @Override
                    public Observable<ResponseOrError<K>> call(ResponseOrError<T> responseOrError) {
                        if (responseOrError.isError()) {
                            // An error becomes a one-item inner observable, so it is emitted at
                            // once and that inner stream completes.
                            return Observable.just(ResponseOrError.<K>fromError(responseOrError.error()));
                        }
                        return func.call(responseOrError.data());
                    }
                });
            }
        };
    }

    /**
     * Turns a list of results into one result: the first error, or the list of all data.
     */
    @Nonnull
    public static <T> Observable.Transformer<List<ResponseOrError<T>>, ResponseOrError<ImmutableList<T>>> fromListObservable() {
        return new Observable.Transformer<List<ResponseOrError<T>>, ResponseOrError<ImmutableList<T>>>() {
            @Override
            public Observable<ResponseOrError<ImmutableList<T>>> call(Observable<List<ResponseOrError<T>>> observable) {
                return observable.map(new Func1<List<ResponseOrError<T>>, ResponseOrError<ImmutableList<T>>>() {
                    @Override
                    public ResponseOrError<ImmutableList<T>> call(List<ResponseOrError<T>> list) {
                        // The list is read in order and stops at the first error. For example,
                        // [data a, error e, data b] gives error e, and b is never read. An empty
                        // list gives data holding an empty list. Data items must be non-null,
                        // because ImmutableList.Builder rejects null elements.
                        final ImmutableList.Builder<T> builder = ImmutableList.builder();
                        for (ResponseOrError<T> responseOrError : list) {
                            if (responseOrError.isError()) {
                                return ResponseOrError.fromError(responseOrError.error());
                            }
                            builder.add(responseOrError.data());
                        }
                        return ResponseOrError.fromData(builder.build());
                    }
                });
            }
        };
    }

    /**
     * Only erases the type argument, so observables of different types fit in one list.
     */
    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> Observable<ResponseOrError<?>> transform(@Nonnull Observable<ResponseOrError<T>> observable) {
        // The double cast goes through Observable<?> because a direct cast between the two generic
        // types does not compile; the items themselves are untouched.
        return (Observable<ResponseOrError<?>>) (Observable<?>) observable;
    }

    /**
     * Emits the first error among the latest values of the sources, or null when none of them
     * holds an error. A source that has not emitted yet counts as no error.
     */
    @Nonnull
    public static Observable<Throwable> combineErrorsObservable(@Nonnull List<Observable<ResponseOrError<?>>> observables) {
        final ImmutableList.Builder<Observable<Throwable>> errors = ImmutableList.builder();
        for (Observable<ResponseOrError<?>> observable : observables) {
            // startWith(null) gives each source an initial no-error value, so combineLatest can
            // emit without waiting for every source to deliver.
            errors.add(observable
                    .map(new Func1<ResponseOrError<?>, Throwable>() {
                        @Override
                        public Throwable call(ResponseOrError<?> responseOrError) {
                            return responseOrError.isError() ? responseOrError.error() : null;
                        }
                    })
                    .startWith((Throwable) null));
        }
        // Errors are chosen in list order. For example, latest values [no error, e1, e2] give e1,
        // and if no source holds an error the result is null.
        return Observable.combineLatest(errors.build(), new FuncN<Throwable>() {
            @Override
            public Throwable call(Object... args) {
                for (Object arg : args) {
                    if (arg != null) {
                        return (Throwable) arg;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Emits true until every source has delivered a value, then false.
     */
    @Nonnull
    public static Observable<Boolean> combineProgressObservable(@Nonnull List<Observable<ResponseOrError<?>>> observables) {
        final ImmutableList.Builder<Observable<Boolean>> loaded = ImmutableList.builder();
        for (Observable<ResponseOrError<?>> observable : observables) {
            // Each source starts at false, meaning not loaded, and maps every later value to true,
            // so once loaded it stays loaded.
            loaded.add(observable
                    .map(new Func1<ResponseOrError<?>, Boolean>() {
                        @Override
                        public Boolean call(ResponseOrError<?> responseOrError) {
                            return true;
                        }
                    })
                    .startWith(false));
        }
        // The result is true while any source is still false. For example, [true, false] gives
        // true and [true, true] gives false. With a non-empty list this emits true once, and then
        // false once every source has delivered, because distinctUntilChanged drops repeats.
        return Observable.combineLatest(loaded.build(), new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                for (Object arg : args) {
                    if (!((Boolean) arg)) {
                        return true;
                    }
                }
                return false;
            }
        }).distinctUntilChanged();
    }

    /**
     * The function runs only when the first argument is data; otherwise its error goes on. The
     * last argument is a plain value.
     */
    @Nonnull
    public static <T1, T2, R> Func2<ResponseOrError<T1>, T2, ResponseOrError<R>> toErrorFunc2(
            @Nonnull final Func2<T1, T2, R> func) {
        Preconditions.checkNotNull(func);
        return new Func2<ResponseOrError<T1>, T2, ResponseOrError<R>>() {
            @Override
            public ResponseOrError<R> call(ResponseOrError<T1> t1, T2 t2) {
                // Only the first argument is checked; t2 is passed to func as it is.
                if (t1.isError()) {
                    return ResponseOrError.fromError(t1.error());
                }
                return ResponseOrError.fromData(func.call(t1.data(), t2));
            }
        };
    }

    /**
     * Like {@link #toErrorFunc2(Func2)}: the first two arguments must be data, the last one is a
     * plain value.
     */
    @Nonnull
    public static <T1, T2, T3, R> Func3<ResponseOrError<T1>, ResponseOrError<T2>, T3, ResponseOrError<R>> toErrorFunc3(
            @Nonnull final Func3<T1, T2, T3, R> func) {
        Preconditions.checkNotNull(func);
        return new Func3<ResponseOrError<T1>, ResponseOrError<T2>, T3, ResponseOrError<R>>() {
            @Override
            public ResponseOrError<R> call(ResponseOrError<T1> t1, ResponseOrError<T2> t2, T3 t3) {
                // The arguments are checked in order, so when both are errors the first one's
                // error is returned.
                if (t1.isError()) {
                    return ResponseOrError.fromError(t1.error());
                }
                if (t2.isError()) {
                    return ResponseOrError.fromError(t2.error());
                }
                return ResponseOrError.fromData(func.call(t1.data(), t2.data(), t3));
            }
        };
    }
}
