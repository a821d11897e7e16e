package com.qualarel.rx.operators;

import android.animation.TypeEvaluator;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.qualarel.rx.ResponseOrError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.FuncN;
import rx.internal.util.RxRingBuffer;
import rx.observers.SerializedSubscriber;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Transformers used by the data access objects and presenters.
 */
public class MoreOperators {

    /**
     * First delay before a chain that produced an error value is subscribed again; it doubles
     * with every further error up to {@link #MAX_REPEAT_DELAY_MS}.
     */
    private static final long FIRST_REPEAT_DELAY_MS = 1000L;
    private static final long MAX_REPEAT_DELAY_MS = 30000L;

    /**
     * How long a cached chain stays subscribed after its last subscriber left.
     */
    private static final long CACHE_TIMEOUT_MS = 5000L;

    private static final long ANIMATION_FRAME_MS = 16L;

    private MoreOperators() {
    }

    /**
     * Works on wrapped values ({@link ResponseOrError}): every value is passed on, and when an
     * error value passes, the upstream is subscribed again after a back-off on the given
     * scheduler. The back-off starts again after data arrives. A completion is passed on only when
     * no new subscription is pending.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, T> repeatOnError(@Nonnull final Scheduler scheduler) {
        Preconditions.checkNotNull(scheduler);
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return Observable.create(new OnSubscribeRepeatOnError<>(observable, scheduler));
            }
        };
    }

    /**
     * Subscribes to the upstream at once and again on every item of the trigger, dropping the
     * previous subscription.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, T> refresh(@Nonnull final Observable<?> trigger) {
        Preconditions.checkNotNull(trigger);
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(final Observable<T> observable) {
                return Observable.<Object>just(null)
                        .concatWith(trigger)
                        .switchMap(new Func1<Object, Observable<T>>() {
                            @Override
                            public Observable<T> call(Object ignore) {
                                return observable;
                            }
                        });
            }
        };
    }

    /**
     * Shares one upstream subscription among all subscribers and replays the last value to each
     * new one. After the last subscriber leaves, the upstream is kept for a while (timed on the
     * given scheduler), so a subscriber coming back soon gets the cached value without a new
     * request; later, the next subscriber starts the upstream again.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, T> cacheWithTimeout(@Nonnull final Scheduler scheduler) {
        Preconditions.checkNotNull(scheduler);
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return Observable.create(new OnSubscribeCacheWithTimeout<>(observable, scheduler, CACHE_TIMEOUT_MS));
            }
        };
    }

    /**
     * combineLatest of the upstream with another observable.
     */
    @Nonnull
    public static <T, T2, R> Observable.Transformer<T, R> combineWith(
            @Nonnull final Observable<T2> observable2,
            @Nonnull final Func2<? super T, ? super T2, ? extends R> func) {
        Preconditions.checkNotNull(observable2);
        Preconditions.checkNotNull(func);
        return new Observable.Transformer<T, R>() {
            @Override
            public Observable<R> call(Observable<T> observable) {
                return Observable.combineLatest(observable, observable2, func);
            }
        };
    }

    /**
     * combineLatest of the upstream with two other observables.
     */
    @Nonnull
    public static <T, T2, T3, R> Observable.Transformer<T, R> combineWith(
            @Nonnull final Observable<T2> observable2,
            @Nonnull final Observable<T3> observable3,
            @Nonnull final Func3<? super T, ? super T2, ? super T3, ? extends R> func) {
        Preconditions.checkNotNull(observable2);
        Preconditions.checkNotNull(observable3);
        Preconditions.checkNotNull(func);
        return new Observable.Transformer<T, R>() {
            @Override
            public Observable<R> call(Observable<T> observable) {
                return Observable.combineLatest(observable, observable2, observable3, func);
            }
        };
    }

