package com.selvito.presenter.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.SessionState;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.MergeAccountsExecutorManager;
import com.selvito.api.async.UserFacebookPutExecutorManager;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.Duplicate;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;
import com.selvito.content.helper.FacebookLoginHelper;
import com.selvito.content.helper.gcm.GcmRegisterHelper;
import com.selvito.content.helper.gcm.GcmUpdateHelper;
import com.selvito.helper.ResourceHelper;
import com.selvito.helper.TapjoyHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.browse.BrowseFragment;
import com.selvito.presenter.browse.BrowseMultiPaneFragment;
import com.selvito.presenter.browse.intereststreams.InterestStreamsActivity;
import com.selvito.presenter.home.HomeFragment;
import com.selvito.presenter.main.myfavorites.MyFavoritesFragment;
import com.selvito.presenter.main.myfriends.MyFriendsFragment;
import com.selvito.presenter.main.mystacks.MyStacksFragment;
import com.selvito.presenter.main.notifications.NotificationsFragment;
import com.selvito.presenter.mergeaccounts.DuplicateFinder;
import com.selvito.presenter.mergeaccounts.MergeAccountsDialogFragment;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.navigation.NavigationDrawerFragment;
import com.selvito.presenter.settings.ProgressHelper;
import com.selvito.presenter.stream.suggested.SuggestedStreamActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The home of the app: a navigation drawer whose buttons swap the sections (home, notifications,
 * browse, favourites, friends, stacks) into the content area. Works for guests too.
 */
