/*
 * Triggers a love action on one post and delivers the result to a listener on the UI scheduler.
 * Callers pick the post with withPostId, which sets the per-post dao. They then call register,
 * which subscribes to the dao's result stream and pushes a trigger into its love observer.
 * unregister ends that subscription.
 */
package com.selvito.api.async;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.UiScheduler;
import com.google.common.base.Preconditions;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.model.ResponsePost;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

public class PostLoveExecutorManager {

    @Nonnull
    private final PostsDao postsDao;
    @Nonnull
    private final Scheduler uiScheduler;
    private PostsDao.PostDao dao;
    private Subscription subscription;

    @Inject
    public PostLoveExecutorManager(@Nonnull PostsDao postsDao,
                                   @UiScheduler @Nonnull Scheduler uiScheduler) {
        this.postsDao = postsDao;
        this.uiScheduler = uiScheduler;
    }

    public PostLoveExecutorManager withPostId(@Nonnull String postId) {
        // Must run before register, because register reads dao; a null postId fails here with
        // NullPointerException.
        this.dao = postsDao.forPost(Preconditions.checkNotNull(postId));
        return this;
    }

    public void register(ListenerCallback<ResponsePost> listener) {
        // Results move to the UI scheduler before the listener sees them.
        subscription = dao.loveResultObservable()
                .observeOn(uiScheduler)
                .subscribe(actionForListener(listener));
        // Subscribing first means a result emitted after this trigger reaches the listener.
        dao.makeLoveObserver().onNext(null);
    }

    public void unregister() {
        // Ends only the subscription stored by the latest register; calling it before register
        // throws NullPointerException.
        subscription.unsubscribe();
    }

    public static <T> Action1<? super ResponseOrError<T>> actionForListener(@Nonnull final ListenerCallback<T> listener) {
        return new Action1<ResponseOrError<T>>() {
            @Override
            public void call(ResponseOrError<T> response) {
                // Each response goes to exactly one callback: data to onNewData, otherwise its
                // error to onError.
                if (response.isData()) {
                    listener.onNewData(response.data());
                } else {
                    listener.onError(response.error());
                }
            }
        };
    }



}
