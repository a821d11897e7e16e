/*
 * Lets a user set a new password from a link. onCreate reads a "token" query parameter from the
 * launching Intent's data URI, then inflates the layout and binds the views. A confirm click or
 * the second field's IME action validates the fields and, if they pass, runs a background task
 * from the injected Provider that sends the token and new password to the API. On success the
 * returned access token goes to LoginHelper and MainActivity opens; on error the progress view is
 * hidden and a message dialog is shown. getModules adds this activity's own module to the list
 * returned by BaseActivity.
 */
package com.selvito.presenter.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.qualarel.helper.EditorActionImeHelper;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseAccessToken;
import com.selvito.content.helper.LoginHelper;
import com.selvito.content.task.base.ActivityBackgroundTask;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.message.MessageDialogFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class PasswordRecoveryActivity extends BaseActivity {

	@InjectView(R.id.password_recovery_password1_field)
	TextView mPassword1;
	@InjectView(R.id.password_recovery_password2_field)
	TextView mPassword2;

	@InjectView(R.id.password_recovery_progress)
	View mProgress;

	@Inject
	LoginHelper mLoginHelper;
	@Inject
	EditorActionImeHelper mEditorActionImeHelper;

	@Inject
	Provider<PasswordRecoveryAsyncTask> mPasswordRecoveryAsyncTaskProvider;
	private String mPasswordToken;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// Assert.assertNotNull throws AssertionFailedError, so a launch without an Intent or data
		// URI fails here instead of later.
		Assert.assertNotNull(intent);
		final Uri uri = intent.getData();
		Assert.assertNotNull(uri);
		// A link with no token yields an empty string rather than null, so withPassword's null
		// check still passes; "?token=abc" gives "abc", no parameter gives "".
		this.mPasswordToken = Optional.fromNullable(
				uri.getQueryParameter("token")).or("");
		Assert.assertNotNull(this.mPasswordToken);

		this.setContentView(R.layout.activity_password_recovery);
		// Must follow setContentView because views are looked up in the inflated layout; until
		// then mPassword1, mPassword2 and mProgress are null.
		ButterKnife.inject(this);
	}

	@Override
	protected List<Object> getModules() {
		final List<Object> modules = super.getModules();
		// Makes the Activity and @ForActivity Context bindings resolve to this instance.
		modules.add(new PasswordRecoveryActivityModule(this));
		return modules;
	}

	@OnClick(R.id.password_recovery_confirm_button)
	public void onConfirmClick(View view) {
		tryRecoverPassword();
	}

	@OnEditorAction(R.id.password_recovery_password1_field)
	public boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
		// The helper decides from actionId and event whether to run the Runnable that moves focus
		// to the second field, and its result goes back to the listener.
		return this.mEditorActionImeHelper.onEditorActionIme(actionId, event,
				new Runnable() {
					@Override
					public void run() {
						mPassword2.requestFocus();
					}
				});
	}

	@OnEditorAction(R.id.password_recovery_password2_field)
	public boolean onPasswordEditorAction(TextView v, int actionId,
			KeyEvent event) {

		return this.mEditorActionImeHelper.onEditorActionIme(actionId, event,
				new Runnable() {
					@Override
					public void run() {
						tryRecoverPassword();
					}
				});
	}

	private boolean validate() {
		// Both errors are cleared first so messages from an earlier attempt do not linger. An
		// empty first field fails and skips the match check; otherwise unequal texts fail on the
		// second field. "abc"/"abd" marks the second field, ""/"" only the first.
		boolean result = true;

		// Reset errors.
		this.mPassword1.setError(null);
		this.mPassword2.setError(null);

		if (TextUtils.isEmpty(this.mPassword1.getText())) {
			this.mPassword1.setError(getText(R.string.password_recovery_no_password));
			result = false;
		}

		if (result) {
			final String newPassword1 = String.valueOf(this.mPassword1
					.getText());
			final String newPassword2 = String.valueOf(this.mPassword2
					.getText());
			// String.valueOf turns both texts into non-null strings, so this is a plain content
			// comparison.
			if (!Objects.equal(newPassword1, newPassword2)) {
				this.mPassword2.setError(getText(R.string.password_recovery_does_not_match));
				result = false;
			}
		}

		return result;
	}

	private void tryRecoverPassword() {
		if (this.validate()) {
			final String newPassword1 = String.valueOf(this.mPassword1
					.getText());
			// Only the first field's text is sent, since validation has already required the
			// second to equal it.
			this.passwordRecovery(newPassword1);
		}

	}

	private void passwordRecovery(String newPassword) {
		// The progress view is hidden again only in the error path; on success the activity
		// finishes instead.
		this.mProgress.setVisibility(View.VISIBLE);
		// Each submission takes a new task instance from the provider.
		this.mPasswordRecoveryAsyncTaskProvider.get()
				.withPassword(this.mPasswordToken, newPassword)
				.withActivity(this).execute();
	}

	/**
	 * withPassword must be called before execute, because call checks that both values are set.
	 */
	public static class PasswordRecoveryAsyncTask extends
			ActivityBackgroundTask<ResponseAccessToken, PasswordRecoveryActivity> {

		private String mPasswordToken;
		private String mNewPassword;

		@Inject
		SelvitoApi mSelvitoApi;

		public PasswordRecoveryAsyncTask withPassword(String passwordToken,
				String newPassword) {
			this.mPasswordToken = Preconditions.checkNotNull(passwordToken);
			this.mNewPassword = Preconditions.checkNotNull(newPassword);
			return this;
		}

		@Override
		protected void onShowActivitySuccess(
				PasswordRecoveryActivity activity, ResponseAccessToken value) {
			activity.onLoggedIn(value);
		}

		@Override
		protected void onShowActivityError(Exception e,
				PasswordRecoveryActivity activity) {
			// Hiding the progress view lets the user correct the fields and submit again.
			activity.mProgress.setVisibility(View.GONE);
			MessageDialogFragment.newInstance(e).showAllowingStateLoss(
					activity.getSupportFragmentManager());
		}

		@Override
		public ResponseAccessToken call() throws Exception {
			// Throws IllegalStateException if the task was run without withPassword.
			Preconditions.checkState(this.mPasswordToken != null);
			Preconditions.checkState(this.mNewPassword != null);
			// The ResponseAccessToken from the API call becomes the value passed to
			// onShowActivitySuccess.
			return this.mSelvitoApi.token()
					.loginWithResetPassord(this.mPasswordToken, this.mNewPassword)
					.execute();
		}
	}

	@Override
	protected boolean requireLoggedIn() {
		// Returns false so this screen can open while nobody is signed in.
		return false;
	}

	private void onLoggedIn(ResponseAccessToken value) {
		// The login is stored before MainActivity starts, and the activity then reports RESULT_OK
		// and finishes.
		this.mLoginHelper.onLogin(value);
		this.getAnalytics().eventLoggedInViaPasswordRecovery();
		startActivity(MainActivity.newIntent(this).addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
		setResult(RESULT_OK);
		finish();
	}

}
