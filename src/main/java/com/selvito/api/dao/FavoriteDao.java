/*
 * Adds a stream to the user's favorites or removes it through SelvitoApi. Both operations retype
 * the reply so its data is the FavoriteElement argument. On success they invalidate three
 * SelvitoDescription keys on the UI scheduler; errors pass through to the caller with no
 * invalidation. Removal keys its invalidation by the stream guid, while addition keys it by the
 * whole element.
 */
package com.selvito.api.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.UiScheduler;
import com.selvito.api.SelvitoApi;
import com.selvito.api.SelvitoApi.FavoriteElement;
import com.selvito.api.async.SelvitoDescription;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;

import static com.google.common.base.Preconditions.checkNotNull;

public class FavoriteDao {

    @Nonnull
    private final SelvitoDescription mSelvitoDescription;
    @Nonnull
    private final SelvitoApi mSelvitoApi;
    @Nonnull
    private final Scheduler mUiScheduler;

    @Inject
    public FavoriteDao(@Nonnull SelvitoDescription selvitoDescription,
                       @Nonnull SelvitoApi selvitoApi,
                       @UiScheduler @Nonnull Scheduler uiScheduler) {
        // checkNotNull throws NullPointerException at injection time if any dependency is null.
        mSelvitoDescription = checkNotNull(selvitoDescription);
        mSelvitoApi = checkNotNull(selvitoApi);
        mUiScheduler = checkNotNull(uiScheduler);
    }

    @Nonnull
    public Observable<ResponseOrError<FavoriteElement>> unmakeFavorite(@Nonnull final FavoriteElement favoriteElement) {
        checkNotNull(favoriteElement);

        final String streamGuid = favoriteElement.streamGuid();
        // Deletion is addressed by streamGuid alone, so the other fields of favoriteElement play
        // no part in the request.
        return  mSelvitoApi.user().favorites().delete(streamGuid)
                .observable()
                .map(new Func1<ResponseOrError<Object>, ResponseOrError<FavoriteElement>>() {
                    @Override
                    public ResponseOrError<FavoriteElement> call(ResponseOrError<Object> objectResponseOrError) {
                        // Retyping to FavoriteElement lets doOnNext and the caller work with the
                        // element that was passed in instead of the endpoint's untyped Object
                        // reply.
                        return objectResponseOrError.replaceIfDataWith(favoriteElement);
                    }
                })
                .doOnNext(new Action1<ResponseOrError<FavoriteElement>>() {
                    @Override
                    public void call(ResponseOrError<FavoriteElement> stringResponseOrError) {
                        // Only successful results trigger invalidation; a failed delete reaches
                        // the subscriber unchanged.
                        if (stringResponseOrError.isData()) {
                            invalidateAfterUnMake(stringResponseOrError.data());
                        }
                    }
                });
    }

    private void invalidateAfterUnMake(FavoriteElement userLogin) {
        // just followed by observeOn moves the three invalidations onto the UI scheduler,
        // whichever thread delivered the response.
        rx.Observable.just(userLogin.streamGuid())
                .observeOn(mUiScheduler)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String streamGuid) {
                        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_UNMAKE, streamGuid);
                        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_UNMAKE2, streamGuid);
                        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_UNMAKE3, streamGuid);
                    }
                });
    }

    @Nonnull
    public Observable<ResponseOrError<FavoriteElement>> makeFavorite(@Nonnull final FavoriteElement favoriteElement) {
        checkNotNull(favoriteElement);
        // Unlike removal, the whole element is passed to post, and its invalidation is keyed by
        // the element instead of its guid.
        return mSelvitoApi.user().favorites().post(favoriteElement)
                .observable()
                .map(new Func1<ResponseOrError<Object>, ResponseOrError<FavoriteElement>>() {
                    @Override
                    public ResponseOrError<FavoriteElement> call(ResponseOrError<Object> objectResponseOrError) {
                        return objectResponseOrError.replaceIfDataWith(favoriteElement);
                    }
                })
                .doOnNext(new Action1<ResponseOrError<FavoriteElement>>() {
                    @Override
                    public void call(ResponseOrError<FavoriteElement> favoriteElementResponseOrError) {
                        if (favoriteElementResponseOrError.isData()) {
                            invalidateAfterMakeFavorite(favoriteElementResponseOrError.data());
                        }
                    }
                });
    }

    /**
     * Runs after a successful post and makes the same UI-scheduler hop as invalidateAfterUnMake.
     */
    private void invalidateAfterMakeFavorite(final FavoriteElement data) {
        rx.Observable.just(data)
                .observeOn(mUiScheduler)
                .subscribe(new Action1<FavoriteElement>() {
                    @Override
                    public void call(FavoriteElement favoriteElement) {
                        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_MAKE, favoriteElement);
                        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_MAKE2, favoriteElement);
                        mSelvitoDescription.invalidate(SelvitoDescription.STREAM_FAVORITE_MAKE3, favoriteElement);
                    }
                });
    }
}
