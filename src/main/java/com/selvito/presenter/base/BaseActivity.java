/*
 * Base class for the app's activities. It joins each one to dependency injection, enforces login
 * and forwards lifecycle events to an NFC helper. onCreate builds an activity graph by extending
 * the application's graph with getModules, injects the fields, may style the window as a dialog
 * and then checks login. That check runs again on every later onResume, and when login is required
 * and still missing, LoginActivity is started for a result; any result other than OK finishes this
 * activity.
 */
package com.selvito.presenter.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.qualarel.helper.nfc.NfcHelper;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.selvito.R;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.GraphProvider;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.login.LoginActivity;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public abstract class BaseActivity extends AppCompatActivity implements GraphProvider {

	/**
	 * Request code that routes the login screen's result back to onActivityResult.
	 */
	private static final int REQUEST_LOGIN = 1001;
    private static final Object MOCK_MODULE_LOCK = new Object();
    @Nullable
    private static Object sMockModule = null;

	@Inject
	UserPreferences mUserPreferences;
	@ForActivity
	@Inject
	Context mContext;
	@Inject
	NfcHelper mNfcHelper;
	@Inject
	Analytics mAnalytics;
	private ObjectGraph mObjectGraph;
	private boolean mSkipFirstOnResumeLogin;
	private boolean mDestroyed;

	/**
	 * Each activity builds its graph once and caches it, so the module only reaches activities
	 * whose graph is built after this call.
	 */
	public static void setMockModule(@Nullable Object mockModule) {
		synchronized(MOCK_MODULE_LOCK) {
			sMockModule = mockModule;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that the later steps here, which use mUserPreferences, mContext
        // and mNfcHelper, find their fields set.
        getObjectGraph().inject(BaseActivity.this);

		super.onCreate(savedInstanceState);

        if (isDisplayedAsDialog()) {
            setViewAsDialog();
        }

		// Login was just checked here, so the flag makes the onResume that follows creation skip a
		// second check; later resumes check again.
		this.mSkipFirstOnResumeLogin = true;
		verifyLogin();

		mDestroyed = false;

		mNfcHelper.onCreate(new NfcHelper.OnNfcListener() {
			@Override
			public Optional<Uri> getNfcAppUri() {
				return BaseActivity.this.getNfcAppUri();
			}

			@Override
			public Optional<Uri> getNfcWebUri() {
				return BaseActivity.this.getNfcWebUri();
			}
		});
	}

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setViewAsDialog() {
        // The window settings below are only applied on Honeycomb or newer; older versions fail
        // this check.
        checkState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.alpha = 1.0f;
        params.dimAmount = 0.6f;
        getWindow().setAttributes(params);
    }

    protected boolean isDisplayedAsDialog() {
        return false;
    }

    @Override
	protected void onDestroy() {
		mDestroyed = true;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.mSkipFirstOnResumeLogin) {
			this.mSkipFirstOnResumeLogin = false;
		} else {
			verifyLogin();
		}
	}

	/**
	 * By default the list is empty, or holds only the mock module; extending the application graph
	 * with an empty list adds no modules.
	 */
	protected List<Object> getModules() {
		ArrayList<Object> objects = Lists.newArrayList();
        synchronized(MOCK_MODULE_LOCK) {
            if (sMockModule != null) {
                objects.add(sMockModule);
            }
        }
		return objects;
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsSendAppView();
		this.mNfcHelper.onStart();
	}

	protected void analyticsSendAppView() {
	}

	@Override
	protected void onStop() {
		this.mNfcHelper.onStop();
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case REQUEST_LOGIN:
			// Any result other than OK, including the user backing out of login, closes this
			// activity.
			if (resultCode != RESULT_OK) {
				finish();
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	@Override
	public ObjectGraph getObjectGraph() {
		// The graph is built lazily, once per activity. The application must implement
		// GraphProvider; otherwise the cast fails and is rethrown as a RuntimeException.
		if (mObjectGraph == null) {
			try {
				final GraphProvider graphProvider = checkNotNull((GraphProvider) getApplication());
				mObjectGraph = graphProvider.getObjectGraph().plus(Iterables.toArray(getModules(), Object.class));
			} catch (ClassCastException e) {
				throw new RuntimeException(
						"Activity does not implement ActivityGraphProvider", e);
			}
		}
		return mObjectGraph;
	}

	private void verifyLogin() {
		final boolean requiredLogged = this.requireLoggedIn();
		if (requiredLogged) {
			boolean loggedIn = this.mUserPreferences.isLoggedIn();
			if (!loggedIn) {
				// Refreshing the preferences before deciding lets a login stored since the last
				// read count, without opening the login screen.
				this.mUserPreferences.refresh();
				loggedIn = this.mUserPreferences.isLoggedIn();
			}
			if (!loggedIn) {
				startActivityForResult(LoginActivity.newIntent(this.mContext, false), REQUEST_LOGIN);
			}
		}
	}

	protected abstract boolean requireLoggedIn();

	public Analytics getAnalytics() {
		return this.mAnalytics;
	}

	/**
	 * Becomes true once onDestroy starts.
	 */
	public boolean isDestroyedBackport() {
		return mDestroyed;
	}

	protected Optional<Uri> getNfcWebUri() {
		return Optional.absent();
	}

	protected Optional<Uri> getNfcAppUri() {
		return Optional.absent();
	}
}
