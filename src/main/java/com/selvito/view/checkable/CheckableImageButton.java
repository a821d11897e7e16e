/*
 * Keeps a checked flag on an image button and exposes it as state_checked in its drawable state,
 * so state-list drawables can show it. setChecked and toggle change the flag and refresh the
 * drawable state, which calls onCreateDrawableState to add the extra state. A static mapper turns
 * click events into the clicked button for rx streams.
 */
package com.selvito.view.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import javax.annotation.Nonnull;

import rx.android.view.OnClickEvent;
import rx.functions.Func1;

/**
 * An image button with a checked state (state_checked in its drawables). A click does not toggle
 * it; the owner sets the state.
 */
public class CheckableImageButton extends ImageButton implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Maps a click event of a CheckableImageButton to the button.
     */
    @Nonnull
    public static Func1<OnClickEvent, CheckableImageButton> convertClickToImageButton() {
        return new Func1<OnClickEvent, CheckableImageButton>() {
            @Override
            public CheckableImageButton call(OnClickEvent onClickEvent) {
                // The cast throws ClassCastException if the click came from another view type, so
                // use this mapper only on click streams of these buttons.
                return (CheckableImageButton) onClickEvent.view();
            }
        };
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeating the current value skips refreshDrawableState, so no redraw is triggered.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
