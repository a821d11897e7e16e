/*
 * Wraps a SharedPreferences change listener so that it can be switched off. register attaches a
 * new wrapper and returns it, and unregister marks that wrapper stopped and then detaches it. Once
 * stopped, any callback that still reaches the wrapper is dropped.
 */
package com.selvito.content;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

public class SmartPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final SharedPreferences.OnSharedPreferenceChangeListener mListener;
    /**
     * Only unregister sets this, so a second unregister of the same wrapper fails the state check.
     */
    private boolean mStopped;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (!mStopped) {
            mListener.onSharedPreferenceChanged(sharedPreferences, key);
        }
    }

    SmartPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mListener = listener;
    }

    static SmartPreferenceListener register(SharedPreferences preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Preconditions.checkNotNull(preferences);
        Preconditions.checkNotNull(listener);

        SmartPreferenceListener smartListener = new SmartPreferenceListener(listener);
        // The wrapper is registered instead of the caller's listener, so callers must keep the
        // returned object in order to unregister.
        preferences.registerOnSharedPreferenceChangeListener(smartListener);

        return smartListener;
    }

    static void unregister(SharedPreferences preferences, SmartPreferenceListener smartListener) {
        Preconditions.checkNotNull(preferences);
        Preconditions.checkNotNull(smartListener);
        Preconditions.checkState(!smartListener.mStopped, "Listener already stopped");

        smartListener.mStopped = true;
        preferences.unregisterOnSharedPreferenceChangeListener(smartListener);
    }
}
