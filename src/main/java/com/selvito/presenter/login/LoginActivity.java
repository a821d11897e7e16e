package com.selvito.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.Session;
import com.facebook.SessionState;
import com.google.common.base.Preconditions;
import com.qualarel.cache.ListenerCallback;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseAccessToken;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.SmartPreferenceListener;
import com.selvito.content.UserPreferences;
import com.selvito.content.helper.FacebookLoginHelper;
import com.selvito.content.helper.LoginHelper;
import com.selvito.content.task.base.ActivityBackgroundTask;
import com.selvito.helper.TapjoyHelper;
import com.selvito.presenter.login.account.CreateAccountActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.settings.edit.EditProfileActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Launcher and login screen: the sign-in choices over the looping video. A signed-in user goes on
 * to MainActivity, or, when started by the login gate (start main false), returns RESULT_OK to its
 * caller. After a login the account is completed first when the server still needs the user's
 * data: a new e-mail account gets CreateAccountActivity, any other account the fill-data form.
 */
public class LoginActivity extends BaseVideoLoginActivity {

    private static final String EXTRA_START_MAIN = "start_main";
    private static final String STATE_AFTER_LOGIN = "after_login";
    private static final String STATE_CHECK_PENDING = "check_pending";
    private static final String STATE_NEW_ACCOUNT = "new_account";
    private static final String TAG_RESET_PASSWORD = "reset_password";
    private static final int REQUEST_FILL_DATA = 1;

    @Inject
    UserPreferences mUserPreferences;
    @Inject
    LoginHelper mLoginHelper;
    @Inject
    FacebookLoginHelper mFacebookLoginHelper;
    @Inject
    TapjoyHelper mTapjoyHelper;
    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    @Inject
    Provider<FacebookLoginAsyncTask> mFacebookLoginAsyncTaskProvider;

    private CurrentUserExecutorManager mCurrentUserExecutorManager;
    private SmartPreferenceListener mPreferenceListener;
    /**
     * True from the moment a login is stored until this screen finishes, so the login is followed
     * up only once, whichever way the token arrived.
     */
    private boolean mAfterLogin;
    private boolean mStartMain;
    /**
     * Set when the login came from the sign-up form, i.e. the account was just created.
     */
    private boolean mNewAccount;

    /**
     * @param startMain true opens MainActivity after login; false finishes with RESULT_OK instead,
     *                  for a caller that waits for the result or is MainActivity itself.
     */
    @Nonnull
    public static Intent newIntent(@Nonnull Context context, boolean startMain) {
        return new Intent(Preconditions.checkNotNull(context), LoginActivity.class)
                .putExtra(EXTRA_START_MAIN, startMain);
    }

