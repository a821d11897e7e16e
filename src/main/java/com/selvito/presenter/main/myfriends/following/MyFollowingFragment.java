/*
 * Shows the users the current user follows, with a ribbon showing the user's rank and avatar, and
 * invite or connect prompts in both a list header and an empty-state view. onViewCreated wires the
 * views and registers listeners with two executor managers, one for the current user and one for
 * the following list. Each result is stored in an Optional field, and swapData draws the screen
 * only once both are present. Errors from either source go to onDataError, a refresh from the
 * loader helper asks both sources again, scrolling pages through loadMoreDataIfNeeded, and
 * onDestroyView unregisters all three managers.
 */
package com.selvito.presenter.main.myfriends.following;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.helper.SlideAnimationHelper;
import com.qualarel.list.AdapterView;
import com.google.common.base.Optional;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserFriendsFollowingExecutorManager;
import com.selvito.api.async.UserListExecutorManager;
import com.selvito.api.async.SelvitoExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseUsers;
import com.selvito.api.model.ResponseUsersWithLoveMeta;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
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

public class MyFollowingFragment extends BaseFragment {

    /**
     * Used both as the tag on the root view and as the screen label passed to the invite analytics
     * call.
     */
    public static final String THIS_TAG = "my_following";

    /**
     * View fields are filled by MyFollowingFragment$$ViewInjector and the Inject fields by
     * MyFollowingFragment$$InjectAdapter, and onViewCreated relies on both being set.
     */
    @InjectView(R.id.my_follow_ribbon)
    View mRibbon;

    @InjectView(R.id.my_follow_ribbon_icon)
    ImageView mRibbonImageView;

    @InjectView(R.id.my_follow_ribbon_text)
    TextView mRibbonTextView;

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

    @ForActivity
    @Inject
    Context mContext;

    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;

    @Inject
    ConnectWithFacebookProvider mConnectWithFacebookProvider;

    @Inject
    Provider<UserFriendsFollowingExecutorManager> mUserFriendsFollowingExecutorManagerProvider;

    @Inject
    LayoutInflater mInflater;

    @Inject
    InviteFriendsHelper mInviteFriendsHelper;

    @Inject
    SlideAnimationHelper mSlideAnimationHelper;

    @Inject
    RequestManagerProvider mRequestManagerProvider;

    @Inject
    BranchShareHelper branchShareHelper;

    /**
     * Both Optionals are set to absent in onViewCreated, and swapData draws nothing until both
     * hold data.
     */
    private Optional<ResponseCurrentUser> mUserData;
    private Optional<ResponseUsersWithLoveMeta> mFollowingData;
    private FrameLayout mEmptyContent;
    private FrameLayout mHeaderView;
    /**
     * Set only in onViewCreated, so it is null before then, which loadMoreData checks for.
     */
    private SelvitoExecutorManager<ResponseUsersWithLoveMeta> mExecutorManager;
    private CurrentUserExecutorManager mCurrentUserExecutorManager;

