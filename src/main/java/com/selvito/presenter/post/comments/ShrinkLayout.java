/*
 * Arranges visible children in one horizontal row, letting children flagged shrink take only the
 * width the others leave. onMeasure measures non-shrink children first and shrink children second,
 * each time passing the width already used. It then sizes itself to the summed widths and the
 * tallest height plus padding. onLayout places children left to right in child order, each at a
 * top chosen by its vertical gravity; ShrinkLayoutParams carries the flag and gravity from XML.
 */
package com.selvito.presenter.post.comments;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.selvito.R;

public class ShrinkLayout extends ViewGroup {

  public ShrinkLayout(Context context) {
    super(context);
  }

  public ShrinkLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShrinkLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The superclass call only sets a provisional size; setMeasuredDimension at the end replaces
    // it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int maxWidth = 0;
    int maxHeight = 0;
    int childState = 0;

    final int realHeight = getPaddingTop() + getPaddingBottom();

    final int count = getChildCount();
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        ShrinkLayoutParams lp = (ShrinkLayoutParams) child.getLayoutParams();
        if (!lp.mShrink) {
          // The running width is passed as widthUsed, so each later child is offered less: with an
          // exact width of 300 and a first child 100 wide with 10+10 margins, the next child gets
          // at most 180. Height used stays 0 because children sit side by side.
          measureChildWithMargins(child, widthMeasureSpec, maxWidth, heightMeasureSpec, 0);

          maxWidth += getMeasuredHorizontalWithMargins(child);
          maxHeight = Math.max(getMeasuredVerticalWithMargins(child), maxHeight);

          childState = combineMeasuredStatesBackport(childState,
              ViewCompat.getMeasuredState(child));
        }
      }
    }


    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        ShrinkLayoutParams lp = (ShrinkLayoutParams) child.getLayoutParams();
        if (lp.mShrink) {
          // This second pass runs after every non-shrink child has been counted, so shrink
          // children see only what remains.
          measureChildWithMargins(child, widthMeasureSpec, maxWidth, heightMeasureSpec, 0);

          maxWidth += getMeasuredHorizontalWithMargins(child);
          maxHeight = Math.max(getMeasuredVerticalWithMargins(child), maxHeight);

          childState = combineMeasuredStatesBackport(childState,
              ViewCompat.getMeasuredState(child));
        }
      }
    }
    //Account for padding
    maxHeight += realHeight;
    maxWidth += getPaddingLeft() + getPaddingRight();

    //Check against our minimum height and width
    maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
    maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

    //Report our final dimensions.
    setMeasuredDimension(
        ViewCompat.resolveSizeAndState(maxWidth, widthMeasureSpec,
            childState),
        ViewCompat.resolveSizeAndState(maxHeight, heightMeasureSpec,
            childState << ViewCompat.MEASURED_HEIGHT_STATE_SHIFT));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

    final int paddingLeft = getPaddingLeft();
    final int paddingTop = getPaddingTop();

    int currentLeft = paddingLeft;
    int childTop;
    // Height available for children inside the padding
    final int height = getHeight() - paddingTop - getPaddingBottom();

    final int count = getChildCount();
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        final ShrinkLayoutParams lp = (ShrinkLayoutParams) child.getLayoutParams();

        int childGravity = lp.mGravity;

        // -1 means the gravity attribute was not set, so such children align to the top.
        if (childGravity == -1) {
          childGravity = Gravity.TOP;
        }

        switch (childGravity & Gravity.VERTICAL_GRAVITY_MASK) {
          case Gravity.TOP:
            childTop = paddingTop;
            break;

          case Gravity.CENTER_VERTICAL:
            // With inner height 100, child height 40 and paddingTop 8 the top is 8 + 30 = 38,
            // before layoutChild adds the top margin.
            childTop = paddingTop + (height - child.getMeasuredHeight()) / 2;
            break;

          case Gravity.BOTTOM:
            // Both vertical margins are subtracted because layoutChild adds the top margin
            // afterwards: inner height 100, child 40, margins 5+5, paddingTop 8 gives 58, then 63,
            // so the bottom lands at 103, exactly the bottom margin above the padding edge.
            childTop = paddingTop + (height - child.getMeasuredHeight() - getVerticalMargins(child));
            break;

          default:
            childTop = paddingTop;
            break;
        }
        layoutChild(child, currentLeft, childTop);
        // Advances by width plus both horizontal margins, the same amount onMeasure summed for
        // each child.
        currentLeft += getMeasuredHorizontalWithMargins(child);
      }
    }

  }

  private void layoutChild(View child, int left, int top) {
    final int childWidth = child.getMeasuredWidth();
    final int childHeight = child.getMeasuredHeight();

    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
    // Margins are applied here, so callers pass the slot's outer corner, not the child's own.
    left += lp.leftMargin;
    top += lp.topMargin;

    final int right = left + childWidth;
    final int bottom = top + childHeight;
    child.layout(left, top, right, bottom);
  }

  private int getMeasuredVerticalWithMargins(View child) {
    // A GONE child counts as 0 in both size sums.
    return child.getVisibility() == GONE ? 0 :
        child.getMeasuredHeight() + getVerticalMargins(child);
  }

  private int getMeasuredHorizontalWithMargins(View child) {
    return child.getVisibility() == GONE ? 0 :
        child.getMeasuredWidth() + getHorizontalMargins(child);
  }

  private int getVerticalMargins(View child) {
    MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
    return mp.topMargin + mp.bottomMargin;
  }

  private int getHorizontalMargins(View child) {
    MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
    return mp.leftMargin + mp.rightMargin;
  }

  /**
   * @return a new layout parameters instance read from the given attributes.
   */
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    final Context context = getContext();
    assert context != null;
    return new ShrinkLayoutParams(context, attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new ShrinkLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new ShrinkLayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    // Measure and layout cast every child's params to ShrinkLayoutParams, so other types fail this
    // check and are converted through generateLayoutParams(LayoutParams).
    return p instanceof ShrinkLayoutParams;
  }

  @TargetApi(11)
  public static int combineMeasuredStatesBackport(int curState, int newState) {
    // From Honeycomb the framework combine is used; earlier the state flags are merged by bitwise
    // OR.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      return combineMeasuredStates(curState, newState);
    }
    return curState | newState;
  }

  public static class ShrinkLayoutParams extends MarginLayoutParams {

    /**
     * Whether the view is measured after the others, getting only the remaining width
     */
    private boolean mShrink;


    /**
     * The gravity to apply with the View to which these layout parameters
     * are associated.
     *
     * @see android.view.Gravity
     */
    public int mGravity = -1;

    public ShrinkLayoutParams(int width, int height) {
      super(width, height);
    }

    public ShrinkLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);

      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShrinkLayout_ShrinkLayout);
      try {
        // Indices follow the ShrinkLayout_ShrinkLayout styleable: index 1 is the shrink flag,
        // default false, and index 0 the gravity, default -1 for unset.
        mShrink = a.getBoolean(1, false);
        mGravity = a.getInt(0, -1);
      } finally {
        // Recycling in finally returns the TypedArray even if reading an attribute throws.
        a.recycle();
      }
    }

    public ShrinkLayoutParams(LayoutParams source) {
      // Params converted this way start with shrink false and gravity -1, so such children are
      // measured in the first pass and placed at the top.
      super(source);
    }
  }

}
