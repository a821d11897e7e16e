/*
 * Wraps the private "device" SharedPreferences file with typed getters for per-device state and a
 * chaining editor for the values callers change. Two reads also write: getUUID and
 * getInstallationTime each store a value the first time they run, so later reads return that same
 * value. getFeedbackType combines the stored choice with two gates, install age and favorite-star
 * views, and incrementFavoriteStarsSeen feeds the second gate. Writes staged through edit() are
 * saved only when that editor's commit is called.
 */
package com.selvito.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.selvito.dagger.annotation.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DevicePreferences {

    /**
     * The keys below all name entries in this one file, so renaming a key leaves existing values
     * behind under the old name.
     */
    static private final String PREFERENCES_NAME = "device";
    static private final String UUID = "uuid";
    static private final String SHOW_NOTIFICATIONS = "show_notifications";
    static private final String IS_FACEBOOK_NOTIFIED = "is_facebook_notified";
    static private final String FEEDBACK_TYPE = "feedback_type";
    static private final String FAVORITE_TIMES_SEEN = "favorite_times_seen";
    static private final String INSTALLATION_TIME = "installation_time";
    static private final String AUTO_INCLUDE_TEXT = "auto_include_text";
    static private final String LAST_VERSION_CHECK = "last_version_check";
    static private final String IS_EXPIRED = "is_expired";
    static private final String PACKAGE_VERSION = "package_version";

    /**
     * These are durations in milliseconds: ONE_DAY is 86,400,000 and 7 * ONE_DAY is 604,800,000,
     * both within int range.
     */
    static private final int ONE_MINUTE = 60 * 1000;
    static private final int ONE_HOUR = 60 * ONE_MINUTE;
    static private final int ONE_DAY = 24 * ONE_HOUR;

    public static enum FeedbackType {
        ASK,
        POSITIVE,
        NEGATIVE,
        DO_NOT_DISPLAY;

        /**
         * The case numbers equal each constant's ordinal, which setFeedbackType stores, so
         * reordering the constants would change what stored values mean. Any other value, for
         * example 4, throws.
         */
        public static FeedbackType parse(int value) {
            FeedbackType feedbackType;
            switch (value) {
                case 0:
                    feedbackType = ASK;
                    break;
                case 1:
                    feedbackType = POSITIVE;
                    break;
                case 2:
                    feedbackType = NEGATIVE;
                    break;
                case 3:
                    feedbackType = DO_NOT_DISPLAY;
                    break;
                default:
                    throw new RuntimeException("Unknown feedback type: " + value);
            }
            return feedbackType;
        }
    }

    private SharedPreferences mPreferences;

    @Inject
    public DevicePreferences(@ForApplication Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, 0);
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Each call creates a new editor over its own SharedPreferences.Editor, and nothing it stages
     * is saved until its commit runs.
     */
    public DevicePreferencesEditor edit() {
        return new DevicePreferencesEditor(mPreferences);
    }

    /**
     * The first read creates a random UUID and commits it synchronously, so every later call
     * returns the same string until the app's data is cleared.
     */
    public String getUUID() {
        String uuid = mPreferences.getString(UUID, null);

        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString(UUID, uuid);
            editor.commit();
        }

        return uuid;
    }

    /**
     * This tells a never-set notifications flag apart from one set to true, since
     * showNotifications returns true when the key is absent.
     */
    public boolean containsNotifications() {
        return mPreferences.contains(SHOW_NOTIFICATIONS);
    }

    public boolean showNotifications() {
        return mPreferences.getBoolean(SHOW_NOTIFICATIONS, true);
    }

    public boolean isAutoIncludeText() {
        return mPreferences.getBoolean(AUTO_INCLUDE_TEXT, false);
    }

    public boolean isFacebookNotified() {
        return mPreferences.getBoolean(IS_FACEBOOK_NOTIFIED, false);
    }

    /**
     * Returns DO_NOT_DISPLAY until both gates pass, and only then uses the stored choice, which
     * defaults to ASK. For example, installed 8 days ago with 12 favorite views and nothing stored
     * gives ASK; with 9 views it gives DO_NOT_DISPLAY.
     */
    public FeedbackType getFeedbackType() {
        FeedbackType feedbackType;

        // The first check records the installation time if none is stored, so the 7-day clock
        // starts on the first call to this method. The favorite check runs only when the first
        // check passes.
        if (!isInstallationTimeGraterThen7Days())
            feedbackType = FeedbackType.DO_NOT_DISPLAY;
        else if (!isFavoriteDisplayed10Times())
            feedbackType = FeedbackType.DO_NOT_DISPLAY;
        else {
            int feedbackTypeInt = mPreferences.getInt(FEEDBACK_TYPE, FeedbackType.ASK.ordinal());
            feedbackType = FeedbackType.parse(feedbackTypeInt);
        }

        return feedbackType;
    }

    /**
     * True once more than seven days (7 * ONE_DAY) have passed since the stored installation time.
     */
    private boolean isInstallationTimeGraterThen7Days() {
        return getInstallationTime() + 7 * ONE_DAY < System.currentTimeMillis();
    }

    private boolean isFavoriteDisplayed10Times() {
        return getFavoriteTimesSeen() >= 10;
    }

    /**
     * -1 marks a missing value. The first read stores and commits the current time, so the
     * recorded installation time is really the time of that first read.
     */
    private long getInstallationTime() {
        long installationTime = mPreferences.getLong(INSTALLATION_TIME, -1);
        if (installationTime == -1) {
            installationTime = System.currentTimeMillis();
            mPreferences.edit().putLong(INSTALLATION_TIME, installationTime).commit();
        }
        return installationTime;
    }

    /**
     * Returns the new count. For example, a stored 9 becomes 10, which is the count at which the
     * favorite gate in getFeedbackType opens.
     */
    public long incrementFavoriteStarsSeen() {
        long favoriteTimesSeen = mPreferences.getLong(FAVORITE_TIMES_SEEN, 0);
        favoriteTimesSeen++;
        mPreferences.edit().putLong(FAVORITE_TIMES_SEEN, favoriteTimesSeen).commit();
        return favoriteTimesSeen;
    }

    private long getFavoriteTimesSeen() {
        return mPreferences.getLong(FAVORITE_TIMES_SEEN, 0);
    }

    /**
     * With nothing stored, the default -1 makes the difference about the current epoch time, so
     * the first call returns true. After that it returns true once more than 7 days have passed
     * since the value from setLastVersionCheck. This method only reads, so callers must store the
     * check time themselves.
     */
    public boolean needVersionCheck() {
        long time = System.currentTimeMillis();
        long lastVersionCheckTime = mPreferences.getLong(LAST_VERSION_CHECK, -1);
        return (time - lastVersionCheckTime) > 7 * ONE_DAY;
    }

    public boolean isAppExpired() {
        return mPreferences.getBoolean(IS_EXPIRED, false);
    }

    /**
     * -1 means no version has been stored.
     */
    public int getPackageVersion() {
        return mPreferences.getInt(PACKAGE_VERSION, -1);
    }

    /**
     * Collects writes on one SharedPreferences.Editor. Each setter returns this so calls can be
     * chained, and commit writes them all synchronously and reports whether the write succeeded.
     */
    public static class DevicePreferencesEditor {

        private final SharedPreferences.Editor mEditor;

        /**
         * The lint warning is suppressed because the commit happens later, in commit(), not here.
         */
        @SuppressLint("CommitPrefEdits")
        DevicePreferencesEditor(SharedPreferences preferences) {
            mEditor = preferences.edit();
        }

        public boolean commit() {
            return mEditor.commit();
        }

        public DevicePreferencesEditor setShowNotifications(boolean show) {
            mEditor.putBoolean(SHOW_NOTIFICATIONS, show);
            return this;
        }

        public DevicePreferencesEditor setFacebookNotified(boolean isFacebookNotified) {
            mEditor.putBoolean(IS_FACEBOOK_NOTIFIED, isFacebookNotified);
            return this;
        }

        public DevicePreferencesEditor setFeedbackType(FeedbackType feedbackType) {
            // Stores the ordinal, which FeedbackType.parse maps back to a constant.
            mEditor.putInt(FEEDBACK_TYPE, feedbackType.ordinal());
            return this;
        }

        public DevicePreferencesEditor setAutoIncludeText(boolean autoIncludeText) {
            mEditor.putBoolean(AUTO_INCLUDE_TEXT, autoIncludeText);
            return this;
        }

        public DevicePreferencesEditor setLastVersionCheck(long time) {
            mEditor.putLong(LAST_VERSION_CHECK, time);
            return this;
        }

        public DevicePreferencesEditor setExpired(boolean isExpired) {
            mEditor.putBoolean(IS_EXPIRED, isExpired);
            return this;
        }

        public DevicePreferencesEditor setPackageVersion(int versionCode) {
            mEditor.putInt(PACKAGE_VERSION, versionCode);
            return this;
        }
    }
}
