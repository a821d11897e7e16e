/*
 * Collapses a header with an avatar and a title toward a toolbar, driven by a scroll offset in
 * pixels. calculateOffset turns a list's first visible position and first child top into that
 * offset. moveHeaderTo clamps it into a fraction of the scroll area and places the views. On
 * Honeycomb and later, the avatar is translated and scaled toward its toolbar slot; older versions
 * use top margins and a fixed alpha animation instead. init must be called before any move,
 * because every positioning method reads the four views.
 */
package com.selvito.presenter.base;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

public class HeaderHelper {

    protected View mHeader;
    protected View mHeaderBackgroundView;
    protected View mAvatarImageView;
    protected View mTitleView;
    /**
     * The distance the header scrolls before it is fully collapsed, e.g. a 400 header image height
     * minus a 112 toolbar height gives 288.
     */
    private final int mScrollArea;

    @Nonnull
    private final Dimensions mDimensions;

    @CheckForNull
    private ValueAnimator mValueAnimator;

    @Inject
    public HeaderHelper(@Nonnull Dimensions dimensions) {
        mDimensions = Preconditions.checkNotNull(dimensions);
        int toolbarHeight = dimensions.getToolbarHeight();
        int headerImageHeight = dimensions.getHeaderImageHeight();
        mScrollArea = headerImageHeight - toolbarHeight;
    }

    public void init(@Nonnull View header,
                     @Nonnull View avatarImageView,
                     @Nonnull View headerBackgroundView,
                     @Nonnull View titleView) {
        mHeader = Preconditions.checkNotNull(header);
        mHeaderBackgroundView = Preconditions.checkNotNull(headerBackgroundView);
        mAvatarImageView = Preconditions.checkNotNull(avatarImageView);
        mTitleView = Preconditions.checkNotNull(titleView);
    }