public class MainActivity extends BaseActivity implements TitleSetter, LogoSetter,
        BrowseFragment.OnInterestSelectedListener,
        NavigationDrawerFragment.NavigationDrawerCallbacks,
        NotificationsFragment.InvalidateMenuListener,
        ConnectWithFacebookProvider,
        MergeWithFacebookProvider {

    private static final String EXTRA_NAVIGATION_BUTTON_ID = "navigation_button_id";
    private static final String STATE_FACEBOOK_REQUEST = "facebook_request";
    private static final String TAG_SECTION = "section";
    private static final String TAG_MERGE_ACCOUNTS_DIALOG = "merge_accounts_dialog";
    private static final int REQUEST_PICK_STREAMS = 1;

    private enum FacebookRequest {
        CONNECT,
        MERGE
    }

    @Inject
    UserPreferences mUserPreferences;
    @Inject
    AppPreferences mAppPreferences;
    @Inject
    ResourceHelper mResourceHelper;
    @Inject
    FacebookLoginHelper mFacebookLoginHelper;
    @Inject
    ProgressHelper mProgressHelper;
    @Inject
    Toaster mToaster;
    @Inject
    TapjoyHelper mTapjoyHelper;
    @Inject
    GcmRegisterHelper mGcmRegisterHelper;
    @Inject
    GcmUpdateHelper mGcmUpdateHelper;
    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    @Inject
    Provider<UserFacebookPutExecutorManager> mUserFacebookPutExecutorManagerProvider;
    @Inject
    Provider<MergeAccountsExecutorManager> mMergeAccountsExecutorManagerProvider;

    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    private NavigationDrawerFragment mNavigationDrawerFragment;

    private CurrentUserExecutorManager mCurrentUserExecutorManager;
    private UserFacebookPutExecutorManager mUserFacebookPutExecutorManager;
    private MergeAccountsExecutorManager mMergeAccountsExecutorManager;
    @Nullable
    private FacebookRequest mFacebookRequest;

    @Nonnull
    public static Intent newIntent(@Nonnull Context context) {
        return new Intent(Preconditions.checkNotNull(context), MainActivity.class);
    }

    /**
     * @param navButtonId a R.id.navigation_drawer_*_button id: the section to open
     */
    @Nonnull
    public static Intent newIntent(@Nonnull Context context, @IdRes int navButtonId) {
        return newIntent(context).putExtra(EXTRA_NAVIGATION_BUTTON_ID, navButtonId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
        mNavigationDrawerFragment.setUp(R.id.navigation_drawer, mDrawerLayout);

        if (savedInstanceState == null) {
            // The drawer marks the button and calls back onNavigationDrawerSelectedButton.
            mNavigationDrawerFragment.filFragment(getIntent()
                    .getIntExtra(EXTRA_NAVIGATION_BUTTON_ID, R.id.navigation_drawer_home_button));
            if (mUserPreferences.isLoggedIn()) {
                mGcmUpdateHelper.showErrorIfNoGooglePlayServices();
                mGcmRegisterHelper.registerIfNecessary();
                checkCurrentUser();
            }
        } else {
            // The section fragment is restored by the fragment manager; only the button state
            // needs setting again.
            mNavigationDrawerFragment.restoreFragment();
            final String request = savedInstanceState.getString(STATE_FACEBOOK_REQUEST);
            mFacebookRequest = request == null ? null : FacebookRequest.valueOf(request);
            final Session session = Session.getActiveSession();
            if (mFacebookRequest != null && session != null) {
                session.addCallback(mFacebookCallback);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFacebookRequest != null) {
            outState.putString(STATE_FACEBOOK_REQUEST, mFacebookRequest.name());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTapjoyHelper.appResume();
    }

    @Override
    protected void onPause() {
        mTapjoyHelper.appPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.removeCallback(mFacebookCallback);
        }
        unregisterCurrentUserExecutorManagerIfRegistered();
        unregisterFacebookExecutorManagersIfRegistered();
        mProgressHelper.hideIfCan();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Five streams picked: Trending shows its tutorial the next time it is opened.
        if (requestCode == REQUEST_PICK_STREAMS && resultCode == RESULT_OK) {
            mAppPreferences.edit().setShouldShowTrendingTutorial().commit();
        }
        final Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigationDrawerSelectedButton(int id) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, newSectionFragment(id), TAG_SECTION)
                .commit();
    }

    @Nonnull
    private Fragment newSectionFragment(@IdRes int buttonId) {
        switch (buttonId) {
            case R.id.navigation_drawer_home_button:
                return HomeFragment.newInstance();
            case R.id.navigation_drawer_notifications_button:
                return NotificationsFragment.newInstance();
            case R.id.navigation_drawer_browse_button:
                // A tablet shows the interests and the streams of the chosen one side by side.
                return mResourceHelper.isTablet()
                        ? BrowseMultiPaneFragment.newInstance()
                        : BrowseFragment.newInstance();
            case R.id.navigation_drawer_favorites_button:
                return MyFavoritesFragment.newInstance();
            case R.id.navigation_drawer_friends_button:
                return MyFriendsFragment.newInstance();
            case R.id.navigation_drawer_stacks_button:
                return MyStacksFragment.newInstance();
            default:
                throw new IllegalArgumentException("Unknown navigation button id: " + buttonId);
        }
    }

    /**
     * Only the phone browse list reports here; the tablet one goes to BrowseMultiPaneFragment.
     */
    @Override
    public void onInterestSelected(String interestGuid, String categoryGuid) {
        startActivity(InterestStreamsActivity.getIntent(this, interestGuid));
    }

    @Override
    public void setActionBarTitle(@Nullable CharSequence title) {
        mToolbar.setLogo(null);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setActionBarTitle(int title) {
        mToolbar.setLogo(null);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setActionBarLogoWithTitle(int titleResId) {
        mToolbar.setLogo(R.drawable.ic_launcher);
        getSupportActionBar().setTitle(titleResId);
    }

    @Override
    public void requestConnectFacebook() {
        loginToFacebook(FacebookRequest.CONNECT);
    }

    @Override
    public void requestMergeFacebook() {
        loginToFacebook(FacebookRequest.MERGE);
    }

    private void loginToFacebook(@Nonnull FacebookRequest request) {
        mFacebookRequest = request;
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
                final FacebookRequest request = mFacebookRequest;
                mFacebookRequest = null;
                if (request == FacebookRequest.CONNECT) {
                    connectFacebook(session.getAccessToken());
                } else if (request == FacebookRequest.MERGE) {
                    mergeFacebook(session.getAccessToken());
                }
            } else if (state.isClosed()) {
                session.removeCallback(this);
                mFacebookRequest = null;
                mFacebookLoginHelper.displayFacebookErrorIfExists(exception, getSupportFragmentManager());
            }
        }
    };

    private void connectFacebook(@Nonnull String facebookToken) {
        unregisterFacebookExecutorManagersIfRegistered();
        mProgressHelper.show();
        mUserFacebookPutExecutorManager = mUserFacebookPutExecutorManagerProvider.get()
                .withFacebookAccessToken(facebookToken);
        mUserFacebookPutExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                unregisterFacebookExecutorManagersIfRegistered();
                mProgressHelper.hideIfCan();
                getAnalytics().actionConnectFacebookFragmentConnected(data.user().guid());
            }

            @Override
            public void onError(@Nonnull Throwable t) {
                unregisterFacebookExecutorManagersIfRegistered();
                mProgressHelper.hideIfCan();
                MessageDialogFragment.newInstance(t).showAllowingStateLoss(getSupportFragmentManager());
            }
        });
    }

    /**
     * On success the merge dialog sees the new current user without duplicates and closes itself.
     */
    private void mergeFacebook(@Nonnull String facebookToken) {
        unregisterFacebookExecutorManagersIfRegistered();
        mProgressHelper.show();
        mMergeAccountsExecutorManager = mMergeAccountsExecutorManagerProvider.get()
                .withFacebookToken(facebookToken);
        mMergeAccountsExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                unregisterFacebookExecutorManagersIfRegistered();
                mProgressHelper.hideIfCan();
                mToaster.showToast(R.string.merge_accounts_toast_success, Toast.LENGTH_LONG);
            }

            @Override
            public void onError(@Nonnull Throwable t) {
                unregisterFacebookExecutorManagersIfRegistered();
                mProgressHelper.hideIfCan();
                MessageDialogFragment.newInstance(t).showAllowingStateLoss(getSupportFragmentManager());
            }
        });
    }

    private void unregisterFacebookExecutorManagersIfRegistered() {
        if (mUserFacebookPutExecutorManager != null) {
            mUserFacebookPutExecutorManager.unregister();
            mUserFacebookPutExecutorManager = null;
        }
        if (mMergeAccountsExecutorManager != null) {
            mMergeAccountsExecutorManager.unregister();
            mMergeAccountsExecutorManager = null;
        }
    }

    /**
     * Once per start of the screen: offers to merge duplicate accounts and asks for favourite
     * streams when the server says the user has too few.
     */
    private void checkCurrentUser() {
        unregisterCurrentUserExecutorManagerIfRegistered();
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallbackAdapter<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                unregisterCurrentUserExecutorManagerIfRegistered();
                onCurrentUserLoaded(data.user());
            }

            @Override
            public void onError(@Nonnull Throwable t) {
                unregisterCurrentUserExecutorManagerIfRegistered();
            }
        });
    }

    private void onCurrentUserLoaded(@Nonnull CurrentUserType user) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        final Optional<Duplicate> loginOption = mUserPreferences.getChosenLoginOption();
        if (loginOption.isPresent()
                && !mAppPreferences.isMergeAccountsDialogDismissed()
                && new DuplicateFinder(user.duplicates(), loginOption.get()).hasDuplicates()
                && fragmentManager.findFragmentByTag(TAG_MERGE_ACCOUNTS_DIALOG) == null) {
            MergeAccountsDialogFragment.newInstance().show(fragmentManager, TAG_MERGE_ACCOUNTS_DIALOG);
        }
        if (user.requirePickStreams()) {
            getAnalytics().actionPromptFavs();
            startActivityForResult(SuggestedStreamActivity.newIntent(this), REQUEST_PICK_STREAMS);
        }
    }

    private void unregisterCurrentUserExecutorManagerIfRegistered() {
        if (mCurrentUserExecutorManager != null) {
            mCurrentUserExecutorManager.unregister();
            mCurrentUserExecutorManager = null;
        }
    }

    @Override
    protected boolean requireLoggedIn() {
        // Guests may browse; the drawer then offers to create an account.
        return false;
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new MainActivityModule(this));
        return modules;
    }
}
