/*
 * Lays out a card-like item. An optional avatar sits at the top left with an optional title beside
 * it, and a top view is pinned to the right edge of that row. A photo sits beneath, with an
 * optional camera at its right edge, and a controls view sits below the photo. Child fields are
 * bound by ButterKnife the first time the view is attached or measured. onMeasure stacks the
 * title, photo and controls to get the height and takes the widest row as the width, then onLayout
 * places the children at their measured sizes in the same order.
 */
package com.selvito.presenter.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.selvito.R;

import javax.annotation.CheckForNull;
import javax.annotation.Nullable;

public class ItemView extends ViewGroup {

    @CheckForNull
    @Nullable
    @InjectView(R.id.staggered_item_avatar)
    @Optional
    View mAvatar;

    @InjectView(R.id.staggered_item_controls)
    View mControls;

    @CheckForNull
    @Nullable
    @InjectView(R.id.staggered_item_title)
    @Optional
    View mTitle;

    @InjectView(R.id.staggered_item_photo)
    View mPhoto;

    @InjectView(R.id.staggered_item_top_view)
    View mTopView;

    @CheckForNull
    @Nullable
    @InjectView(R.id.staggered_item_camera)
    @Optional
    View mItemCamera;

    /**
     * Set by ensureInjected after the first bind, and while it is true, later calls skip binding.
     */
    public boolean mInjected = false;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureInjected();
    }

    /**
     * Called from both onAttachedToWindow and onMeasure so the fields are bound whichever runs
     * first, because onMeasure and onLayout use mTopView, mPhoto and mControls without null
     * checks.
     */
    private void ensureInjected() {
        if (!mInjected) {
            ButterKnife.inject(this);
            mInjected = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ensureInjected();

        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;

        // Holds the avatar's measured width, not a vertical padding, and is passed as the width
        // already used when the top view and title are measured.
        int topPadding = 0;
        if (mAvatar != null && mAvatar.getVisibility() != GONE) {
            measureChildWithMargins(mAvatar, widthMeasureSpec,
                    0, heightMeasureSpec, 0);
            topPadding = mAvatar.getMeasuredWidth();
            childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mAvatar));
        }

        // Top view width plus its left and right margins. For example, a 40px view with 8px
        // margins gives 56, which is added to topPadding as width used for the title.
        int headerWidth = 0;
        if (mTopView.getVisibility() != GONE) {
            measureChildWithMargins(mTopView, widthMeasureSpec,
                    topPadding, heightMeasureSpec, 0);
            headerWidth = getMeasuredWidthWithMargins(mTopView);
            childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mTopView));
        }

        //dummy measure other views
        if (mItemCamera != null && mItemCamera.getVisibility() != GONE) {
            // The camera is measured so that onLayout knows its size, but its dimensions add
            // nothing to maxWidth or maxHeight, and only its measured state is merged.
            measureChildWithMargins(mItemCamera, widthMeasureSpec,
                    0, heightMeasureSpec, 0);
            childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mItemCamera));
        }

        // Accumulates the height stacked so far: first the title height, then that plus the photo
        // height.
        int yOffset = 0;

        //measure title
        if (mTitle != null && mTitle.getVisibility() != GONE) {
            measureChildWithMargins(mTitle, widthMeasureSpec, topPadding + headerWidth, heightMeasureSpec, 0);
            // The title row's width includes the avatar and top view beside it. For example,
            // avatar 48, header 56 and title 200 give 304.
            maxWidth = Math.max(maxWidth, mTitle.getMeasuredWidth() + topPadding + headerWidth);
            childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mTitle));

            yOffset = mTitle.getMeasuredHeight();
        }


        //measure image
        measureChildWithMargins(mPhoto, widthMeasureSpec, 0, heightMeasureSpec, yOffset);
        yOffset += mPhoto.getMeasuredHeight();
        maxWidth = Math.max(maxWidth, mPhoto.getMeasuredWidth());
        childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mPhoto));


        //measure controls
        measureChildWithMargins(mControls, widthMeasureSpec, 0, heightMeasureSpec, yOffset);
        maxWidth = Math.max(maxWidth, mControls.getMeasuredWidth());
        // Height is title plus photo plus controls, and the avatar, top view and camera heights
        // are not added.
        maxHeight = yOffset + mControls.getMeasuredHeight();
        childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mControls));


        // Account for padding too
        maxWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        maxHeight = maxHeight + getPaddingTop() + getPaddingBottom();
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        // Check against our minimum height
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

        // resolveSizeAndState clamps each size to the parent's spec and carries the merged child
        // state, such as the too-small bit, into the result.
        setMeasuredDimension(ViewCompat.resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                ViewCompat.resolveSizeAndState(maxHeight, heightMeasureSpec, childState));
    }

    private int getMeasuredWidthWithMargins(View view) {
        // The cast throws ClassCastException unless the params are MarginLayoutParams, which the
        // layout-param overrides below supply.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are placed from the padded top-left corner, and each one gets exactly its
        // measured size through layoutChild.
        int x = getPaddingLeft();
        int y = getPaddingTop();

        int titleLeft = x;
        if (mAvatar != null && mAvatar.getVisibility() != GONE) {
            layoutChild(mAvatar, x, y);
            titleLeft += mAvatar.getMeasuredWidth();
        }

        int titleHeight = 0;
        if (mTitle != null && mTitle.getVisibility() != GONE) {
            layoutChild(mTitle, titleLeft, y);
            titleHeight = mTitle.getMeasuredHeight();
        }

        if (mTopView.getVisibility() != GONE) {
            //layout top view aligned to the right
            final int itemCameraWidth = mTopView.getMeasuredWidth();
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTopView.getLayoutParams();
            final int itemCameraAdditionalOffset = itemCameraWidth + layoutParams.rightMargin;
            // Puts the top view's right edge its right margin inside the right padding. For
            // example, width 300, padding 16, view 40 and margin 8 give a left edge of 236.
            int left = getWidth() - getPaddingRight() - itemCameraAdditionalOffset;
            layoutChild(mTopView, left, y);
        }
        //layout image

        y += titleHeight;

        // The photo starts below the title only, so with no visible title it starts at the top
        // padding.
        layoutChild(mPhoto, x, y);

        //layout camera
        if (mItemCamera != null && mItemCamera.getVisibility() != GONE) {
            final int photoWidth = mPhoto.getMeasuredWidth();
            final int cameraWidth = mItemCamera.getMeasuredWidth();
            // Aligns the camera's right edge with the photo's right edge, at the photo's top. For
            // example, a 300-wide photo at x 16 with a 48-wide camera puts the camera's left edge
            // at 268.
            int left = x + photoWidth - cameraWidth;
            layoutChild(mItemCamera, left, y);
        }

        y += mPhoto.getMeasuredHeight();

        // Controls go directly below the photo, at the left padding.
        layoutChild(mControls, x, y);
    }

    /**
     * Margins are not applied here, so callers that want them must fold them into left or top.
     */
    private void layoutChild(View child, int left, int top) {
        final int w = child.getMeasuredWidth();
        final int h = child.getMeasuredHeight();
        child.layout(left, top, left + w, top + h);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        final Context context = getContext();
        assert context != null;
        // The assert is checked only when assertions are enabled.
        return new MarginLayoutParams(context, attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content MarginLayoutParams with zero margins.
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converts params of another type so the MarginLayoutParams casts in measure and layout
        // succeed.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other types makes ViewGroup convert them through
        // generateLayoutParams when a child is added.
        return p instanceof MarginLayoutParams;
    }

    /**
     * Merge two states as returned by {@link View#getMeasuredState()}.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static int combineMeasuredStatesBackport(int curState, int newState) {
        // Uses the framework's combineMeasuredStates where available, and otherwise falls back to
        // a bitwise OR of the two state values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return combineMeasuredStates(curState, newState);
        } else {
            return curState | newState;
        }
    }
}
