package com.selvito.presenter.base.bottomactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.google.common.base.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

/**
 * Runs a bottom sheet: the container slides up from the bottom of the screen to half height when
 * the screen opens. Dragging it (from the drag view, or from the content when the content is
 * scrolled to its top) moves it: up to full height, down to half height, or out of the screen,
 * which closes it. A content drag upwards first expands a half-open sheet.
 * <p>
 * Layout contract: the container is the whole sheet, laid out at its full size; the drag view
 * (a handle or title bar) lies inside it; the optional notifications view (progress, error and
 * empty messages) lies inside it too and is kept centred in the visible part of the sheet.
 */
public class PrettyAnimator {

    public interface OnPrettyAnimatorListener {
        /**
         * True when the content is scrolled to its top, so a downward drag may move the sheet.
         */
        boolean childAtTheTop();

        /**
         * The sheet has slid out of the screen; the owner closes the screen.
         */
        void closeView(View view);
    }

    private static final String STATE_FULL = "pretty_animator_full";
    /**
     * Part of the sheet below the screen edge while it is half open.
     */
    private static final float HALF_OPEN_HIDDEN_FRACTION = 0.5f;
    private static final long OPEN_DURATION_MS = 300;
    private static final long SETTLE_DURATION_MS = 200;

    private InterceptableFrameLayout mContainer;
    private View mDragView;
    private Optional<? extends View> mNotificationsView = Optional.absent();
    private OnPrettyAnimatorListener mListener;

    private boolean mFull;
    private boolean mClosing;
    @Nullable
    private Runnable mCloseAction;
    @Nullable
    private ValueAnimator mAnimator;
    @Nullable
    private ViewTreeObserver.OnPreDrawListener mOpenListener;

    private int mTouchSlop;
    private float mMinFlingVelocity;
    @Nullable
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private boolean mDownOnDragView;
    private boolean mDragging;
    private float mDragStartY;
    private float mDragStartTranslation;

    @Inject
    public PrettyAnimator() {
    }