    /**
     * For every list of observables, emits the lists of their latest values (switching to each
     * new list). An empty list gives an empty list at once.
     */
    @Nonnull
    public static <T> Observable.Transformer<List<Observable<T>>, ImmutableList<T>> combineAll() {
        return new Observable.Transformer<List<Observable<T>>, ImmutableList<T>>() {
            @Override
            public Observable<ImmutableList<T>> call(Observable<List<Observable<T>>> observable) {
                return observable.switchMap(new Func1<List<Observable<T>>, Observable<ImmutableList<T>>>() {
                    @Override
                    public Observable<ImmutableList<T>> call(List<Observable<T>> observables) {
                        return combineLatestAll(observables);
                    }
                });
            }
        };
    }

    /**
     * combineLatest takes at most RxRingBuffer.SIZE sources (16 on Android), so longer lists are
     * combined in groups of that size, and then the groups.
     */
    @Nonnull
    private static <T> Observable<ImmutableList<T>> combineLatestAll(@Nonnull List<Observable<T>> observables) {
        if (observables.isEmpty()) {
            return Observable.just(ImmutableList.<T>of());
        }
        if (observables.size() > RxRingBuffer.SIZE) {
            final List<Observable<ImmutableList<T>>> groups = new ArrayList<>();
            for (List<Observable<T>> group : Lists.partition(observables, RxRingBuffer.SIZE)) {
                groups.add(combineLatestAll(group));
            }
            return combineLatestAll(groups).map(new Func1<ImmutableList<ImmutableList<T>>, ImmutableList<T>>() {
                @Override
                public ImmutableList<T> call(ImmutableList<ImmutableList<T>> lists) {
                    final ImmutableList.Builder<T> builder = ImmutableList.builder();
                    for (ImmutableList<T> list : lists) {
                        builder.addAll(list);
                    }
                    return builder.build();
                }
            });
        }
        return Observable.combineLatest(observables, new FuncN<ImmutableList<T>>() {
            @SuppressWarnings("unchecked")
            @Override
            public ImmutableList<T> call(Object... args) {
                final ImmutableList.Builder<T> builder = ImmutableList.builder();
                for (Object arg : args) {
                    builder.add((T) arg);
                }
                return builder.build();
            }
        });
    }

    /**
     * Animates to every new number: emits frames on the scheduler that go from the value shown
     * last to the new one over the given duration, using the evaluator. The first number is
     * emitted as it is.
     */
    @Nonnull
    public static Observable.Transformer<Number, Number> animatorCompose(@Nonnull final Scheduler scheduler,
                                                                         final long duration,
                                                                         @Nonnull final TimeUnit timeUnit,
                                                                         @Nonnull final TypeEvaluator<Number> evaluator) {
        Preconditions.checkNotNull(scheduler);
        Preconditions.checkNotNull(timeUnit);
        Preconditions.checkNotNull(evaluator);
        return new Observable.Transformer<Number, Number>() {
            @Override
            public Observable<Number> call(Observable<Number> observable) {
                return Observable.create(new OnSubscribeAnimator(observable, scheduler,
                        timeUnit.toMillis(duration), evaluator));
            }
        };
    }

    private static boolean isErrorValue(Object value) {
        return value instanceof ResponseOrError && ((ResponseOrError<?>) value).isError();
    }

    private static class OnSubscribeRepeatOnError<T> implements Observable.OnSubscribe<T> {

        @Nonnull
        private final Observable<T> mSource;
        @Nonnull
        private final Scheduler mScheduler;

        OnSubscribeRepeatOnError(@Nonnull Observable<T> source, @Nonnull Scheduler scheduler) {
            mSource = source;
            mScheduler = scheduler;
        }

        @Override
        public void call(Subscriber<? super T> child) {
            final Scheduler.Worker worker = mScheduler.createWorker();
            child.add(worker);
            final SerialSubscription current = new SerialSubscription();
            child.add(current);
            new Repeater<>(mSource, new SerializedSubscriber<T>(child), worker, current).subscribe();
        }
    }

    /**
     * State of one subscription of {@link #repeatOnError(Scheduler)}.
     */
    private static class Repeater<T> implements Action0 {

