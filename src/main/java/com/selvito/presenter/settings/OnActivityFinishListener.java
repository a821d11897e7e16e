/*
 * Callback with a single no-argument method for reacting when an activity finishes.
 */
package com.selvito.presenter.settings;

public interface OnActivityFinishListener {
    void onActivityFinish();
}