    public void onViewCreated(@Nullable Bundle savedInstanceState,
                              @Nonnull InterceptableFrameLayout container,
                              @Nonnull View dragView,
                              @Nonnull Optional<? extends View> notificationsView,
                              @Nonnull OnPrettyAnimatorListener listener) {
        mContainer = checkNotNull(container);
        mDragView = checkNotNull(dragView);
        mNotificationsView = checkNotNull(notificationsView);
        mListener = checkNotNull(listener);
        mClosing = false;
        mCloseAction = null;
        mDragging = false;

        final ViewConfiguration configuration = ViewConfiguration.get(container.getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;

        container.setOnInterceptTouchEventListener(new InterceptableFrameLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return onIntercept(ev);
            }
        });
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });

        // A restored sheet comes back where it was, without the opening slide.
        final boolean restored = savedInstanceState != null;
        mFull = restored && savedInstanceState.getBoolean(STATE_FULL, false);
        mOpenListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mContainer == null || mContainer.getHeight() == 0) {
                    return true;
                }
                removeOpenListener();
                if (restored) {
                    setTranslation(getRestingTranslation());
                } else {
                    setTranslation(mContainer.getHeight());
                    animateTo(getRestingTranslation(), OPEN_DURATION_MS);
                }
                return true;
            }
        };
        container.getViewTreeObserver().addOnPreDrawListener(mOpenListener);
    }

    public void onSaveInstanceState(@Nonnull Bundle outState) {
        outState.putBoolean(STATE_FULL, mFull);
    }

    public void onDestroyView() {
        removeOpenListener();
        // A close cut short by the view going away does not report.
        mCloseAction = null;
        mClosing = false;
        cancelAnimation();
        recycleVelocityTracker();
        if (mContainer != null) {
            mContainer.setOnInterceptTouchEventListener(null);
            mContainer.setOnTouchListener(null);
        }
        mContainer = null;
        mDragView = null;
        mNotificationsView = Optional.absent();
        mListener = null;
    }

    /**
     * Slides the sheet out of the screen, then calls {@link OnPrettyAnimatorListener#closeView}.
     */
    public void doClose() {
        checkState(mContainer != null, "onViewCreated() was not called");
        final View container = mContainer;
        final OnPrettyAnimatorListener listener = mListener;
        doClose(new Runnable() {
            @Override
            public void run() {
                listener.closeView(container);
            }
        });
    }

    /**
     * Slides the sheet out of the screen, then runs the runnable instead of closeView. A second
     * close while one runs only replaces what runs at the end.
     */
    public void doClose(@Nonnull Runnable runnable) {
        checkNotNull(runnable);
        checkState(mContainer != null, "onViewCreated() was not called");
        mCloseAction = runnable;
        if (!mClosing) {
            mClosing = true;
            removeOpenListener();
            animateTo(mContainer.getHeight(), SETTLE_DURATION_MS);
        }
    }

    /**
     * Expands the sheet to its full height, e.g. when the keyboard opens for its text field.
     */
    public void showFull() {
        if (mContainer == null || mClosing) {
            return;
        }
        mFull = true;
        if (mOpenListener == null) {
            animateTo(0, SETTLE_DURATION_MS);
        }
    }

    private boolean onIntercept(@Nonnull MotionEvent ev) {
        if (mClosing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                return mDragging || shouldStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                recycleVelocityTracker();
                return false;
            default:
                return false;
        }
    }

    private boolean onTouchEvent(@Nonnull MotionEvent ev) {
        if (mClosing || mContainer == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch; the sheet follows it if it turns into a drag.
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (mDragging || shouldStartDrag(ev)) {
                    setTranslation(mDragStartTranslation + ev.getRawY() - mDragStartY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (mDragging) {
                    settle();
                }
                mDragging = false;
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle();
                }
                mDragging = false;
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void onDown(@Nonnull MotionEvent ev) {
        mDownX = ev.getRawX();
        mDownY = ev.getRawY();
        mDragging = false;
        mDownOnDragView = isOnDragView(ev);
        recycleVelocityTracker();
        trackVelocity(ev);
    }

    private boolean isOnDragView(@Nonnull MotionEvent ev) {
        if (mDragView == null || mDragView.getVisibility() != View.VISIBLE) {
            return false;
        }
        final int[] location = new int[2];
        mDragView.getLocationOnScreen(location);
        final float x = ev.getRawX();
        final float y = ev.getRawY();
        return x >= location[0] && x < location[0] + mDragView.getWidth()
                && y >= location[1] && y < location[1] + mDragView.getHeight();
    }

    /**
     * A drag starts after a mostly vertical move beyond the touch slop: any direction from the drag
     * view; from the content downwards only when it is at its top, upwards only while the sheet
     * is not full.
     */
    private boolean shouldStartDrag(@Nonnull MotionEvent ev) {
        final float dx = ev.getRawX() - mDownX;
        final float dy = ev.getRawY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        final boolean allowed = mDownOnDragView
                || (dy > 0 && mListener != null && mListener.childAtTheTop())
                || (dy < 0 && mContainer.getTranslationY() > 0);
        if (allowed) {
            mDragging = true;
            mDragStartY = ev.getRawY();
            mDragStartTranslation = mContainer.getTranslationY();
            cancelAnimation();
        }
        return allowed;
    }

    private void trackVelocity(@Nonnull MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Screen coordinates, because the sheet moves under the finger.
        final MotionEvent event = MotionEvent.obtain(ev);
        event.setLocation(ev.getRawX(), ev.getRawY());
        mVelocityTracker.addMovement(event);
        event.recycle();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * After a drag the sheet goes full, half open or closed: a fling moves it one step in its
     * direction, otherwise it goes to the nearest of the three.
     */
    private void settle() {
        final float translation = mContainer.getTranslationY();
        final float height = mContainer.getHeight();
        final float half = getHalfOpenTranslation();
        float velocity = 0;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            velocity = mVelocityTracker.getYVelocity();
        }

        final float target;
        if (Math.abs(velocity) > mMinFlingVelocity) {
            if (velocity > 0) {
                target = translation < half ? half : height;
            } else {
                target = translation > half ? half : 0;
            }
        } else if (translation < half / 2) {
            target = 0;
        } else if (translation < half + (height - half) / 2) {
            target = half;
        } else {
            target = height;
        }

        if (target >= height) {
            doClose();
        } else {
            mFull = target == 0;
            animateTo(target, SETTLE_DURATION_MS);
        }
    }

    private float getHalfOpenTranslation() {
        return mContainer.getHeight() * HALF_OPEN_HIDDEN_FRACTION;
    }

    private float getRestingTranslation() {
        return mFull ? 0 : getHalfOpenTranslation();
    }

    private void setTranslation(float translation) {
        final float clamped = Math.max(0, Math.min(mContainer.getHeight(), translation));
        mContainer.setTranslationY(clamped);
        if (mNotificationsView.isPresent()) {
            // Keeps the messages in the middle of the part that is on the screen.
            mNotificationsView.get().setTranslationY(-clamped / 2);
        }
    }

    private void animateTo(float translation, long duration) {
        cancelAnimation();
        final ValueAnimator animator = ValueAnimator.ofFloat(mContainer.getTranslationY(), translation);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mContainer != null) {
                    setTranslation((Float) animation.getAnimatedValue());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!mCanceled && mClosing && mCloseAction != null) {
                    final Runnable action = mCloseAction;
                    mCloseAction = null;
                    action.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            final ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    private void removeOpenListener() {
        if (mOpenListener != null) {
            if (mContainer != null) {
                mContainer.getViewTreeObserver().removeOnPreDrawListener(mOpenListener);
            }
            mOpenListener = null;
        }
    }
}
