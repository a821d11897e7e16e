/*
 * Hands out one GcmNotificationDao per notification id, each wrapping a single-notification
 * request as an observable of ResponseOrError values. The outer class holds the service, validator
 * and network scheduler that every inner DAO's constructor uses. forNotification goes through a
 * Guava LoadingCache, so repeated ids reuse the same DAO and its observable.
 */
package com.selvito.api.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.operators.MoreOperators;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.selvito.api.SelvitoService;
import com.selvito.api.model.SingleNotificationType;
import com.selvito.api.validator.ValidatorOperator;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import net.sf.oval.Validator;

import rx.Observable;
import rx.Scheduler;

public class GcmNotificationsDaos {
	@Nonnull
	private final SelvitoService selvitoService;
	@Nonnull
	private final Validator validator;
	@Nonnull
	private final Scheduler networkScheduler;
	@Nonnull
	private final LoadingCache<String, GcmNotificationDao> cache;

    @Inject
    public GcmNotificationsDaos(
			@Nonnull SelvitoService selvitoService,
			@Nonnull Validator validator,
            @Nonnull Scheduler networkScheduler) {
		this.selvitoService = selvitoService;
		this.validator = validator;
		this.networkScheduler = networkScheduler;
		// Built with no size or expiry limits, so each DAO stays cached for the life of this
		// object.
		this.cache = CacheBuilder.newBuilder().build(new CacheLoader<String, GcmNotificationDao>() {
			@Override
            public GcmNotificationDao load(@Nonnull String notificationId) throws Exception {
				return new GcmNotificationDao(notificationId);
			}
		});
	}

	public class GcmNotificationDao {

		@Nonnull
		private final Observable<ResponseOrError<SingleNotificationType>> notificationErrorObservable;

		public GcmNotificationDao(@Nonnull String notificationId) {

			// The chain is assembled once here: the response is validated, requested on the
			// network scheduler, turned into ResponseOrError items so failures arrive as values,
			// then passed through repeatOnError on the same scheduler.
			this.notificationErrorObservable = selvitoService.getNotification(notificationId)
					.lift(new ValidatorOperator<>(validator))
					.subscribeOn(networkScheduler)
					.compose(ResponseOrError.<SingleNotificationType>toResponseOrErrorObservable())
					.compose(MoreOperators.<ResponseOrError<SingleNotificationType>>repeatOnError(networkScheduler));
		}

		@Nonnull
		public Observable<ResponseOrError<SingleNotificationType>> getNotificationErrorObservable() {
			return this.notificationErrorObservable;
		}

	}

	@Nonnull
	public GcmNotificationDao forNotification(@Nonnull String notificationId) {
		// getUnchecked creates the DAO on first request; for example, two calls with id "n1"
		// return the same instance.
		return this.cache.getUnchecked(notificationId);
	}

}
