/*
 * Email sign-in screen built on a shared email login form. It is created with an optional email
 * and password in its arguments and fills the form with them once the view exists. On login it
 * runs a background task that sends the credentials to the API's token endpoint. A returned token
 * is passed to the host login activity and logged as an email login. A reset-password link
 * forwards the typed email to the activity.
 */
package com.selvito.presenter.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseAccessToken;
import com.selvito.content.task.base.ProgressBarBackgroundTask;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class LoginFragmentSignIn extends BaseEmailLoginFragment {

    /**
     * Bundle keys that carry the prefilled credentials from newInstance to onViewCreated.
     */
    private static final String ARGS_EMAIL = "email";
    private static final String ARGS_PASSWORD = "password";

    @Inject
    Provider<LoginAsyncTask> mLoginAsyncTaskProvider;

    /**
     * Either value may be null; the bundle stores the null, and onViewCreated later passes it on
     * to setEmail or setPassword as is.
     */
    public static LoginFragmentSignIn newInstance(@Nullable String email, @Nullable String password) {
        Bundle args = new Bundle();
        args.putString(ARGS_EMAIL, email);
        args.putString(ARGS_PASSWORD, password);

        LoginFragmentSignIn fragment = new LoginFragmentSignIn();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_sign_in, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are set only by newInstance; a fragment built any other way fails here with a
        // NullPointerException.
        Bundle args = Preconditions.checkNotNull(getArguments());
        String restoredEmail = args.getString(ARGS_EMAIL);
        String restoredPassword = args.getString(ARGS_PASSWORD);

        setEmail(restoredEmail);
        setPassword(restoredPassword);
    }

    @Override
    protected void performLogin(String email, String password) {
        // A new task per attempt; its builder calls reject a null email or password before execute
        // runs.
        mLoginAsyncTaskProvider.get()
                .withEmail(email)
                .withPassword(password)
                .withFragment(this)
                .execute();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new LoginFragmentSignInModule());
        return modules;
    }

    @OnClick(R.id.login_reset_password)
    public void onResetPasswordClick(View view) {
        // String.valueOf copies the field's current text into a plain String; an empty field gives
        // an empty string.
        String email = String.valueOf(mEmailField.getText());
        LoginActivity.from(getActivity()).doResetPassword(email);
    }

    /**
     * A {@link ProgressBarBackgroundTask} that logs in a user with an email and password.
     */
    public static class LoginAsyncTask extends ProgressBarBackgroundTask<ResponseAccessToken, LoginFragmentSignIn> {

        @Inject
        SelvitoApi mSelvitoApi;
        private String mEmail;
        private String mPassword;

        /**
         * Null is rejected at once with a NullPointerException, so a missing value fails at the
         * call site rather than inside the background call.
         */
        public LoginAsyncTask withEmail(String email) {
            mEmail = Preconditions.checkNotNull(email);
            return this;
        }

        public LoginAsyncTask withPassword(String password) {
            mPassword = Preconditions.checkNotNull(password);
            return this;
        }

        @Override
        protected void onShowFragmentSuccess(LoginFragmentSignIn fragment, ResponseAccessToken value) {
            // The token goes to the activity first, and the analytics event is logged only after
            // that call returns.
            LoginActivity.from(fragment.getActivity()).onLoggedIn(value);
            fragment.getAnalytics().eventLoggedInViaEmail();
        }

        @Override
        public ResponseAccessToken call() throws Exception {
            // Guards against a task executed without both builder calls; either missing value
            // throws IllegalStateException instead of sending a request.
            Preconditions.checkState(mEmail != null);
            Preconditions.checkState(mPassword != null);
            return mSelvitoApi
                    .token()
                    .loginWithEmail(mEmail, mPassword)
                    .execute();
        }

        /**
         * Text shown by the base task's progress display while the sign-in request runs.
         */
        @Override
        protected String getMessage(Resources resources) {
            return resources.getString(R.string.login_sign_in_progress);
        }
    }
}
