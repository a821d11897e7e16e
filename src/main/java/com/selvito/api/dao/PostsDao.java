/*
 * Singleton access point for posts: forPost returns a cached PostDao per post id, and each PostDao
 * wires the love toggle, the comment and love counters, and fetching and deleting one post. Love
 * state is read from and written to the shared LovesProvider, and after each write the shared
 * invalidateLovesSubject is signalled, which feeds the refresh step of lovesObservable. Deletions
 * push the post id into the shared deletedPostsSubject, which summed exposes as a growing list.
 */
package com.selvito.api.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.operators.MoreOperators;
import com.qualarel.rx.operators.OperatorSum;
import com.google.common.base.Optional;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoService;
import com.selvito.api.async.SelvitoDescription;
import com.selvito.api.database.LovesProvider;
import com.selvito.api.model.ResponseLoves;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.ThreeSteps;
import com.selvito.api.validator.ValidatorOperator;
import com.selvito.helper.analytics.Analytics;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.sf.oval.Validator;
import net.sf.oval.constraint.NotNegative;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;

@Singleton
public class PostsDao {

	@Nonnull
	private final PublishSubject<Object> invalidateLovesSubject = PublishSubject.create();
	@Nonnull
	private final PublishSubject<String> deletedPostsSubject = PublishSubject.create();
	@Nonnull
	private final SelvitoService selvitoService;
	@Nonnull
	private final Validator validator;
	@Nonnull
	private final Scheduler uiScheduler;
	@Nonnull
	private final SelvitoDescription selvitoDescription;
	@Nonnull
	private final LovesProvider lovesProvider;
	@Nonnull
	private final Scheduler networkScheduler;
	@Nonnull
	private final Analytics analytics;
	@Nonnull
	private final LoadingCache<String, PostDao> cache;
	private final Observable<ResponseLoves> lovesDatabaseRequest;
	@Nonnull
	private final Observable<ResponseLoves> lovesObservable;

	@Inject
	public PostsDao(@Nonnull SelvitoService selvitoService,
					@Nonnull Validator validator,
					@UiScheduler @Nonnull Scheduler uiScheduler,
					@Nonnull SelvitoDescription selvitoDescription,
                    @Nonnull LovesProvider lovesProvider,
					@NetworkScheduler @Nonnull Scheduler networkScheduler,
					@Nonnull Analytics analytics) {
		this.selvitoService = selvitoService;
		this.validator = validator;
		this.uiScheduler = uiScheduler;
		this.selvitoDescription = selvitoDescription;
		this.lovesProvider = lovesProvider;
		this.networkScheduler = networkScheduler;
		this.analytics = analytics;
		// No size or expiry limit, so a PostDao and the subscriptions its constructor sets up live
		// as long as this singleton.
		this.cache = CacheBuilder.newBuilder().build(new CacheLoader<String, PostDao>() {
			@Override
            public PostDao load(@Nonnull String streamId) throws Exception {
				return new PostDao(streamId);
			}
		});

		// Reads the stored loves once per subscription on the network scheduler, emitting one
		// value and then completing.
		lovesDatabaseRequest = Observable.create(new Observable.OnSubscribe<ResponseLoves>() {
			@Override
			public void call(Subscriber<? super ResponseLoves> subscriber) {
				final ResponseLoves loves = lovesProvider.getLoves();
				subscriber.onNext(loves);
				subscriber.onCompleted();
			}
		}).subscribeOn(networkScheduler);

		// Composed with refresh keyed on invalidateLovesSubject and a timed cache on the network
		// scheduler; loveObservable reads lovesDatabaseRequest directly instead.
		lovesObservable = lovesDatabaseRequest.compose(MoreOperators.refresh(invalidateLovesSubject))
				.compose(MoreOperators.<ResponseLoves>cacheWithTimeout(networkScheduler));
	}

	public class PostDao {

		@NotNegative
		private final PublishSubject<ResponseOrError<ResponsePost>> loveResultSubject = PublishSubject.create();
		@Nonnull
		private final PublishSubject<Object> makeLoveSubject = PublishSubject.create();
		@Nonnull
		private final PublishSubject<Long> commentCounterIncrease = PublishSubject.create();
		@Nonnull
		private final PublishSubject<Long> loveCounterIncrease = PublishSubject.create();
		@Nonnull
		private final PublishSubject<ThreeSteps> loveStatus = PublishSubject.create();
		@Nonnull
		private final String postId;
		@Nonnull
		private final Observable<ResponseOrError<ResponsePost>> responsePostErrorObservable;
		@Nonnull
		private final Observable<ResponseOrError<Object>> deletePostErrorObservable;