        @Nonnull
        private final Observable<T> mSource;
        @Nonnull
        private final Subscriber<T> mChild;
        @Nonnull
        private final Scheduler.Worker mWorker;
        @Nonnull
        private final SerialSubscription mCurrent;
        private long mDelay = FIRST_REPEAT_DELAY_MS;

        Repeater(@Nonnull Observable<T> source, @Nonnull Subscriber<T> child,
                 @Nonnull Scheduler.Worker worker, @Nonnull SerialSubscription current) {
            mSource = source;
            mChild = child;
            mWorker = worker;
            mCurrent = current;
        }

        @Override
        public void call() {
            subscribe();
        }

        void subscribe() {
            final Subscriber<T> subscriber = new Subscriber<T>() {
                private boolean mRepeatScheduled;

                @Override
                public void onNext(T t) {
                    mChild.onNext(t);
                    if (isErrorValue(t)) {
                        if (!mRepeatScheduled) {
                            mRepeatScheduled = true;
                            mWorker.schedule(Repeater.this, nextDelay(), TimeUnit.MILLISECONDS);
                        }
                    } else {
                        resetDelay();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mChild.onError(e);
                }

                @Override
                public void onCompleted() {
                    if (!mRepeatScheduled) {
                        mChild.onCompleted();
                    }
                }
            };
            // unsubscribes the previous attempt
            mCurrent.set(subscriber);
            mSource.unsafeSubscribe(subscriber);
        }

        private synchronized long nextDelay() {
            final long delay = mDelay;
            mDelay = Math.min(mDelay * 2, MAX_REPEAT_DELAY_MS);
            return delay;
        }

        private synchronized void resetDelay() {
            mDelay = FIRST_REPEAT_DELAY_MS;
        }
    }

    private static class OnSubscribeCacheWithTimeout<T> implements Observable.OnSubscribe<T> {

        @Nonnull
        private final Observable<T> mSource;
        @Nonnull
        private final Scheduler mScheduler;
        private final long mTimeoutMs;

        @Nullable
        private ReplaySubject<T> mSubject;
        @Nullable
        private Subscription mUpstream;
        @Nullable
        private Subscription mPendingRelease;
        private int mSubscribers;

        OnSubscribeCacheWithTimeout(@Nonnull Observable<T> source, @Nonnull Scheduler scheduler, long timeoutMs) {
            mSource = source;
            mScheduler = scheduler;
            mTimeoutMs = timeoutMs;
        }