    /**
     * Older platforms position through top margins. The avatar keeps its padding-top as its base
     * margin and fades as the header collapses, while the background moves down by half the offset
     * the header moves up.
     */
    protected void moveHeaderPreHoneycomb(float newPercent) {
        float offset = getOffsetFromPercentage(newPercent);
        setTranslationY(mAvatarImageView, mDimensions.getHeaderAvatarPaddingTop(), -offset);
        setAlpha(mAvatarImageView, 1f - newPercent);
        setTranslationY(mHeader, 0, -offset);
        setTranslationY(mHeaderBackgroundView, 0, offset / 2);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void animateOnHoneycomb(final float newPercent) {
        // The start fraction is read back from the header's current translation, so the animation
        // continues from wherever the header now sits.
        float oldOffset = -mHeader.getTranslationY();
        float oldPercent = getPercentFromOffset((int) oldOffset);
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        mValueAnimator = ValueAnimator.ofFloat(oldPercent, newPercent);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                animateAvatarImageHoneycomb(value);
            }
        });
        mValueAnimator.start();
    }

    private void setAlpha(View view, float percent){
        // A zero-duration animation with equal start and end values and fill-after holds the view
        // at that alpha.
        AlphaAnimation alpha = new AlphaAnimation(percent, percent);
        alpha.setDuration(0);
        alpha.setFillAfter(true);
        view.startAnimation(alpha);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setTranslationY(@Nonnull View view, int topMargin, float translationY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setTranslationY(translationY);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            Assert.assertNotNull(layoutParams);
            layoutParams.topMargin = (int)translationY + topMargin;
            view.setLayoutParams(layoutParams);
        }
    }

    protected float getPercentFromOffset(int offset) {
        // The offset is clamped before dividing: with a scroll area of 200, an offset of 50 gives
        // 0.25, -10 gives 0 and 300 gives 1.
        return Math.min(mScrollArea, Math.max(0, offset)) / (float) mScrollArea;
    }

    private float getOffsetFromPercentage(float percentage) {
        return  mScrollArea * percentage;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateAvatarImageHoneycomb(float percent) {

        final Rect rect = getRelativePosition();

        // Calculation set up proper view position
        int avatarWidth = mAvatarImageView.getWidth();
        int avatarHeight = mAvatarImageView.getHeight();
        // Before layout the avatar reports zero size, and the scale below divides by its height,
        // so nothing moves until the view is measured.
        if (avatarWidth == 0 || avatarHeight == 0) {
            // not calculated yet
            return;
        }

        // Scale runs linearly from 1 down to the toolbar slot's size, e.g. a 120 px avatar and a
        // 40 px slot give endScale 1/3, so a percent of 0.5 gives a scale of 2/3.
        float endScale = (float) rect.height() / avatarHeight;
        float scale = 1 - (1 - endScale) * percent;

        // Scaling keeps the view's centre fixed by default, so the corner shifts inward by half
        // the size difference; subtracting that shift lands the scaled corner on the slot's
        // corner.
        float takeCarePivotX = (mAvatarImageView.getWidth() - rect.width()) / 2f;
        float takeCarePivotY = (mAvatarImageView.getHeight() - rect.height()) / 2f;

        float desiredTranslationX = rect.left - mAvatarImageView.getLeft() - takeCarePivotX;
        float desiredTranslationY = rect.top - mAvatarImageView.getTop() - takeCarePivotY;

        // Horizontal movement runs at double speed and finishes at 0.5, e.g. a percent of 0.3
        // moves 0.6 of the X distance but only 0.3 of the Y distance.
        float percentX = Math.min(1f, 2f * percent);

        float translationX = desiredTranslationX * percentX;
        float translationY = desiredTranslationY * percent;

        mAvatarImageView.setTranslationX(translationX);
        mAvatarImageView.setTranslationY(translationY);

        mAvatarImageView.setScaleX(scale);
        mAvatarImageView.setScaleY(scale);

        mHeader.setTranslationY(-getOffsetFromPercentage(percent));
        mHeaderBackgroundView.setTranslationY(getOffsetFromPercentage(percent) / 2f);
        mTitleView.setTranslationX(mDimensions.getTitleMarginLeftInToolbar() * percent);
    }

    public void moveHeaderTo(int offset) {
        final float percent = getPercentFromOffset(offset);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            moveHeaderToHoneycomb(percent);
        } else {
            moveHeaderPreHoneycomb(percent);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void moveHeaderToHoneycomb(float percent) {
        // A direct position request replaces any running animation, so the animation cannot
        // overwrite the views afterwards.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        animateAvatarImageHoneycomb(percent);
    }

    public Rect getRelativePosition() {
        final int paddingLeft = mDimensions.getAvatarPaddingLeftToolbar();
        final int paddingTop = mDimensions.getAvatarPaddingTopToolbar();
        return new Rect(paddingLeft, paddingTop,
                paddingLeft + mDimensions.getAvatarSizeInToolbar(),
                paddingTop + mDimensions.getAvatarSizeInToolbar());
    }

    public interface Dimensions {
        int getHeaderHeight();
        int getHeaderImageHeight();
        int getToolbarHeight();
        int getAvatarPaddingLeftToolbar();
        int getAvatarPaddingTopToolbar();
        int getAvatarSizeInToolbar();
        int getHeaderAvatarPaddingTop();
        int getTitleMarginLeftInToolbar();
    }

    /**
     * While item 0 is first, the offset is the header height minus its top, capped at full
     * collapse, e.g. a header height of 300 and a top of 250 give 50. An empty group gives 0, and
     * any later position means fully collapsed.
     */
    public int calculateOffset(int firstVisiblePosition, @Nonnull ViewGroup viewGroup) {
        Preconditions.checkNotNull(viewGroup);
        int fullScroll = mDimensions.getHeaderImageHeight() - mDimensions.getToolbarHeight();
        int offset;
        if (firstVisiblePosition == 0) {
            if (viewGroup.getChildCount() == 0) {
                offset = 0;
            } else {
                View childAt = viewGroup.getChildAt(0);
                Assert.assertNotNull(childAt);
                int top = childAt.getTop();
                offset = Math.min(mDimensions.getHeaderHeight() - top, fullScroll);
            }
        } else {
            offset = fullScroll;
        }
        return offset;
    }
}
