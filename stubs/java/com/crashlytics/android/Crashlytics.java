package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Crashlytics, not the real SDK: nothing is reported to Fabric. logException()
 * keeps each non-fatal exception in memory, readable through getLoggedExceptions() (stand-in only,
 * for tests), and logs it with its stack trace.
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics stand-in";
    private static final List<Throwable> sLoggedExceptions = new ArrayList<>();

    public static void logException(Throwable throwable) {
        synchronized (sLoggedExceptions) {
            sLoggedExceptions.add(throwable);
        }
        Log.w(TAG, "non-fatal exception (not reported)", throwable);
    }

    /**
     * Stand-in only: the exceptions logged so far, oldest first.
     */
    public static List<Throwable> getLoggedExceptions() {
        synchronized (sLoggedExceptions) {
            return Collections.unmodifiableList(new ArrayList<>(sLoggedExceptions));
        }
    }

    /**
     * Stand-in only: forgets the recorded exceptions.
     */
    public static void clearLoggedExceptions() {
        synchronized (sLoggedExceptions) {
            sLoggedExceptions.clear();
        }
    }
}
