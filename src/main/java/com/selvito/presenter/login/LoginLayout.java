/*
 * Custom ViewGroup that stacks three children vertically: an optional bottom view at the bottom, a
 * form centred horizontally, and a logo above the form. The child fields are bound by ButterKnife
 * only once the view is attached, and onMeasure and onLayout dereference mLogo and mForm without
 * null checks. onMeasure measures the bottom view, then the form, then the logo, passing each the
 * height already used by padding and earlier children. onLayout places the bottom view first and
 * fits the form and logo into the space left above it. Children use FrameLayout.LayoutParams, so
 * margins and the form's gravity come from XML.
 */
package com.selvito.presenter.login;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.selvito.R;

public class LoginLayout extends ViewGroup {

	@InjectView(R.id.login_selvito_logo)
	View mLogo;
	@InjectView(R.id.login_form)
	View mForm;
	/**
	 * Null when the inflated layout has no view with this id; every use below checks for null
	 * first.
	 */
	@InjectView(R.id.login_bottom)
	@Optional
	View mBottom;


	public LoginLayout(Context context) {
		this(context, null);
	}

	public LoginLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoginLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Children are looked up here because inflated children exist by the time of attachment;
		// before this, all three fields are null.
		ButterKnife.inject(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// View's default measurement is overwritten below by setMeasuredDimension.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int measureWidth = 0;
		// Starts at the vertical padding and is passed as heightUsed, so each later child is
		// measured against what remains. For example, padding 16+16 and a 48 px bottom view with
		// 8+8 margins means the form is measured with 96 px already used.
		int measureHeight = getPaddingTop() + getPaddingBottom();
		int childState = 0;

		// The bottom view is measured first so the form and logo only get the height it leaves.
		if (mBottom != null && mBottom.getVisibility() != View.GONE) {
			measureChildWithMargins(mBottom, widthMeasureSpec, 0, heightMeasureSpec, measureHeight);
			measureWidth = Math.max(getMeasuredHorizontalWithMargins(mBottom), measureWidth);
			measureHeight += getMeasuredVerticalWithMargins(mBottom);
			childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mBottom));
		}
		if (mForm.getVisibility() != View.GONE) {
			measureChildWithMargins(mForm, widthMeasureSpec, 0, heightMeasureSpec, measureHeight);
			measureWidth = Math.max(getMeasuredHorizontalWithMargins(mForm), measureWidth);
			measureHeight += getMeasuredVerticalWithMargins(mForm);
			childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mForm));
		}
		if (mLogo.getVisibility() != View.GONE) {
			measureChildWithMargins(mLogo, widthMeasureSpec, 0, heightMeasureSpec, measureHeight);
			measureWidth = Math.max(getMeasuredHorizontalWithMargins(mLogo), measureWidth);
			measureHeight += getMeasuredVerticalWithMargins(mLogo);
			childState = combineMeasuredStatesBackport(childState, ViewCompat.getMeasuredState(mLogo));
		}

		// The width is the widest child including its margins, plus the horizontal padding.
		measureWidth += getPaddingLeft() + getPaddingRight();
		measureWidth = Math.max(measureWidth, getSuggestedMinimumWidth());
		measureHeight = Math.max(measureHeight, getSuggestedMinimumHeight());

		// The height state is shifted into the height-state bits, while the width state is used as
		// is. resolveSizeAndState flags a too-small state when the content exceeds an AT_MOST
		// spec.
		setMeasuredDimension(
									ViewCompat.resolveSizeAndState(measureWidth, widthMeasureSpec, childState),
									ViewCompat.resolveSizeAndState(measureHeight, heightMeasureSpec, childState << ViewCompat.MEASURED_HEIGHT_STATE_SHIFT)
		);
	}

	/**
	 * These helpers cast to FrameLayout.LayoutParams, which the generate and check overrides below
	 * keep as the children's parameter type.
	 */
	private int getVerticalMargins(View childView) {
		final FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) childView.getLayoutParams();
		return mlp.topMargin + mlp.bottomMargin;
	}

	private int getHorizontalMargins(View childView) {
		final FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) childView.getLayoutParams();
		return mlp.leftMargin + mlp.rightMargin;
	}

	private int getLeftMargin(View childView) {
		final FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) childView.getLayoutParams();
		return mlp.leftMargin;
	}

	private int getBottomMargin(View childView) {
		final FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) childView.getLayoutParams();
		return mlp.bottomMargin;
	}

	/**
	 * A GONE view counts as zero height, so a hidden child gives up its slot.
	 */
	private int getMeasuredVerticalWithMargins(View view) {
		return view.getVisibility() == GONE ? 0 : view.getMeasuredHeight() + getVerticalMargins(view);
	}

	private int getMeasuredHorizontalWithMargins(View view) {
		return view.getVisibility() == GONE ? 0 : view.getMeasuredWidth() + getHorizontalMargins(view);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		/**
		 * paddings
		 */
		final int paddingLeft = getPaddingLeft();
		final int paddingTop = getPaddingTop();
		final int paddingRight = getPaddingRight();
		final int paddingBottom = getPaddingBottom();

		// These are the inner width and height after subtracting padding.
		final int paddedHeight = bottom - top - paddingTop - paddingBottom;
		final int paddedWidth = right - left - paddingLeft - paddingRight;


		int logoHeight;
		int formHeight;
		int bottomHeight;
		int buttomTop;

		bottomHeight = mBottom == null ? 0 : getMeasuredVerticalWithMargins(mBottom);
		// When the bottom view is absent or GONE, bottomHeight is 0, so buttomTop equals
		// paddedHeight and the form may use the full height.
		buttomTop = paddedHeight - bottomHeight;

		if (mBottom != null && mBottom.getVisibility() != GONE) {
			int x = paddingLeft + getLeftMargin(mBottom);
			int y = buttomTop;
			layoutChild(mBottom, x, y);
		}

		formHeight = getMeasuredVerticalWithMargins(mForm);
		logoHeight = getMeasuredVerticalWithMargins(mLogo);


		int formTop, logoTop;

		FrameLayout.LayoutParams formLp = (FrameLayout.LayoutParams) mForm.getLayoutParams();
		int verticalGravity = formLp.gravity & Gravity.VERTICAL_GRAVITY_MASK;

		// With TOP gravity the form starts at offset 0 and the logo gets -logoHeight, placing it
		// directly above the form's top edge.
		if (verticalGravity == Gravity.TOP) {
			formTop = 0;
			logoTop = formTop - logoHeight;
		} else {
			// Otherwise the form is centred vertically. For example, with paddedHeight 1000 and
			// formHeight 400, formTop is 300.
			formTop = (paddedHeight - formHeight) / 2;

			final int formBottom = formTop + formHeight;
			final boolean notEnoughForLogo = formTop < logoHeight;
			final boolean formTooBig = formBottom > buttomTop;

			// When the logo does not fit above the form, or the form overlaps the bottom view,
			// logo and form are stacked as one block centred above buttomTop. For example, with
			// buttomTop 800, logo 350 and form 400: 300 < 350, so logoTop is (800-350-400)/2 = 25
			// and formTop is 375.
			if (notEnoughForLogo || formTooBig) {
				logoTop = (buttomTop - logoHeight - formHeight) / 2;
				formTop = logoTop + logoHeight;
			} else {
				// Otherwise the logo is centred in the gap above the form. For example, with
				// formTop 300 and logo 200, logoTop is 50.
				logoTop = (formTop - logoHeight) / 2;
			}

		}

		if (mForm.getVisibility() != GONE) {
			int measuredHorizontalWithMargins = getMeasuredHorizontalWithMargins(mForm);
			// Centres the form within the padded width, counting its margins as part of its width.
			int x = paddingLeft + (paddedWidth - measuredHorizontalWithMargins) / 2;
			int y = paddingTop + formTop;
			layoutChild(mForm, x, y);
		}

		if (mLogo.getVisibility() != GONE) {
			// The logo is placed at the left padding edge rather than centred.
			layoutChild(mLogo, paddingLeft, paddingTop + logoTop);
		}

	}

	/**
	 * x and y are the child's origin before margins. The left and top margins are added here, and
	 * the measured size gives the right and bottom edges.
	 */
	private void layoutChild(View view, int x, int y) {
		final int childWidth = view.getMeasuredWidth();
		final int childHeight = view.getMeasuredHeight();
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();

		x += lp.leftMargin;
		y += lp.topMargin;
		view.layout(x, y, x + childWidth, y + childHeight);

	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		Context context = getContext();
		assert context != null;
		return new FrameLayout.LayoutParams(context, attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new FrameLayout.LayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new FrameLayout.LayoutParams(p);
	}

	/**
	 * Returning false for other parameter types makes ViewGroup convert them through
	 * generateLayoutParams(p) when a child is added, which keeps the FrameLayout casts valid.
	 */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof FrameLayout.LayoutParams;
	}

	/**
	 * combineMeasuredStates exists from API 11; on older versions a bitwise OR of the two states
	 * is used instead.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static int combineMeasuredStatesBackport(int curState, int newState) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			return combineMeasuredStates(curState, newState);
		else
			return curState | newState;
	}
}
