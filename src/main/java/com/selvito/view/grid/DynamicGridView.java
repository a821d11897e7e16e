package com.selvito.view.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListAdapter;

import com.google.common.base.Objects;
import com.selvito.view.observable.ObservableGridView;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A grid whose items can be reordered by dragging. A long press picks an item up (if the listener
 * allows it); while it is dragged over other cells the listener is asked to move it, one
 * neighbouring position at a time, and the grid follows the adapter's new order. The adapter must
 * have stable ids, which is how the dragged item is found again after each move.
 */
public class DynamicGridView extends ObservableGridView {

    public interface OnDynamicDragListener {
        /**
         * Asked before an item is picked up; false leaves it in place.
         */
        boolean onTouchStart(DynamicGridView gridView, int position);

        /**
         * The drag ended without any move.
         */
        void onDragCanceled(DynamicGridView gridView);

        /**
         * The dragged item at {@code position} should move to the neighbouring
         * {@code newPosition}. The listener updates the adapter, or leaves it to refuse the move.
         */
        void onElementsReordered(DynamicGridView gridView, int position, int newPosition);

        /**
         * The drag ended after the order changed.
         */
        void onDragSuccess(DynamicGridView gridView);
    }

    private static final int HOVER_ALPHA = 200;
    private static final float AUTO_SCROLL_EDGE = 0.15f;
    private static final int AUTO_SCROLL_STEP_DP = 8;

    @Nullable
    private OnDynamicDragListener mOnDynamicDragListener;

    private boolean mDragging;
    private boolean mReordered;
    private int mDragPosition = INVALID_POSITION;
    private long mDragId = INVALID_ROW_ID;
    @Nullable
    private Object mDragItem;
    @Nullable
    private BitmapDrawable mHoverDrawable;
    private int mHoverOffsetX;
    private int mHoverOffsetY;
    private int mTouchX;
    private int mTouchY;
    @Nullable
    private View mHiddenView;
    private final int mAutoScrollStep;

    public DynamicGridView(Context context) {
        this(context, null);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAutoScrollStep = (int) (AUTO_SCROLL_STEP_DP * getResources().getDisplayMetrics().density + 0.5f);
        super.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                return startDrag(position, view);
            }
        });
    }

    public void setOnDynamicDragListener(@Nullable OnDynamicDragListener listener) {
        mOnDynamicDragListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mTouchX = (int) ev.getX();
        mTouchY = (int) ev.getY();
        if (!mDragging) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                onDragMove();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        updateHiddenView();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateHiddenView();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHoverDrawable != null) {
            mHoverDrawable.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDragging) {
            endDrag();
        }
        super.onDetachedFromWindow();
    }

    private boolean startDrag(int position, @Nonnull View view) {
        final ListAdapter adapter = getAdapter();
        if (mDragging || adapter == null
                || (mOnDynamicDragListener != null && !mOnDynamicDragListener.onTouchStart(this, position))) {
            return false;
        }
        mDragging = true;
        mReordered = false;
        mDragPosition = position;
        mDragId = adapter.getItemId(position);
        mDragItem = adapter.getItem(position);

        mHoverDrawable = createHoverDrawable(view);
        mHoverOffsetX = mTouchX - view.getLeft();
        mHoverOffsetY = mTouchY - view.getTop();
        updateHoverBounds();
        updateHiddenView();

        // The grid's own gesture (pressed item, scrolling) ends here.
        final long now = SystemClock.uptimeMillis();
        final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, mTouchX, mTouchY, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    private void onDragMove() {
        updateHoverBounds();
        switchCellUnderTouch();
        removeCallbacks(mAutoScrollRunnable);
        if (getAutoScrollDelta() != 0) {
            ViewCompat.postOnAnimation(this, mAutoScrollRunnable);
        }
        invalidate();
    }

    /**
     * Moves the dragged item one neighbouring position at a time towards the cell under the
     * finger, stopping when the listener refuses a move.
     */
    private void switchCellUnderTouch() {
        final int target = pointToPosition(mTouchX, mTouchY);
        final ListAdapter adapter = getAdapter();
        if (target == INVALID_POSITION || adapter == null) {
            return;
        }
        int steps = adapter.getCount();
        while (target != mDragPosition && steps-- > 0) {
            final int from = mDragPosition;
            final int next = from + (target > from ? 1 : -1);
            if (mOnDynamicDragListener != null) {
                mOnDynamicDragListener.onElementsReordered(this, from, next);
            }
            final int position = findDragPosition(adapter);
            if (position == INVALID_POSITION || position == from) {
                break;
            }
            mDragPosition = position;
            mReordered = true;
        }
        updateHiddenView();
    }

    private int findDragPosition(@Nonnull ListAdapter adapter) {
        final boolean stableIds = adapter.hasStableIds();
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            if (stableIds ? adapter.getItemId(i) == mDragId : Objects.equal(adapter.getItem(i), mDragItem)) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    private void endDrag() {
        removeCallbacks(mAutoScrollRunnable);
        mDragging = false;
        mHoverDrawable = null;
        mDragItem = null;
        updateHiddenView();
        invalidate();
        if (mOnDynamicDragListener != null) {
            if (mReordered) {
                mOnDynamicDragListener.onDragSuccess(this);
            } else {
                mOnDynamicDragListener.onDragCanceled(this);
            }
        }
    }

    /**
     * Hides the cell of the dragged item (its image hovers under the finger instead) and shows the
     * cell hidden before, which may have been reused for another item.
     */
    private void updateHiddenView() {
        final View target = mDragging ? getChildAt(mDragPosition - getFirstVisiblePosition()) : null;
        if (mHiddenView != null && mHiddenView != target) {
            mHiddenView.setVisibility(VISIBLE);
        }
        mHiddenView = target;
        if (target != null) {
            target.setVisibility(INVISIBLE);
        }
    }

    private void updateHoverBounds() {
        if (mHoverDrawable != null) {
            final int left = mTouchX - mHoverOffsetX;
            final int top = mTouchY - mHoverOffsetY;
            mHoverDrawable.setBounds(left, top, left + mHoverDrawable.getIntrinsicWidth(),
                    top + mHoverDrawable.getIntrinsicHeight());
        }
    }

    @Nonnull
    private BitmapDrawable createHoverDrawable(@Nonnull View view) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        final BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setAlpha(HOVER_ALPHA);
        return drawable;
    }

    /**
     * The scroll step while the finger is near the top or bottom edge and the grid can still
     * scroll that way, else 0.
     */
    private int getAutoScrollDelta() {
        final int edge = (int) (getHeight() * AUTO_SCROLL_EDGE);
        final int delta;
        if (mTouchY < edge) {
            delta = -mAutoScrollStep;
        } else if (mTouchY > getHeight() - edge) {
            delta = mAutoScrollStep;
        } else {
            delta = 0;
        }
        return delta != 0 && canScrollGrid(delta) ? delta : 0;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean canScrollGrid(int direction) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? canScrollList(direction)
                : ViewCompat.canScrollVertically(this, direction);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void scrollGridBy(int delta) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            scrollListBy(delta);
        } else {
            smoothScrollBy(delta, 0);
        }
    }

    /**
     * Scrolls while the finger rests near the top or bottom edge.
     */
    private final Runnable mAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            final int delta = getAutoScrollDelta();
            if (mDragging && delta != 0) {
                scrollGridBy(delta);
                switchCellUnderTouch();
                invalidate();
                ViewCompat.postOnAnimation(DynamicGridView.this, this);
            }
        }
    };
}
