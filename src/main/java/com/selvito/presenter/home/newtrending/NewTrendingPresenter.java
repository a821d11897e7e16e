/*
 * Turns the trending-posts feed from PostsResponseDao into state for the trending screen. It keeps
 * one stream of ResponseOrError post lists, derives the error, posts and progress streams from it,
 * and exposes observers for load-more, refresh, error clicks, content clicks and love clicks. The
 * constructor builds the pipeline, which adds comments, then loves, then stream data to each
 * response. It also routes error clicks either to a login request or to a refresh. Views only
 * subscribe to and push into the returned observables and observers.
 */
package com.selvito.presenter.home.newtrending;

import com.qualarel.rx.ObservableExtensions;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.google.common.collect.ImmutableList;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.PostsResponseDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostWithStreamAndReference;
import com.selvito.presenter.basepost.AbsPostPresenter;
import com.selvito.presenter.basepost.BasePostHelper;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class NewTrendingPresenter extends AbsPostPresenter {

    /**
     * These subjects carry view events into the presenter; errorClickSubject is subscribed to in
     * the constructor, so its clicks are handled from the start.
     */
    private final PublishSubject<Object> errorClickSubject = PublishSubject.create();
    private final PublishSubject<Object> requestLoginSubject = PublishSubject.create();
    private final PublishSubject<AbsPostItem> clickContentSubject = PublishSubject.create();

    private final Observer<Object> refreshObserver;
    private final Observable<ResponseOrError<ImmutableList<PostItem>>> postsErrorObservable;
    @Nonnull
    private final PostsResponseDao postsResponseDao;

    @Inject
    public NewTrendingPresenter(@Nonnull PostsDao postsDao,
                                @Nonnull UserDao userDao,
                                @Nonnull PostsResponseDao postsResponseDao,
                                @Nonnull StreamsDaos streamsDaos) {
        super(postsDao, userDao);
        this.postsResponseDao = postsResponseDao;
        // Each switchMap step acts on successful responses and replaces any enrichment still
        // running when a newer response arrives. The steps run in a fixed order: comments, loves,
        // then conversion to PostItem using stream data and the current item width.
        // errorObservable, postsObservable and progressVisibleObservable all derive from this one
        // field.
        postsErrorObservable = postsResponseDao.getTrendingPostsObservable()
                .compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapAddComments(postsDao)))
                .compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapAddLoves(postsDao)))
                .compose(ResponseOrError.switchMap(
                        new BasePostHelper.FlatMapBasePostItemsToPostItems(streamsDaos, postsDao, this.itemWidthSubject)
                ))
                .compose(ObservableExtensions.<ResponseOrError<ImmutableList<PostItem>>>behaviorRefCount());

        // On each error click, the first current error is looked up. A null means there is no
        // error, and it is skipped.
        final Observable<Throwable> errorClickThrowable = errorClickSubject.flatMap(new Func1<Object, Observable<Throwable>>() {
            @Override
            public Observable<Throwable> call(Object o) {
                return errorObservable().filter(Functions1.isNotNull()).take(1);
            }
        });
        // Login errors go to requestLoginSubject, and every other error triggers a refresh below;
        // the filter and its negation split each error into exactly one of the two paths.
        errorClickThrowable
                .filter(new BasePostHelper.IsLoginThrowable())
                .subscribe(requestLoginSubject);
        // Assigned before the subscription below, which subscribes this observer at once.
        refreshObserver = postsResponseDao.trendingRefreshObserver();
        //noinspection unchecked
        errorClickThrowable
                .filter(Functions1.neg(new BasePostHelper.IsLoginThrowable()))
                .subscribe(refreshObserver);

        // clickLoveSubject comes from AbsPostPresenter; each click sends a love request for that
        // post's id through the DAO, with null as the signal value.
        clickLoveSubject.subscribe(new Action1<AbsPostItem>() {
            @Override
            public void call(AbsPostItem postItem) {
                postsDao.forPost(postItem.id()).makeLoveObserver()
                        .onNext(null);
            }
        });
    }

    @Nonnull
    public Observable<Throwable> errorObservable() {
        // Only one source is combined here, so the list wraps just the posts stream.
        return ResponseOrError.combineErrorsObservable(
                ImmutableList.of(
                        ResponseOrError.transform(postsErrorObservable)
                ));
    }

    public Observable<ImmutableList<PostItem>> postsObservable() {
        // Drops error and in-progress states and keeps only successful post lists.
        return postsErrorObservable.compose(ResponseOrError.<ImmutableList<PostItem>>onlySuccess());
    }

    public Observable<Boolean> progressVisibleObservable() {
        return ResponseOrError.combineProgressObservable(
                ImmutableList.of(
                        ResponseOrError.transform(postsErrorObservable)
                ));
    }

    @Nonnull
    public Observer<? super Object> postsLoadMoreAction() {
        // Each onNext sent to this observer asks the DAO to load more; TrendingPostFragment sends
        // null.
        return postsResponseDao.trendingLoadMoreObserver();
    }

    @Nonnull
    public Observer<Object> errorClickAction() {
        return errorClickSubject;
    }

    @Override
    @Nonnull
    public Observer<? super AbsPostItem> clickContentAction(){
        return clickContentSubject;
    }

    @Override
    @Nonnull
    public Observable<PostWithStreamAndReference> displayPostAction(){
        // Maps each content click to a PostWithStreamAndReference; nothing is emitted until an
        // item is pushed into clickContentAction.
        return clickContentSubject.map(new BasePostHelper.MapPostItemToPostWithStreamAndReference());
    }

    @Nonnull
    public Observer<Object> refreshAction() {
        return refreshObserver;
    }
}
