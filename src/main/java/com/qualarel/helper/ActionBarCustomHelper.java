/*
 * Collects buttons through Builder.addButton, then build turns each one into a TextView. The views
 * sit in one horizontal row that becomes the action bar's custom view. build must be called after
 * all addButton calls, because only buttons added before it appear.
 */
package com.qualarel.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Replaces the action bar title with a row of equally wide buttons (icon and label), e.g. Cancel
 * and Done on the edit screens.
 */
public class ActionBarCustomHelper {

    private ActionBarCustomHelper() {
    }

    public static class Builder {
        /**
         * Used both as the gap between icon and label and as the side padding; converted to pixels
         * in build, e.g. 8dp is 16px at density 2.
         */
        private static final int PADDING_DP = 8;

        @Nonnull
        private final Activity mActivity;
        @Nonnull
        private final ActionBar mActionBar;
        /**
         * Kept in the order added, which is also the left-to-right order of the buttons.
         */
        private final List<Button> mButtons = new ArrayList<>();

        public Builder(@Nonnull Activity activity, @Nonnull ActionBar actionBar) {
            mActivity = checkNotNull(activity);
            mActionBar = checkNotNull(actionBar);
        }

        @Nonnull
        public Builder addButton(@DrawableRes int icon, @StringRes int text,
                                 @Nonnull View.OnClickListener listener) {
            mButtons.add(new Button(icon, text, checkNotNull(listener)));
            return this;
        }

        /**
         * Installs the buttons as the action bar's custom view and hides the title, home and up.
         */
        public void build() {
            // The themed context gives the buttons the action bar's theme rather than the
            // activity's.
            final Context context = mActionBar.getThemedContext();
            final LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    PADDING_DP, mActivity.getResources().getDisplayMetrics());
            for (Button button : mButtons) {
                final TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setText(button.mText);
                // Copies the resolved label so accessibility services read the same text that is
                // shown.
                view.setContentDescription(view.getText());
                // The icon goes in the left slot only, with no top, right or bottom drawable.
                view.setCompoundDrawablesWithIntrinsicBounds(button.mIcon, 0, 0, 0);
                view.setCompoundDrawablePadding(padding);
                view.setPadding(padding, 0, padding, 0);
                view.setAllCaps(true);
                view.setBackgroundResource(getSelectableBackground(context));
                view.setOnClickListener(button.mListener);
                // Zero width with weight 1 splits the row evenly; e.g. with two buttons each gets
                // half.
                layout.addView(view, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }

            // The mask names the four options being changed, and only SHOW_CUSTOM is set, so
            // title, home and up are turned off while other options stay as they were.
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_HOME_AS_UP);
            mActionBar.setCustomView(layout, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Returns the theme's selectableItemBackground resource id, or 0 if the theme has none;
         * recycling in finally frees the array even if the read fails.
         */
        private static int getSelectableBackground(@Nonnull Context context) {
            final TypedArray a = context.obtainStyledAttributes(
                    new int[]{android.R.attr.selectableItemBackground});
            try {
                return a.getResourceId(0, 0);
            } finally {
                a.recycle();
            }
        }

        /**
         * Holds the resource ids and the listener until build creates the view.
         */
        private static class Button {
            private final int mIcon;
            private final int mText;
            private final View.OnClickListener mListener;

            Button(int icon, int text, View.OnClickListener listener) {
                mIcon = icon;
                mText = text;
                mListener = listener;
            }
        }
    }
}
