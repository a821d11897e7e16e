/*
 * Shows the login choice screen, with email, Facebook, Twitter and skip buttons and a terms text
 * whose two legal links open in-app web pages. Each login button first commits the chosen option
 * to user preferences and logs an analytics click, then acts on it. Email, Facebook and skip hand
 * off to the host login activity. Twitter runs a background task that builds an authorization URI
 * and opens it with a view intent. The fields are filled by injection through this screen's own
 * module, which is added onto the activity's graph.
 */
package com.selvito.presenter.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.selvito.AppConsts;
import com.selvito.R;
import com.selvito.api.model.Duplicate;
import com.selvito.content.UserPreferences;
import com.selvito.content.task.base.ProgressBarBackgroundTask;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.web.WebActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class LoginFragmentOptions extends ApiLoaderFragment {

    /**
     * A provider rather than a single task, so each Twitter click gets a new task object.
     */
    @Inject
    Provider<LoginWithTwitterAsyncTask> mLoginWithTwitterAsyncTaskProvider;
    @ForActivity
    @Inject
    Context mContext;
    @InjectView(R.id.login_bottom_text)
    TextView mTextView;
    @Inject
    UserPreferences mUserPreferences;

    public static LoginFragmentOptions newInstance() {
        return new LoginFragmentOptions();
    }

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_options, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener matches the URL exactly against the two legal links and returns true only
        // for them; any other URL returns false, reporting it as not handled.
        CustomLinkMovementMethod movementMethod = CustomLinkMovementMethod.getInstance(new CustomLinkMovementMethod.OnLinkClickListener() {
            @Override
            public boolean onLinkClick(@Nonnull String url) {
                if ("http://legal.example/terms-of-service/".equals(url)) {
                    startActivity(WebActivity.newIntent(mContext, AppConsts.TERMS_OF_SERVICE, getString(R.string.web_terms_of_service_title)));
                } else if ("http://legal.example/privacy-policy/".equals(url)) {
                    startActivity(WebActivity.newIntent(mContext, AppConsts.PRIVACY_POLICY, getString(R.string.web_privacy_policy_title)));
                } else {
                    return false;
                }

                return true;
            }
        });

        mTextView.setMovementMethod(movementMethod);
        // The string resource is parsed as HTML, so its links become spans that the movement
        // method above routes to the listener.
        mTextView.setText(Html.fromHtml(getString(R.string.login_options_terms_string)));

        // A restore after a configuration change passes a non-null state, so the screen-open event
        // is logged only on first creation.
        if (savedInstanceState == null) {
            getAnalytics().openLoginFragmentOptions();
        }

        // Nothing is fetched for this screen, so it reports its data as loaded straight away.
        dataLoaded(true);
    }

    @OnClick(R.id.login_options_skip_button)
    public void onSkipClick() {
        LoginActivity.from(getActivity()).doSkip();
    }

    @OnClick(R.id.login_email_layout)
    public void onLoginClick(View view) {
        // The choice is committed before the hand-off, so the stored option matches the button
        // pressed even if the login step fails.
        mUserPreferences.edit().setChosenLoginOption(Duplicate.EMAIL).commit();
        getAnalytics().clickLoginFragmentOptionLoginWithEmail();
        LoginActivity.from(getActivity()).doSignUp(view);
    }

    @OnClick(R.id.login_facebook_button)
    public void onFacebookClick(View view) {
        mUserPreferences.edit().setChosenLoginOption(Duplicate.FACEBOOK).commit();
        getAnalytics().clickLoginFragmentOptionLoginWithFacebook();
        LoginActivity.from(getActivity()).doFacebookLogin();
    }

    @OnClick(R.id.login_twitter_button)
    public void onTwitterClick(View view) {
        mUserPreferences.edit().setChosenLoginOption(Duplicate.TWITTER).commit();
        getAnalytics().clickLoginFragmentOptionLoginWithTwitter();
        // Unlike the other buttons, the fragment runs this task itself; the task receives the
        // fragment so it can start the browser intent on success.
        mLoginWithTwitterAsyncTaskProvider.get()
                .withFragment(this)
                .execute();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // The superclass list is extended, not replaced, so the graph built from it still holds
        // the base modules plus the one that lets this fragment be injected.
        modules.add(new LoginFragmentOptionsModule());
        return modules;
    }

    /**
     * A {@link ProgressBarBackgroundTask} that creates the Twitter authorization URI and opens it in a browser.
     */
    public static class LoginWithTwitterAsyncTask extends ProgressBarBackgroundTask<Uri, LoginFragmentOptions> {

        @Inject
        TwitterHelper mTwitterHelper;

        /**
         * Called with the fragment and the built URI; the view intent lets any app that handles
         * the URI, usually a browser, open the authorization page.
         */
        @Override
        protected void onShowFragmentSuccess(LoginFragmentOptions fragment, Uri value) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, value).addCategory(Intent.CATEGORY_DEFAULT));
        }

        @Override
        public Uri call() throws Exception {
            // The URI is built by the injected helper, and any exception it throws propagates out
            // of call().
            return mTwitterHelper.createAuthUri();
        }
    }

}
