/*
 * Turns toolbar navigation and menu clicks, RecyclerView scrolls, swipe-refresh gestures and view
 * width changes into RxJava observables. Each factory returns a lazy Observable.create.
 * Subscribing registers a listener that forwards events with onNext and adds a subscription that
 * removes the listener through AndroidSubscriptions.unsubscribeInUiThread. The toolbar and refresh
 * observables use single-listener setters, so a new subscription replaces the previous one's
 * listener, and any unsubscribe clears it for all. Scroll and width use add and remove, so
 * subscribers coexist. None of these streams ever completes or errors.
 */
package com.qualarel.rx.android;

import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.functions.Action0;

/**
 * View events as observables. Subscribe and unsubscribe on the main thread.
 */
public class MoreViewObservables {

    private MoreViewObservables() {
    }

    /**
     * Clicks on the toolbar's navigation button. Takes the toolbar's single navigation listener.
     */
    @Nonnull
    public static Observable<Object> navigationClick(@Nonnull final Toolbar toolbar) {
        Preconditions.checkNotNull(toolbar);
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Emits the clicked view; since the item type is Object, subscribers use
                        // it as a signal.
                        subscriber.onNext(v);
                    }
                });
                subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        // Clears the listener whichever subscription installed it.
                        toolbar.setNavigationOnClickListener(null);
                    }
                }));
            }
        });
    }

    /**
     * Clicks on the toolbar menu item with the given id. Takes the toolbar's single menu listener.
     */
    @Nonnull
    public static Observable<Object> toolbarMenuClick(@Nonnull final Toolbar toolbar, @IdRes final int itemId) {
        Preconditions.checkNotNull(toolbar);
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Other item ids report the click as not handled and emit nothing.
                        if (item.getItemId() != itemId) {
                            return false;
                        }
                        // Emits the MenuItem itself, then reports the click as handled.
                        subscriber.onNext(item);
                        return true;
                    }
                });
                subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        toolbar.setOnMenuItemClickListener(null);
                    }
                }));
            }
        });
    }

    /**
     * Scroll events of the recycler view; every subscription adds its own scroll listener.
     */
    @Nonnull
    public static Observable<RecyclerScrollEvent> scroll(@Nonnull final RecyclerView recyclerView) {
        Preconditions.checkNotNull(recyclerView);
        return Observable.create(new Observable.OnSubscribe<RecyclerScrollEvent>() {
            @Override
            public void call(final Subscriber<? super RecyclerScrollEvent> subscriber) {
                final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        // Each callback builds a new event that carries only the view; dx and dy
                        // are not passed on.
                        subscriber.onNext(new RecyclerScrollEvent(view));
                    }
                };
                // Uses add and remove rather than a setter, so other scroll listeners on the same
                // view stay in place.
                recyclerView.addOnScrollListener(listener);
                subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        recyclerView.removeOnScrollListener(listener);
                    }
                }));
            }
        });
    }

    /**
     * Refresh gestures of the layout. Takes its single refresh listener.
     */
    @Nonnull
    public static Observable<Object> swipeRefreshLayoutRefresh(@Nonnull final SwipeRefreshLayout swipeRefreshLayout) {
        Preconditions.checkNotNull(swipeRefreshLayout);
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                // Emits the layout itself on each refresh gesture; the refreshing state is left
                // for the subscriber to change.
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        subscriber.onNext(swipeRefreshLayout);
                    }
                });
                subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        swipeRefreshLayout.setOnRefreshListener(null);
                    }
                }));
            }
        });
    }

    /**
     * The width of the view: at once if it has been laid out, then after every layout that
     * changes it.
     */
    @Nonnull
    public static Observable<Integer> viewWidth(@Nonnull final View view) {
        Preconditions.checkNotNull(view);
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Width comes from the new bounds, and zero or negative widths are
                        // skipped. For example, left 10 and right 10 give 0, which is not emitted.
                        final int width = right - left;
                        if (width > 0) {
                            subscriber.onNext(width);
                        }
                    }
                };
                // The listener is registered before the current width is read, so a layout in
                // between is not missed. A width reported by both paths is dropped as a repeat by
                // distinctUntilChanged.
                view.addOnLayoutChangeListener(listener);
                subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        view.removeOnLayoutChangeListener(listener);
                    }
                }));
                // Emits the current width at once when the view has already been laid out. A view
                // that has not reports 0 and waits for the listener.
                if (view.getWidth() > 0) {
                    subscriber.onNext(view.getWidth());
                }
            }
        }).distinctUntilChanged();
    }

    /**
     * One scroll of a recycler view.
     */
    public static class RecyclerScrollEvent {
        /**
         * Held strongly, so the view stays reachable while the event is referenced.
         */
        @Nonnull
        private final RecyclerView mRecyclerView;

        public RecyclerScrollEvent(@Nonnull RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        @Nonnull
        public RecyclerView recyclerView() {
            return mRecyclerView;
        }
    }
}
