/*
 * Stores one ThreeSteps value next to an image button and starts it at STEP1. The value is only
 * kept and read back here; changing it neither swaps the image nor redraws.
 */
package com.selvito.view.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.selvito.api.model.ThreeSteps;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * The heart image of LoveButton. It remembers the love step it shows; LoveButton sets the image
 * for each step.
 */
public class ThreeStepsImageButton extends ImageButton {

    /**
     * Never null: it starts at STEP1, and the setter rejects null.
     */
    @Nonnull
    private ThreeSteps mThreeSteps = ThreeSteps.STEP1;

    public ThreeStepsImageButton(Context context) {
        super(context);
    }

    public ThreeStepsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeStepsImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setThreeSteps(@Nonnull ThreeSteps threeSteps) {
        // checkNotNull throws NullPointerException on null, and the previous step stays in place.
        mThreeSteps = checkNotNull(threeSteps);
    }

    @Nonnull
    public ThreeSteps getThreeSteps() {
        return mThreeSteps;
    }
}
