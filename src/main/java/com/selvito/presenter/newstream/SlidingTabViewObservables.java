package com.selvito.presenter.newstream;

import android.support.v4.view.ViewPager;

import com.selvito.view.tab.SlidingTabLayout;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.functions.Action0;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Page events of the pager behind a {@link SlidingTabLayout}. Each subscription adds its own
 * listener to the tab layout, so several can be active at once; unsubscribing removes it. Subscribe
 * on the main thread.
 */
public class SlidingTabViewObservables {

    private SlidingTabViewObservables() {
    }

    /**
     * Emits the position of each newly selected page.
     */
    @Nonnull
    public static Observable<Integer> onPageSelected(@Nonnull final SlidingTabLayout slidingTabLayout) {
        checkNotNull(slidingTabLayout);
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                addListener(slidingTabLayout, subscriber, new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        subscriber.onNext(position);
                    }
                });
            }
        });
    }

    /**
     * Emits each new scroll state of the pager (ViewPager.SCROLL_STATE_*).
     */
    @Nonnull
    public static Observable<Integer> onPageScrollStateChanged(@Nonnull final SlidingTabLayout slidingTabLayout) {
        checkNotNull(slidingTabLayout);
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                addListener(slidingTabLayout, subscriber, new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        subscriber.onNext(state);
                    }
                });
            }
        });
    }

    private static void addListener(@Nonnull final SlidingTabLayout slidingTabLayout,
                                    @Nonnull Subscriber<?> subscriber,
                                    @Nonnull final ViewPager.OnPageChangeListener listener) {
        slidingTabLayout.addOnPageChangeListener(listener);
        subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
            @Override
            public void call() {
                slidingTabLayout.removeOnPageChangeListener(listener);
            }
        }));
    }
}
