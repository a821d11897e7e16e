/*
 * Decides whether an editor action should run the callback. The done action or an Enter key
 * release runs it. An Enter key press is consumed without running it, so one key stroke fires the
 * callback once and not twice.
 */
package com.qualarel.helper;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import javax.inject.Inject;

/**
 * Helper class that handle click on keyboard enter/done action
 */
public class EditorActionImeHelper {

    @Inject
    public EditorActionImeHelper() {
    }

    public boolean onEditorActionIme(int actionId, KeyEvent event, Runnable onImeAction) {
        final boolean isEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        final boolean isEnterUp = isEnter && event.getAction() == KeyEvent.ACTION_UP;
        final boolean isEnterDown = isEnter && event.getAction() == KeyEvent.ACTION_DOWN;

        if (actionId == EditorInfo.IME_ACTION_DONE || isEnterUp) {
            onImeAction.run();
            return true;
        } else if (isEnterDown) {
            return true;
        }
        return false;
    }
}
