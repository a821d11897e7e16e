/*
 * Turns the current-user stream from UserDao into what a navigation drawer shows: the avatar URL,
 * the favorites and notifications badge counts and whether each badge is visible, which of two
 * user buttons to show, and when to open the user's profile. Each public method subscribes to
 * mUserDao.currentUser() afresh and maps its ResponseOrError, so an error response yields absent
 * or false rather than an error. Most streams start with a default so the view has a value before
 * the first response arrives.
 */
package com.selvito.api.presenter.navigationdrawer;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions2;
import com.google.common.base.Optional;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.CurrentUserType;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class NavigationDrawerPresenter {

    @Nonnull
    private final UserDao mUserDao;
    private final PublishSubject<Object> mDisplayUserProfileSubject
            = PublishSubject.create();

    @Inject
    public NavigationDrawerPresenter(@Nonnull UserDao userDao) {
        mUserDao = userDao;
    }

    @Nonnull
    public Observable<Optional<String>> imageUrl() {
        return mUserDao.currentUser()
                .map(new Func1<ResponseOrError<CurrentUserType>, Optional<String>>() {
                    @Override
                    public Optional<String> call(ResponseOrError<CurrentUserType> currentUser) {
                        // A null avatar URL in the user data becomes absent, the same as an error
                        // response.
                        return currentUser.isData()
                                ? Optional.fromNullable(currentUser.data().thumbAvatarUrl())
                                : Optional.<String>absent();
                    }
                })
                .startWith(Optional.<String>absent());
    }

    @Nonnull
    public Observable<Optional<Integer>> favoritesBadgesObservable() {
        return mUserDao.currentUser()
                .map(new Func1<ResponseOrError<CurrentUserType>, Optional<Integer>>() {
                    @Override
                    public Optional<Integer> call(ResponseOrError<CurrentUserType> currentUser) {
                        // Unlike imageUrl, this has no starting value, so it emits nothing until
                        // the first user response arrives.
                        return currentUser.isData()
                                ? Optional.of(currentUser.data().counters().favoritesBadge())
                                : Optional.<Integer>absent();
                    }
                });
    }

    @Nonnull
    public Observable<Optional<Integer>> notificationsBadgesObservable() {
        return mUserDao.currentUser()
                .map(new Func1<ResponseOrError<CurrentUserType>, Optional<Integer>>() {
                    @Override
                    public Optional<Integer> call(ResponseOrError<CurrentUserType> currentUser) {
                        return currentUser.isData()
                                ? Optional.of(currentUser.data().counters().notifications())
                                : Optional.<Integer>absent();
                    }
                });

    }

    @Nonnull
    public Observable<Boolean> favoritesBadgeVisibleObservable() {
        return favoritesBadgesObservable()
                .map(new Func1<Optional<Integer>, Boolean>() {
                    @Override
                    public Boolean call(Optional<Integer> integerOptional) {
                        // Absent counts as 0, so an error response, a zero or a negative count
                        // hides the badge, while a count of 3 shows it.
                        return integerOptional.or(0) > 0;
                    }
                })
                .startWith(false);
    }

    @Nonnull
    public Observable<Boolean> notificationsBadgeVisibleObservable() {
        return notificationsBadgesObservable()
                .map(new Func1<Optional<Integer>, Boolean>() {
                    @Override
                    public Boolean call(Optional<Integer> integerOptional) {
                        return integerOptional.or(0) > 0;
                    }
                })
                .startWith(false);
    }

    @Nonnull
    public Observable<Boolean> userButtonVisible() {
        // True once a user response carries data. False before any response arrives and after an
        // error response.
        return mUserDao.currentUser()
                .map(ResponseOrError.<CurrentUserType>funcIsData())
                .startWith(false);
    }

    @Nonnull
    public Observable<Boolean> userButtonNegVisible() {
        // Starts opposite to userButtonVisible and maps each response to the opposite value, so
        // the two buttons swap visibility.
        return mUserDao.currentUser()
                .map(ResponseOrError.<CurrentUserType>funcIsData())
                .map(new NegationFunc())
                .startWith(true);
    }

    @Nonnull
    private Observable<String> userGuid() {
        // onlySuccess lets only successful responses through, so errors are skipped rather than
        // emitted.
        return mUserDao.currentUser()
                .compose(ResponseOrError.<CurrentUserType>onlySuccess())
                .map(new Func1<CurrentUserType, String>() {
                    @Override
                    public String call(CurrentUserType currentUser) {
                        return currentUser.guid();
                    }
                });
    }


    private static class NegationFunc implements Func1<Boolean, Boolean> {
        @Override
        public Boolean call(Boolean aBoolean) {
            return !aBoolean;
        }
    }

    @Nonnull
    public Observable<String> shouldDisplayUserProfile() {
        // combineLatest waits until both inputs have emitted. It then emits the user's guid each
        // time displayUserProfile fires, and a click made before the first guid arrives is emitted
        // once the guid does. first() fixes the guid at the first successful user, so later user
        // changes are not seen. Clicks made before anyone subscribes here are lost, because the
        // subject does not replay.
        return Observable.combineLatest(userGuid().first(), mDisplayUserProfileSubject, Functions2.<String>firstParam());
    }

    public Action1<Object> displayUserProfile() {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Only the signal matters: firstParam in shouldDisplayUserProfile discards this
                // null value.
                mDisplayUserProfileSubject.onNext(null);
            }
        };
    }
}
