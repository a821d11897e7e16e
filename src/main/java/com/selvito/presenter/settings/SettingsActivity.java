package com.selvito.presenter.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.facebook.Session;
import com.facebook.SessionState;
import com.qualarel.cache.ListenerCallback;
import com.selvito.R;
import com.selvito.api.async.UserFacebookPutExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.helper.FacebookLoginHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.main.ConnectWithFacebookProvider;
import com.selvito.presenter.message.MessageDialogFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hosts SettingsFragment. Connects Facebook for it and returns to the sign-in choices after a
 * logout.
 */
public class SettingsActivity extends BaseActivity implements SettingsFragment.OnLoggedOutListener,
        ConnectWithFacebookProvider {

    /**
     * newIntent has no Context, so the component is named by the application package.
     */
    private static final String PACKAGE_NAME = "com.selvito";
    private static final String SETTINGS_FRAGMENT_TAG = "settings_fragment";
    private static final String STATE_FACEBOOK_CONNECTING = "facebook_connecting";

    @Inject
    FacebookLoginHelper mFacebookLoginHelper;
    @Inject
    ProgressHelper mProgressHelper;
    @Inject
    Provider<UserFacebookPutExecutorManager> mUserFacebookPutExecutorManagerProvider;

    private UserFacebookPutExecutorManager mUserFacebookPutExecutorManager;
    private boolean mFacebookConnecting;

    @Nonnull
    public static Intent newIntent() {
        return new Intent().setClassName(PACKAGE_NAME, SettingsActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_content, SettingsFragment.getInstance(), SETTINGS_FRAGMENT_TAG)
                    .commit();
        } else {
            mFacebookConnecting = savedInstanceState.getBoolean(STATE_FACEBOOK_CONNECTING);
            final Session session = Session.getActiveSession();
            if (mFacebookConnecting && session != null) {
                session.addCallback(mFacebookCallback);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_FACEBOOK_CONNECTING, mFacebookConnecting);
    }

    @Override
    protected void onDestroy() {
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.removeCallback(mFacebookCallback);
        }
        unregisterExecutorManagerIfRegistered();
        mProgressHelper.hideIfCan();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoggedOut() {
        // Nothing behind this screen is valid for the logged-out user any more.
        ActivityCompat.finishAffinity(this);
        startActivity(LoginActivity.newIntent(this, true));
    }

    @Override
    public void requestConnectFacebook() {
        mFacebookConnecting = true;
        mFacebookLoginHelper.login(this);
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.addCallback(mFacebookCallback);
        }
    }

    private final Session.StatusCallback mFacebookCallback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            if (state.isOpened()) {
                session.removeCallback(this);
                mFacebookConnecting = false;
                connectFacebook(session.getAccessToken());
            } else if (state.isClosed()) {
                session.removeCallback(this);
                mFacebookConnecting = false;
                mFacebookLoginHelper.displayFacebookErrorIfExists(exception, getSupportFragmentManager());
            }
        }
    };

    /**
     * On success the settings fragment gets the connected user from the cache and shows it.
     */
    private void connectFacebook(@Nonnull String facebookToken) {
        unregisterExecutorManagerIfRegistered();
        mProgressHelper.show();
        mUserFacebookPutExecutorManager = mUserFacebookPutExecutorManagerProvider.get()
                .withFacebookAccessToken(facebookToken);
        mUserFacebookPutExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                unregisterExecutorManagerIfRegistered();
                mProgressHelper.hideIfCan();
                getAnalytics().actionConnectFacebookFragmentConnected(data.user().guid());
            }

            @Override
            public void onError(@Nonnull Throwable t) {
                unregisterExecutorManagerIfRegistered();
                mProgressHelper.hideIfCan();
                MessageDialogFragment.newInstance(t).showAllowingStateLoss(getSupportFragmentManager());
            }
        });
    }

    private void unregisterExecutorManagerIfRegistered() {
        if (mUserFacebookPutExecutorManager != null) {
            mUserFacebookPutExecutorManager.unregister();
            mUserFacebookPutExecutorManager = null;
        }
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new SettingsActivityModule(this));
        return modules;
    }
}