    public static Fragment newInstance() {
        return new MyFollowingFragment();
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(THIS_TAG);

        // Returning false lets every touch continue to the list; a finger-down only hides the
        // ribbon as a side effect, so scrolling hides it.
        mFrameLayout.setOnInterceptTouchEventListener(new InterceptableFrameLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mSlideAnimationHelper.setVisibility(mRibbon, SlideAnimationHelper.Slide.BEGIN, SlideAnimationHelper.Slide.NO_SLIDE, View.INVISIBLE);
                }
                return false;
            }
        });

        // Made once per view and handed to the loader helper as the view it creates; swapData
        // later fills it with the prompts.
        mEmptyContent = new FrameLayout(mContext);
        mEmptyContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mApiLoaderHelper.init(mFrameLayout, new ApiLoaderHelper.ViewCreator() {
            @Nonnull
            @Override
            public View createView(@Nonnull LayoutInflater inflater, @Nonnull ViewGroup parent) {
                return mEmptyContent;
            }
        }, new ApiLoaderHelper.DefaultProgressViewCreator(), new ApiLoaderHelper.RefreshCallback() {
            @Override
            public void onApiRefresh() {
                // Both sources are asked again, and the stored Optionals are not cleared, so
                // swapData can run as soon as either new result arrives.
                mExecutorManager.refresh();
                mCurrentUserExecutorManager.refresh();
            }
        });

        mAdapter.setUserListExecutorManager(mUserListExecutorManager);
        mHeaderView = new FrameLayout(mContext);
        // The header is added as not selectable (false), and the click handler below subtracts the
        // header count to map list positions to adapter rows.
        mListView.addHeaderView(mHeaderView, null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                loadMoreDataIfNeeded();
            }
        });
        mListView.setOnItemClickListener(new com.qualarel.list.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With one header, a tap at list position 3 reads adapter item 2.
                ResponseUsers.UserType item = mAdapter.getItem(position - mListView.getHeaderViewsCount());
                startActivity(ProfileActivity.newIntent(mContext, item.guid()));
            }
        });

        // Reset before the listeners are registered, so whichever result arrives first only gets
        // stored and swapData waits for the other.
        mUserData = Optional.absent();
        mFollowingData = Optional.absent();

        // The manager is taken from the Provider on each view creation, and the same field is used
        // by the refresh callback and onDestroyView.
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

        mExecutorManager = mUserFriendsFollowingExecutorManagerProvider.get();
        mExecutorManager.register(new ListenerCallback<ResponseUsersWithLoveMeta>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                onDataError(e);
            }

            @Override
            public void onNewData(@Nonnull ResponseUsersWithLoveMeta data) {
                onDataNew(data);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_follow_ing_ers, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUserListExecutorManager.unregister();
        mCurrentUserExecutorManager.unregister();
        mExecutorManager.unregister();
    }

    /**
     * Chooses layouts by the user's Facebook-connected flag: when connected, both the empty view
     * and the header show only an invite button; otherwise each also has a connect button.
     * Inflating with attachToRoot true adds the layout to the passed frame and returns that frame,
     * so findViewById searches inside it. The frames must be empty first, or each call adds
     * another copy.
     */
    protected void setupAds(ResponseCurrentUser userData, FrameLayout emptyContent, FrameLayout headerView) {
        if (userData.user().isConnectedToFacebook()) {
            final View empty = mInflater.inflate(R.layout.fragment_my_following_empty_connected, emptyContent, true);
            final View emptyInvite = empty.findViewById(R.id.my_following_empty_invite);
            emptyInvite.setOnClickListener(createInviteListener());

            final View header = mInflater.inflate(R.layout.fragment_my_follow_ing_ers_header_connected, headerView, true);
            final View headerInvite = header.findViewById(R.id.my_follow_ing_ers_header_invite);
            headerInvite.setOnClickListener(createInviteListener());
        } else {
            final View empty = mInflater.inflate(R.layout.fragment_my_following_empty_not_connected, emptyContent, true);
            final View emptyConnect = empty.findViewById(R.id.my_following_empty_connect_to_facebook);
            emptyConnect.setOnClickListener(createConnectToFacebookListener());
            final View emptyInvite = empty.findViewById(R.id.my_following_empty_invite);
            emptyInvite.setOnClickListener(createInviteListener());

            final View header = mInflater.inflate(R.layout.fragment_my_follow_ing_ers_header_not_connected, headerView, true);
            final View headerConnect = header.findViewById(R.id.my_follow_ing_ers_header_connect);
            headerConnect.setOnClickListener(createConnectToFacebookListener());
            final View headerInvite = header.findViewById(R.id.my_follow_ing_ers_header_invite);
            headerInvite.setOnClickListener(createInviteListener());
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

    /**
     * The check runs at click time: if user data has arrived, the share goes through
     * branchShareHelper with that user, otherwise through the invite helper; the analytics event
     * is logged in both cases.
     */
    private View.OnClickListener createInviteListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserData.isPresent()) {
                    branchShareHelper.shareViaBranch(mUserData.get().user());
                } else {
                    mInviteFriendsHelper.inviteFriends();
                }
                getAnalytics().actionInviteFriend(THIS_TAG);
            }
        };
    }

    protected void onDataNew(ResponseUsersWithLoveMeta data) {
        mFollowingData = Optional.of(data);
        swapData();
    }

    /**
     * The list is hidden and the adapter emptied so old rows are not shown under the error view.
     */
    protected void onDataError(Throwable e) {
        mApiLoaderHelper.showErrorWithUnauthorizedView(e, R.layout.error_friends_layout, R.id.error_view_button);
        mListView.setVisibility(View.GONE);
        mAdapter.swapData(null);
    }

    protected void swapData() {
        // Runs only when both results are present, so the first of the two to arrive changes
        // nothing on screen.
        if (mFollowingData.isPresent() && mUserData.isPresent()) {
            final ResponseUsersWithLoveMeta followingData = mFollowingData.get();

            // An empty following list gives hasData false, which the loader helper receives and
            // which hides the list.
            final boolean hasData = !followingData.users().isEmpty();
            mApiLoaderHelper.showDataLoaded(hasData);
            mAdapter.swapData(followingData.users());
            mListView.setVisibility(hasData ? View.VISIBLE : View.GONE);

            // Both frames are emptied because setupAds attaches newly inflated layouts; without
            // this, each update would add another prompt layout.
            mEmptyContent.removeAllViews();
            mHeaderView.removeAllViews();
            final ResponseCurrentUser userData = mUserData.get();
            setupAds(userData, mEmptyContent, mHeaderView);

            // The rank comes from the following list's meta, while the avatar comes from the
            // current user's data.
            mRibbonTextView.setText(getString(R.string.friends_ribbon_text, followingData.meta().userRank()));
            // The same placeholder image is shown while the avatar loads and if loading fails.
            mRequestManagerProvider.get()
                    .load(userData.user().thumbAvatarUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(mRibbonImageView);
            // Each render shows the ribbon again; the next finger-down in the content hides it.
            mSlideAnimationHelper.setLongVisibility(mRibbon, SlideAnimationHelper.Slide.BEGIN, SlideAnimationHelper.Slide.NO_SLIDE, View.VISIBLE);
        }
    }

    protected void connectToFacebook() {
        mConnectWithFacebookProvider.requestConnectFacebook();
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        // The parent's module list is extended, not replaced, adding a module built with this
        // fragment.
        final List<Object> modules = super.getModules();
        modules.add(new MyFollowingFragmentModule(this));
        return modules;
    }

    protected void loadMoreDataIfNeeded() {
        // The helper gets the first visible list position, the number of visible children and the
        // adapter's row count; the first position counts the header row, while the adapter count
        // does not include it.
        final boolean loadMore = mLoadMoreHelper.isNeedLoadMore(mListView.getFirstVisiblePosition(),
                mListView.getChildCount(),
                mAdapter.getCount());

        if (loadMore) {
            loadMoreData();
        }
    }

    protected void loadMoreData() {
        // The guard covers a scroll callback that arrives before onViewCreated has set the
        // manager.
        if (mExecutorManager != null) {
            mExecutorManager.loadMoreIfCan();
        }
    }
}
