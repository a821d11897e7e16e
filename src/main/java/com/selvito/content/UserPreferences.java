/*
 * Keeps the signed-in user's state (auth token, user guid, chosen login option and merging flag)
 * in the "user" SharedPreferences file, and serves the token through AuthTokenFactory. The token
 * is pushed into one shared reactive stream on construction, on each refresh and after each editor
 * commit, so subscribers see logins and logouts. Every commit through UserPreferencesEditor also
 * tells Android's backup service that data changed.
 */
package com.selvito.content;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.api.AuthTokenFactory;
import com.selvito.api.model.Duplicate;
import com.selvito.dagger.annotation.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public class UserPreferences implements AuthTokenFactory {

    static public final String PREFERENCES_NAME = "user";

    static private final String AUTH_TOKEN = "auth_token";
    static private final String CURRENT_USER_GUID = "current_user_guid";
    static private final String CHOSEN_LOGIN_OPTION = "chosen_login_option";
    static private final String IS_MERGING = "is_merging";

    private SharedPreferences mPreferences;
    private Context mContext;

    /**
     * Static, so every instance feeds one stream. It is fed the stored token on every refresh and
     * commit, and replays the latest token to new subscribers.
     */
    private static final BehaviorSubject<String> authTokenSubject = BehaviorSubject.create();
    /**
     * distinctUntilChanged drops repeated values, so a refresh or commit that leaves the token
     * unchanged sends subscribers nothing new.
     */
    private static final Observable<String> authTokenObservable = authTokenSubject.distinctUntilChanged();

    /**
     * Runs after every editor commit, whether or not the write succeeded, and asks the backup
     * service to schedule a backup.
     */
    private OnSharedPreferencesCommitListener mListener = new OnSharedPreferencesCommitListener() {
        @Override
        public void onCommit() {
            BackupManager backupManager = new BackupManager(mContext);
            backupManager.dataChanged();
        }
    };

    @Inject
    public UserPreferences(@ForApplication Context context) {
        mContext = context;
        // Opening the file and publishing the token here means the stream already holds a value
        // before anyone subscribes.
        refresh();
    }

    /**
     * Re-fetches the file so that this instance can see writes made elsewhere. On API 11 and up,
     * MODE_MULTI_PROCESS makes Android recheck the file on disk when it is fetched again.
     */
    @TargetApi(11)
    public void refresh() {
        if (Build.VERSION.SDK_INT >= 11)
            mPreferences = mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        else
            mPreferences = mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        updateAuthToken();
    }

    /**
     * Returns the wrapper, which must later be passed to unregisterOnPreferencesChangedListener.
     */
    public SmartPreferenceListener registerOnPreferencesChangedListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        return SmartPreferenceListener.register(mPreferences, onSharedPreferenceChangeListener);
    }

    public void unregisterOnPreferencesChangedListener(SmartPreferenceListener smartListener) {
        SmartPreferenceListener.unregister(mPreferences, smartListener);
    }

    public UserPreferencesEditor edit() {
        return new UserPreferencesEditor(mPreferences, mListener);
    }

    @Override
    public String getAuthToken() {
        return mPreferences.getString(AUTH_TOKEN, null);
    }

    @Override
    public Observable<String> authTokenObservable() {
        return authTokenObservable;
    }

    public String getCurrentUserGuid() {
        return mPreferences.getString(CURRENT_USER_GUID, null);
    }

    public Optional<Duplicate> getChosenLoginOption() {
        String loginOption = mPreferences.getString(CHOSEN_LOGIN_OPTION, null);
        // The option is stored as the enum constant's name, and Duplicate.valueOf throws if the
        // stored name matches no constant.
        return (loginOption == null) ? Optional.<Duplicate>absent() : Optional.of(Duplicate.valueOf(loginOption));
    }

    public boolean isMerging() {
        return mPreferences.getBoolean(IS_MERGING, false);
    }

    /**
     * An empty stored token counts as logged in here, while updateAuthToken publishes it as null.
     */
    public boolean isLoggedIn() {
        return getAuthToken() != null;
    }

    /**
     * Both a missing token and an empty one are published as null, so subscribers only need a null
     * check.
     */
    private void updateAuthToken() {
        String authToken = getAuthToken();
        if (TextUtils.isEmpty(authToken)) {
            authTokenSubject.onNext(null);
        } else {
            authTokenSubject.onNext(authToken);
        }
    }

    /**
     * The class is non-static so that commit can call the outer updateAuthToken. Its mListener
     * field shadows the outer one, but edit() passes it that same listener.
     */
    public class UserPreferencesEditor {

        private SharedPreferences.Editor mEditor;
        private OnSharedPreferencesCommitListener mListener;

        @SuppressLint("CommitPrefEdits")
        UserPreferencesEditor(SharedPreferences preferences, OnSharedPreferencesCommitListener listener) {
            mListener = Preconditions.checkNotNull(listener);
            mEditor = preferences.edit();
        }

        /**
         * Stages removal of all four user values, since putString with null removes the key. After
         * commit, getAuthToken returns null and isLoggedIn returns false.
         */
        public UserPreferencesEditor clear() {
            setAuthToken(null);
            setCurrentUserGuid(null);
            setIsMerging(false);
            mEditor.remove(CHOSEN_LOGIN_OPTION);
            return this;
        }

        /**
         * The write is committed synchronously before the backup notice and before the token is
         * re-read and published, so subscribers see the new value. The notice and the publish run
         * even when the commit fails.
         */
        public boolean commit() {
            boolean succeeded = mEditor.commit();
            mListener.onCommit();
            updateAuthToken();
            return succeeded;
        }

        public UserPreferencesEditor setAuthToken(String authToken) {
            mEditor.putString(AUTH_TOKEN, authToken);
            return this;
        }

        public UserPreferencesEditor setCurrentUserGuid(String currentUserGuid){
            mEditor.putString(CURRENT_USER_GUID, currentUserGuid);
            return this;
        }

        public UserPreferencesEditor setChosenLoginOption(Duplicate chosenLoginOption) {
            // Stores name(), which getChosenLoginOption reads back with valueOf. A null argument
            // throws here.
            mEditor.putString(CHOSEN_LOGIN_OPTION, chosenLoginOption.name());
            return this;
        }

        public UserPreferencesEditor setIsMerging(boolean isMerging) {
            mEditor.putBoolean(IS_MERGING, isMerging);
            return this;
        }
    }

    public interface OnSharedPreferencesCommitListener {
        public void onCommit();
    }
}
