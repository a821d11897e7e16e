/*
 * Keeps one lazily built StreamDao per stream id, which exposes reactive feeds for that stream:
 * its details with a local love counter, its top fans, and three paged post lists (official,
 * latest fan and most loved fan). Each feed starts from a SelvitoService request, is validated and
 * subscribed on the network scheduler, is wrapped as ResponseOrError, and is passed through
 * repeatOnError, refresh driven by one shared refreshSubject, and cacheWithTimeout. The post lists
 * also page on their own load-more subjects and are combined with postsDao.summed(). A love action
 * checks a one-hour window stored in StreamsLoveProvider, raises the counter before posting the
 * love, and undoes the counter and stored date if the request fails.
 */
package com.selvito.api.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.operators.MoreOperators;
import com.qualarel.rx.operators.OperatorMergeNextToken;
import com.qualarel.rx.operators.OperatorSum;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoService;
import com.selvito.api.database.StreamsLoveProvider;
import com.selvito.api.model.BasePostType;
import com.selvito.api.model.ResponseStream;
import com.selvito.api.model.ResponseStreamWithPosts;
import com.selvito.api.model.ResponseStreamWithTopFanPosts;
import com.selvito.api.model.ResponseStreamWithTopFans;
import com.selvito.api.model.UserType;
import com.selvito.api.validator.ValidatorOperator;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.basepost.BasePostHelper;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import net.sf.oval.Validator;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class StreamsDaos {

    @Nonnull
    private final SelvitoService selvitoService;
    @Nonnull
    private final Scheduler networkScheduler;
    @Nonnull
    private final StreamsLoveProvider streamsLoveProvider;
    @Nonnull
    private final Validator validator;
    /**
     * Built without size or expiry limits, so a StreamDao stays cached for as long as this object
     * lives, and the same id always yields the same instance.
     */
    private final LoadingCache<String, StreamDao> cache;
    @Nonnull
    private final PostsDao postsDao;
    @Nonnull
    private final Analytics analytics;

    /**
     * One hour, which is 3,600,000 ms: the length of time a love keeps the stream marked as loved.
     */
    private static final long LOVE_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(1);

    @Inject
    public StreamsDaos(@Nonnull SelvitoService selvitoService,
                       @NetworkScheduler @Nonnull Scheduler networkScheduler,
                       @Nonnull StreamsLoveProvider streamsLoveProvider,
                       @Nonnull Validator validator,
                       @Nonnull PostsDao postsDao,
                       @Nonnull Analytics analytics) {
        this.selvitoService = Preconditions.checkNotNull(selvitoService);
        this.networkScheduler = Preconditions.checkNotNull(networkScheduler);
        this.streamsLoveProvider = Preconditions.checkNotNull(streamsLoveProvider);
        this.validator = Preconditions.checkNotNull(validator);
        this.postsDao = postsDao;
        this.analytics = analytics;
        // The loader runs only on the first request for an id. Guava's LoadingCache lets
        // concurrent requests for the same key share one load, so a single StreamDao is created
        // per id.
        cache = CacheBuilder.newBuilder().build(new CacheLoader<String, StreamDao>() {
            @Override
            public StreamDao load(@Nonnull String streamId) throws Exception {
                return new StreamDao(streamId);
            }
        });
    }

    @Nonnull
    public StreamDao forStream(@Nonnull String streamId) {
        // The first call for an id runs the StreamDao constructor, which subscribes the
        // love-action chain at once. getUnchecked rethrows any loader exception as an unchecked
        // exception.
        return cache.getUnchecked(streamId);
    }

    /**
     * Unwraps the stream details from a full stream response; streamObservable() applies it inside
     * each ResponseOrError.
     */
    private static class ConvertStreamResponseToStream implements Func1<ResponseStream, ResponseStream.StreamTypeOld> {
        @Override
        public ResponseStream.StreamTypeOld call(ResponseStream responseStream) {
            return responseStream.stream();
        }
    }


    /**
     * Takes the current accumulated list from the nested topFanPosts section rather than directly
     * from stream().
     */
    private class ConvertMostLovedPostsResponseToPosts implements Func1<ResponseStreamWithTopFanPosts, ImmutableList<BasePostType>> {
        @Override
        public ImmutableList<BasePostType> call(ResponseStreamWithTopFanPosts response) {
            return response.stream().topFanPosts().items();
        }
    }

    private class ConvertPostsResponseToPosts implements Func1<ResponseStreamWithPosts, ImmutableList<BasePostType>> {
        @Override
        public ImmutableList<BasePostType> call(ResponseStreamWithPosts response) {
            return response.stream().posts();
        }
    }

    /**
     * Performs the same extraction as ConvertPostsResponseToPosts and is used for the latest fan
     * posts feed.
     */
    private static class ConvertLatestFanResponseToPosts implements Func1<ResponseStreamWithPosts, ImmutableList<BasePostType>> {
        @Override
        public ImmutableList<BasePostType> call(ResponseStreamWithPosts response) {
            return response.stream().posts();
        }
    }

    /**
     * Reads the fan list from the nested topFans section; topFansObservable() maps the cached
     * response through it per call.
     */
    private static class ConvertResponseToFans implements Func1<ResponseStreamWithTopFans, ImmutableList<UserType>> {
        @Override
        public ImmutableList<UserType> call(ResponseStreamWithTopFans response) {
            return response.stream().topFans().items();
        }
    }

    /**
     * Folds a newly loaded page (moreData) into the response accumulated so far (previous) through
     * ResponseStreamWithPosts.mergeData. It serves both the official and the latest fan pagers.
     */
    private static class MergeTwoResponseStreamWithPosts implements Func2<ResponseStreamWithPosts, ResponseStreamWithPosts, ResponseStreamWithPosts> {

        @Override
        public ResponseStreamWithPosts call(ResponseStreamWithPosts previous, ResponseStreamWithPosts moreData) {
            return ResponseStreamWithPosts.mergeData(previous, moreData);
        }
    }

    /**
     * The top-fan-posts counterpart, folding through ResponseStreamWithTopFanPosts.mergeData.
     */
    private static class MergeTwoResponseStreamWithTopFansPosts implements Func2<ResponseStreamWithTopFanPosts, ResponseStreamWithTopFanPosts, ResponseStreamWithTopFanPosts> {

        @Override
        public ResponseStreamWithTopFanPosts call(ResponseStreamWithTopFanPosts previous, ResponseStreamWithTopFanPosts moreData) {
            return ResponseStreamWithTopFanPosts.mergeData(previous, moreData);
        }
    }

    /**
     * Emits true while the last love is younger than the timeout, then false once it expires.
     */
    private class FlatMapLastLovedDateToIsLovedObservable implements Func1<Optional<Long>, Observable<Boolean>> {
        @Override
        public Observable<Boolean> call(Optional<Long> lastLoveDateMillis) {
            final Observable<Boolean> observable;
            // An absent date means the stream was never loved, or its love was rolled back, so the
            // result is false.
            if (lastLoveDateMillis.isPresent()) {
                final long time = lastLoveDateMillis.get();
                final long now = networkScheduler.now();
                // The love is still active when time + 3,600,000 - now is zero or more. For
                // example, a love at 10,000,000 checked at 11,000,000 gives 2,600,000, so true is
                // emitted now and false 2,600,000 ms later. A love 4,000,000 ms old gives
                // -400,000, so only false is emitted.
                final long delayWhenBecomeActiveMillis = time + LOVE_TIMEOUT_MILLIS - now;
                if (delayWhenBecomeActiveMillis < 0) {
                    observable = Observable.just(false);
                } else {
                    // The delay runs on networkScheduler, the same clock that now() read, so the
                    // false arrives exactly when the hour ends.
                    observable = Observable.merge(Observable.just(true),
                            Observable.just(false).delay(delayWhenBecomeActiveMillis, TimeUnit.MILLISECONDS, networkScheduler));
                }
            } else {
                observable = Observable.just(false);
            }
            return observable;
        }
    }

    /**
     * Per-stream state. The constructor wires every pipeline once, so all subscribers of one
     * StreamDao share the same subjects, caches and love state.
     */
    public class StreamDao {
        private final String streamId;
        @Nonnull
        private final PublishSubject<Object> refreshSubject;
        @Nonnull
        private final PublishSubject<Object> postsLoadMoreSubject;
        @Nonnull
        private final PublishSubject<Object> latestFanPostLoadMoreSubject;
        @Nonnull
        private final PublishSubject<Object> mostLovedFanPostLoadMoreSubject;
        @Nonnull
        private final Observable<ResponseOrError<ResponseStreamWithTopFans>> topFansObservable;
        @Nonnull
        private final Observable<ResponseOrError<ImmutableList<BasePostType>>> topFanPostsObservable;
        @Nonnull
        private final Observable<ResponseOrError<ImmutableList<BasePostType>>> latestFanPostsObservable;
        @Nonnull
        private final Observable<ResponseOrError<ImmutableList<BasePostType>>> postsObservable;
        @Nonnull
        private final Observable<ResponseOrError<ResponseStream>> streamObservable;
        @Nonnull
        private final PublishSubject<Object> makeLoveSubject = PublishSubject.create();
        /**
         * Carries counter deltas, +1 when a love starts and -1 when it fails, which are summed
         * into the displayed love count.
         */
        @Nonnull
        private final PublishSubject<Long> loveCounterIncrease = PublishSubject.create();
        private final Observable<Boolean> loveObservable;
        /**
         * Starts at false and replays the latest value, so a late subscriber still learns whether
         * a love request is in flight.
         */
        private final BehaviorSubject<Boolean> lovingProgressSubject = BehaviorSubject.create(false);
        /**
         * A PublishSubject, so an error reaches only the subscribers present when it occurs.
         */
        private final PublishSubject<Throwable> loveErrorSubject = PublishSubject.create();

        private StreamDao(@Nonnull final String streamId) {
            this.streamId = streamId;
            refreshSubject = PublishSubject.create();
            postsLoadMoreSubject = PublishSubject.create();
            latestFanPostLoadMoreSubject = PublishSubject.create();
            mostLovedFanPostLoadMoreSubject = PublishSubject.create();

            // Top fans are not paged. The validator sits upstream of toResponseOrErrorObservable,
            // so its outcome passes through the same wrapping as network errors.
            topFansObservable = selvitoService.getStreamWithTopFans(streamId)
                    .lift(new ValidatorOperator<ResponseStreamWithTopFans>(validator))
                    .subscribeOn(networkScheduler)
                    .compose(ResponseOrError.<ResponseStreamWithTopFans>toResponseOrErrorObservable())
                    .compose(MoreOperators.<ResponseOrError<ResponseStreamWithTopFans>>repeatOnError(networkScheduler))
                    .compose(MoreOperators.<ResponseOrError<ResponseStreamWithTopFans>>refresh(refreshSubject))
                    .compose(MoreOperators.<ResponseOrError<ResponseStreamWithTopFans>>cacheWithTimeout(networkScheduler));

            // Pager for most loved fan posts. Given null, it requests the first page. Given the
            // accumulated response, it requests the page after that response's nextToken and zips
            // the two into one merged response. A null nextToken yields Observable.never(), so a
            // load-more after the last page emits nothing.
            final OperatorMergeNextToken<ResponseStreamWithTopFanPosts, Object> mergeNextTokenForTopFanMostLovedPosts =
                    OperatorMergeNextToken.create(new Func1<ResponseStreamWithTopFanPosts, Observable<ResponseStreamWithTopFanPosts>>() {
                        @Override
                        public Observable<ResponseStreamWithTopFanPosts> call(@Nullable ResponseStreamWithTopFanPosts response) {
                            final Observable<ResponseStreamWithTopFanPosts> observable;
                            if (response == null) {
                                observable = topFanPostsWithNextTokenObservable(null);
                            } else {
                                final String nextToken = response.stream().topFanPosts().nextToken();
                                if (nextToken == null) {
                                    observable = Observable.never();
                                } else {
                                    final Observable<ResponseStreamWithTopFanPosts> apiRequest = topFanPostsWithNextTokenObservable(nextToken);
                                    // zipWith emits once, when the request returns, pairing it
                                    // with the single accumulated response; an error from the
                                    // request errors the zip.
                                    observable = Observable.just(response)
                                            .zipWith(apiRequest, new MergeTwoResponseStreamWithTopFansPosts());
                                }
                            }
                            return observable;
                        }
                    });

            // Pager for official posts. It works like the top fan pager but reads nextToken
            // straight from stream() and merges through MergeTwoResponseStreamWithPosts.
            final OperatorMergeNextToken<ResponseStreamWithPosts, Object> mergeNextTokenForOfficialPosts =
                    OperatorMergeNextToken.create(new Func1<ResponseStreamWithPosts, Observable<ResponseStreamWithPosts>>() {
                        @Override
                        public Observable<ResponseStreamWithPosts> call(@Nullable ResponseStreamWithPosts response) {
                            final Observable<ResponseStreamWithPosts> observable;
                            if (response == null) {
                                observable = selvitoService.getStreamWithPosts(streamId, null)
                                        .lift(new ValidatorOperator<ResponseStreamWithPosts>(validator))
                                        .subscribeOn(networkScheduler);

                            } else {
                                final String nextToken = response.stream().nextToken();
                                if (nextToken == null) {
                                    observable = Observable.never();
                                } else {
                                    final Observable<ResponseStreamWithPosts> apiRequest = selvitoService.getStreamWithPosts(streamId, nextToken)
                                            .lift(new ValidatorOperator<ResponseStreamWithPosts>(validator))
                                            .subscribeOn(networkScheduler);
                                    observable = Observable.just(response)
                                            .zipWith(apiRequest, new MergeTwoResponseStreamWithPosts());
                                }
                            }
                            return observable;
                        }
                    });

            // Pager for latest fan posts, with the same shape as the official pager but calling
            // getStreamWithLatestFanPosts.
            final OperatorMergeNextToken<ResponseStreamWithPosts, Object> mergeNextTokenForLatestFanPosts =
                    OperatorMergeNextToken.create(new Func1<ResponseStreamWithPosts, Observable<ResponseStreamWithPosts>>() {
                        @Override
                        public Observable<ResponseStreamWithPosts> call(@Nullable ResponseStreamWithPosts response) {
                            final Observable<ResponseStreamWithPosts> observable;
                            if (response == null) {
                                observable = selvitoService.getStreamWithLatestFanPosts(streamId, null)
                                        .lift(new ValidatorOperator<ResponseStreamWithPosts>(validator))
                                        .subscribeOn(networkScheduler);

                            } else {
                                final String nextToken = response.stream().nextToken();
                                if (nextToken == null) {
                                    observable = Observable.never();
                                } else {
                                    final Observable<ResponseStreamWithPosts> apiRequest = selvitoService.getStreamWithLatestFanPosts(streamId, nextToken)
                                            .lift(new ValidatorOperator<ResponseStreamWithPosts>(validator))
                                            .subscribeOn(networkScheduler);
                                    observable = Observable.just(response)
                                            .zipWith(apiRequest, new MergeTwoResponseStreamWithPosts());
                                }
                            }
                            return observable;
                        }
                    });

            // startWith(null) makes the first page load as soon as the feed is subscribed, without
            // waiting for a load-more event. The pages are then mapped to a list, wrapped,
            // combined with postsDao.summed() through CombinePostsWithDeletedPostId (lifted to
            // ResponseOrError by toErrorFunc2), retried, refreshable and cached.
            topFanPostsObservable = mostLovedFanPostLoadMoreSubject
                    .startWith((Object) null)
                    .lift(mergeNextTokenForTopFanMostLovedPosts)
                    .subscribeOn(networkScheduler)
                    .map(new ConvertMostLovedPostsResponseToPosts())
                    .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                    .compose(MoreOperators.combineWith(postsDao.summed(), ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(refreshSubject))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));

            // The same chain as topFanPostsObservable, driven by latestFanPostLoadMoreSubject and
            // the latest fan pager.
            latestFanPostsObservable = latestFanPostLoadMoreSubject
                    .startWith((Object) null)
                    .lift(mergeNextTokenForLatestFanPosts)
                    .subscribeOn(networkScheduler)
                    .map(new ConvertLatestFanResponseToPosts())
                    .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                    .compose(MoreOperators.combineWith(postsDao.summed(), ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(refreshSubject))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));

            // The same chain again, driven by postsLoadMoreSubject and the official posts pager.
            postsObservable = postsLoadMoreSubject
                    .startWith((Object) null)
                    .lift(mergeNextTokenForOfficialPosts)
                    .subscribeOn(networkScheduler)
                    .map(new ConvertPostsResponseToPosts())
                    .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                    .compose(MoreOperators.combineWith(postsDao.summed(), ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(refreshSubject))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));


            // No subscribeOn is applied here; it is added once after the counter is combined in.
            final Observable<ResponseStream> stream = selvitoService.getStream(streamId)
                    .lift(new ValidatorOperator<ResponseStream>(validator));

            // Keeps a running total of the deltas: +1 followed by -1 gives 1, then 0.
            final Observable<Long> loveIncrementCount = loveCounterIncrease.lift(OperatorSum.<Long>create());

            // combineLatest emits only after both sources have emitted. After that, each new sum
            // re-emits the latest stream response with the new offset and makes no new request;
            // for example, a sum of 1 gives withIncrementedCounter(1).
            final Observable<ResponseStream> streamWithCounter = Observable.combineLatest(stream, loveIncrementCount, new Func2<ResponseStream, Long, ResponseStream>() {
                @Override
                public ResponseStream call(ResponseStream responseStream, Long sum) {
                    return responseStream.withIncrementedCounter(sum);
                }
            });

            streamObservable = streamWithCounter.subscribeOn(networkScheduler)
                    .compose(ResponseOrError.<ResponseStream>toResponseOrErrorObservable())
                    .compose(MoreOperators.<ResponseOrError<ResponseStream>>repeatOnError(networkScheduler))
                    .compose(MoreOperators.<ResponseOrError<ResponseStream>>refresh(refreshSubject))
                    .compose(MoreOperators.<ResponseOrError<ResponseStream>>cacheWithTimeout(networkScheduler));

            // A cold request, so every flatMap subscription below sends a new love POST. toObject
            // widens the result so it fits ResponseOrError<Object>.
            final Observable<ResponseOrError<Object>> makeLoveRequest = selvitoService.postStreamLove(streamId)
                    .subscribeOn(networkScheduler)
                    .map(Functions1.toObject())
                    .compose(ResponseOrError.toResponseOrErrorObservable());

            // A private trigger that makes loveObservable re-read the stored love date after the
            // action chain writes or clears it.
            final PublishSubject<Object> refreshLoveObservableSubject = PublishSubject.create();

            // Reads the provider synchronously on each subscription or refresh and emits once
            // without completing. switchMap drops the previous timer, so a newly read date
            // replaces any pending false.
            loveObservable = Observable.create(new Observable.OnSubscribe<Optional<Long>>() {
                @Override
                public void call(Subscriber<? super Optional<Long>> subscriber) {
                    final Optional<Long> lastLoveDateMillis = streamsLoveProvider.getLastLoveDateMillis(streamId);
                    subscriber.onNext(lastLoveDateMillis);
                }
            }).compose(MoreOperators.refresh(refreshLoveObservableSubject))
                    .switchMap(new FlatMapLastLovedDateToIsLovedObservable());

            // Subscribed here in the constructor, so taps are handled even if nobody observes the
            // outputs. Each tap takes the first current love state from a fresh subscription and
            // continues only if it is false, which ignores taps within the hour.
            makeLoveSubject.flatMap(new Func1<Object, Observable<?>>() {
                @Override
                public Observable<?> call(Object o) {
                    return loveObservable.first()
                            .filter(Functions1.isFalse());
                }
            })
                    .map(new Func1<Object, Object>() {
                        @Override
                        public Object call(Object o) {
                            // Optimistic update: the counter rises and progress shows before the
                            // request is sent.
                            loveCounterIncrease.onNext(1L);
                            lovingProgressSubject.onNext(true);
                            return null;
                        }
                    })
                    .map(new Func1<Object, Object>() {
                        @Override
                        public Object call(Object o) {
                            // The date is stored before the request, so loveObservable turns true
                            // at once and a second tap during the request is filtered out.
                            streamsLoveProvider.setLastLovedDateMillis(streamId,
                                    Optional.of(networkScheduler.now()));
                            refreshLoveObservableSubject.onNext(null);
                            return null;
                        }
                    })
                    .flatMap(new Func1<Object, Observable<ResponseOrError<Object>>>() {
                        @Override
                        public Observable<ResponseOrError<Object>> call(Object o) {
                            return makeLoveRequest;
                        }
                    })
                    .map(new Func1<ResponseOrError<Object>, Object>() {
                        @Override
                        public Object call(ResponseOrError<Object> response) {
                            // Progress clears on every outcome. On error, the stored date is
                            // cleared and re-read, the counter is lowered back by 1, and the error
                            // is published; only a successful request is reported to analytics.
                            lovingProgressSubject.onNext(false);
                            if (response.isError()) {
                                streamsLoveProvider.setLastLovedDateMillis(streamId,
                                        Optional.<Long>absent());
                                refreshLoveObservableSubject.onNext(null);
                                loveCounterIncrease.onNext(-1L);
                                loveErrorSubject.onNext(response.error());
                            } else {
                                analytics.actionLoveStream(streamId);
                            }
                            return null;
                        }
                    })
                    .subscribe();
        }

        @Nonnull
        Observable<ResponseStreamWithTopFanPosts> topFanPostsWithNextTokenObservable(@Nullable String nextToken) {
            return selvitoService.getStreamWithTopFanPosts(streamId, nextToken)
                    .lift(new ValidatorOperator<ResponseStreamWithTopFanPosts>(validator))
                    .subscribeOn(networkScheduler);
        }

        @Nonnull
        public Observable<ResponseOrError<ImmutableList<UserType>>> topFansObservable() {
            // Each call composes a new mapping over the shared, cached topFansObservable.
            return topFansObservable.compose(ResponseOrError.map(new ConvertResponseToFans()));
        }

        @Nonnull
        public Observable<ResponseOrError<ImmutableList<BasePostType>>> topFanPostsObservable() {
            return topFanPostsObservable;
        }

        @Nonnull
        public Observer<Object> refreshObserver() {
            // Pushing any value refreshes the top fans, all three post lists and the stream
            // details together.
            return refreshSubject;
        }

        @Nonnull
        public Observable<ResponseOrError<ImmutableList<BasePostType>>> latestFanPostsObservable() {
            return latestFanPostsObservable;
        }

        @Nonnull
        public Observable<ResponseOrError<ImmutableList<BasePostType>>> postsObservable() {
            return postsObservable;
        }

        @Nonnull
        public Observer<Object> postsLoadMoreObserver() {
            // Each value asks the official posts pager for the page after the current nextToken;
            // after the last page it has no effect.
            return postsLoadMoreSubject;
        }

        @Nonnull
        public Observer<Object> latestFanPostLoadMoreObserver() {
            return latestFanPostLoadMoreSubject;
        }

        @Nonnull
        public Observer<Object> mostLovedFanPostLoadMoreObserver() {
            return mostLovedFanPostLoadMoreSubject;
        }

        @Nonnull
        public Observable<ResponseOrError<ResponseStream.StreamTypeOld>> streamObservable() {
            // The counter-adjusted stream is mapped down to its details inside each
            // ResponseOrError.
            return streamObservable.compose(ResponseOrError.map(new ConvertStreamResponseToStream()));
        }

        @Nonnull
        public Observable<Boolean> loveObservable() {
            // Not cached, so each subscriber reads the provider itself and gets its own expiry
            // timer, while refresh signals reach every current subscriber.
            return loveObservable;
        }

        @Nonnull
        public Observer<Object> makeLoveAction() {
            // Each value pushed here is one love attempt, handled by the chain subscribed in the
            // constructor.
            return makeLoveSubject;
        }

        @Nonnull
        public Observable<Boolean> lovingProgressObservable() {
            // True from an accepted tap until the love request answers.
            return lovingProgressSubject;
        }

        @Nonnull
        public Observable<Throwable> loveErrorObservable() {
            // Emits the failure of each love request after its rollback has been applied.
            return loveErrorSubject;
        }
    }
}
