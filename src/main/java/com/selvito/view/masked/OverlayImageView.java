/*
 * Adds a foreground drawable drawn over the masked image and stretched to the whole view. The
 * overlay is read from index 0 of its styleable attributes and registered as this view's drawable
 * callback. It receives the view's visibility, state, hotspot and state jumps. Its own padding
 * raises the view's padding so that the image and mask sit inside it. A flag set on a new overlay
 * or a frame change makes onDraw recompute its bounds.
 */
package com.selvito.view.masked;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;

import com.selvito.R;

import junit.framework.Assert;

public class OverlayImageView extends MaskedImageView {

	private Drawable mOverlay;
	/**
	 * True when the overlay's bounds must be reset to the view size on the next draw.
	 */
	private boolean mOverlaySizeChanged;

    public OverlayImageView(Context context) {
        this(context, null);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OverlayImageView, defStyle, 0);
        Assert.assertNotNull(a);
        try {
            Drawable overlay = a.getDrawable(0);
            setOverlayDrawable(overlay);
        } finally {
            a.recycle();
        }
    }

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		
		if (mOverlay != null) {
			mOverlay.setVisible(visibility == VISIBLE, false);
		}
	}

	public void setOverlayDrawable(Drawable overlay) {
		if (overlay != mOverlay) {
			if (mOverlay != null) {
				mOverlay.setCallback(null);
				unscheduleDrawable(mOverlay);
			}

			if (overlay != null) {
				overlay.setCallback(this);
				if (overlay.isStateful()) {
					overlay.setState(getDrawableState());
				}
				overlay.setVisible(getVisibility() == VISIBLE, false);
				
				Rect padding = new Rect();
				overlay.getPadding(padding);
				// Each side becomes the larger of the current padding and the overlay's, so
				// padding only grows; for example, a current left of 4 and an overlay left of 10
				// gives 10.
				setPadding(Math.max(getPaddingLeft(), padding.left), Math.max(getPaddingTop(), padding.top), Math.max(getPaddingRight(), padding.right), Math.max(getPaddingBottom(), padding.bottom));
				mOverlaySizeChanged = true;
			}

			mOverlay = overlay;

			// Padding may have changed, so a layout is requested as well as a redraw.
			requestLayout();
			invalidate();
		}
	}

	public Drawable getOverlayDrawable() {
		return mOverlay;
	}

	@Override
    protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		if (changed) {
			// Only size or position changes force a bounds update; an unchanged frame keeps the
			// current bounds.
			mOverlaySizeChanged = true;
		}
		return changed;
	}

	@Override
    protected boolean verifyDrawable(Drawable who) {
		boolean ret = super.verifyDrawable(who);
		// Accepts invalidation from the overlay as well as from the drawables the superclass
		// knows.
		return ret | (who == mOverlay);
	}

	@Override
    protected void drawableStateChanged() {
		super.drawableStateChanged();
		Drawable overlay = mOverlay;
		if (overlay != null && overlay.isStateful()) {
            overlay.setState(getDrawableState());
		}
	}

	@Override
	public void drawableHotspotChanged(float x, float y) {
	    super.drawableHotspotChanged(x, y);
        if (mOverlay != null) {
            // Passes the touch point on, so hotspot-based overlays such as ripples follow it.
            DrawableCompat.setHotspot(mOverlay, x, y);
        }
    }

    @TargetApi(11)
	@Override
	public void jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState();
		if (mOverlay != null) {
			mOverlay.jumpToCurrentState();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int scrollX = getScrollX();
		int scrollY = getScrollY();

		Drawable overlay = mOverlay;
		if (overlay != null) {
			// Bounds are applied here, at draw time, after layout has given the view its final
			// size.
			if (mOverlaySizeChanged) {
				int width = getWidth();
				int height = getHeight();
				overlay.setBounds(0, 0, width, height);
				mOverlaySizeChanged = false;
			}
			// The canvas handed to onDraw is offset by the scroll; translating back keeps the
			// overlay on the visible area, and the reverse translate restores the canvas
			// afterwards.
			if ((scrollX | scrollY) == 0) {
				overlay.draw(canvas);
			} else {
				canvas.translate(scrollX, scrollY);
				overlay.draw(canvas);
				canvas.translate(-scrollX, -scrollY);
			}
		}
	}
}
