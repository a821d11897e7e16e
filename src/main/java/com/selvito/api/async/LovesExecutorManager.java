/*
 * Forwards each ResponseLoves value emitted by the posts DAO to a listener on the UI scheduler,
 * from register until unregister.
 */
package com.selvito.api.async;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.rx.dagger.UiScheduler;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.model.ResponseLoves;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

@Deprecated
public class LovesExecutorManager {

    @Nonnull
    private final PostsDao postsDao;
    @Nonnull
    private final Scheduler uiScheduler;

    /**
     * Set by register and null until then, so calling unregister before register throws a
     * NullPointerException. Each register call replaces it, so unregister can reach only the
     * latest subscription.
     */
    private Subscription subscription;

    @Inject
    public LovesExecutorManager(@Nonnull PostsDao postsDao,
                                @UiScheduler @Nonnull Scheduler uiScheduler) {
        this.postsDao = postsDao;
        this.uiScheduler = uiScheduler;
    }

    public void register(final ListenerCallback<ResponseLoves> listener){
        subscription =
                postsDao
                        .responseLovesObservable()
                        .observeOn(uiScheduler)
                        .subscribe(new Action1<ResponseLoves>() {
                            @Override
                            public void call(ResponseLoves responseLoves) {
                                listener.onNewData(responseLoves);
                            }
                        });
    }

    public void unregister(){
        subscription.unsubscribe();
    }

}
