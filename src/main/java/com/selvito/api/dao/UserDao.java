/*
 * Exposes the signed-in user's profile, events, avatars and profile updates as RxJava streams
 * whose items wrap either data or an error. The current-user stream follows the auth token: for
 * each new token it listens on a CurrentUserExecutorManager, and for a null token it emits an
 * unauthorized error. That stream can be re-triggered through refreshObserver and is shared
 * through cacheWithTimeout. Each successful current user triggers an avatars request. Profiles
 * pushed into updateUserAction are sent to the service, and their results are published on
 * updateUserObservable.
 */
package com.selvito.api.dao;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.operators.MoreOperators;
import com.google.common.base.Preconditions;
import com.selvito.api.AuthTokenFactory;
import com.selvito.api.SelvitoService;
import com.selvito.api.async.AvatarUpdateExecutorManager;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.exceptions.UnauthorizedServerException;
import com.selvito.api.model.AvatarsResponse;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.RequestNotificationOptions;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseEvents;
import com.selvito.api.model.UpdateProfileType;
import com.selvito.api.validator.ValidatorOperator;

import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

public class UserDao {

    @Nonnull
    private final Provider<CurrentUserExecutorManager> currentUserExecutorManagerProvider;
    @Nonnull
    private final Provider<AvatarUpdateExecutorManager> avatarUpdateExecutorManagerProvider;
    @Nonnull
    private final Validator validator;
    @Nonnull
    private final rx.Scheduler networkScheduler;
    @Nonnull
    private final rx.Scheduler uiScheduler;
    @Nonnull
    private final SelvitoService selvitoService;
    @Nonnull
    private final PublishSubject<UpdateProfileType> updateUserActionSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<ResponseCurrentUser> updateUserObservable = PublishSubject.create();
    @Nonnull
    private final Observable<ResponseOrError<ResponseCurrentUser>> responseCurrentUserObservable;
    @Nonnull
    private final Observable<ResponseOrError<ResponseEvents>> userEventsErrorObservable;
    @Nonnull
    private final Observable<ResponseOrError<AvatarsResponse>> responseAvatarErrorObservable;
    @Nonnull
    private final Observable<ResponseOrError<ResponseCurrentUser>> currentUserErrorObservable;

    @Nonnull
    private final PublishSubject<Object> refreshSubject = PublishSubject.create();