        @Override
        public void call(Subscriber<? super T> child) {
            final ReplaySubject<T> subject;
            final boolean connect;
            final Subscription pendingRelease;
            synchronized (this) {
                pendingRelease = mPendingRelease;
                mPendingRelease = null;
                connect = mSubject == null;
                if (connect) {
                    mSubject = ReplaySubject.createWithSize(1);
                }
                subject = mSubject;
                mSubscribers++;
            }
            if (pendingRelease != null) {
                pendingRelease.unsubscribe();
            }
            child.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    leave(subject);
                }
            }));
            subject.unsafeSubscribe(child);
            if (connect) {
                final Subscription upstream = mSource.unsafeSubscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        subject.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subject.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        subject.onNext(t);
                    }
                });
                synchronized (this) {
                    if (mSubject == subject) {
                        mUpstream = upstream;
                        return;
                    }
                }
                upstream.unsubscribe();
            }
        }

        private void leave(@Nonnull final ReplaySubject<T> subject) {
            final Scheduler.Worker worker;
            synchronized (this) {
                if (mSubject != subject || --mSubscribers > 0) {
                    return;
                }
                worker = mScheduler.createWorker();
                mPendingRelease = worker;
            }
            worker.schedule(new Action0() {
                @Override
                public void call() {
                    release(subject, worker);
                }
            }, mTimeoutMs, TimeUnit.MILLISECONDS);
        }

        private void release(@Nonnull ReplaySubject<T> subject, @Nonnull Scheduler.Worker worker) {
            final Subscription upstream;
            synchronized (this) {
                if (mSubject != subject || mPendingRelease != worker || mSubscribers > 0) {
                    return;
                }
                upstream = mUpstream;
                mSubject = null;
                mUpstream = null;
                mPendingRelease = null;
            }
            worker.unsubscribe();
            if (upstream != null) {
                upstream.unsubscribe();
            }
        }
    }

    private static class OnSubscribeAnimator implements Observable.OnSubscribe<Number> {

        @Nonnull
        private final Observable<Number> mSource;
        @Nonnull
        private final Scheduler mScheduler;
        private final long mDurationMs;
        @Nonnull
        private final TypeEvaluator<Number> mEvaluator;

        OnSubscribeAnimator(@Nonnull Observable<Number> source, @Nonnull Scheduler scheduler,
                            long durationMs, @Nonnull TypeEvaluator<Number> evaluator) {
            mSource = source;
            mScheduler = scheduler;
            mDurationMs = durationMs;
            mEvaluator = evaluator;
        }

        @Override
        public void call(final Subscriber<? super Number> child) {
            final Scheduler.Worker worker = mScheduler.createWorker();
            child.add(worker);
            final Animation animation = new Animation(child, worker, mDurationMs, mEvaluator);
            child.add(animation.mFrames);

            child.add(mSource.unsafeSubscribe(new Subscriber<Number>() {
                @Override
                public void onNext(final Number target) {
                    worker.schedule(new Action0() {
                        @Override
                        public void call() {
                            animation.animateTo(target);
                        }
                    });
                }

                @Override
                public void onError(final Throwable e) {
                    worker.schedule(new Action0() {
                        @Override
                        public void call() {
                            child.onError(e);
                        }
                    });
                }

                @Override
                public void onCompleted() {
                    worker.schedule(new Action0() {
                        @Override
                        public void call() {
                            animation.complete();
                        }
                    });
                }
            }));
        }
    }

    /**
     * State of one subscription of {@link #animatorCompose}; used only on the worker.
     */
    private static class Animation {

        @Nonnull
        private final Subscriber<? super Number> mChild;
        @Nonnull
        private final Scheduler.Worker mWorker;
        private final long mDurationMs;
        @Nonnull
        private final TypeEvaluator<Number> mEvaluator;
        private final SerialSubscription mFrames = new SerialSubscription();

        @Nullable
        private Number mCurrent;
        private boolean mAnimating;
        private boolean mCompleted;

        Animation(@Nonnull Subscriber<? super Number> child, @Nonnull Scheduler.Worker worker,
                  long durationMs, @Nonnull TypeEvaluator<Number> evaluator) {
            mChild = child;
            mWorker = worker;
            mDurationMs = durationMs;
            mEvaluator = evaluator;
        }

        void animateTo(@Nonnull final Number target) {
            if (mCurrent == null || mDurationMs <= 0) {
                stop();
                emit(target);
                return;
            }
            final Number start = mCurrent;
            final long startTime = mWorker.now();
            mAnimating = true;
            mFrames.set(mWorker.schedulePeriodically(new Action0() {
                @Override
                public void call() {
                    if (!mAnimating) {
                        return;
                    }
                    final float fraction = Math.min(1f, (float) (mWorker.now() - startTime) / mDurationMs);
                    if (fraction < 1f) {
                        emit(mEvaluator.evaluate(fraction, start, target));
                    } else {
                        stop();
                        emit(target);
                        if (mCompleted) {
                            mChild.onCompleted();
                        }
                    }
                }
            }, 0, ANIMATION_FRAME_MS, TimeUnit.MILLISECONDS));
        }

        void complete() {
            mCompleted = true;
            if (!mAnimating) {
                mChild.onCompleted();
            }
        }

        private void stop() {
            mAnimating = false;
            mFrames.set(Subscriptions.empty());
        }

        private void emit(@Nonnull Number value) {
            mCurrent = value;
            mChild.onNext(value);
        }
    }
}
