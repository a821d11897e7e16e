/*
 * Exposes the account screen's reactive inputs and outputs on top of a UserDao. Observers that
 * trigger a refresh or a profile update are handed straight through from the DAO. Observables for
 * the current user, update results, progress and errors are derived from the DAO's streams. A
 * PublishSubject connects a date-action observer to a date-picker observable inside the presenter.
 * The DAO's current-user and update-result streams are fetched once in the constructor and shared
 * by every caller.
 */
package com.selvito.presenter.login;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.FunctionsN;
import com.google.common.collect.ImmutableList;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.UpdateProfileType;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class AccountPresenter {

	@Nonnull
	private final UserDao userDao;
	@Nonnull
	private final Observable<ResponseCurrentUser> responseCurrentUserObservable;
	@Nonnull
	private final Observable<ResponseOrError<CurrentUserType>> currentUserErrorObservable;
	@Nonnull
	private final PublishSubject<Object> dateActionSubject = PublishSubject.create();


	@Inject
	public AccountPresenter(@Nonnull UserDao userDao) {
		this.userDao = userDao;
		// Both DAO streams are obtained once here, so every subscriber of this presenter shares
		// the same instances instead of asking the DAO again on each call.
		this.responseCurrentUserObservable = userDao.updateUserObservable();
		this.currentUserErrorObservable = userDao.currentUser();
	}

	@Nonnull
	public Observer<Object> refreshCurrentUserObserver() {
		return userDao.refreshObserver();
	}

	@Nonnull
	public Observable<CurrentUserType> currentUserObservable() {
		// A new chain is built per call: values pass through ResponseOrError.onlySuccess, and
		// distinctUntilChanged then drops a user equal to the one just emitted.
		return currentUserErrorObservable
				.compose(ResponseOrError.<CurrentUserType>onlySuccess())
				.distinctUntilChanged();
	}

	@Nonnull
	public Observer<? super UpdateProfileType> updateUserAction() {
		return userDao.updateUserAction();
	}

	@Nonnull
	public Observable<ResponseCurrentUser> updateUserObservable() {
		return responseCurrentUserObservable;
	}

	@Nonnull
	public Observer<? super Object> dateActionObserver() {
		// The subject serves as both ends, so anything pushed here reaches subscribers of
		// showDatePickerObservable; a PublishSubject does not replay, so only later subscribers'
		// future items are seen.
		return dateActionSubject;
	}

	@Nonnull
	public Observable<Object> showDatePickerObservable() {
		return dateActionSubject;
	}

	@Nonnull
	public Observable<Boolean> progressObservable(@Nonnull final UpdateProfileType profileType) {
		// Emits true first, then whatever FunctionsN.returnFalse yields each time the update-error
		// stream for this profile type emits.
		return Observable
				.combineLatest(ImmutableList.of(
						userDao.updateUserErrorObservable(profileType)
				), FunctionsN.returnFalse())
				.startWith(true);
	}

	@Nonnull
	public Observable<Throwable> errorObservable(@Nonnull final UpdateProfileType profileType) {
		return ResponseOrError.combineErrorsObservable(ImmutableList.of(
				ResponseOrError.transform(userDao.updateUserErrorObservable(profileType))
		));
	}

    public Observer<? super Object> clearAccount() {
        return userDao.refreshObserver();
    }
}
