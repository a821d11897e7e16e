/*
 * Sends favorite and unfavorite requests for streams, and exposes for each stream whether its
 * favorite button should be enabled. A cache keyed by stream id holds one OneStreamFavoriteMaker
 * per stream, so every caller for that stream shares its request subject and its enabled flag. The
 * action from makeFavoriteAction pushes a request into that subject, which hands it to
 * RequestFavorite.download. download lets a request through only while the flag is true, and the
 * request sets the flag to false until its subscription ends. Successful results are also reported
 * to analytics.
 */
package com.selvito.api.presenter.helper;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.Functions2;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.selvito.api.SelvitoApi;
import com.selvito.api.dao.FavoriteDao;
import com.selvito.helper.analytics.Analytics;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

import static com.google.common.base.Preconditions.checkNotNull;

@Singleton
public class RxFavoriteMaker {

    @Nonnull
    private final FavoriteDao mFavoriteDao;
    @Nonnull
    private final Analytics mAnalytics;

    @Nonnull
    private final LoadingCache<String, OneStreamFavoriteMaker> mBuild;

    @Inject
    public RxFavoriteMaker(
            @Nonnull FavoriteDao favoriteDao,
            @Nonnull Analytics analytics) {
        mFavoriteDao = checkNotNull(favoriteDao);
        mAnalytics = checkNotNull(analytics);
        // No size limit or expiry is set, so once a stream id is looked up its entry lives as long
        // as this object. getUnchecked creates the entry on a miss, and the loader throws no
        // checked exceptions.
        mBuild = CacheBuilder.newBuilder()
                .build(new CacheLoader<String, OneStreamFavoriteMaker>() {
                    @Override
                    public OneStreamFavoriteMaker load(@Nonnull String streamId) {
                        return new OneStreamFavoriteMaker(streamId);
                    }
                });
    }

