/*
 * Applies a Roboto Medium typeface from the app's assets to a TextView subclass. Each constructor
 * calls init after super, and init sets the typeface except when the view is drawn in a layout
 * editor. One static Typeface is shared by every instance and loaded lazily under the class lock.
 */
package com.selvito.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A text view set in Roboto Medium (assets/Roboto-Medium-new.ttf).
 */
public class MediumTextView extends TextView {
    private static final String FONT_ASSET = "Roboto-Medium-new.ttf";

    @Nullable
    private static Typeface sTypeface;

    public MediumTextView(Context context) {
        super(context);
        init(context);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(@Nonnull Context context) {
        if (!isInEditMode()) {
            setTypeface(getMediumTypeface(context));
        }
    }

    /**
     * Synchronized on the class so views built on different threads cannot both load the font. The
     * first typeface created is the one every later view reuses.
     */
    @Nonnull
    private static synchronized Typeface getMediumTypeface(@Nonnull Context context) {
        // Loaded once: every createFromAsset call would read the font file again.
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_ASSET);
        }
        return sTypeface;
    }
}
