package com.qualarel.helper;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Global layout listeners on every API level, and a size listener built on them.
 */
public class ObserverCompat {

    private ObserverCompat() {
    }

    public interface OnSizeListener {
        /**
         * Called with the view's size once it is laid out with a non-zero size, and again every
         * time that size changes.
         */
        void onSize(View view, int width, int height);
    }

    /**
     * Calls the listener at once when the view already has a size, and after each layout that
     * changes it. Returns the token to pass to {@link #removeOnSizeListener(View, Object)}.
     */
    @Nonnull
    public static Object invokeOnSizeListener(@Nonnull View view, @Nonnull OnSizeListener listener) {
        checkNotNull(view);
        checkNotNull(listener);
        final SizeListener sizeListener = new SizeListener(view, listener);
        addOnGlobalLayoutListener(view.getViewTreeObserver(), sizeListener);
        sizeListener.onGlobalLayout();
        return sizeListener;
    }

    public static void removeOnSizeListener(@Nonnull View view, @Nullable Object token) {
        checkNotNull(view);
        if (token != null) {
            removeOnGlobalLayoutListener(view.getViewTreeObserver(),
                    (ViewTreeObserver.OnGlobalLayoutListener) token);
        }
    }

    public static void addOnGlobalLayoutListener(@Nonnull ViewTreeObserver observer,
                                                 @Nonnull ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.addOnGlobalLayoutListener(listener);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeOnGlobalLayoutListener(@Nonnull ViewTreeObserver observer,
                                                    @Nonnull ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }

    private static class SizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View mView;
        private final OnSizeListener mListener;
        private int mWidth;
        private int mHeight;

        SizeListener(View view, OnSizeListener listener) {
            mView = view;
            mListener = listener;
        }

        @Override
        public void onGlobalLayout() {
            final int width = mView.getWidth();
            final int height = mView.getHeight();
            if (width > 0 && height > 0 && (width != mWidth || height != mHeight)) {
                mWidth = width;
                mHeight = height;
                mListener.onSize(mView, width, height);
            }
        }
    }
}
