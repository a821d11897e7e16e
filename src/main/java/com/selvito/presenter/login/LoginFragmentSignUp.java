/*
 * Sign-up screen where a user creates an account with email and password. The layout is inflated
 * in onCreateSubView, views and click and focus handlers are bound by annotations, and the
 * Provider and InputMethodManager come from the module added in getModules. When either field
 * gains focus, the form moves to the top and the logo fades out. The Log in button passes the
 * entered values to LoginActivity.doLogin, and performLogin runs a fresh SignUpAsyncTask whose
 * success hands the token back to LoginActivity.
 */
package com.selvito.presenter.login;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChanged;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseAccessToken;
import com.selvito.content.task.base.ProgressBarBackgroundTask;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class LoginFragmentSignUp extends BaseEmailLoginFragment {

    /**
     * A Provider, so each performLogin call gets its own task from the unscoped binding instead of
     * re-executing one.
     */
    @Inject @SuppressWarnings("unused")
    Provider<SignUpAsyncTask> mSignUpAsyncTaskProvider;

    @Inject @SuppressWarnings("unused")
    InputMethodManager mInputMethodManager;

    @InjectView(R.id.login_scene_container)
    ViewGroup mViewGroup;

    @InjectView(R.id.login_selvito_logo)
    ImageView mLogo;

    @InjectView(R.id.login_form)
    ViewGroup mLoginForm;

    public static LoginFragmentSignUp newInstance(){
        return new LoginFragmentSignUp();
    }

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, leaving it to the caller to add the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_login_sign_up, container, false);
        return v;
    }

    @OnFocusChanged({R.id.login_email_field, R.id.login_password_field})
    public void onFieldsFocusChange(View view, boolean hasFocus){
        // Only gaining focus acts here; losing focus never moves the layout back down.
        if (hasFocus) {
            // Posting defers the move until after the current focus event, by which time the views
            // may have been reset or the fragment paused, hence the guard below.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // mLoginForm is null after the view injector's reset, and a fragment that is
                    // not resumed is left alone.
                    if (mLoginForm == null || !isResumed()) {
                        return;
                    }
                    moveLayoutUp();
                }
            });
        }
    }

    @TargetApi(14)
    private void moveLayoutUp() {
        // On API 14 and up the move is animated with a combined fade and bounds change; older
        // versions jump straight to the final state.
        if (Build.VERSION.SDK_INT >= 14) {
            TransitionSet seq = new TransitionSet()
                    .setOrdering(TransitionSet.ORDERING_TOGETHER)
                    .addTransition(new Fade().addTarget(R.id.login_selvito_logo))
                    .addTransition(new ChangeBounds().addTarget(R.id.login_selvito_logo).addTarget(R.id.login_form));
            // Must come before the layout change so the transition captures the starting positions
            // and animates the form to its new gravity.
            TransitionManager.beginDelayedTransition(mViewGroup, seq);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLoginForm.getLayoutParams();
            // Assigning TOP replaces the whole previous gravity value, including any horizontal
            // bits.
            params.gravity = Gravity.TOP;
            mLoginForm.setLayoutParams(params);
            // Fades the logo to transparent but keeps it in the layout, whereas the older branch
            // uses GONE, which also frees its space.
            mLogo.animate().alpha(0.0F).start();
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLoginForm.getLayoutParams();
            params.gravity = Gravity.TOP;
            mLoginForm.setLayoutParams(params);
            mLogo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Flag 0 asks for the keyboard on the email field, which the base class provides, without
        // forced or implicit flags.
        mInputMethodManager.showSoftInput(mEmailField, 0);
        dataLoaded(true);
    }

    @Override
    protected void performLogin(String email, String password) {
        // withEmail and withPassword throw NullPointerException on null before execute, so no task
        // starts without both values.
        mSignUpAsyncTaskProvider.get().withEmail(email).withPassword(password).withFragment(this).execute();
    }

    @OnClick(R.id.login_bottom)
    public void onLogInClick(View v) {
        // Delegates to the hosting LoginActivity, found from getActivity(), passing the clicked
        // view and the current field values.
        LoginActivity.from(getActivity()).doLogin(v, getEmail(), getPassword());
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Adds LoginFragmentSignUpModule to the parent's list, since that module declares this
        // fragment as an injection target.
        List<Object> modules = super.getModules();
        modules.add(new LoginFragmentSignUpModule());
        return modules;
    }

    /**
     * Background task whose result is a ResponseAccessToken and whose target is this fragment.
     */
    public static class SignUpAsyncTask extends ProgressBarBackgroundTask<ResponseAccessToken, LoginFragmentSignUp>{
        @Inject @SuppressWarnings("unused")
        SelvitoApi mSelvitoApi;

        private String mEmail;
        private String mPassword;

        public SignUpAsyncTask withEmail(String email){
            mEmail = Preconditions.checkNotNull(email);
            return this;
        }

        public SignUpAsyncTask withPassword(String password){
            mPassword = Preconditions.checkNotNull(password);
            return this;
        }

        /**
         * Tells LoginActivity about the new token first, then records the email-registration
         * analytics event.
         */
        @Override
        protected void onShowFragmentSuccess(LoginFragmentSignUp fragment, ResponseAccessToken value) {
            LoginActivity.from(fragment.getActivity()).onLoggedIn(value);
            fragment.getAnalytics().eventLoggedInViaEmailRegistration();
        }

        @Override
        public ResponseAccessToken call() throws Exception {
            Preconditions.checkState(mEmail != null);
            Preconditions.checkState(mEmail != null);
            return mSelvitoApi.token().registerWithEmail(mEmail, mPassword).execute();
        }

        @Override
        protected String getMessage(Resources resources) {
            // Text shown with the progress bar while the request runs.
            return resources.getString(R.string.login_sign_up_progress);
        }
    }
}
