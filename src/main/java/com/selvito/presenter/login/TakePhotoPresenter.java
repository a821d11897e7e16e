/*
 * Holds the state of a photo-taking screen: the chosen photo URI and two button-press streams, one
 * for the camera and one for the library. Each observer handed to the view is the same subject as
 * its matching observable, so whatever the view pushes is echoed to subscribers. retakePhotoAction
 * resets the URI by pushing null.
 */
package com.selvito.presenter.login;

import com.selvito.api.dao.UserDao;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class TakePhotoPresenter {
    /**
     * Replays the last URI, or the null left by a retake, to new subscribers.
     */
    @Nonnull
    private final BehaviorSubject<String> photoUriSubject = BehaviorSubject.create();
    @Nonnull
    private final PublishSubject<Object> takePhotoFromCameraSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<Object> takePhotoFromLibrarySubject = PublishSubject.create();
    @Nonnull
    private final UserDao userDao;

    @Inject
    public TakePhotoPresenter(@Nonnull UserDao userDao) {
        this.userDao = userDao;
    }

    @Nonnull
    public Observer<String> photoUriObserver() {
        return photoUriSubject;
    }

    @Nonnull
    public Observable<String> photoUriObservable() {
        return photoUriSubject;
    }

    /**
     * Starts with true. A subscriber joining after a URI was set gets true and then immediately
     * false, from the replayed URI. After a retake it gets true again.
     */
    @Nonnull
    public Observable<Boolean> emptyPhotoUriObservable() {
        return photoUriSubject
                .startWith((String) null)
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String uriString) {
                        return uriString == null;
                    }
                });
    }

    @Nonnull
    public Observer<? super Object> takePhotoFromCameraAction() {
        return takePhotoFromCameraSubject;
    }

    @Nonnull
    public Observer<? super Object> takePhotoFromLibraryAction() {
        return takePhotoFromLibrarySubject;
    }

    @Nonnull
    public Observable<Object> takePhotoFromCameraObservable() {
        return takePhotoFromCameraSubject;
    }

    @Nonnull
    public Observable<Object> takePhotoFromLibraryObservable() {
        return takePhotoFromLibrarySubject;
    }

    /**
     * Each call returns a new action. Running it clears the URI, so emptyPhotoUriObservable emits
     * true and photoUriObservable emits null.
     */
    public Action1<? super Object> retakePhotoAction() {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                photoUriSubject.onNext(null);
            }
        };
    }
}