		/**
		 * Private, so instances come only through forPost and the cache; the love pipeline is
		 * subscribed right here, so make-love events are handled even before anyone observes the
		 * results.
		 */
		private PostDao(@Nonnull final String postId) {
			this.postId = postId;

			// Each item pushed to makeLoveObserver runs one optimistic toggle: the stored state is
			// advanced with nextLove, saved and announced, the counter gets +1, and only then is
			// the request sent; the null return is a placeholder the flatMap ignores.
			makeLoveSubject.map(new Func1<Object, Boolean>() {
				@Override
				public Boolean call(Object o) {
					final ResponseLoves loves = lovesProvider.getLoves();
					final ThreeSteps love = loves.getLove(postId);
					final ThreeSteps newLove = love.nextLove();
					final ResponseLoves newLoves = loves.withLove(postId, newLove);

					// Saved before invalidateLovesSubject fires, so anything that reacts to the
					// signal by reading the provider sees the new state.
					lovesProvider.setLoves(newLoves);
					invalidateLovesSubject.onNext(null);

					loveStatus.onNext(newLove);
					loveCounterIncrease.onNext(1L);

					return null;
				}
			}).flatMap(new Func1<Object, Observable<ResponseOrError<ResponsePost>>>() {
				@Override
				public Observable<ResponseOrError<ResponsePost>> call(Object o) {
					// Failures come back as ResponseOrError items rather than terminating the
					// chain, so one failed love does not stop later make-love events.
					return selvitoService.postPostLove(postId)
							.lift(ValidatorOperator.<ResponsePost>create(validator))
							.compose(ResponseOrError.<ResponsePost>toResponseOrErrorObservable())
							.subscribeOn(networkScheduler);
				}
			}).map(new Func1<ResponseOrError<ResponsePost>, ResponseOrError<ResponsePost>>() {
				@Override
				public ResponseOrError<ResponsePost> call(ResponseOrError<ResponsePost> response) {
					// Rolls back the optimistic step: prevLove is applied to the currently stored
					// state, the counter gets -1 to cancel the earlier +1, and the reverted state
					// is saved, signalled and emitted, so a failed toggle nets 0 on the counter.
					if (response.isError()) {
						final ResponseLoves loves = lovesProvider.getLoves();
						final ThreeSteps oldLove = loves.getLove(postId).prevLove();
						final ResponseLoves oldLoves = loves.withLove(postId, oldLove);

						loveCounterIncrease.onNext(-1L);
						lovesProvider.setLoves(oldLoves);
						invalidateLovesSubject.onNext(null);
						loveStatus.onNext(oldLove);
					} else {
						final ResponsePost responsePost = response.data();
						// The stream id may be null, hence Optional.fromNullable; the guid is
						// passed as is, with the label "post".
						analytics.actionLovePost(Optional.fromNullable(responsePost.getPost().getStreamId()), responsePost.getPost().getGuid(), "post");
					}

					return response;
				}
			}).subscribe(loveResultSubject);

			// Only successful love results reach this subscriber, where on the UI scheduler they
			// invalidate the four POST_LOVED description entries for the returned post.
			loveResultSubject.compose(ResponseOrError.<ResponsePost>onlySuccess())
					.observeOn(uiScheduler)
					.subscribe(new Action1<ResponsePost>() {

						@Override
						public void call(ResponsePost post) {
							selvitoDescription.invalidate(SelvitoDescription.POST_LOVED2, post);
							selvitoDescription.invalidate(SelvitoDescription.POST_LOVED3, post);
							selvitoDescription.invalidate(SelvitoDescription.POST_LOVED4, post);
							selvitoDescription.invalidate(SelvitoDescription.POST_LOVED5, post);
						}
					});

			// Assembled once per PostDao with a timed cache on the network scheduler; the public
			// responsePostErrorObservable method builds its own chain rather than returning this
			// field.
			responsePostErrorObservable = selvitoService.getPost(postId)
					.lift(new ValidatorOperator<ResponsePost>(validator))
					.compose(ResponseOrError.<ResponsePost>toResponseOrErrorObservable())
					.compose(MoreOperators.<ResponseOrError<ResponsePost>>repeatOnError(networkScheduler))
					.subscribeOn(networkScheduler)
					.compose(MoreOperators.<ResponseOrError<ResponsePost>>cacheWithTimeout(networkScheduler));

			deletePostErrorObservable = selvitoService.deletePost(postId)
					.lift(ValidatorOperator.create(validator))
					.compose(ResponseOrError.toResponseOrErrorObservable())
					.compose(MoreOperators.<ResponseOrError<Object>>repeatOnError(networkScheduler))
					.doOnNext(new Action1<ResponseOrError<Object>>() {
						@Override
						public void call(ResponseOrError<Object> objectResponseOrError) {
							deletedPostsSubject.onNext(postId);
						}
					})
					.subscribeOn(networkScheduler);
		}

