package com.selvito.presenter.base.bottomactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * A frame layout whose touch interception can be decided from outside, e.g. to take a drag away
 * from the list it contains.
 */
public class InterceptableFrameLayout extends FrameLayout {

    public interface OnInterceptTouchEventListener {
        /**
         * Sees every event passing to the children; true takes the rest of the gesture from them,
         * and it then goes to this layout's touch listener.
         */
        boolean onInterceptTouchEvent(MotionEvent ev);
    }

    @Nullable
    private OnInterceptTouchEventListener mOnInterceptTouchEventListener;

    public InterceptableFrameLayout(Context context) {
        super(context);
    }

    public InterceptableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnInterceptTouchEventListener(@Nullable OnInterceptTouchEventListener listener) {
        mOnInterceptTouchEventListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mOnInterceptTouchEventListener != null && mOnInterceptTouchEventListener.onInterceptTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
