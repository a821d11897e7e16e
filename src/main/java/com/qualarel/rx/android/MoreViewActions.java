/*
 * Wraps view setters as RxJava Action1 callbacks that set alpha, Y translation, the checked state
 * and the refreshing indicator. Each factory rejects a null target at once with
 * NullPointerException and captures it. The returned action then calls only the matching setter
 * with each emitted value.
 */
package com.qualarel.rx.android;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Checkable;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

import rx.functions.Action1;

/**
 * View setters as actions, for subscribing on the main thread.
 */
public class MoreViewActions {

    private MoreViewActions() {
    }

    @Nonnull
    public static Action1<? super Number> setAlpha(@Nonnull final View view) {
        Preconditions.checkNotNull(view);
        // Typed as Action1<? super Number> so a stream of any Number subtype, such as Integer or
        // Float, can feed it; floatValue does the conversion.
        return new Action1<Number>() {
            @Override
            public void call(Number alpha) {
                view.setAlpha(alpha.floatValue());
            }
        };
    }

    @Nonnull
    public static Action1<? super Number> translateY(@Nonnull final View view) {
        Preconditions.checkNotNull(view);
        return new Action1<Number>() {
            @Override
            public void call(Number translationY) {
                view.setTranslationY(translationY.floatValue());
            }
        };
    }

    @Nonnull
    public static Action1<? super Boolean> setChecked(@Nonnull final Checkable checkable) {
        Preconditions.checkNotNull(checkable);
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                // The Boolean is unboxed, so a null item throws NullPointerException.
                checkable.setChecked(checked);
            }
        };
    }

    @Nonnull
    public static Action1<? super Boolean> setSwipeViewRefreshing(@Nonnull final SwipeRefreshLayout swipeRefreshLayout) {
        Preconditions.checkNotNull(swipeRefreshLayout);
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean refreshing) {
                // Only sets the indicator; it does not start or stop any refresh work.
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        };
    }
}
