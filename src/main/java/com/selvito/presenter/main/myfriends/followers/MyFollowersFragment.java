/*
 * Shows the current user's followers in a list fed by two asynchronous executor managers.
 * onViewCreated sets up the loader helper, list header, adapter and listeners, then takes one
 * manager for the current user and one for the followers from their providers and registers a
 * callback on each. Each successful callback stores its result in an Optional and calls swapData,
 * which renders only once both results are present. It then rebuilds the header and the
 * empty-state content according to whether the user is connected to Facebook. Errors hide the
 * list, and onDestroyView unregisters all three managers.
 */
package com.selvito.presenter.main.myfriends.followers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.list.AdapterView;
import com.google.common.base.Optional;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserFriendsFollowersExecutorManager;
import com.selvito.api.async.UserListExecutorManager;
import com.selvito.api.async.SelvitoExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseUsers;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.BranchShareHelper;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;
import com.selvito.presenter.helper.InviteFriendsHelper;
import com.selvito.presenter.main.ConnectWithFacebookProvider;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.profile.ProfileFriendsFragment;
import com.selvito.view.observable.ObservableListView;
import com.selvito.view.observable.OnScrollChangedListener;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class MyFollowersFragment extends BaseFragment {
    /**
     * Set as the tag of the root view in onViewCreated, so the fragment's view can be found by
     * tag.
     */
    public static final String THIS_TAG = "my_followers_fragment";

    @ForActivity
    @Inject
    Context mContext;

    @InjectView(R.id.my_follow_ing_ers_content)
    InterceptableFrameLayout mFrameLayout;

    @InjectView(R.id.my_follow_ing_ers_list)
    ObservableListView mListView;

    @Inject
    ApiLoaderHelper mApiLoaderHelper;

    @Inject
    ProfileFriendsFragment.FriendsAdapter mAdapter;

    @Inject
    LoadMoreHelper mLoadMoreHelper;

    @Inject
    UserListExecutorManager mUserListExecutorManager;

    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;

    @Inject
    ConnectWithFacebookProvider mConnectWithFacebookProvider;

    /**
     * Null until onViewCreated takes it from its Provider; the refresh callback and onDestroyView
     * rely on it being set by then.
     */
    private CurrentUserExecutorManager mCurrentUserExecutorManager;

    @Inject
    Provider<UserFriendsFollowersExecutorManager> mUserFriendsFollowersExecutorManagerProvider;

    /**
     * Obtained from mUserFriendsFollowersExecutorManagerProvider in onViewCreated; loadMoreData
     * checks it for null before use.
     */
    private SelvitoExecutorManager<ResponseUsers> mExecutorManager;

    @Inject
    LayoutInflater mInflater;

    @Inject
    InviteFriendsHelper mInviteFriendsHelper;

    @Inject
    BranchShareHelper branchShareHelper;

    /**
     * Both are reset to absent in each onViewCreated and filled by the manager callbacks; swapData
     * needs both present.
     */
    private Optional<ResponseCurrentUser> mUserData;
    private Optional<ResponseUsers> mFollowingData;

    /**
     * Returned by the ApiLoaderHelper ViewCreator as the empty-state view; setupAds fills it with
     * the connected or the not-connected layout.
     */
    private FrameLayout mEmptyContent;

    /**
     * Added as a list header that cannot be selected; setupAds fills it with the invite or connect
     * buttons.
     */
    private FrameLayout mHeaderView;

    public MyFollowersFragment() {
    }

    public static Fragment newInstance() {
        return new MyFollowersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_follow_ing_ers, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(THIS_TAG);

        // Must be created before mApiLoaderHelper.init, because the ViewCreator returns this exact
        // instance instead of inflating a new one.
        mEmptyContent = new FrameLayout(mContext);
        mEmptyContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mApiLoaderHelper.init(mFrameLayout, new ApiLoaderHelper.ViewCreator() {
            @Nonnull
            @Override
            public View createView(@Nonnull LayoutInflater inflater, @Nonnull ViewGroup parentView) {
                return mEmptyContent;
            }
        }, new ApiLoaderHelper.DefaultProgressViewCreator(),
                new ApiLoaderHelper.RefreshCallback() {
                    @Override
                    public void onApiRefresh() {
                        // A retry refreshes both sources, because swapData waits for both results;
                        // it relies on both manager fields having been set further down in this
                        // method.
                        mExecutorManager.refresh();
                        mCurrentUserExecutorManager.refresh();
                    }
                }
        );

        mAdapter.setUserListExecutorManager(mUserListExecutorManager);

        mHeaderView = new FrameLayout(mContext);
        // The header takes list position 0, which shifts every click position by the header count.
        mListView.addHeaderView(mHeaderView, null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Every scroll change re-checks whether more followers should be loaded.
                loadMoreDataIfNeeded();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Subtracting the header count maps list positions to adapter positions: with one
                // header, position 1 becomes adapter item 0.
                ResponseUsers.UserType item = mAdapter.getItem(position - mListView.getHeaderViewsCount());
                startActivity(ProfileActivity.newIntent(mContext, item.guid()));
            }
        });

        // Resetting on each new view keeps data from an earlier view from satisfying swapData
        // before fresh results arrive.
        mUserData = Optional.absent();
        mFollowingData = Optional.absent();

        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                onDataError(e);
            }

            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                mUserData = Optional.of(data);
                swapData();
            }
        });

        // The followers manager is taken from its own Provider and stored as a
        // SelvitoExecutorManager of ResponseUsers, which is all this fragment needs from it.
        mExecutorManager = mUserFriendsFollowersExecutorManagerProvider.get();
        mExecutorManager.register(new ListenerCallback<ResponseUsers>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                onDataError(e);
            }

            @Override
            public void onNewData(@Nonnull ResponseUsers data) {
                onDataNew(data);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All three managers are unregistered so that no callback touches views after the view
        // hierarchy is destroyed.
        mUserListExecutorManager.unregister();
        mCurrentUserExecutorManager.unregister();
        mExecutorManager.unregister();
    }


    /**
     * LayoutInflater.inflate with attachToRoot true returns the container itself, so findViewById
     * searches the newly attached layout. A connected user gets invite buttons only; a user who is
     * not connected also gets connect buttons. Callers must clear both containers first, or the
     * layouts stack up.
     */
    protected void setupAds(ResponseCurrentUser userData, FrameLayout emptyContent, FrameLayout headerView) {
        if (userData.user().isConnectedToFacebook()) {
            View empty = mInflater.inflate(R.layout.fragment_my_followers_empty_connected, emptyContent, true);
            empty.findViewById(R.id.my_followers_empty_invite).setOnClickListener(createInviteListener());

            View header = mInflater.inflate(R.layout.fragment_my_follow_ing_ers_header_connected, headerView, true);
            header.findViewById(R.id.my_follow_ing_ers_header_invite).setOnClickListener(createInviteListener());
        } else {
            View empty = mInflater.inflate(R.layout.fragment_my_followers_empty_not_connected, emptyContent, true);
            empty.findViewById(R.id.my_followers_empty_connect_to_facebook).setOnClickListener(createConnectToFacebookListener());
            empty.findViewById(R.id.my_followers_empty_invite).setOnClickListener(createInviteListener());

            View header = mInflater.inflate(R.layout.fragment_my_follow_ing_ers_header_not_connected, headerView, true);
            header.findViewById(R.id.my_follow_ing_ers_header_connect).setOnClickListener(createConnectToFacebookListener());
            header.findViewById(R.id.my_follow_ing_ers_header_invite).setOnClickListener(createInviteListener());
        }
    }

    private View.OnClickListener createConnectToFacebookListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectToFacebook();
            }
        };
    }

    private View.OnClickListener createInviteListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the current user loaded, the invite is shared through BranchShareHelper for
                // that user; otherwise it falls back to InviteFriendsHelper. The analytics event
                // is sent in both cases.
                if (mUserData.isPresent()) {
                    branchShareHelper.shareViaBranch(mUserData.get().user());
                } else {
                    mInviteFriendsHelper.inviteFriends();
                }
                getAnalytics().actionInviteFriend("my_followers");
            }
        };
    }


    protected void onDataNew(ResponseUsers data) {
        mFollowingData = Optional.of(data);
        swapData();
    }

    /**
     * Shows the error layout, hides the list and clears the adapter, but keeps both stored
     * Optionals, so the next successful callback renders again.
     */
    protected void onDataError(Throwable e) {
        mApiLoaderHelper.showErrorWithUnauthorizedView(e, R.layout.error_friends_layout, R.id.error_view_button);
        mListView.setVisibility(View.GONE);
        mAdapter.swapData(null);
    }

    protected void swapData() {
        // Renders only when both results exist: if followers arrive first, nothing changes until
        // the current user arrives, and each later update of either one re-renders.
        if (mFollowingData.isPresent() && mUserData.isPresent()) {
            ResponseUsers followingData = mFollowingData.get();
            // An empty follower list gives hasData false, which hides the list and leaves the
            // loader helper's empty-state content showing.
            boolean hasData = !followingData.users().isEmpty();
            mApiLoaderHelper.showDataLoaded(hasData);
            mAdapter.swapData(followingData.users());
            mListView.setVisibility(hasData ? View.VISIBLE : View.GONE);

            // The containers are cleared before setupAds, so repeated swaps don't stack inflated
            // header or empty layouts.
            mEmptyContent.removeAllViews();
            mHeaderView.removeAllViews();
            ResponseCurrentUser userData = mUserData.get();
            setupAds(userData, mEmptyContent, mHeaderView);
        }
    }

    protected void connectToFacebook() {
        mConnectWithFacebookProvider.requestConnectFacebook();
    }

    protected void loadMoreDataIfNeeded() {
        // LoadMoreHelper decides from the first visible position, the number of visible children
        // and the adapter's item count whether the end of the list is near.
        if (mLoadMoreHelper.isNeedLoadMore(mListView.getFirstVisiblePosition(),
                mListView.getChildCount(), mAdapter.getCount())) {
            loadMoreData();
        }
    }

    protected void loadMoreData() {
        // Does nothing before the followers manager has been obtained; otherwise it lets the
        // manager load the next page if it can.
        if (mExecutorManager != null) {
            mExecutorManager.loadMoreIfCan();
        }
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Adds this fragment's module to the base list, so the fragment's object graph also gets
        // the Fragment binding and the included modules.
        List<Object> modules = super.getModules();
        modules.add(new MyFollowersFragmentModule(this));
        return modules;
    }
}