    @Nonnull
    public Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull String streamId) {
        // The lookup creates the stream's state if it is absent, so subscribing before any request
        // still returns the shared flag, which starts at true.
        return mBuild.getUnchecked(streamId).favoriteButtonEnabledObservable();
    }

    @Nonnull
    public Action1<FavoriteElementRequest> makeFavoriteAction() {
        return new Action1<FavoriteElementRequest>() {
            @Override
            public void call(FavoriteElementRequest favoriteElementRequest) {
                SelvitoApi.FavoriteElement favoriteElement = favoriteElementRequest.favoriteElement();
                final FavoriteRequest favoriteRequest = new FavoriteRequest(
                        favoriteElement.userGuid(), favoriteElementRequest.reference(),
                        favoriteElementRequest.makeFavorite());
                // The cache entry is chosen by the element's stream guid, while the user guid
                // travels in the FavoriteRequest. RequestFavorite later rebuilds the element from
                // both.
                final OneStreamFavoriteMaker oneStreamFavoriteMaker =
                        mBuild.getUnchecked(favoriteElement.streamGuid());
                // just emits synchronously, so the request reaches the stream's subject before
                // call returns. Whether it is actually sent is decided downstream by the enabled
                // flag.
                Observable.just(favoriteRequest)
                        .subscribe(oneStreamFavoriteMaker.makeFavorite());
            }
        };
    }

    /**
     * Input to makeFavoriteAction: the element to act on, a reference passed on to analytics, and
     * whether to add (true) or remove (false) the favorite. Equality covers all three fields.
     */
    public static class FavoriteElementRequest {
        @Nonnull
        private final SelvitoApi.FavoriteElement favoriteElement;
        @Nonnull
        private final String reference;
        private final boolean makeFavorite;

        public FavoriteElementRequest(
                @Nonnull SelvitoApi.FavoriteElement favoriteElement,
                @Nonnull String reference, boolean makeFavorite) {
            this.favoriteElement = favoriteElement;
            this.reference = reference;
            this.makeFavorite = makeFavorite;
        }

        @Nonnull
        public SelvitoApi.FavoriteElement favoriteElement() {
            return favoriteElement;
        }

        public boolean makeFavorite() {
            return makeFavorite;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FavoriteElementRequest)) return false;

            FavoriteElementRequest that = (FavoriteElementRequest) o;

            return makeFavorite == that.makeFavorite && reference.equals(that.reference)
                    && favoriteElement.equals(that.favoriteElement);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields as equals, combined by multiplying by 31 at each step,
            // so equal requests hash equally.
            int result = favoriteElement.hashCode();
            result = 31 * result + (makeFavorite ? 1 : 0);
            result = 31 * result + reference.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("favoriteElement", favoriteElement)
                    .add("makeFavorite", makeFavorite)
                    .add("reference", reference)
                    .toString();
        }

        public String reference() {
            return reference;
        }
    }

    /**
     * Per-stream pipeline: a request subject whose flatMap forwards each request to
     * RequestFavorite.download. The subscription is made once in the constructor and never
     * released, so the pipeline stays live as long as the cache entry does.
     */
    private class OneStreamFavoriteMaker {
        private final BehaviorSubject<FavoriteRequest> mFavoriteRequestSubject;
        private final RequestFavorite mRequestFavorite;

        public OneStreamFavoriteMaker(@Nonnull String streamId) {
            mFavoriteRequestSubject = BehaviorSubject.create();
            checkNotNull(streamId);

            mRequestFavorite = new RequestFavorite(streamId);

            // flatMap subscribes to each download as soon as the request arrives. It is download's
            // check of the flag, not this operator, that keeps a second request out while one is
            // running.
            mFavoriteRequestSubject.flatMap(new Func1<FavoriteRequest, Observable<?>>() {
                @Override
                public Observable<?> call(FavoriteRequest favoriteElement) {
                    return mRequestFavorite.download(favoriteElement);
                }
            })
                    .subscribe();
        }

        @Nonnull
        public Observable<Boolean> favoriteButtonEnabledObservable() {
            // Returns the shared BehaviorSubject, so a new subscriber gets the current value at
            // once. True means no request is in flight.
            return mRequestFavorite.getRequestPendingSubject();
        }

        @Nonnull
        public Action1<? super FavoriteRequest> makeFavorite() {
            return new Action1<FavoriteRequest>() {
                @Override
                public void call(FavoriteRequest favoriteRequest) {
                    mFavoriteRequestSubject.onNext(favoriteRequest);
                }
            };
        }
    }

    /**
     * Owns the enabled flag for one stream and performs the DAO call. The flag starts true, goes
     * false when a request is subscribed, and returns to true when that request's subscriber is
     * unsubscribed.
     */
    private class RequestFavorite {
        private final BehaviorSubject<Boolean> mRequestPendingSubject = BehaviorSubject.create(true);
        @Nonnull
        private final String streamId;

        public RequestFavorite(@Nonnull String streamId) {
            this.streamId = checkNotNull(streamId);
        }

        @Nonnull
        private Observable<Object> requestFavoriteObservable(
                @Nonnull final FavoriteRequest favoriteRequest) {
            checkNotNull(favoriteRequest);
            return Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    // Setting the flag to false first means that any request download checks while
                    // this one runs sees false and is dropped.
                    mRequestPendingSubject.onNext(false);
                    // The element is rebuilt from this stream's id and the request's user guid,
                    // not taken from the caller's element.
                    SelvitoApi.FavoriteElement favoriteElement =
                            new SelvitoApi.FavoriteElement(streamId, favoriteRequest.userGuid);
                    if (favoriteRequest.makeFavorite) {
                        mFavoriteDao.makeFavorite(favoriteElement)
                                .doOnNext(new Action1<ResponseOrError<SelvitoApi.FavoriteElement>>() {
                                    @Override
                                    public void call(ResponseOrError<SelvitoApi.FavoriteElement> favoriteElementResponseOrError) {
                                        // Analytics hears only about responses that carry data.
                                        // Error responses still pass through to the subscriber
                                        // unchanged.
                                        if (favoriteElementResponseOrError.isData()) {
                                            mAnalytics.actionAddFavoriteStream(favoriteElementResponseOrError.data().streamGuid(),
                                                    favoriteRequest.reference);
                                        }
                                    }
                                })
                                .subscribe(subscriber);
                    } else {
                        mFavoriteDao.unmakeFavorite(favoriteElement)
                                .doOnNext(new Action1<ResponseOrError<SelvitoApi.FavoriteElement>>() {
                                    @Override
                                    public void call(ResponseOrError<SelvitoApi.FavoriteElement> favoriteElementResponseOrError) {
                                        if (favoriteElementResponseOrError.isData()) {
                                            mAnalytics.actionRemoveFavoriteStream(favoriteElementResponseOrError.data().streamGuid(),
                                                    favoriteRequest.reference);
                                        }
                                    }
                                })
                                .subscribe(subscriber);
                    }
                    // Re-enables the button when the subscriber is unsubscribed, which happens
                    // when the request finishes or is cancelled. This is added after the DAO
                    // subscription. If the subscriber is already unsubscribed by then, RxJava
                    // unsubscribes the added subscription at once, so the flag still returns to
                    // true.
                    subscriber.add(Subscriptions.create(new Action0() {
                        @Override
                        public void call() {
                            mRequestPendingSubject.onNext(true);
                        }
                    }));
                }
            });
        }

        @Nonnull
        public Observable<Object> download(@Nonnull final FavoriteRequest favoriteRequest) {
            checkNotNull(favoriteRequest);
            // Example: with the flag true, first() emits true, the filter passes it, zip pairs it
            // with the request, and requestFavoriteObservable runs and turns the flag false. A
            // second tap while that call runs reads false, the filter drops it, and zip completes
            // with nothing. first() only reads the current value, so that request is discarded
            // rather than held until the flag turns true.
            return Observable.just(favoriteRequest)
                    .zipWith(getRequestPendingSubject().first().filter(Functions1.isTrue()), Functions2.<FavoriteRequest>firstParam())
                    .flatMap(new Func1<FavoriteRequest, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(FavoriteRequest favoriteRequest) {
                            return requestFavoriteObservable(favoriteRequest);
                        }
                    });
        }

        public BehaviorSubject<Boolean> getRequestPendingSubject() {
            return mRequestPendingSubject;
        }
    }

    /**
     * Request passed from makeFavoriteAction into a stream's subject. It carries no stream id,
     * because the cache entry it is sent to already fixes the stream.
     */
    private static class FavoriteRequest {
        @Nonnull
        private final Optional<String> userGuid;
        @Nonnull
        private final String reference;
        private final boolean makeFavorite;

        FavoriteRequest(@Nonnull Optional<String> userGuid,
                           @Nonnull String reference,
                           boolean makeFavorite) {
            this.userGuid = checkNotNull(userGuid);
            this.reference = checkNotNull(reference);
            this.makeFavorite = makeFavorite;
        }
    }
}
