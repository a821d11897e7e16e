/*
 * Shows the current user's profile, linked email and social connections, and routes taps to
 * editing screens, connect or disconnect flows, and logout. onViewCreated obtains a user executor
 * manager and registers a listener. Each delivered user is stored in mCurrentUser and rendered by
 * loadHeaderData and loadServicesData, while errors clear the stored user and hide the content.
 * The Facebook and Twitter click handlers read mCurrentUser to decide whether to disconnect or
 * connect, so they depend on a user having loaded. onDestroyView unregisters the listener that
 * onViewCreated registered.
 */
package com.selvito.presenter.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.helper.OverlayTransform;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.UserPreferences;
import com.selvito.content.helper.LoginHelper;
import com.selvito.content.task.base.ProgressBarBackgroundTask;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.login.AccountPresenter;
import com.selvito.presenter.login.TwitterHelper;
import com.selvito.presenter.main.ConnectWithFacebookProvider;
import com.selvito.presenter.settings.disconnect.facebook.DisconnectFacebookDialogFragment;
import com.selvito.presenter.settings.disconnect.twitter.DisconnectTwitterDialogFragment;
import com.selvito.presenter.settings.edit.EditProfileActivity;
import com.selvito.presenter.settings.email.EditPasswordActivity;
import com.selvito.presenter.settings.notifications.NotificationsOptionsActivity;
import com.selvito.presenter.settings.share.ShareOptionsActivity;
import com.selvito.view.masked.OverlayImageView;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import rx.android.view.ViewObservable;
import rx.functions.Action1;

