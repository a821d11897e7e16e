/*
 * Keeps a horizontally scrolling row of tab views in step with a ViewPager. setViewPager moves one
 * shared internal listener from the old pager to the new one, discards the old tabs and builds new
 * ones from the adapter's page count and titles. Because of that, set the custom layout and the
 * populate listener first, and call setViewPager again after the adapter changes. Pager callbacks
 * move the strip's indicator and this view's scroll position, then pass on, first to the single
 * listener and then to each added one. A tab click finds the tab's index in the strip and makes
 * that page current.
 */
package com.selvito.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A strip of tabs for a {@link ViewPager}, one per page with the page title, and an indicator
 * under the selected tab that follows the pager while it scrolls. Tabs share the width evenly and
 * the strip scrolls when they do not fit.
 * <p>
 * Tabs are plain text views unless {@link #setCustomTabView(int, int)} names a layout; the views
 * created are handed to an {@link OnTabPopulateListener}. The tab of the current page is selected
 * (state_selected). Page changes are forwarded to the listener of
 * {@link #setOnPageChangeListener(ViewPager.OnPageChangeListener)} and to those added with
 * {@link #addOnPageChangeListener(ViewPager.OnPageChangeListener)}.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the colours of the indicator and of the divider after each tab.
     */
    public interface TabColorizer {
        /**
         * position is a tab index; while the pager scrolls, onDraw also asks for position + 1 and
         * blends the two colours.
         */
        int getIndicatorColor(int position);

        /**
         * Only asked for tabs that have a following tab, because no divider is drawn after the
         * last one.
         */
        int getDividerColor(int position);
    }

    /**
     * Called each time the tab views are created for the pager's pages, in page order.
     */
    public interface OnTabPopulateListener {
        /**
         * populatedViews holds the new tab views in the order they were added to the strip;
         * earlier tab views are no longer in the strip.
         */
        void onTabViewsPopulated(SlidingTabLayout slidingTabLayout, List<View> populatedViews);
    }

    /**
     * Room left for the previous tab when scrolling to a tab, in dp. The constructor converts it
     * to pixels once.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    /**
     * Pixel value of TITLE_OFFSET_DIPS, truncated; for example 24 dp at density 1.5 gives 36 px.
     */
    private final int mTitleOffset;
    /**
     * 0 means no custom layout, so populateTabStrip builds default text views.
     */
    @LayoutRes
    private int mTabViewLayoutId;
    /**
     * Looked up in each inflated tab; if it is missing and the tab itself is a TextView, the title
     * goes there instead.
     */
    @IdRes
    private int mTabViewTextViewId;

    /**
     * The pager that mInternalListener is registered with, or null before setViewPager or after it
     * is called with null.
     */
    @Nullable
    private ViewPager mViewPager;
    /**
     * Called before the listeners in mPageChangeListeners for each pager event.
     */
    @Nullable
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    /**
     * Iterated over a copy, so a listener may add or remove listeners from inside a callback.
     */
    private final List<ViewPager.OnPageChangeListener> mPageChangeListeners = new ArrayList<>();
    @Nullable
    private OnTabPopulateListener mOnTabPopulateListener;
    /**
     * A single instance, so setViewPager can remove exactly the listener it added to the previous
     * pager.
     */
    private final InternalViewPagerListener mInternalListener = new InternalViewPagerListener();

    /**
     * The only child of this scroll view; it holds the tabs and draws the indicator, border and
     * dividers.
     */
    private final SlidingTabStrip mTabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Hides the scroll bar; scrolling is driven by the pager callbacks.
        setHorizontalScrollBarEnabled(false);
        // The strip fills the width when the tabs are narrower than the view.
        setFillViewport(true);

        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Replaces the default colours of the indicator and the dividers.
     */
    public void setCustomTabColorizer(@Nullable TabColorizer tabColorizer) {
        // The strip invalidates itself, so the new colours appear on its next draw.
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Each tab is inflated from layoutResId, and the page title goes into its text view
     * textViewId. Call it before {@link #setViewPager(ViewPager)}.
     */
    public void setCustomTabView(@LayoutRes int layoutResId, @IdRes int textViewId) {
        // Only read while tabs are built, so a change made after setViewPager shows only after the
        // next setViewPager call.
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /**
     * Call it before {@link #setViewPager(ViewPager)}, which creates the tab views.
     */
    public void setOnTabPopulateListener(@Nullable OnTabPopulateListener listener) {
        mOnTabPopulateListener = listener;
    }

    /**
     * The pager's page changes reach this listener through the tab layout, because the layout
     * listens to the pager itself.
     */
    public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener listener) {
        // Replaces any earlier listener; null stops forwarding to it, while listeners added to the
        // list keep getting calls.
        mViewPagerPageChangeListener = listener;
    }

    public void addOnPageChangeListener(@Nonnull ViewPager.OnPageChangeListener listener) {
        // Adding the same listener twice makes it receive every event twice;
        // removeOnPageChangeListener takes out one occurrence per call.
        mPageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(@Nonnull ViewPager.OnPageChangeListener listener) {
        mPageChangeListeners.remove(listener);
    }

    /**
     * Creates a tab for every page of the pager's adapter (the adapter must be set) and follows
     * the pager from now on.
     */
    public void setViewPager(@Nullable ViewPager viewPager) {
        // Without this, the old pager would keep moving this strip and its forwarded listeners.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mInternalListener);
        }
        // Old tabs are dropped even when viewPager is null, which leaves an empty strip.
        mTabStrip.removeAllViews();

        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mInternalListener);
            // If the pager has no adapter yet, populateTabStrip creates nothing, and setViewPager
            // must be called again once it has one.
            populateTabStrip();
        }
    }

    @Nonnull
    protected TextView createDefaultTabView(@Nonnull Context context) {
        final TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(true);

        // Reads the theme's selectableItemBackground, so the tab shows touch feedback.
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            // getResourceId falls back to 0 when the theme lacks the attribute, and
            // setBackgroundResource(0) leaves the tab without a background.
            textView.setBackgroundResource(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }

        // For example, 16 dp at density 2 gives 32 px on every side.
        final int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void populateTabStrip() {
        final ViewPager viewPager = mViewPager;
        // Works on a local copy of the pager field.
        final PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        final OnClickListener tabClickListener = new TabClickListener();
        final List<View> views = new ArrayList<>();

        // getCount is read on each pass, and each page gets exactly one tab.
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tabView;
            TextView tabTitleView = null;

            if (mTabViewLayoutId != 0) {
                // Not attached to the strip here; the layout params given to addView below replace
                // the inflated ones.
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                // The view with mTabViewTextViewId must be a TextView, or this cast throws.
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            } else {
                tabView = createDefaultTabView(getContext());
            }
            if (tabTitleView == null && tabView instanceof TextView) {
                tabTitleView = (TextView) tabView;
            }
            // A tab with no text view gets no title; the populate listener can fill it in.
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            // One listener serves every tab and finds the index by identity when clicked.
            tabView.setOnClickListener(tabClickListener);
            // Only the current page's tab starts selected; later changes come from setSelectedTab.
            tabView.setSelected(i == viewPager.getCurrentItem());

            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            mTabStrip.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            views.add(tabView);
        }

        // Called once, after all tabs are in the strip.
        if (mOnTabPopulateListener != null) {
            mOnTabPopulateListener.onTabViewsPopulated(this, views);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Tabs may have been built before attachment; this brings the current page's tab into view
        // without waiting for a pager callback.
        if (mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * positionOffset is in pixels here, unlike the 0 to 1 fraction the pager reports.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();
        // Covers an empty strip and pager positions beyond the tabs, for example after the adapter
        // grows without a new setViewPager call.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        final View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // Only the first tab at rest scrolls to its plain left edge. Example: tab 2 with left
            // 400 and offset 0, with mTitleOffset 48, scrolls to 352.
            if (tabIndex > 0 || positionOffset > 0) {
                // Keeps part of the previous tab visible.
                targetScrollX -= mTitleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private void setSelectedTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Exactly one tab ends up selected when position is in range; an out-of-range position
            // clears them all.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0, the value of SCROLL_STATE_IDLE, until the pager reports a state.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final int tabStripChildCount = mTabStrip.getChildCount();
            if (tabStripChildCount != 0 && position >= 0 && position < tabStripChildCount) {
                // Moves the indicator between tab position and the next one by the fraction
                // positionOffset.
                mTabStrip.onViewPagerPageChanged(position, positionOffset);

                final View selectedTitle = mTabStrip.getChildAt(position);
                // Converts the fraction to pixels of the current tab. Example: offset 0.25 on a
                // 200 px tab gives 50, so the strip scrolls along with the swipe.
                final int extraOffset = selectedTitle != null
                        ? (int) (positionOffset * selectedTitle.getWidth())
                        : 0;
                scrollToTab(position, extraOffset);
            }

            // Forwarding still happens when the position has no tab.
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Kept so onPageSelected can tell a drag or settle, which sends onPageScrolled calls,
            // from a jump.
            mScrollState = state;

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A page selected without scrolling (e.g. a tab click) gets no onPageScrolled calls.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                // During a drag or settle, onPageScrolled already moves the indicator and scroll,
                // so they are only set here when idle.
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // The selected state is updated in every scroll state, unlike the indicator.
            setSelectedTab(position);

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                listener.onPageSelected(position);
            }
        }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                // A click on a view that is not in the strip, or one made while no pager is set,
                // does nothing.
                if (v == mTabStrip.getChildAt(i) && mViewPager != null) {
                    // The pager then reports the new page through mInternalListener, which moves
                    // the indicator and the selection.
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * The row of tabs. It draws a bottom border, the selection indicator (blended between two tabs
     * while the pager scrolls) and a divider after each tab but the last.
     */
    private static class SlidingTabStrip extends LinearLayout {
        private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 1;
        private static final int DEFAULT_BOTTOM_BORDER_COLOR = 0x26000000;
        private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
        private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33B5E5;
        private static final int DEFAULT_DIVIDER_THICKNESS_DIPS = 1;
        private static final int DEFAULT_DIVIDER_COLOR = 0x20000000;
        /**
         * Fraction of the strip's height used for each divider; onDraw clamps it to 0 through 1.
         */
        private static final float DEFAULT_DIVIDER_HEIGHT = 0.5f;

        private final int mBottomBorderThickness;
        private final Paint mBottomBorderPaint;
        private final int mSelectedIndicatorThickness;
        private final Paint mSelectedIndicatorPaint;
        private final Paint mDividerPaint;
        private final float mDividerHeight;

        /**
         * Tab index at the indicator's left end, as last reported by the pager.
         */
        private int mSelectedPosition;
        /**
         * 0 puts the indicator exactly under mSelectedPosition; values toward 1 move it toward the
         * next tab.
         */
        private float mSelectionOffset;

        @Nullable
        private TabColorizer mCustomTabColorizer;
        private final TabColorizer mDefaultTabColorizer = new TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return DEFAULT_SELECTED_INDICATOR_COLOR;
            }

            @Override
            public int getDividerColor(int position) {
                return DEFAULT_DIVIDER_COLOR;
            }
        };

        SlidingTabStrip(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; this makes the indicator, border and dividers
            // draw.
            setWillNotDraw(false);

            final float density = getResources().getDisplayMetrics().density;

            mBottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
            mBottomBorderPaint = new Paint();
            mBottomBorderPaint.setColor(DEFAULT_BOTTOM_BORDER_COLOR);

            mSelectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
            mSelectedIndicatorPaint = new Paint();

            mDividerHeight = DEFAULT_DIVIDER_HEIGHT;
            mDividerPaint = new Paint();
            mDividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));
        }

        void setCustomTabColorizer(@Nullable TabColorizer customTabColorizer) {
            mCustomTabColorizer = customTabColorizer;
            invalidate();
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final int height = getHeight();
            final int childCount = getChildCount();
            // Example: a strip 96 px high with height 0.5 gets 48 px dividers.
            final int dividerHeightPx = (int) (Math.min(Math.max(0f, mDividerHeight), 1f) * height);
            final TabColorizer tabColorizer = mCustomTabColorizer != null
                    ? mCustomTabColorizer
                    : mDefaultTabColorizer;

            // Guards against a position left over from before the tabs were rebuilt with fewer
            // pages.
            if (childCount > 0 && mSelectedPosition < childCount) {
                final View selectedTitle = getChildAt(mSelectedPosition);
                int left = selectedTitle.getLeft();
                int right = selectedTitle.getRight();
                int color = tabColorizer.getIndicatorColor(mSelectedPosition);

                // Example: offset 0.25, a current tab spanning 0 to 200 and a next tab spanning
                // 200 to 400 give an indicator from 50 to 250.
                if (mSelectionOffset > 0f && mSelectedPosition < (childCount - 1)) {
                    final int nextColor = tabColorizer.getIndicatorColor(mSelectedPosition + 1);
                    if (color != nextColor) {
                        // Argument order means offset 0 keeps the current tab's colour and offset
                        // 1 reaches the next tab's colour.
                        color = blendColors(nextColor, color, mSelectionOffset);
                    }
                    final View nextTitle = getChildAt(mSelectedPosition + 1);
                    left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                    right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
                }

                mSelectedIndicatorPaint.setColor(color);
                canvas.drawRect(left, height - mSelectedIndicatorThickness, right, height, mSelectedIndicatorPaint);
            }

            // Drawn after the indicator, so the border covers the indicator's bottom rows.
            canvas.drawRect(0, height - mBottomBorderThickness, getWidth(), height, mBottomBorderPaint);

            // Centres the dividers vertically; 96 px high with 48 px dividers gives a top of 24.
            final int separatorTop = (height - dividerHeightPx) / 2;
            // Stops before the last tab, so n tabs get n - 1 dividers.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = getChildAt(i);
                mDividerPaint.setColor(tabColorizer.getDividerColor(i));
                canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                        separatorTop + dividerHeightPx, mDividerPaint);
            }
        }

        /**
         * Mixes two colours; ratio 1 gives color1, 0 gives color2.
         */
        private static int blendColors(int color1, int color2, float ratio) {
            final float inverseRatio = 1f - ratio;
            // Each channel is mixed linearly and then truncated. Example: ratio 0.5 of channels
            // 255 and 0 gives 127.
            final float a = (android.graphics.Color.alpha(color1) * ratio) + (android.graphics.Color.alpha(color2) * inverseRatio);
            final float r = (android.graphics.Color.red(color1) * ratio) + (android.graphics.Color.red(color2) * inverseRatio);
            final float g = (android.graphics.Color.green(color1) * ratio) + (android.graphics.Color.green(color2) * inverseRatio);
            final float b = (android.graphics.Color.blue(color1) * ratio) + (android.graphics.Color.blue(color2) * inverseRatio);
            return android.graphics.Color.argb((int) a, (int) r, (int) g, (int) b);
        }
    }
}
