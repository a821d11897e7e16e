/*
 * Drives an avatar-choosing screen, where the view either clicks one of the server's avatars or
 * picks a local image, and a send signal uploads whichever choice came last. Clicks enter
 * avatarClickSubject, which re-emits the avatar list with the clicked item marked. Picked paths go
 * through ImageUtility into pickedAvatarResultSubject. Both sources merge into BoothParams, are
 * sampled by sendAvatarSubject, and every upload result lands in sendAvatarErrorSubject, which
 * feeds the error and progress outputs and UserDao's refresh observer. All wiring happens in the
 * constructor, so the subjects are live as soon as the presenter exists.
 */
package com.selvito.presenter.login;

import com.qualarel.rx.ObservableExtensions;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.BoothParams;
import com.qualarel.rx.functions.FunctionsN;
import com.google.common.collect.ImmutableList;
import com.selvito.api.content.ImageUtility;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.AvatarsResponse;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.UpdateProfileType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class PickAvatarPresenter {

    @Nonnull
    private final UserDao userDao;
    @Nonnull
    private final PublishSubject<Object> sendAvatarSubject = PublishSubject.create();
    @Nonnull
    private final Observable<ImmutableList<AvatarsResponse.Avatar>> avatarWithSelectionObservable;
    @Nonnull
    private final BehaviorSubject<AvatarsResponse.Avatar> avatarClickSubject = BehaviorSubject.create();
    @Nonnull
    private final Observable<ResponseOrError<AvatarsResponse>> responseAvatarsErrorObservable;
    @Nonnull
    private final PublishSubject<ResponseOrError<Object>> sendAvatarErrorSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<String> pickedAvatarSubject = PublishSubject.create();
    @Nonnull
    private final BehaviorSubject<ResponseOrError<File>> pickedAvatarResultSubject = BehaviorSubject.create();

    @Nonnull
    private final Observable<ResponseOrError<CurrentUserType>> currentUserObservable;
    @Inject
    public PickAvatarPresenter(@Nonnull final UserDao userDao, @Nonnull final ImageUtility imageUtility) {
        this.userDao = userDao;

        // switchMap drops the list stream of the previous click, so only the latest selection is
        // marked. Nothing is emitted before the first click, because avatarClickSubject starts
        // empty.
        avatarWithSelectionObservable = avatarClickSubject
                .switchMap(new MapAvatarClickToAvatarsResponse());

        // Shared by avatarsObservable and every selection re-subscription.
        // avatarProgressObservable and avatarErrorObservable call userDao directly instead.
        responseAvatarsErrorObservable = userDao
                .responseAvatarsErrorObservable()
                .compose(ObservableExtensions.<ResponseOrError<AvatarsResponse>>behaviorRefCount());

        // flatMap converts each picked path independently. Results arrive in completion order, so
        // with two quick picks the one that finishes last is cached, not necessarily the one
        // picked last.
        pickedAvatarSubject
                .flatMap(new Func1<String, Observable<ResponseOrError<File>>>() {
                    @Override
                    public Observable<ResponseOrError<File>> call(String s) {
                        return imageUtility.convertFileToCache(s).compose(ResponseOrError.<File>toResponseOrErrorObservable());
                    }
                })
                .subscribe(pickedAvatarResultSubject);

        // A click becomes params carrying only the avatar. A null click from
        // clearAvatarSelectionAction gives params with both fields null.
        final Observable<BoothParams<AvatarsResponse.Avatar, File>> intentAvatarSelected = avatarClickSubject
                .map(new Func1<AvatarsResponse.Avatar, BoothParams<AvatarsResponse.Avatar, File>>() {
                    @Override
                    public BoothParams<AvatarsResponse.Avatar, File> call(AvatarsResponse.Avatar file) {
                        return new BoothParams<>(file, null);
                    }
                });

        // Only successful conversions become params carrying only the file; error results,
        // including the one a click pushes, are dropped here.
        final Observable<BoothParams<AvatarsResponse.Avatar, File>> pickedAvatar = pickedAvatarResultSubject
                .compose(ResponseOrError.<File>onlySuccess())
                .map(new Func1<File, BoothParams<AvatarsResponse.Avatar, File>>() {
                    @Override
                    public BoothParams<AvatarsResponse.Avatar, File> call(File file) {
                        return new BoothParams<>(null, file);
                    }
                });

        // sample holds the latest choice from either source and emits it once when
        // sendAvatarSubject fires, then waits for a new choice. For example, clicking an avatar
        // and sending twice uploads once, and a send before any choice uploads nothing.
        Observable
                .merge(intentAvatarSelected, pickedAvatar)
                .sample(sendAvatarSubject)
                .flatMap(new Func1<BoothParams<AvatarsResponse.Avatar, File>, Observable<ResponseOrError<Object>>>() {
                    @Override
                    public Observable<ResponseOrError<Object>> call(@Nonnull BoothParams<AvatarsResponse.Avatar, File> avatarFileBoothParams) {
                        Observable<ResponseOrError<Object>> obs;
                        final AvatarsResponse.Avatar avatar = avatarFileBoothParams.param1();
                        // A clicked avatar is uploaded by id, and its returned user is replaced by
                        // a plain Object because only success or error matters downstream.
                        if (avatar != null) {
                            obs = userDao.updateUserAvatarErrorObservable(
                                    UpdateProfileType.withAvatarId(avatar.getId()))
                                    .compose(ResponseOrError.map(new Func1<ResponseCurrentUser, Object>() {
                                @Override
                                public Object call(ResponseCurrentUser responseCurrentUser) {
                                    return new Object();
                                }
                            }));
                        } else {
                            try {
                                // With no avatar, the picked file is streamed up. Null params from
                                // a cleared selection make the constructor throw, which the catch
                                // below handles.
                                obs = userDao.updateUserAvatar(new FileInputStream(avatarFileBoothParams.param2()));
                            } catch (FileNotFoundException | NullPointerException e) {
                                // A missing file, or none after the selection was cleared, becomes
                                // an error value rather than a thrown exception, which would end
                                // this chain and sendAvatarErrorSubject with it, so later sends
                                // would do nothing.
                                obs = Observable.just(ResponseOrError.<Object>fromError(e));
                            }
                        }
                        return obs;
                    }
                })
                .subscribe(sendAvatarErrorSubject);

        // Every send result, success or error, is also pushed to UserDao's refresh observer.
        sendAvatarErrorSubject.subscribe(userDao.refreshObserver());

        currentUserObservable = userDao.currentUser();

        // Choosing an avatar from the list discards a previously picked file
        avatarClickSubject.asObservable().subscribe(new Action1<AvatarsResponse.Avatar>() {
            @Override
            public void call(AvatarsResponse.Avatar avatar) {
                // Null clicks from clearAvatarSelectionAction are skipped, so clearing keeps the
                // cached file result. A real click replaces it, so later subscribers no longer
                // replay the old file.
                if (avatar != null) {
                    pickedAvatarResultSubject.onNext(ResponseOrError.<File>fromError(new Exception("Empty avatar file")));
                }
            }
        });


    }

    /**
     * Emits the current user only once their profile has an avatar. Errors and users without one
     * are filtered out.
     */
    @Nonnull
    public Observable<CurrentUserType> finishActivityObservable() {
        return currentUserObservable
                .compose(ResponseOrError.<CurrentUserType>onlySuccess())
                .filter(new Func1<CurrentUserType, Boolean>() {
                    @Override
                    public Boolean call(CurrentUserType user) {
                        return user.avatar() != null;
                    }
                });
    }

    /**
     * Reflects only the avatar list request, not uploads.
     */
    @Nonnull
    public Observable<Boolean> avatarProgressObservable() {
        return ResponseOrError.combineProgressObservable(ImmutableList.of(
                ResponseOrError.transform(userDao.responseAvatarsErrorObservable())
        ));
    }

    @Nonnull
    public Observable<Throwable> avatarErrorObservable() {
        return ResponseOrError.combineErrorsObservable(ImmutableList.of(
                ResponseOrError.transform(userDao.responseAvatarsErrorObservable())
        ));
    }

    /**
     * Only failed uploads reach the dialog; successes are dropped.
     */
    @Nonnull
    public Observable<Throwable> displayUpdateAvatarErrorDialog() {
        return sendAvatarErrorSubject.compose(ResponseOrError.<Object>onlyError());
    }

    /**
     * Emits false at start, then true for each upload result of any kind.
     */
    @Nonnull
    public Observable<Boolean> displayUpdateAvatarProgress() {
        return Observable
                .combineLatest(
                        ImmutableList.of(
                                sendAvatarErrorSubject),
                        FunctionsN.<ResponseOrError<Object>, Boolean>returnTrue())
                .startWith(false);
    }

    @Nonnull
    public Observable<ImmutableList<AvatarsResponse.Avatar>> avatarWithSelectionObservable() {
        return avatarWithSelectionObservable;
    }

    @Nonnull
    public Observer<? super AvatarsResponse.Avatar> avatarClickAction() {
        return avatarClickSubject;
    }

    /**
     * Yields the image to show: the clicked avatar's URL or the cached file's path. Both subjects
     * replay their last value, so a new subscriber who picked a file and then clicked an avatar
     * gets only the URL, since the click replaced the file result with an error.
     */
    @Nonnull
    public Observable<String> avatarChangeObservable() {
        return Observable.merge(
                avatarClickSubject
                        .filter(new FilterAvatarFunc())
                        .map(new Func1<AvatarsResponse.Avatar, String>() {
                            @Override
                            public String call(AvatarsResponse.Avatar avatar) {
                                return avatar
                                        .getImages()
                                        .getImageUrl();
                            }
                        }),
                pickedAvatarResultSubject
                        .compose(ResponseOrError.<File>onlySuccess())
                        .map(new Func1<File, String>() {
                            @Override
                            public String call(File tmpFile) {
                                return tmpFile.toString();
                            }
                        })
        );
    }

    /**
     * Unwraps successful avatar responses into their list; failures and progress states produce
     * nothing here.
     */
    @Nonnull
    public Observable<ImmutableList<AvatarsResponse.Avatar>> avatarsObservable() {
        return responseAvatarsErrorObservable
                .compose(ResponseOrError.<AvatarsResponse>onlySuccess())
                .map(new Func1<AvatarsResponse, ImmutableList<AvatarsResponse.Avatar>>() {
                    @Override
                    public ImmutableList<AvatarsResponse.Avatar> call(AvatarsResponse avatarsResponse) {
                        return avatarsResponse.getAvatars();
                    }
                });
    }

    /**
     * Rebuilds the list with each avatar that matches the selection replaced by its selected copy.
     * For example, [A, B, C] with B selected becomes [A, B marked, C]. A null selection returns
     * the list unchanged.
     */
    @Nonnull
    private Observable<ImmutableList<AvatarsResponse.Avatar>> avatarsWithSelectionObservable(final AvatarsResponse.Avatar selectedAvatar) {
        return avatarsObservable()
                .map(new Func1<ImmutableList<AvatarsResponse.Avatar>, ImmutableList<AvatarsResponse.Avatar>>() {
                    @Override
                    public ImmutableList<AvatarsResponse.Avatar> call(ImmutableList<AvatarsResponse.Avatar> avatars) {
                        if (selectedAvatar != null) {
                            final List<AvatarsResponse.Avatar> newAvatars = new ArrayList<>();
                            for (AvatarsResponse.Avatar avatar : avatars) {
                                if (selectedAvatar.matches(avatar)) {
                                    newAvatars.add(avatar.withSelection());
                                } else {
                                    newAvatars.add(avatar);
                                }
                            }
                            avatars = ImmutableList.copyOf(newAvatars);
                        }
                        return avatars;
                    }
                });
    }

    /**
     * The value sent is ignored; only its timing matters, as the sampling trigger.
     */
    @Nonnull
    public Observer<? super Object> sendAvatarAction() {
        return sendAvatarSubject;
    }

    /**
     * Pushing null unmarks the list and is ignored by avatarChangeObservable. A send after it
     * reaches the null-file error path, so the error dialog is shown.
     */
    public void clearAvatarSelectionAction() {
        avatarClickSubject.onNext(null);
    }

    /**
     * Each path sent here is copied into the cache by ImageUtility before it can be uploaded.
     */
    public Observer<String> pickedAvatarObserver() {
        return pickedAvatarSubject;
    }

    /**
     * Keeps only real clicks, so a cleared selection changes no displayed image.
     */
    private static class FilterAvatarFunc implements Func1<AvatarsResponse.Avatar, Boolean> {
        @Override
        public Boolean call(AvatarsResponse.Avatar avatar) {
            return avatar != null;
        }
    }

    /**
     * Target of the switchMap: one click maps to the avatar list marked for that click.
     */
    private class MapAvatarClickToAvatarsResponse implements Func1<AvatarsResponse.Avatar, Observable<ImmutableList<AvatarsResponse.Avatar>>> {
        @Override
        public Observable<ImmutableList<AvatarsResponse.Avatar>> call(AvatarsResponse.Avatar avatar) {
            return avatarsWithSelectionObservable(avatar);
        }
    }
}