    @Inject
    public UserDao(@Nonnull Provider<CurrentUserExecutorManager> currentUserExecutorManagerProvider,
                   @Nonnull Provider<AvatarUpdateExecutorManager> avatarUpdateExecutorManagerProvider,
                   @UiScheduler @Nonnull Scheduler uiScheduler,
                   @Nonnull AuthTokenFactory authTokenFactory,
                   @Nonnull SelvitoService selvitoService,
                   @NetworkScheduler @Nonnull Scheduler networkScheduler,
                   @Nonnull Validator validator) {

        Preconditions.checkNotNull(currentUserExecutorManagerProvider);
        Preconditions.checkNotNull(uiScheduler);
        Preconditions.checkNotNull(networkScheduler);
        Preconditions.checkNotNull(avatarUpdateExecutorManagerProvider);
        Preconditions.checkNotNull(uiScheduler);
        Preconditions.checkNotNull(selvitoService);
        Preconditions.checkNotNull(validator);
        Preconditions.checkNotNull(networkScheduler);

        this.currentUserExecutorManagerProvider = currentUserExecutorManagerProvider;
        this.avatarUpdateExecutorManagerProvider = avatarUpdateExecutorManagerProvider;
        this.validator = validator;
        this.networkScheduler = networkScheduler;
        this.uiScheduler = uiScheduler;
        this.selvitoService = selvitoService;


        // When a new distinct token arrives, switchMap drops the previous inner subscription,
        // which unregisters the old executor listener. distinctUntilChanged keeps a repeated token
        // from restarting the load.
        responseCurrentUserObservable = authTokenFactory.authTokenObservable()
                .distinctUntilChanged()
                .switchMap(new Func1<String, Observable<ResponseOrError<ResponseCurrentUser>>>() {
                    @Override
                    public Observable<ResponseOrError<ResponseCurrentUser>> call(String s) {
                        Observable<ResponseOrError<ResponseCurrentUser>> observable;
                        if (s == null) {
                            // no auth token: report the user as unauthorized instead of loading it
                            ResponseOrError<ResponseCurrentUser> response = ResponseOrError.fromError(new UnauthorizedServerException());
                            // Emits the one wrapped error and completes. The outer stream stays
                            // open through switchMap, so a later non-null token still loads the
                            // user.
                            observable = Observable.just(response).mergeWith(Observable.<ResponseOrError<ResponseCurrentUser>>empty());
                        } else {
                            // Reads currentUserErrorObservable, which is assigned further down in
                            // this constructor. This works only because switchMap runs this
                            // function at subscription time, after construction has finished.
                            observable = currentUserObservable();
                        }
                        return observable;
                    }
                })
                .subscribeOn(uiScheduler)
                .compose(MoreOperators.<ResponseOrError<ResponseCurrentUser>>refresh(refreshSubject))
                .compose(MoreOperators.<ResponseOrError<ResponseCurrentUser>>cacheWithTimeout(uiScheduler));

        // Built once here, so every caller of userEventsErrorObservable shares this chain. The
        // validator sits before the wrapping step, so its failures are wrapped in the same way as
        // service errors.
        userEventsErrorObservable = selvitoService.getEvents()
                .distinctUntilChanged()
                .lift(new ValidatorOperator<ResponseEvents>(validator))
                .compose(ResponseOrError.<ResponseEvents>toResponseOrErrorObservable())
                .compose(MoreOperators.<ResponseOrError<ResponseEvents>>repeatOnError(networkScheduler))
                .subscribeOn(networkScheduler);

        // This assignment must come after responseCurrentUserObservable, because currentUser()
        // reads that field at once. flatMap starts a fresh avatars request for each successful
        // user and does not cancel earlier requests.
        responseAvatarErrorObservable = currentUser()
                .compose(ResponseOrError.<CurrentUserType>onlySuccess())
                .flatMap(new Func1<CurrentUserType, Observable<ResponseOrError<AvatarsResponse>>>() {
                    @Override
                    public Observable<ResponseOrError<AvatarsResponse>> call(@Nonnull CurrentUserType currentUserType) {
                        return avatarsErrorObservable();
                    }
                });

        // Subscribed eagerly, and the returned subscription is not kept, so this pipeline lives as
        // long as the DAO.
        updateUserActionSubject
                .filter(new Func1<UpdateProfileType, Boolean>() {
                    @Override
                    public Boolean call(final UpdateProfileType profile) {
                        // Null profiles are dropped before they reach the service call.
                        return profile != null;
                    }
                })
                .flatMap(new Func1<UpdateProfileType, Observable<ResponseCurrentUser>>() {
                    @Override
                    public Observable<ResponseCurrentUser> call(final UpdateProfileType profile) {
                        // onlySuccess narrows each wrapped result to a plain ResponseCurrentUser
                        // for updateUserObservable.
                        return updateUserErrorObservable(profile)
                                .compose(ResponseOrError.<ResponseCurrentUser>onlySuccess());
                    }
                })
                .subscribe(updateUserObservable);

        // On each subscription this asks the provider for a manager and registers a listener on
        // it. Both callbacks emit through onNext, so errors arrive as wrapped items and this code
        // never terminates the stream.
        currentUserErrorObservable = Observable.create(new Observable.OnSubscribe<ResponseOrError<ResponseCurrentUser>>() {
            @Override
            public void call(final Subscriber<? super ResponseOrError<ResponseCurrentUser>> subscriber) {
                final CurrentUserExecutorManager currentUserExecutorManager = currentUserExecutorManagerProvider.get();
                currentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
                    @Override
                    public void onError(@Nonnull Throwable error) {
                        subscriber.onNext(ResponseOrError.<ResponseCurrentUser>fromError(error));
                    }

                    @Override
                    public void onNewData(@Nonnull ResponseCurrentUser data) {
                        subscriber.onNext(ResponseOrError.<ResponseCurrentUser>fromData(data));
                    }
                });
                Subscription subscription = Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        currentUserExecutorManager.unregister();
                    }
                });
                // Registering before refresh puts the listener in place for the refresh result.
                // The subscription is added last, so if the subscriber has already unsubscribed,
                // RxJava runs unregister at once.
                currentUserExecutorManager.refresh();
                subscriber.add(subscription);
            }
        });
    }

    @Nonnull
    public Observable<ResponseOrError<ResponseEvents>> userEventsErrorObservable() {
        return userEventsErrorObservable;
    }

    @Nonnull
    public Observable<ResponseOrError<Object>> putNotificationsSettingsObservable(@Nonnull RequestNotificationOptions requestNotification) {
        // Unlike the update calls, this wraps errors and also repeats on error, timed by the
        // network scheduler.
        return selvitoService.putNotificationsOptions(requestNotification)
                .compose(ResponseOrError.<Object>toResponseOrErrorObservable())
                .compose(MoreOperators.<ResponseOrError<Object>>repeatOnError(networkScheduler));
    }

    @Nonnull
    public Observable<ResponseOrError<AvatarsResponse>> avatarsErrorObservable() {
        // Builds a new chain on every call, so each caller gets its own cache. Work is subscribed
        // on the network scheduler, and results are delivered on the UI scheduler.
        return selvitoService.avatars()
                .compose(ResponseOrError.<AvatarsResponse>toResponseOrErrorObservable())
                .compose(MoreOperators.<ResponseOrError<AvatarsResponse>>repeatOnError(networkScheduler))
                .observeOn(uiScheduler)
                .subscribeOn(networkScheduler)
                .compose(MoreOperators.<ResponseOrError<AvatarsResponse>>cacheWithTimeout(networkScheduler));
    }

    @Nonnull
    public Observable<ResponseOrError<ResponseCurrentUser>> updateUserErrorObservable(UpdateProfileType updateProfileType) {
        // There is no repeatOnError here, so a failed update is reported once as a wrapped error
        // and is not retried.
        return selvitoService.updateUser(updateProfileType)
                .lift(ValidatorOperator.<ResponseCurrentUser>create(validator))
                .compose(ResponseOrError.<ResponseCurrentUser>toResponseOrErrorObservable())
                .subscribeOn(networkScheduler);
    }

    @Nonnull
    public Observable<ResponseOrError<ResponseCurrentUser>> updateUserAvatarErrorObservable(UpdateProfileType user) {
        // Builds the same request chain as updateUserErrorObservable for the given profile.
        return selvitoService.updateUser(user)
                .lift(ValidatorOperator.<ResponseCurrentUser>create(validator))
                .compose(ResponseOrError.<ResponseCurrentUser>toResponseOrErrorObservable())
                .subscribeOn(networkScheduler);
    }

    @Nonnull
    public Observable<ResponseOrError<ResponseCurrentUser>> currentUserErrorObservable() {
        // Returns the executor-backed stream directly, without the token check, refresh and cache
        // applied in responseCurrentUserObservable. Each subscription registers its own listener
        // and triggers a refresh.
        return currentUserObservable();
    }


    @Nonnull
    private Observable<ResponseOrError<ResponseCurrentUser>> currentUserObservable() {
        return currentUserErrorObservable;
    }

    @Nonnull
    public Observer<Object> refreshObserver() {
        // Typed as an Observer so that callers push refresh signals into it.
        return refreshSubject;
    }

    @Nonnull
    public Observable<ResponseOrError<Object>> updateUserAvatar(@Nonnull final InputStream stream) {
        return Observable.create(new Observable.OnSubscribe<ResponseOrError<Object>>() {
            @Override
            public void call(final Subscriber<? super ResponseOrError<Object>> subscriber) {
                // A manager is obtained and set up with the stream under the name "avatar"
                // separately for each subscription. No refresh is called here, unlike
                // currentUserErrorObservable.
                final AvatarUpdateExecutorManager avatarUpdateExecutorManager =
                        avatarUpdateExecutorManagerProvider.get().withImage(stream, "avatar");
                avatarUpdateExecutorManager.register(new ListenerCallback<Object>() {
                    @Override
                    public void onError(@Nonnull Throwable error) {
                        subscriber.onNext(ResponseOrError.<Object>fromError(error));
                    }

                    @Override
                    public void onNewData(@Nonnull Object data) {
                        // The data is discarded and replaced with a fresh Object, so subscribers
                        // learn only that a result arrived.
                        subscriber.onNext(ResponseOrError.<Object>fromData(new Object()));
                    }
                });
                Subscription subscription = Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        avatarUpdateExecutorManager.unregister();
                    }
                });
                subscriber.add(subscription);
            }
        });
    }

    @Nonnull
    public Observable<ResponseOrError<CurrentUserType>> currentUser() {
        // Builds on the shared, cached current-user stream and maps the data of each item through
        // user().
        return responseCurrentUser()
                .compose(ResponseOrError.map(new Func1<ResponseCurrentUser, CurrentUserType>() {
                    @Override
                    public CurrentUserType call(ResponseCurrentUser responseCurrentUser) {
                        return responseCurrentUser.user();
                    }
                }));
    }

    @Nonnull
    private Observable<ResponseOrError<ResponseCurrentUser>> responseCurrentUser() {
        return responseCurrentUserObservable;
    }

    @Nonnull
    public Observable<ResponseOrError<AvatarsResponse>> responseAvatarsErrorObservable() {
        // Returns the single avatar chain built in the constructor, shared by all callers.
        return responseAvatarErrorObservable;
    }

    @Nonnull
    public Observer<UpdateProfileType> updateUserAction() {
        // Values pushed here feed the constructor's update pipeline, and nulls are ignored.
        return updateUserActionSubject;
    }

    @Nonnull
    public Observable<ResponseCurrentUser> updateUserObservable() {
        return updateUserObservable;
    }
}
