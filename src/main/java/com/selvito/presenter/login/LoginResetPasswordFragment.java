/*
 * Dialog fragment that takes an email address and requests a password reset. The email passed to
 * newInstance prefills the field. Submitting by button or by IME action checks that the field is
 * not empty, then executes a fresh injected task that calls the API. On success the task calls
 * back into the fragment, which shows a confirmation dialog, and dismissing that dialog notifies
 * the hosting LoginActivity. getModules adds this fragment's module so its injected fields
 * resolve.
 */
package com.selvito.presenter.login;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.qualarel.helper.EditorActionImeHelper;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.content.task.base.ProgressBarBackgroundTask;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseDialogFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class LoginResetPasswordFragment extends BaseDialogFragment {

	private static final String ARG_EMAIL = "email";
	private String mOldEmail;

	/**
	 * The email goes into the arguments Bundle, which Android restores when it recreates the
	 * fragment.
	 */
	public static LoginResetPasswordFragment newInstance(String email) {
		Bundle args = new Bundle();
		args.putString(ARG_EMAIL, email);
		LoginResetPasswordFragment fragment = new LoginResetPasswordFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Inject
	EditorActionImeHelper mEditorActionImeHelper;

	@InjectView(R.id.login_reset_password_email_field)
	TextView mEmailField;

	@Inject
	@ForActivity
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog);

		Bundle args = getArguments();
		// Throws when the fragment was created without arguments; the email inside them may still
		// be null.
		Assert.assertNotNull(args);
		mOldEmail = args.getString(ARG_EMAIL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_login_reset_password, container,
										   false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A null email leaves the field with its inflated text.
		if (mOldEmail != null) {
			mEmailField.setText(mOldEmail);
		}
	}

	@OnEditorAction(R.id.login_reset_password_email_field)
	public boolean onPasswordEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		// The helper receives the action id and key event and may run tryResetPassword through the
		// Runnable. Its return value becomes the listener's result.
		return mEditorActionImeHelper
				.onEditorActionIme(actionId, event, new Runnable() {
					@Override
					public void run() {
						tryResetPassword();
					}
				});
	}

	private boolean validate() {
		boolean success = true;
		// Clears any earlier error first, so a corrected field stops showing the old message.
		mEmailField.setError(null);

		// Only emptiness is checked; any non-empty text passes, including whitespace.
		if (TextUtils.isEmpty(mEmailField.getText())) {
			mEmailField.setError(getText(R.string.login_error_no_email));
			success = false;
		}

		return success;

	}

	private void tryResetPassword() {
		if (validate()) {
			resetPassword(String.valueOf(mEmailField.getText()));
		}

	}

	private void resetPassword(String email) {
		// The task binding is not a singleton, so each submit gets a new task and starts its own
		// request.
		mResetPasswordAsyncTaskProvider.get()
				.withEmail(email)
				.withFragment(this)
				.execute();
	}

	@Inject
	Provider<ResetPasswordAsyncTask> mResetPasswordAsyncTaskProvider;

	public static class ResetPasswordAsyncTask extends ProgressBarBackgroundTask<Void, LoginResetPasswordFragment> {

		@Inject
		SelvitoApi mSelvitoApi;

		private String mEmail;

		public ResetPasswordAsyncTask withEmail(String email) {
			// A null email throws NullPointerException here, before the task is executed.
			mEmail = Preconditions.checkNotNull(email);
			return this;
		}

		@Override
		protected void onShowFragmentSuccess(LoginResetPasswordFragment fragment, Void value) {
			fragment.passwordEmailSent();
		}

		@Override
		public Void call() throws Exception {
			// Throws IllegalStateException if withEmail was never called on this task.
			Preconditions.checkState(mEmail != null);
			// Exceptions from the request are not caught in this method.
			mSelvitoApi.user().password().reset(mEmail).execute();
			return null;
		}

		@Override
		protected String getMessage(Resources resources) {
			return resources.getString(R.string.login_reset_password_progress);
		}

	}

	@OnClick(R.id.login_reset_password_cancel_button)
	public void onCancelClick(View view) {
		dismiss();
	}

	@OnClick(R.id.login_reset_password_submit_button)
	public void onSubmitClick(View view) {
		tryResetPassword();
	}

	private void passwordEmailSent() {

		// The OK button calls cancel(), so this one listener runs both for OK and for a back or
		// outside cancel.
		DialogInterface.OnCancelListener notifyEmailSent = new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				LoginActivity.from(getActivity()).onPasswordEmailSent();
			}
		};

		newThemedAlertDialogBuilder()
				.setTitle(R.string.login_reset_password_success_title)
				.setMessage(R.string.login_reset_password_success_message)
				.setPositiveButton(R.string.login_reset_password_success_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.setOnCancelListener(notifyEmailSent)
				.show();
	}

	@TargetApi(11)
	private AlertDialog.Builder newThemedAlertDialogBuilder() {
		// The constructor that takes a theme exists only from API 11; older versions use the plain
		// builder with the default theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			return new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
		else
			return new AlertDialog.Builder(mContext);
	}

	@Override
	protected List<Object> getModules() {
		// Appends to the list returned by the base class, so that list must be mutable.
		List<Object> modules = super.getModules();
		modules.add(new LoginResetPasswordFragmentModule());
		return modules;
	}

}
