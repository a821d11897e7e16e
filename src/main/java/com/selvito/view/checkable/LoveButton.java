/*
 * Compound view that inflates its own layout and shows a three-step like state as a heart image
 * plus a checkable count label. setThreeSteps drives the image, the label's checked state and
 * padding, and then either a frame animation with a scale effect or a static image. setLoveCount
 * stores the raw count and shows the text SmartCounter produces for it. The step itself is kept by
 * the image button, not by this class.
 */
package com.selvito.view.checkable;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.R;
import com.selvito.api.model.ThreeSteps;
import com.selvito.helper.presenter.SmartCounter;

public class LoveButton extends FrameLayout {
    @InjectView(R.id.love_button)
    ThreeStepsImageButton mThreeStepsImageButton;
    @InjectView(R.id.love_text_view)
    CheckableTextView mCheckableTextView;

    private final ScaleAnimationHelper mScaleAnimationHelper;
    private final SmartCounter mSmartCounter;
    private long mLoveCount;

    public LoveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.inject, because the injected views are looked up
        // among the children this attaches.
        LayoutInflater.from(context).inflate(R.layout.view_love_button, this, true);
        ButterKnife.inject(this);

        mScaleAnimationHelper = new ScaleAnimationHelper();
        mSmartCounter = new SmartCounter();

        // Lets the frame itself receive clicks.
        setClickable(true);
    }

    public void setThreeSteps(final ThreeSteps threeSteps, final boolean withAnimation) {
        mThreeStepsImageButton.setThreeSteps(threeSteps);
        // The label is unchecked only for STEP1; STEP2 and STEP3 check it.
        mCheckableTextView.setChecked(!ThreeSteps.STEP1.equals(threeSteps));
        switch (threeSteps) {
            case STEP1:
                mCheckableTextView.setPadding(
                        getDimensionPixelSize(R.dimen.love_view_step1_padding_left),
                        getDimensionPixelSize(R.dimen.love_view_step1_padding_top),
                        getDimensionPixelSize(R.dimen.love_view_step1_padding_right),
                        getDimensionPixelSize(R.dimen.love_view_step1_padding_bottom));
                break;
            case STEP2:
                mCheckableTextView.setPadding(
                        getDimensionPixelSize(R.dimen.love_view_step2_padding_left),
                        getDimensionPixelSize(R.dimen.love_view_step2_padding_top),
                        getDimensionPixelSize(R.dimen.love_view_step2_padding_right),
                        getDimensionPixelSize(R.dimen.love_view_step2_padding_bottom));
                break;
            case STEP3:
                mCheckableTextView.setPadding(
                        getDimensionPixelSize(R.dimen.love_view_step3_padding_left),
                        getDimensionPixelSize(R.dimen.love_view_step3_padding_top),
                        getDimensionPixelSize(R.dimen.love_view_step3_padding_right),
                        getDimensionPixelSize(R.dimen.love_view_step3_padding_bottom));
                break;
        }
        if (withAnimation) {
            // The animation is chosen by the step being entered. For example, entering STEP2 uses
            // ic_heart_step1_step2 and entering STEP1 uses ic_heart_step3_step1.
            final AnimationDrawable drawable = getAnimationDrawable(threeSteps);
            mThreeStepsImageButton.setImageDrawable(drawable);
            // An AnimationDrawable plays its frames only once start is called.
            drawable.start();

            // The whole button, not just the image, is passed to the scale helper with factor
            // 1.2f.
            mScaleAnimationHelper.scaleAnimation(this, 1.2f);
        } else {
            mThreeStepsImageButton.setImageResource(
                    getNotAnimatedDrawableResId(threeSteps));
        }
    }

    private int getDimensionPixelSize(@DimenRes int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public void setLoveCount(long loveCount) {
        mLoveCount = loveCount;
        // mLoveCount keeps the raw number for getLoveCount, since the label holds only formatted
        // text.
        mCheckableTextView.setText(mSmartCounter.getCount(loveCount));
    }

    private int getNotAnimatedDrawableResId(ThreeSteps threeSteps) {
        switch (threeSteps) {
            case STEP1:
                return R.drawable.ic_heart_img01;
            case STEP2:
                return R.drawable.ic_heart_img12;
            case STEP3:
                return R.drawable.ic_heart_img22;
            default:
                // Any step with no mapping here throws a RuntimeException.
                throw new RuntimeException("Unknown step");
        }
    }

    private AnimationDrawable getAnimationDrawable(ThreeSteps threeSteps) {
        // The cast requires the resource to be an AnimationDrawable; any other drawable type
        // throws ClassCastException.
        return (AnimationDrawable) getResources().getDrawable(
                getAnimationDrawableResId(threeSteps));
    }

    @DrawableRes
    private int getAnimationDrawableResId(ThreeSteps threeSteps) {
        switch (threeSteps) {
            case STEP1:
                return R.drawable.ic_heart_step3_step1;
            case STEP2:
                return R.drawable.ic_heart_step1_step2;
            case STEP3:
                return R.drawable.ic_heart_step2_step3;
            default:
                throw new RuntimeException("Unknown step");
        }
    }

    public ThreeSteps getThreeSteps() {
        // Read back from the image button, which received the step in setThreeSteps.
        return mThreeStepsImageButton.getThreeSteps();
    }

    public long getLoveCount() {
        return mLoveCount;
    }
}