		@Nonnull
		public Observable<ResponseOrError<ThreeSteps>> loveObservable() {
			// Starts with this post's stored state from the provider, then merges live changes
			// from loveStatus; as a PublishSubject it delivers only changes made after
			// subscription. Every value is wrapped as a success.
			return lovesDatabaseRequest.map(new Func1<ResponseLoves, ThreeSteps>() {
				@Override
				public ThreeSteps call(ResponseLoves responseLoves) {
					return responseLoves.getLove(postId);
				}
			})
					.mergeWith(loveStatus)
					.map(new Func1<ThreeSteps, ResponseOrError<ThreeSteps>>() {
						@Override
						public ResponseOrError<ThreeSteps> call(ThreeSteps threeSteps) {
							return ResponseOrError.fromData(threeSteps);
						}
					});
		}

		@Nonnull
		public Observer<Object> makeLoveObserver() {
			return makeLoveSubject;
		}

		@Nonnull
		public Observer<Long> commentCounterObserver() {
			return commentCounterIncrease;
		}

		@Nonnull
		public Observable<Throwable> loveResultErrorObservable() {
			// Derived from loveResultSubject, a PublishSubject, so failures that happened before
			// subscription are not replayed.
			return loveResultSubject.compose(ResponseOrError.<ResponsePost>onlyError());
		}

		@Deprecated
		@Nonnull
		public Observable<ResponseOrError<ResponsePost>> loveResultObservable() {
			return loveResultSubject;
		}

		@Nonnull
		public Observable<Long> commentCounterObservable() {
			// commentCounterIncrease receives values only from callers of commentCounterObserver;
			// this class never pushes to it.
			return commentCounterIncrease.lift(OperatorSum.create());
		}

		@Nonnull
		public Observable<ResponseOrError<ResponsePost>> responsePostErrorObservable() {
			// Builds a new chain on each call, delivering results on the UI scheduler and caching
			// them with a timeout on that scheduler.
			return selvitoService.getPost(postId)
					.lift(new ValidatorOperator<ResponsePost>(validator))
					.compose(ResponseOrError.<ResponsePost>toResponseOrErrorObservable())
					.compose(MoreOperators.<ResponseOrError<ResponsePost>>repeatOnError(networkScheduler))
					.subscribeOn(networkScheduler)
					.observeOn(uiScheduler)
					.compose(MoreOperators.<ResponseOrError<ResponsePost>>cacheWithTimeout(uiScheduler));
		}

		@Nonnull
		public Observable<ResponseOrError<Object>> deletePostErrorObservable() {
			// doOnNext publishes the id to summed() only for a successful ResponseOrError.
			return selvitoService.deletePost(postId)
					.lift(ValidatorOperator.create(validator))
					.compose(ResponseOrError.toResponseOrErrorObservable())
					.compose(MoreOperators.<ResponseOrError<Object>>repeatOnError(networkScheduler))
					.doOnNext(new Action1<ResponseOrError<Object>>() {
						@Override
						public void call(ResponseOrError<Object> objectResponseOrError) {
							if (!objectResponseOrError.isError()) {
								deletedPostsSubject.onNext(postId);
							}
						}
					})
					.subscribeOn(networkScheduler);
		}

		@Nonnull
		public Observable<Long> loveCounterObservable() {
			// Sees +1 for each make-love event and -1 for each failed love request; events before
			// subscription are missed because the source is a PublishSubject.
			return loveCounterIncrease.lift(OperatorSum.create());
		}

	}

	@Deprecated
	public Observable<ResponseLoves> responseLovesObservable() {
		return lovesObservable;
	}

	@Nonnull
	public PostDao forPost(@Nonnull String postId) {
		// The same id gives the same PostDao; a new id builds one, which at once subscribes its
		// love pipeline.
		return cache.getUnchecked(postId);
	}

	public Observable<ImmutableList<String>> summed() {
		// Collects every id deleted after subscription, copying the previous list on each step;
		// deleting "a" then "b" yields [a] then [a, b], and startWith makes sure an empty list is
		// seen first.
		return deletedPostsSubject.scan(ImmutableList.<String>of(), new Func2<ImmutableList<String>, String, ImmutableList<String>>() {
			@Override
			public ImmutableList<String> call(ImmutableList<String> strings, String s) {
				return ImmutableList.<String>builder().addAll(strings).add(s).build();
			}
		}).startWith(ImmutableList.<String>of());
	}
}
