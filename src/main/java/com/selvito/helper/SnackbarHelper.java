/*
 * Shows a short Snackbar with the given message over parentView, with its background colored
 * holo_red_dark from parentView's resources to mark it as an error.
 */
package com.selvito.helper;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.selvito.R;

import javax.annotation.Nonnull;

public class SnackbarHelper {

    public static void showError(@Nonnull View parentView,
                                 @Nonnull String message) {

        Snackbar snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(parentView.getResources().getColor(R.color.holo_red_dark));
        snackbar.show();
    }

}
