/*
 * Declares how the six DAOs are built from a shared service, two qualified schedulers, a
 * validator, analytics and local providers. Each DAO is marked @Singleton, so one instance is kept
 * per object graph. The companion adapter links each method's inputs and then calls it. PostsDao
 * is itself an input of StreamsDaos and PostsResponseDao, so requesting either of those builds
 * PostsDao first.
 */
package com.selvito.api;

import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.firebase.client.Firebase;
import com.selvito.api.async.AvatarUpdateExecutorManager;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.SelvitoDescription;
import com.selvito.api.dao.ChatMessageDaos;
import com.selvito.api.dao.GcmNotificationsDaos;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.PostsResponseDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.api.database.LovesProvider;
import com.selvito.api.database.StreamsLoveProvider;
import com.selvito.helper.analytics.Analytics;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Provider;
import javax.inject.Singleton;

import net.sf.oval.Validator;

import rx.Scheduler;

/**
 * complete = false because SelvitoService, the schedulers, Validator, Firebase and the other inputs
 * are bound in other modules. library = true keeps bindings that no injection point uses from
 * being reported.
 */
@dagger.Module(complete = false, library = true)
public class SelvitoDaoModule {

    @Provides
    @Singleton
    StreamsDaos provideStreamsDaos(
            @Nonnull SelvitoService selvitoService,
            @Nonnull @NetworkScheduler Scheduler networkScheduler,
            @Nonnull StreamsLoveProvider streamsLoveProvider,
            @Nonnull Validator validator,
            @Nonnull PostsDao postsDao,
            @Nonnull Analytics analytics) {
        return new StreamsDaos(selvitoService, networkScheduler, streamsLoveProvider, validator, postsDao, analytics);
    }

    @Provides
    @Singleton
    PostsDao providePostsDao(
            @Nonnull SelvitoService selvitoService,
            @Nonnull Validator validator,
            @Nonnull @UiScheduler Scheduler uiScheduler,
            @Nonnull SelvitoDescription selvitoDescription,
            @Nonnull LovesProvider lovesProvider,
            @Nonnull @NetworkScheduler Scheduler networkScheduler,
            @Nonnull Analytics analytics
    ) {
        return new PostsDao(selvitoService, validator, uiScheduler,
                selvitoDescription, lovesProvider, networkScheduler, analytics
        );
    }

    /**
     * Takes Provider wrappers for the two executor managers, so UserDao can obtain them when it
     * needs them rather than receiving instances at construction.
     */
    @Provides
    @Singleton
    UserDao provideUserDao(
            @Nonnull Provider<CurrentUserExecutorManager> currentUserExecutorManagerProvider,
            @Nonnull Provider<AvatarUpdateExecutorManager> avatarUpdateExecutorManagerProvider,
            @Nonnull @UiScheduler Scheduler uiScheduler,
            @Nonnull AuthTokenFactory authTokenFactory,
            @Nonnull SelvitoService selvitoService,
            @Nonnull @NetworkScheduler Scheduler networkScheduler,
            @Nonnull Validator validator
            ) {
        return new UserDao(currentUserExecutorManagerProvider, avatarUpdateExecutorManagerProvider, uiScheduler,
                authTokenFactory, selvitoService, networkScheduler, validator);
    }

    @Provides
    @Singleton
    PostsResponseDao providePostsResponseDao(
            @Nonnull SelvitoService selvitoService,
            @Nonnull @NetworkScheduler Scheduler networkScheduler,
            @Nonnull Validator validator,
            @Nonnull PostsDao postsDao
    ) {
        return new PostsResponseDao(selvitoService, networkScheduler, validator, postsDao);
    }

    @Provides
    @Singleton
    GcmNotificationsDaos provideGcmNotificationDao(
            @Nonnull SelvitoService selvitoService,
            @Nonnull @NetworkScheduler Scheduler networkScheduler,
            @Nonnull Validator validator
    ) {
        // The constructor expects the validator before the scheduler, the reverse of this method's
        // parameter order.
        return new GcmNotificationsDaos(selvitoService, validator, networkScheduler);
    }

    @Provides
    @Singleton
    ChatMessageDaos provideStreamsDaos(
            @Nonnull Firebase firebase,
            @Nonnull @UiScheduler Scheduler uiScheduler,
            @Nonnull @NetworkScheduler Scheduler networkScheduler,
            @Nonnull SelvitoService selvitoService
            ) {
        return new ChatMessageDaos(firebase, uiScheduler, networkScheduler, selvitoService);
    }
}
