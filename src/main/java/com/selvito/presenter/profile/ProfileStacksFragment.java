/*
 * Shows one user's stacks in a scrolling grid and keeps a header aligned with the scroll. The user
 * guid arrives through fragment arguments set by newInstance. onViewCreated wires the grid to the
 * injected adapter, routes item clicks to an activity, and registers two executor managers. One
 * streams the user's stacks into swapData, which prepends an upload entry; the other reports the
 * current user once to decide whether a dismissible snackbar appears. Scroll events drive paging
 * through LoadMoreHelper and header placement through OffsetFragmentHelper, and onDestroyView
 * unregisters both managers.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.list.AdapterView;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersStacksExecutorManager;
import com.selvito.api.model.BaseStackType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseStacks;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StacksAdapter;
import com.selvito.presenter.base.header.OffsetFragment;
import com.selvito.presenter.base.header.OffsetFragmentHelper;
import com.selvito.presenter.stack.StackActivity;
import com.selvito.presenter.stack.UploadsActivity;
import com.selvito.view.observable.ObservableGridView;
import com.selvito.view.observable.OnScrollChangedListener;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class ProfileStacksFragment extends BaseFragment implements OffsetFragment, OnScrollChangedListener, ApiLoaderHelper.RefreshCallback {

    /**
     * Bundle key holding the guid of the user whose stacks are shown.
     */
    private static final String ARG_USER_GUID = "user_guid";
    public static final String THIS_TAG = "PROFILE_STACKS_FRAGMENT";

    @Inject
    StacksAdapter mAdapter;

    @Inject
    LoadMoreHelper mLoadMoreHelper;

    @Inject
    @ForActivity
    Context mContext;

    @InjectView(R.id.profile_stacks_grid)
    ObservableGridView mGridView;

    @InjectView(R.id.profile_stacks_snackbar)
    View mSnackBar;

    @Inject
    FadeAnimationHelper mFadeAnimationHelper;

    @Inject
    OffsetFragmentHelper mOffsetFragmentHelper;

    @Inject
    Provider<UsersStacksExecutorManager> mUsersStacksExecutorManagerProvider;

    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;

    @InjectView(R.id.profile_stacks_notifications)
    FrameLayout mNotificationsLayout;

    @Inject
    ApiLoaderHelper mApiLoaderHelper;

    @Inject
    UserPreferences mUserPreferences;

    /**
     * Read from arguments in onCreate and not changed afterwards; it scopes the stacks manager and
     * is compared with the current user's guid.
     */
    private String mUserGuid;
    /**
     * Obtained anew in each onViewCreated and unregistered in onDestroyView.
     */
    private UsersStacksExecutorManager mExecutorManager;
    /**
     * Set in onViewCreated and cleared after the first current-user response or at onDestroyView,
     * whichever comes first.
     */
    private CurrentUserExecutorManager mCurrentUserExecutorManager;

    public static ProfileStacksFragment newInstance(String userGuid) {
        Bundle arguments = new Bundle();

        // checkNotNull throws NullPointerException for a null guid before any fragment is created.
        arguments.putString(ARG_USER_GUID, Preconditions.checkNotNull(userGuid));

        ProfileStacksFragment fragment = new ProfileStacksFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Both assertions throw if the fragment was built without newInstance, because then no
        // guid is stored.
        Assert.assertNotNull(arguments);
        mUserGuid = arguments.getString(ARG_USER_GUID);
        Assert.assertNotNull(mUserGuid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflated view is not attached here; the container adds the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_profile_stacks, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(THIS_TAG);

        // Passes this as the refresh callback, so a refresh from the helper reaches onApiRefresh.
        // It is initialised before any data or error arrives, because swapData and loadError both
        // report through it.
        mApiLoaderHelper.init(mNotificationsLayout, R.string.profile_stacks_no_stacks, this);

        mGridView.setAdapter(mAdapter);
        // Registered before mExecutorManager is assigned, which is one reason loadMoreData checks
        // the manager for null.
        mGridView.setOnScrollChangedListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseStackType stack = mAdapter.getItem(position);
                String guid = stack.getUserGuid();

                // Standard stacks open UploadsActivity for the owning user and say whether this is
                // the upload stack; any other stack opens StackActivity by the stack's own guid.
                Intent intent = stack.isStandardStack() ? UploadsActivity.newIntent(mContext, guid, stack.isUploadStack())
                        : StackActivity.newIntent(mContext, stack.getGuid());

                startActivity(intent);
            }
        });

        // Each view creation gets a manager from the Provider, scoped to this user's guid.
        mExecutorManager = mUsersStacksExecutorManagerProvider.get().withUserGuid(mUserGuid);
        mExecutorManager.register(new ListenerCallback<ResponseStacks>() {
            @Override
            public void onError(@Nonnull Throwable exception) {
                loadError(exception);
            }

            @Override
            public void onNewData(@Nonnull ResponseStacks data) {
                // New items change which row is first visible, so the header is repositioned after
                // the swap.
                swapData(data.getStacks(), mUserGuid);
                setupHeaderPosition();
            }
        });

        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallbackAdapter<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                // Objects.equal treats two nulls as equal and a single null as different, so a
                // missing guid does not throw here.
                if (Objects.equal(data.user().guid(), mUserGuid)) {
                    // Hides the snackbar on any touch-down on the grid but returns false, so
                    // scrolling and item clicks still reach the grid.
                    getGridView().setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                hideSnack();
                            }
                            return false;
                        }
                    });
                    mSnackBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            boolean consume = false;
                            // Consumes only a touch-down on a visible snackbar; every other event
                            // passes through to the views below.
                            if (event.getAction() == MotionEvent.ACTION_DOWN && mSnackBar.getVisibility() == View.VISIBLE) {
                                hideSnack();
                                consume = true;
                            }
                            return consume;
                        }
                    });
                    mFadeAnimationHelper.setVisibility(mSnackBar, View.VISIBLE, true);
                } else {
                    hideSnack();
                }

                // Runs after either branch, so the ownership check happens once per view and later
                // current-user updates are ignored.
                unregisterCurrentUserExecutorManager();
            }
        });
    }

    private void unregisterCurrentUserExecutorManager() {
        // The null check lets this run from both the callback and onDestroyView without
        // unregistering twice.
        if (mCurrentUserExecutorManager != null) {
            mCurrentUserExecutorManager.unregister();
            mCurrentUserExecutorManager = null;
        }
    }

    @Override
    public void onApiRefresh() {
        mExecutorManager.refresh();
    }

    protected void hideSnack() {
        mFadeAnimationHelper.setLongVisibility(mSnackBar, View.GONE, true);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Ignores the scroll coordinates; any scroll re-checks paging and moves the header.
        loadMoreDataIfNeeded();
        setupHeaderPosition();
    }

    @Override
    public void onDestroyView() {
        // Stops both listeners registered in onViewCreated; the current-user listener may already
        // be gone, which the helper tolerates.
        mExecutorManager.unregister();
        unregisterCurrentUserExecutorManager();
        super.onDestroyView();
    }

    private void setupHeaderPosition() {
        ObservableGridView absListView = getGridView();
        mOffsetFragmentHelper.setupHeaderPosition(this, absListView.getFirstVisiblePosition(), absListView);
    }

    @Override
    public int calculateOffset() {
        ObservableGridView absListView = getGridView();
        // OffsetFragmentHelper derives the header offset from the first visible position and the
        // grid's laid-out children.
        return mOffsetFragmentHelper.calculateOffset(absListView.getFirstVisiblePosition(), absListView);
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        // Extends the base module list with ProfileStacksFragmentModule, which binds Fragment to
        // this instance.
        final List<Object> modules = super.getModules();
        modules.add(new ProfileStacksFragmentModule(this));
        return modules;
    }

    protected void loadMoreData() {
        // Does nothing while no stacks manager has been assigned yet.
        if (mExecutorManager != null) {
            mExecutorManager.loadMoreIfCan();
        }
    }

    protected void swapData(@Nonnull List<BaseStackType> data, @Nonnull String guid) {
        // The user's upload stack always comes first
        final ImmutableList<BaseStackType> list = new ImmutableList.Builder<BaseStackType>()
                .add(new BaseStackType.UploadStackType(guid))
                .addAll(data)
                .build();

        // With the upload entry prepended, 3 fetched stacks become 4 adapter items, with the
        // upload entry at position 0.
        mAdapter.swapData(list);
        mApiLoaderHelper.showDataLoaded(!list.isEmpty());
        // Re-checks paging at once, so a page too short to fill the grid can still lead to the
        // next load without any scroll.
        loadMoreDataIfNeeded();
    }

    protected void loadError(Throwable exception) {
        // Clears the adapter with null before the helper shows the error.
        mAdapter.swapData(null);
        mApiLoaderHelper.showError(exception);
    }

    protected void loadMoreDataIfNeeded() {
        // Passes the first visible position, the number of laid-out cells and the adapter's total
        // count; LoadMoreHelper decides from these whether to load more.
        if (mLoadMoreHelper.isNeedLoadMore(mGridView.getFirstVisiblePosition(), mGridView.getChildCount(), mAdapter.getCount())) {
            loadMoreData();
        }
    }

    protected ObservableGridView getGridView() {
        return mGridView;
    }
}