/**
 * SettingFragment is a fragment which keeps settings.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Absent until the first successful load and reset to absent on each view creation and on
     * every error. openFacebookView and openTwitterView call get on it, which Guava's Optional
     * rejects while it is absent.
     */
    @Nonnull
    private Optional<ResponseCurrentUser> mCurrentUser;

    @InjectView(R.id.settings_avatar)
    OverlayImageView mAvatarImageView;
    @InjectView(R.id.settings_banner)
    OverlayImageView mBannerImageView;
    @InjectView(R.id.settings_username)
    TextView mUsernameTv;
    @InjectView(R.id.settings_user_birth_date)
    TextView mUserBirthDateTextView;
    @InjectView(R.id.settings_email_text_view)
    TextView mEmailTextView;
    @InjectView(R.id.settings_email_view)
    View mEmailSectionView;
    @InjectView(R.id.settings_facebook_text_view)
    TextView mFacebookTextView;
    @InjectView(R.id.settings_twitter_text_view)
    TextView mTwitterTextView;
    @InjectView(R.id.settings_twitter_connect_text_view)
    TextView mTwitterConnectedTextView;
    @InjectView(R.id.settings_facebook_connect_text_view)
    TextView mFacebookConnectTextView;
    @InjectView(R.id.settings_user_content)
    LinearLayout mUserContent;

    @InjectView(R.id.settings_notification)
    FrameLayout mNotificationLayout;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.settings_log_out_button)
    View logoutButton;

    @Inject
    ApiLoaderHelper mApiLoaderHelper;
    /**
     * Not injected directly. A manager is taken from the provider in each onViewCreated and is
     * then used by refresh and unregister.
     */
    private CurrentUserExecutorManager mCurrentUserExecutorManager;
    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    @Inject
    OverlayTransform mOverlayTransform;
    @Inject
    RequestManagerProvider mRequestManagerProvider;
    @ForActivity
    @Inject
    Context mContext;
    @Inject
    OnLoggedOutListener mOnLoggedOutListener;
    @Inject
    LoginHelper mLoginHelper;
    /**
     * Each get yields a separately injected task, so every Twitter connect tap runs a new one.
     */
    @Inject
    Provider<LoginWithTwitterAsyncTask> mLoginWithTwitterAsyncTaskProvider;
    @Inject
    ConnectWithFacebookProvider mConnectWithFacebookProvider;
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    AccountPresenter accountPresenter;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;

    public SettingsFragment() {
    }

    /**
     * Takes no arguments and sets none, so the fragment's state comes entirely from injection and
     * the loaded user.
     */
    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null bundle means a fresh creation rather than a restore, so the settings-open event
        // is reported once and not again after, for example, a rotation.
        if (savedInstanceState == null) {
            getAnalytics().openSettingsFragment();
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the parent activity declared for the hosting activity, instead of simply
                // finishing it.
                NavUtils.navigateUpFromSameTask(getActivity());
            }
        });

        mApiLoaderHelper.initWithoutEmptyView(mNotificationLayout, new ApiLoaderHelper.RefreshCallback() {
            @Override
            public void onApiRefresh() {
                // The field is read when the retry runs, not now, so it sees the manager assigned
                // a few lines below.
                mCurrentUserExecutorManager.refresh();
            }
        });

        // Reset before registering, so a recreated view never reuses user data from an earlier
        // view.
        mCurrentUser = Optional.absent();
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallbackAdapter<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                // The user is stored before rendering, so click handlers that fire after this
                // point see the same data the screen shows.
                mCurrentUser = Optional.of(data);
                loadHeaderData(data);
                loadServicesData(data);
                // Content is revealed only after both render steps finish, so the user never sees
                // half-filled fields.
                mApiLoaderHelper.showDataLoaded();
                mUserContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(@Nonnull Throwable e) {
                mCurrentUser = Optional.absent();
                mApiLoaderHelper.showError(e);
                // Hiding the content on error keeps stale profile data from staying on screen next
                // to the error state.
                mUserContent.setVisibility(View.GONE);
            }
        });

        // Two independent subscriptions watch the same button. This one clears the account through
        // the presenter, and both are bound to the lifecycle so they stop with it.
        ViewObservable.clicks(logoutButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(accountPresenter.clearAccount());

        ViewObservable.clicks(logoutButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Logs out through the helper and then notifies the listener, so the
                        // listener sees the logged-out state.
                        mLoginHelper.logout();
                        mOnLoggedOutListener.onLoggedOut();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pairs with register in onViewCreated. It runs before the superclass teardown, while the
        // manager field is still set.
        mCurrentUserExecutorManager.unregister();
        super.onDestroyView();
    }

    /**
     * loadHeaderData() loads current user info
     * to view
     *
     * @param data current user
     */
    public void loadHeaderData(ResponseCurrentUser data) {

        loadAvatar(data.user().normalAvatarUrl());
        // The avatar URL is passed as a fallback image for when the user has no banner.
        loadBanner(data.user().normalBannerUrl(), data.user().normalAvatarUrl());


        mUsernameTv.setText(data.user().username());
        // With no date of birth the text is cleared rather than left over from an earlier user.
        if (data.user().dob() != null) {
            final String dob = DateFormat.getMediumDateFormat(mContext).format(data.user().dob());
            mUserBirthDateTextView.setText(getResources().getString(R.string.settings_birth_text, dob));
        } else {
            mUserBirthDateTextView.setText(null);
        }

        // The constants are on the left, so a null gender falls through to the last branch, which
        // removes the icon instead of throwing.
        if (CurrentUserType.Gender.MALE.equals(data.user().gender())) {
            // Only the end (right) drawable is set; 0 for the other three positions means no
            // drawable there.
            mUsernameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_settings_sex_male, 0);
        } else if (CurrentUserType.Gender.FEMALE.equals(data.user().gender())) {
            mUsernameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_settings_sex_female, 0);
        } else {
            mUsernameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void loadAvatar(@Nullable String imageUrl) {
        mRequestManagerProvider.get()
                .load(imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .into(mAvatarImageView);
    }

    private void loadBanner(@Nullable String bannerUrl, @Nullable String avatarUrl) {
        // A null or empty banner URL selects the avatar fallback. For example, a user with banner
        // "" and avatar "a.png" gets a.png drawn through mOverlayTransform.
        if (!Strings.isNullOrEmpty(bannerUrl)) {
            mRequestManagerProvider.get()
                    .load(bannerUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(mBannerImageView);
        } else {
            // The overlay transform is applied only in this fallback path, so a real banner is
            // shown unmodified.
            mRequestManagerProvider.get()
                    .load(avatarUrl)
                    .transform(mOverlayTransform)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(mBannerImageView);
        }
    }

    /**
     * loadServicesData() loads settings service data.
     *
     * @param data settings data
     */

    private void loadServicesData(ResponseCurrentUser data) {
        CurrentUserType user = data.user();

        // A null or empty email hides the whole section, which also removes the tap target that
        // opens password editing.
        if (!Strings.isNullOrEmpty(user.email())) {
            mEmailTextView.setText(user.email());
            mEmailSectionView.setVisibility(View.VISIBLE);
        } else {
            mEmailSectionView.setVisibility(View.GONE);
        }
        // The connect label doubles as the action: unlink when connected, connect otherwise.
        // openFacebookView makes the same choice.
        if (user.isConnectedToFacebook()) {
            mFacebookConnectTextView.setText(R.string.settings_unlink);
            final CurrentUserType.Facebook facebook = user.facebook();
            // Relies on isConnectedToFacebook implying a non-null facebook object. This assert is
            // only checked when assertions are enabled.
            assert facebook != null;
            if (!Strings.isNullOrEmpty(facebook.displayName)) {
                mFacebookTextView.setVisibility(View.VISIBLE);
                mFacebookTextView.setText(facebook.displayName);
            } else {
                mFacebookTextView.setVisibility(View.GONE);
            }
        } else {
            mFacebookConnectTextView.setText(R.string.settings_connect);
            mFacebookTextView.setVisibility(View.GONE);
        }
        if (user.isConnectedToTwitter()) {
            mTwitterConnectedTextView.setText(R.string.settings_unlink);
            final CurrentUserType.Twitter twitter = user.twitter();
            assert twitter != null;
            if (!Strings.isNullOrEmpty(twitter.displayName)) {
                mTwitterTextView.setVisibility(View.VISIBLE);
                mTwitterTextView.setText(twitter.displayName);
            } else {
                mTwitterTextView.setVisibility(View.GONE);
            }
        } else {
            mTwitterConnectedTextView.setText(R.string.settings_connect);
            mTwitterTextView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.settings_edit_profile)
    public void openEditProfileFragment() {
        startActivity(EditProfileActivity.newIntent(mContext));
    }

    @OnClick(R.id.settings_email_view)
    public void openEditPassword() {
        startActivity(EditPasswordActivity.newIntent(mContext));
    }

    @OnClick(R.id.settings_facebook_view)
    public void openFacebookView() {
        // Requires a loaded user. Because the content stays hidden until onNewData runs, this
        // section is normally only reachable after a load.
        final ResponseCurrentUser responseCurrentUser = mCurrentUser.get();
        if (responseCurrentUser.user().isConnectedToFacebook()) {
            // Passing a null tag means the dialog is not registered under a name, so it cannot
            // later be found by tag.
            DisconnectFacebookDialogFragment.getInstance().show(getChildFragmentManager(), null);
        } else {
            mConnectWithFacebookProvider.requestConnectFacebook();
        }
    }

    @OnClick(R.id.settings_twitter_view)
    public void openTwitterView() {
        final ResponseCurrentUser responseCurrentUser = mCurrentUser.get();
        if (responseCurrentUser.user().isConnectedToTwitter()) {
            DisconnectTwitterDialogFragment.getInstance().show(getChildFragmentManager(), null);
        } else {
            // The merging flag is committed as false before the task starts, so this flow is
            // recorded as a plain connect rather than a merge.
            mUserPreferences.edit().setIsMerging(false).commit();
            // withFragment ties the task to this fragment, which the success hook later receives.
            mLoginWithTwitterAsyncTaskProvider.get()
                    .withFragment(SettingsFragment.this)
                    .execute();
        }
    }

    @OnClick(R.id.settings_sharing_options)
    public void openSharingOptions() {
        startActivity(ShareOptionsActivity.newIntent(mContext));
    }

    @OnClick(R.id.settings_notifications_options)
    public void openNotificationsOptions() {
        startActivity(NotificationsOptionsActivity.newIntent(mContext));
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        // The superclass module list is extended rather than replaced, so this fragment's module
        // adds bindings such as the ones its adapter requests.
        modules.add(new SettingsFragmentModule(this));
        return modules;
    }

    /**
     * Its result type is Uri and its target is SettingsFragment, so the URI from call is what
     * onShowFragmentSuccess receives.
     */
    public static class LoginWithTwitterAsyncTask extends ProgressBarBackgroundTask<Uri, SettingsFragment> {

        @Inject
        TwitterHelper mTwitterHelper;

        @Override
        protected void onShowFragmentSuccess(SettingsFragment fragment, Uri value) {
            // Opens the authorization URI with a generic VIEW intent, so whichever installed app
            // handles that URI shows the Twitter sign-in page.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, value)
                    .addCategory(Intent.CATEGORY_DEFAULT));
        }

        @Override
        public Uri call() throws Exception {
            // Any exception from createAuthUri propagates out of call for
            // ProgressBarBackgroundTask to handle.
            return mTwitterHelper.createAuthUri();
        }
    }

    /**
     * The fragment calls this right after mLoginHelper.logout, so implementations can rely on the
     * session already being cleared.
     */
    public interface OnLoggedOutListener {
        void onLoggedOut();
    }

}