    @Nonnull
    public static LoginActivity from(@Nonnull Activity activity) {
        return (LoginActivity) Preconditions.checkNotNull(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // The launcher intent has no extra and behaves like newIntent(context, true).
        mStartMain = intent.getBooleanExtra(EXTRA_START_MAIN, true);
        mAfterLogin = savedInstanceState != null && savedInstanceState.getBoolean(STATE_AFTER_LOGIN);

        if (savedInstanceState == null && Intent.ACTION_MAIN.equals(intent.getAction())) {
            getAnalytics().openAppFromHome();
        }

        // A token may also be stored by another screen, e.g. TwitterActivity on top of this one.
        mPreferenceListener = mUserPreferences.registerOnPreferencesChangedListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if (!mAfterLogin && !isFinishing() && mUserPreferences.isLoggedIn()) {
                    continueAfterLogin();
                }
            }
        });

        // Registers the callback again after recreation while the Facebook login is showing.
        final Session session = Session.getActiveSession();
        if (savedInstanceState != null && session != null) {
            session.addCallback(mFacebookCallback);
        }

        if (!mAfterLogin && mUserPreferences.isLoggedIn()) {
            finishLogin();
        } else if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_CHECK_PENDING)) {
            mNewAccount = savedInstanceState.getBoolean(STATE_NEW_ACCOUNT);
            checkCurrentUser();
        }
    }

    @Override
    protected Fragment getContentFragment() {
        return LoginFragmentOptions.newInstance();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_AFTER_LOGIN, mAfterLogin);
        outState.putBoolean(STATE_CHECK_PENDING, mCurrentUserExecutorManager != null);
        outState.putBoolean(STATE_NEW_ACCOUNT, mNewAccount);
    }

    @Override
    protected void onDestroy() {
        mUserPreferences.unregisterOnPreferencesChangedListener(mPreferenceListener);
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.removeCallback(mFacebookCallback);
        }
        unregisterCurrentUserExecutorManagerIfRegistered();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILL_DATA) {
            // Cancelling the fill-data form logs out and opens a new login screen, so this one
            // only closes. Backing out while still logged in just skips the form.
            if (resultCode == RESULT_OK || mUserPreferences.isLoggedIn()) {
                finishLogin();
            } else {
                finish();
            }
            return;
        }
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Guest mode: the launcher goes on to the main screen; a caller waiting for a login gets
     * RESULT_CANCELED.
     */
    public void doSkip() {
        if (mStartMain) {
            startActivity(MainActivity.newIntent(this));
        }
        finish();
    }

    public void doSignUp(@Nonnull View view) {
        showFragment(LoginFragmentSignUp.newInstance());
    }

    public void doLogin(@Nonnull View view, @Nonnull String email, @Nonnull String password) {
        showFragment(LoginFragmentSignIn.newInstance(email, password));
    }

    public void doFacebookLogin() {
        mFacebookLoginHelper.login(this);
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.addCallback(mFacebookCallback);
        }
    }

    public void doResetPassword(@Nonnull String email) {
        LoginResetPasswordFragment.newInstance(email)
                .show(getSupportFragmentManager(), TAG_RESET_PASSWORD);
    }

    public void onPasswordEmailSent() {
        final DialogFragment dialog = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_RESET_PASSWORD);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onLoggedIn(@Nonnull ResponseAccessToken token) {
        // Read before the token is stored, because storing it already notifies the listener.
        mNewAccount = getSupportFragmentManager()
                .findFragmentById(R.id.activity_login_video_content) instanceof LoginFragmentSignUp;
        mLoginHelper.onLogin(token);
        continueAfterLogin();
    }

    private void showFragment(@Nonnull Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.activity_login_video_content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Loads the freshly logged-in user to see whether the server still needs gender and birth date.
     */
    private void continueAfterLogin() {
        if (mAfterLogin) {
            return;
        }
        mAfterLogin = true;
        mTapjoyHelper.userRegistered();
        checkCurrentUser();
    }

    private void checkCurrentUser() {
        unregisterCurrentUserExecutorManagerIfRegistered();
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                unregisterCurrentUserExecutorManagerIfRegistered();
                completeAccount(data.user());
            }

            @Override
            public void onError(@Nonnull Throwable t) {
                // The account check is not worth keeping the user here; the main screen shows
                // its own errors.
                unregisterCurrentUserExecutorManagerIfRegistered();
                finishLogin();
            }
        });
    }

    private void completeAccount(@Nonnull CurrentUserType user) {
        // Read by the post menus to tell the user's own posts.
        mUserPreferences.edit().setCurrentUserGuid(user.guid()).commit();
        if (user.requireFields()) {
            getAnalytics().actionRequestFillData();
            final Intent intent = mNewAccount
                    ? CreateAccountActivity.newIntent(this)
                    : EditProfileActivity.newIntentForFillData(this);
            startActivityForResult(intent, REQUEST_FILL_DATA);
        } else {
            finishLogin();
        }
    }

    private void finishLogin() {
        if (mStartMain) {
            // CLEAR_TOP reuses the task's main screen, e.g. after a logout from the fill-data form.
            startActivity(MainActivity.newIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void unregisterCurrentUserExecutorManagerIfRegistered() {
        if (mCurrentUserExecutorManager != null) {
            mCurrentUserExecutorManager.unregister();
            mCurrentUserExecutorManager = null;
        }
    }

    private final Session.StatusCallback mFacebookCallback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            if (state.isOpened()) {
                session.removeCallback(this);
                mFacebookLoginAsyncTaskProvider.get()
                        .withFacebookToken(session.getAccessToken())
                        .withActivity(LoginActivity.this)
                        .execute();
            } else if (state.isClosed()) {
                session.removeCallback(this);
                mFacebookLoginHelper.displayFacebookErrorIfExists(exception, getSupportFragmentManager());
            }
        }
    };

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new LoginActivityModule(this));
        return modules;
    }

    /**
     * Exchanges the Facebook access token for the app's access token.
     */
    public static class FacebookLoginAsyncTask extends ActivityBackgroundTask<ResponseAccessToken, LoginActivity> {

        @Inject
        SelvitoApi mSelvitoApi;

        private String mFacebookToken;

        @Inject
        public FacebookLoginAsyncTask() {
        }

        public FacebookLoginAsyncTask withFacebookToken(@Nonnull String facebookToken) {
            mFacebookToken = Preconditions.checkNotNull(facebookToken);
            return this;
        }

        @Override
        protected void onShowActivitySuccess(LoginActivity activity, ResponseAccessToken value) {
            activity.onLoggedIn(value);
            activity.getAnalytics().eventLoggedInViaFacebook();
        }

        @Override
        protected void onShowActivityError(Exception e, LoginActivity activity) {
            MessageDialogFragment.newInstance(e).showAllowingStateLoss(activity.getSupportFragmentManager());
        }

        @Override
        public ResponseAccessToken call() throws Exception {
            Preconditions.checkState(mFacebookToken != null);
            return mSelvitoApi.token().loginWithFacebook(mFacebookToken).execute();
        }
    }
}
