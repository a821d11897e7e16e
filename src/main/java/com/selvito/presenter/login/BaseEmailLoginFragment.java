/*
 * Provides an abstract login form that collects an email and password, checks that both are
 * non-empty and passes them to a subclass's performLogin. The IME action on the email field moves
 * focus to the password field. The IME action on the password field and a tap on the login button
 * both take the same validate-then-login path. Once the view exists, device account names that
 * look like email addresses are offered as autocomplete suggestions for the email field.
 */
package com.selvito.presenter.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.qualarel.helper.EditorActionImeHelper;
import com.google.api.client.util.Lists;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ApiLoaderFragment;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public abstract class BaseEmailLoginFragment extends ApiLoaderFragment {

	@InjectView(R.id.login_email_field) AutoCompleteTextView mEmailField;
	@InjectView(R.id.login_password_field) EditText mPasswordField;

	@Inject EditorActionImeHelper mEditorActionImeHelper;
	@ForActivity @Inject Context mContext;

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs here because the injected email field only exists once the view has been created
		// and bound.
		fillEmailSuggestions();
        dataLoaded(true);
	}

	@OnEditorAction(R.id.login_email_field)
	public boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
		// The helper decides from actionId and event whether to run the Runnable, and its boolean
		// becomes the listener's result.
		return mEditorActionImeHelper.onEditorActionIme(actionId, event, new Runnable() {
			public void run() {
				mPasswordField.requestFocus();
			}
		});
	}

	@OnEditorAction(R.id.login_password_field)
	public boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
		return mEditorActionImeHelper.onEditorActionIme(actionId, event, new Runnable() {
			public void run() {
				tryLogin();
			}
		});
	}

	@OnClick(R.id.login_login_button)
	public void onLoginClick(View view) {
		tryLogin();
	}

	private void tryLogin() {
		// performLogin is reached only when both fields are non-empty; otherwise the errors set by
		// validate stay visible.
		if (validate()) {
			performLogin(getEmail(), getPassword());
		}
	}

	protected String getPassword() {
		return String.valueOf(mPasswordField.getText());
	}

	protected String getEmail() {
		return String.valueOf(mEmailField.getText());
	}

	protected void setPassword(String password) {
		mPasswordField.setText(password);
	}

	protected void setEmail(String email) {
		mEmailField.setText(email);
	}

	protected abstract void performLogin(String email, String password);

	/**
	 * Both fields are checked even after the first fails, so both errors can show at once; for
	 * example, an empty email with password "pw" marks only the email field and returns false.
	 */
	private boolean validate() {
		boolean success = true;
		// Errors are cleared before each check so a message from an earlier attempt disappears
		// once the field is filled.
		mEmailField.setError(null);

		if (TextUtils.isEmpty(getEmail())) {
			mEmailField.setError(getText(R.string.login_error_no_email));
			success = false;
		}

		mPasswordField.setError(null);

		if (TextUtils.isEmpty(getPassword())) {
			mPasswordField.setError(getText(R.string.login_error_no_password));
			success = false;
		}

		return success;
	}

	private void fillEmailSuggestions() {
		final AccountManager accountManager = AccountManager.get(mContext);
		// With no AccountManager the field simply gets no suggestions.
		if (accountManager == null) {
			return;
		}

		final ArrayList<String> mails = Lists.newArrayList();
		for (Account account : accountManager.getAccounts()) {
			// Account names that are not email-shaped, such as a plain username, are skipped.
			if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
				mails.add(account.name);
			}
		}
		// When nothing matches, no adapter is set and the field keeps whatever adapter it already
		// had.
		if (!mails.isEmpty()) {
			final ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
					android.R.layout.simple_spinner_dropdown_item, mails);
			mEmailField.setAdapter(adapter);
		}
	}
}
