/*
 * Hides the soft keyboard through the input method service, which the constructor looks up once
 * from the activity-scoped context and keeps for every later hide request.
 */
package com.qualarel.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.annotation.ForActivity;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class KeyboardHelper {

    @Nonnull
    private final InputMethodManager mInputMethodManager;

    @Inject
    public KeyboardHelper(@Nonnull @ForActivity Context context) {
        Preconditions.checkNotNull(context);
        mInputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the soft keyboard using specified view
     *
     * @param view View used to access keyboard
     */
    public void hideKeyboard(@Nonnull View view) {
        Preconditions.checkNotNull(view);
        // The flags value 0 asks for no special hide behaviour; the view only supplies the window
        // token that identifies whose input to close.
        mInputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

}
