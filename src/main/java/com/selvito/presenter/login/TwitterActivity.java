package com.selvito.presenter.login;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.qualarel.cache.ListenerCallback;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.MergeAccountsExecutorManager;
import com.selvito.api.async.UserTwitterPutExecutorManager;
import com.selvito.api.model.ResponseAccessToken;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.UserPreferences;
import com.selvito.content.helper.LoginHelper;
import com.selvito.content.task.base.ActivityBackgroundTask;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.settings.SettingsActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class TwitterActivity extends BaseActivity implements
        MessageDialogFragment.OnDialogListener{

    /**
     * The same tag is used to show the error dialog and to attach this activity as its listener in
     * onCreate.
     */
    private static final String TAG_MESSAGE_DIALOG = "message_dialog";

    @Inject Provider<TwitterConnectAsyncTask> mTwitterConnectAsyncTaskProvider;
    @Inject Provider<UserTwitterPutExecutorManager> mUserTwitterPutExecutorManagerProvider;
    @Inject Provider<MergeAccountsExecutorManager> mMergeAccountsExecutorManagerProvider;
    @Inject Provider<TwitterLoginAsyncTask> mTwitterLoginAsyncTaskProvider;
    @Inject UserPreferences mUserPreferences;
    /**
     * Non-null only while a request is pending; both of its callbacks and onDestroy unregister it
     * and set it back to null.
     */
    private UserTwitterPutExecutorManager mUserTwitterPutExecutorManager;
    private MergeAccountsExecutorManager mMergeAccountsExecutorManager;

    /**
     * Returns false because the screen serves both login and connect; onCreate picks the path from
     * UserPreferences.
     */
    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Adds the module that provides this activity as a Context and an Activity to the objects
        // injected for it.
        modules.add(new TwitterActivityModule(this));
        return modules;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter);
        final Uri data = getIntent().getData();
        checkNotNull(data);
        checkState("twitter".equals(data.getHost()));
        checkState("selvito".equals(data.getScheme()));

        MessageDialogFragment.setTagListener(getSupportFragmentManager(), TAG_MESSAGE_DIALOG, this);

        if (mUserPreferences.isLoggedIn()) {
            mTwitterConnectAsyncTaskProvider.get()
                    .withTwitterUri(data)
                    .withActivity(this)
                    .execute();
        } else {
            mTwitterLoginAsyncTaskProvider.get()
                    .withTwitterUri(data)
                    .withActivity(this)
                    .execute();
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the listeners of requests still in flight so their callbacks cannot reach a
        // destroyed activity.
        unregisterUserTwitterPutExecutorManagerIfRegistered();
        unregisterMergeAccountsExecutorManagerIfRegistered();
        super.onDestroy();
    }

    private void showError(Throwable e) {
        // A user cancel just closes the screen. Any other error is shown in a dialog, and closing
        // that dialog finishes the activity through onCancelDialog or onDismissDialog.
        if (e instanceof TwitterHelper.UserCancelled) {
            finish();
        } else {
            MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(e);
            dialogFragment.show(getSupportFragmentManager(), TAG_MESSAGE_DIALOG);
            dialogFragment.setOnDialogListener(this);
        }
    }

    private void loginWithCredentials(TwitterHelper.TwitterCredentials value) {
        // The merging flag decides whether the credentials merge two accounts or are attached to
        // the current user.
        if(mUserPreferences.isMerging()) {
            mergeCredentials(value);
        } else {
            connectCredentials(value);
        }
    }

    private void mergeCredentials(TwitterHelper.TwitterCredentials value) {
        // Unregistering first means only one merge request is listened to at a time. Only the
        // token, not the secret, is sent.
        unregisterMergeAccountsExecutorManagerIfRegistered();
        mMergeAccountsExecutorManager = mMergeAccountsExecutorManagerProvider.get()
                .withTwitterToken(value.token);
        mMergeAccountsExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {

            @Override
            public void onError(Throwable throwable) {
                unregisterMergeAccountsExecutorManagerIfRegistered();
                showError(throwable);
            }

            @Override
            public void onNewData(ResponseCurrentUser responseCurrentUser) {
                unregisterMergeAccountsExecutorManagerIfRegistered();
                onDownloaded();
            }
        });
    }

    private void unregisterMergeAccountsExecutorManagerIfRegistered() {
        // Calling this twice is harmless because the field is null after the first call.
        if(mMergeAccountsExecutorManager != null) {
            mMergeAccountsExecutorManager.unregister();
            mMergeAccountsExecutorManager = null;
        }
    }

    private void connectCredentials(TwitterHelper.TwitterCredentials value) {
        unregisterUserTwitterPutExecutorManagerIfRegistered();
        mUserTwitterPutExecutorManager = mUserTwitterPutExecutorManagerProvider.get()
                .withTwitterAccessToken(value.token, value.tokenSecret);
        mUserTwitterPutExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(Throwable e) {
                unregisterUserTwitterPutExecutorManagerIfRegistered();
                showError(e);
            }

            @Override
            public void onNewData(ResponseCurrentUser data) {
                unregisterUserTwitterPutExecutorManagerIfRegistered();
                onDownloaded();
            }
        });
    }

    protected void onDownloaded() {
        // Finishes this screen and starts a back stack of MainActivity under SettingsActivity, so
        // Settings is shown and Back leads to Main.
        finish();
        TaskStackBuilder.create(this)
                .addNextIntent(MainActivity.newIntent(TwitterActivity.this))
                .addNextIntent(SettingsActivity.newIntent())
                .startActivities();
    }

    private void unregisterUserTwitterPutExecutorManagerIfRegistered() {
        if(mUserTwitterPutExecutorManager != null) {
            mUserTwitterPutExecutorManager.unregister();
            mUserTwitterPutExecutorManager = null;
        }
    }

    @Override
    public void onCancelDialog() {
        finish();
    }

    @Override
    public void onDismissDialog() {
        finish();
    }

    /**
     * Logged-in path: call() resolves the URI into credentials. The success hook passes them to
     * loginWithCredentials, and the error hook passes the exception to showError.
     */
    static class TwitterConnectAsyncTask extends ActivityBackgroundTask<TwitterHelper.TwitterCredentials, TwitterActivity>{

        private Uri mTwitterUri;
        @Inject TwitterHelper mTwitterHelper;

        public TwitterConnectAsyncTask withTwitterUri(Uri twitterUri){
            mTwitterUri = checkNotNull(twitterUri);
            return this;
        }

        @Override
        protected void onShowActivitySuccess(TwitterActivity activity, TwitterHelper.TwitterCredentials value) {
            activity.loginWithCredentials(value);
        }

        @Override
        protected void onShowActivityError(Exception e, TwitterActivity activity) {
            activity.showError(e);
        }

        @Override
        public TwitterHelper.TwitterCredentials call() throws Exception {
            // Fails if execute() ran without an earlier withTwitterUri call.
            checkState(mTwitterUri != null);
            return mTwitterHelper.loginWithTwitter(mTwitterUri);
        }
    }

    /**
     * Logged-out path: call() resolves the URI into credentials and then sends the token and
     * secret to the Selvito API, returning its access token.
     */
    static class TwitterLoginAsyncTask extends ActivityBackgroundTask<ResponseAccessToken, TwitterActivity>{
        private Uri mTwitterUri;
        @Inject TwitterHelper mTwitterHelper;
        @Inject SelvitoApi mSelvitoApi;
        @Inject LoginHelper mLoginHelper;

        public TwitterLoginAsyncTask withTwitterUri(Uri twitterUri) {
            mTwitterUri = checkNotNull(twitterUri);
            return this;
        }

        @Override
        protected void onShowActivitySuccess(TwitterActivity activity, ResponseAccessToken value) {
            // LoginHelper receives the token before the analytics event is sent and the screen
            // finishes.
            mLoginHelper.onLogin(value);
            activity.getAnalytics().eventLoggedInViaTwitter();
            activity.finish();
        }

        @Override
        protected void onShowActivityError(Exception e, TwitterActivity activity) {
            activity.showError(e);
        }

        @Override
        public ResponseAccessToken call() throws Exception {
            checkState(mTwitterUri != null);
            final TwitterHelper.TwitterCredentials credentials = mTwitterHelper
                    .loginWithTwitter(mTwitterUri);

            // The API request is executed inside call() itself, so both network steps happen in
            // one background step.
            return mSelvitoApi.token().loginWithTwitter(
                    credentials.token,
                    credentials.tokenSecret)
                    .execute();
        }
    }

}
