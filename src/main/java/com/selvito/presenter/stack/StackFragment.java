/*
 * Shows the posts of one stack in a staggered grid, with pull-to-refresh, paging on scroll,
 * per-post menus and an owner-only edit option. newInstance stores the stack guid in the arguments
 * and onCreate reads it back; onViewCreated wires the views and helpers, then registers two
 * executor managers whose callbacks update mData and mCurrentUser. swapData passes posts to the
 * adapter only when both the data and the column width, taken from the grid's measured size, are
 * known. Owner-only actions depend on isCurrentUser, which compares the stack owner's guid with
 * the current user's guid, and onDestroyView unregisters everything that onViewCreated registered.
 */
package com.selvito.presenter.stack;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.ObserverCompat;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.StackItemRemoveExecutorManager;
import com.selvito.api.async.UserStacksPostsExecutorManager;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.PostItem;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.ResponseStacksPosts;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.home.favorites.PostsWithStreamAdapter;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;
import com.selvito.presenter.stack.edit.EditStackActivity;
import com.selvito.presenter.stack.post.PostActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

import rx.functions.Action1;

public class StackFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the stack guid and onCreate reads it back.
     */
    private static final String ARG_STACK_GUID = "stack_guid";
    /**
     * Request code for the edit screen; onActivityResult matches on it.
     */
    private static final int REQUEST_EDIT_STACK = 0;

    /**
     * The view fields are package-private so StackFragment$$ViewInjector can assign them directly.
     */
    @InjectView(R.id.stack_recycle_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.stack_notification_layout)
    FrameLayout mNotificationLayout;
    @InjectView(R.id.stack_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    PostItemListenerHelper mPostItemListenerHelper;
    @Inject
    PostsWithStreamAdapter mAdapter;
    /**
     * A Provider rather than an instance: onViewCreated calls get() and configures the result for
     * this stack's guid.
     */
    @Inject
    Provider<UserStacksPostsExecutorManager> mUserStacksPostsExecutorManagerProvider;
    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    /**
     * Provider for the removal manager; removeFromStack calls get() once for each removal.
     */
    @Inject
    Provider<StackItemRemoveExecutorManager> mSelvitoApiStackItemRemoveExecutorManagerProvider;
    @ForActivity
    @Inject
    Context mContext;
    @Inject
    Resources mResources;
    @Inject
    TitleSetter mTitleSetter;
    @Inject
    StackActivityManager mStackActivityManager;
    @Inject
    LoadMoreHelper mLoadMoreHelper;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;
    @Inject
    PullToRefreshHelper mPullToRefreshHelper;
    @Inject
    LifecycleMainObservable mLifecycleMainObservable;

    private StaggeredGridLayoutManager mLayoutManager;
    private String mStackGuid;
    private UserStacksPostsExecutorManager mExecutorManager;
    /**
     * Absent until the size listener has measured the grid; reset to absent on every view
     * creation.
     */
    private Optional<Integer> mColumnWidth;
    /**
     * Absent until the first successful load and set back to absent after a load error.
     */
    private Optional<ResponseStacksPosts> mData;
    /**
     * Token returned by invokeOnSizeListener; onDestroyView hands it back to remove the listener.
     */
    private Object mListener;
    /**
     * True only when the view was created fresh and not restored; sendAnalytics clears it after
     * its single check.
     */
    private boolean mSendAnalytics;
    /**
     * Null until the current user has been loaded at least once.
     */
    private ResponseCurrentUser mCurrentUser;
    private CurrentUserExecutorManager mCurrentUserExecutorManager;
    /**
     * Null whenever no removal request is registered.
     */
    private StackItemRemoveExecutorManager mStackItemRemoveExecutorManager;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null guid before any fragment
     * is built; keeping the guid in the arguments lets it survive fragment recreation.
     */
    public static StackFragment newInstance(String stackGuid) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_STACK_GUID, Preconditions.checkNotNull(stackGuid));
        final StackFragment fragment = new StackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return Preconditions.checkNotNull(inflater.inflate(R.layout.fragment_stack, container, false));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Fails with an assertion error when the fragment was created without the arguments that
        // newInstance sets.
        Assert.assertNotNull(args);
        mStackGuid = args.getString(ARG_STACK_GUID);
        Assert.assertNotNull(mStackGuid);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the title until onNewData sets it from the loaded stack.
        mTitleSetter.setActionBarTitle(null);
        // Both values are reset here so a recreated view never uses a width or data from the
        // previous view.
        mColumnWidth = Optional.absent();
        mData = Optional.absent();
        mPullToRefreshHelper.onCreate(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The empty-state text is stack_no_items; the retry callback, like pull-to-refresh, leads
        // to refresh().
        mApiLoaderHelper.init(mNotificationLayout, R.string.stack_no_items, new ApiLoaderHelper.RefreshCallback() {
            @Override
            public void onApiRefresh() {
                refresh();
            }
        });
        // The size listener may fire after data has arrived, which is why swapData is called from
        // both places.
        mListener = ObserverCompat.invokeOnSizeListener(mRecyclerView, new ObserverCompat.OnSizeListener() {
            @Override
            public void onSize(final View view, final int width, final int height) {
                // Integer division truncates: for a width of 1000 px and a column count of 3, each
                // column gets 333 px.
                final int columnWidth = width / mResources.getInteger(R.integer.staggered_grid_view_columns);
                mColumnWidth = Optional.of(columnWidth);
                // Data that arrived before the grid was measured is only shown from this point on.
                swapData();
            }
        });
        // Uses the same column-count resource as the width division above, so the layout and the
        // computed column width stay consistent.
        mLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.staggered_grid_view_columns),
                1);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {

            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // Every scroll event rechecks whether the next page should load.
                loadMoreDataIfNeeded();
            }
        });
        mPostItemListenerHelper.register();
        mPostItemListenerHelper.setOnAdditionalMenuListener(new PostItemListenerHelper.OnAdditionalMenuListener() {
            @Override
            public void onPrepareMoreMenu(@Nonnull final MenuInflater menuInflater, @Nonnull final Menu menu) {
                menuInflater.inflate(R.menu.stack_menu, menu);
                final MenuItem deleteFromStackItem = menu.findItem(R.id.menu_stack_delete_from_stack);
                // The delete entry is recomputed each time the menu is prepared, so it appears
                // only while the current user owns the stack.
                deleteFromStackItem.setVisible(isCurrentUser());
            }

            @Override
            public boolean onMoreMenuSelected(@Nonnull final Menu menu, @Nonnull final MenuItem menuItem, @Nonnull final ResponsePost item, @Nonnull final ExPostItem post) {
                final int itemId = menuItem.getItemId();
                boolean handled;
                switch (itemId) {
                    case R.id.menu_stack_delete_from_stack:
                        // The post must be a ResponseStacksPosts.PostItemType, or getFromItem
                        // throws ClassCastException.
                        removeFromStack(post);
                        handled = true;
                        break;
                    default:
                        handled = false;
                }
                return handled;
            }
        });
        mAdapter.setListener(new PostsWithStreamAdapter.ItemListener() {
            @Override
            public void onStackClick(@Nonnull final ExPostItem item, @Nonnull final View view) {
                // Throws IllegalStateException if no data is loaded, because the owner's user guid
                // comes from the loaded stack.
                Preconditions.checkState(mData.isPresent());
                final String userGuid = mData.get().getUser().getGuid();
                startActivity(StacksActivity.newIntent(mContext, new SelvitoApi.StackElement(
                        item.getPostGuid(), item.getStreamGuid(), Optional.of(userGuid)), "post"));
            }

            @Override
            public void onCommentsClick(@Nonnull final ExPostItem item, @Nonnull final View view) {
                startActivity(CommentsActivity.newIntent(mContext, item.getPostGuid(), Optional.of(item.getStreamGuid())));
            }

            @Override
            public void onMoreClick(@Nonnull final ExPostItem item, @Nonnull final View view) {
                mPostItemListenerHelper.onMoreClick(item, view);
            }

            @Override
            public void onBodyClick(@Nonnull final ExPostItem item, @Nonnull final View view) {
                // Body and photo clicks both open the same post screen.
                openDetails(item);
            }

            @Override
            public void onPhotoClick(@Nonnull final ExPostItem item, @Nonnull final View view) {
                openDetails(item);
            }

            @Override
            public void onHeaderClick(@Nonnull final View view, @Nonnull final String streamGuid) {
                startActivity(NewStreamActivity.newIntent(mContext, streamGuid, "stack", null));
            }
        });

        // A null savedInstanceState means a fresh creation, so the open event and the later
        // self-stack check run once and not after a restore.
        mSendAnalytics = savedInstanceState == null;
        if (savedInstanceState == null) {
            getAnalytics().openStackFragment(mStackGuid);
        }

        // Popups requested by the helper are shown here, with the subscription composed through
        // mLifecycleMainObservable's bindLifecycle.
        mPostItemListenerHelper.showPopupObservable()
                .compose(mLifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PopupMenu>() {
                    @Override
                    public void call(final PopupMenu popupMenu) {
                        popupMenu.show();
                    }
                });

        // A new manager is taken from the provider on each view creation and scoped to this
        // stack's guid.
        mExecutorManager = mUserStacksPostsExecutorManagerProvider.get()
                .withStackGuid(mStackGuid);
        mPullToRefreshHelper.setupDataLoader(mExecutorManager);
        mExecutorManager.register(new ListenerCallback<ResponseStacksPosts>() {
            @Override
            public void onError(@Nonnull final Throwable e) {
                // On error the list is emptied by clearing mData, and the refresh spinner is
                // stopped.
                mApiLoaderHelper.showErrorWithUnauthorizedView(e, R.layout.error_stacks_layout, R.id.error_view_button);
                mData = Optional.absent();
                swapData();
                mPullToRefreshHelper.dataLoaded();
            }

            @Override
            public void onNewData(@Nonnull final ResponseStacksPosts data) {
                mTitleSetter.setActionBarTitle(data.getStack().getTitle());
                mData = Optional.of(data);
                getAnalytics().dataLoadedStackFragment(mStackGuid, data.getUser().getGuid());
                swapData();
                // Passes whether the stack has any posts, so an empty stack is reported
                // differently from one that has posts.
                mApiLoaderHelper.showDataLoaded(!data.getPostItems().isEmpty());
                mPullToRefreshHelper.dataLoaded();
                // Checks right after the data is applied, so a first page that does not fill the
                // screen triggers the next page without a scroll.
                loadMoreDataIfNeeded();
                // The stack's owner is now known, so the options menu is rebuilt to show or hide
                // the edit item.
                getActivity().supportInvalidateOptionsMenu();
                // Called from both callbacks because the stack data and the current user can
                // arrive in either order.
                sendAnalytics();
            }
        });

        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        // Only onNewData is overridden for the current user; mCurrentUser keeps its last value
        // otherwise.
        mCurrentUserExecutorManager.register(new ListenerCallbackAdapter<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull final ResponseCurrentUser data) {
                mCurrentUser = data;
                getActivity().supportInvalidateOptionsMenu();
                sendAnalytics();
            }
        });

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Clears the adapter unless both the data and the column width are present; for example, data
     * loaded before measuring leaves the list empty until onSize calls this again.
     */
    private void swapData() {
        if (mData.isPresent() && mColumnWidth.isPresent()) {
            mAdapter.swapData(ImmutableList.copyOf(mData.get().getPostItems()), mColumnWidth.get());
        } else {
            mAdapter.clearData();
        }
    }

    /**
     * Only one removal is registered at a time: a previous one is unregistered before its field is
     * replaced.
     */
    protected void removeFromStack(final ExPostItem post) {
        unregisterStackItemRemoveExecutorManager();
        // The removal uses the stack item's guid, not the post's guid.
        final String itemGuid = getFromItem(post).getItemGuid();
        mStackItemRemoveExecutorManager = mSelvitoApiStackItemRemoveExecutorManagerProvider.get()
                .withItemGuid(itemGuid)
                .withStackGuid(mStackGuid);
        mStackItemRemoveExecutorManager.register(new ListenerCallback<Object>() {
            @Override
            public void onError(@Nonnull final Throwable e) {
                // Both outcomes unregister, which sets the field back to null; errors are shown in
                // a dialog that may be shown even after state is saved.
                unregisterStackItemRemoveExecutorManager();
                MessageDialogFragment.newInstance(e)
                        .showAllowingStateLoss(getChildFragmentManager());
            }

            @Override
            public void onNewData(@Nonnull final Object data) {
                unregisterStackItemRemoveExecutorManager();
                getAnalytics().removedFromStack(post.getStreamGuid(), "stack", post.getPostGuid());
            }
        });
    }

    /**
     * Fires at most once per fresh view: it needs the flag, the current user and the data, and
     * clears the flag even when the user is not the owner.
     */
    private void sendAnalytics() {
        if (mSendAnalytics && mCurrentUser != null && mData.isPresent()) {
            mSendAnalytics = false;
            if (Objects.equal(mCurrentUser.user().guid(), mData.get().getUser().getGuid())) {
                getAnalytics().openSelfStackFragment();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes every listener and manager set up in onViewCreated, so no callback touches this
        // view after it is destroyed.
        ObserverCompat.removeOnSizeListener(mRecyclerView, mListener);
        // The removal manager may be null here; the helper checks for that.
        unregisterStackItemRemoveExecutorManager();
        mCurrentUserExecutorManager.unregister();
        mExecutorManager.unregister();
        mPostItemListenerHelper.unregister();
        super.onDestroyView();
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        // Adds a module for this fragment to the list returned by BaseFragment and returns that
        // same list.
        final List<Object> modules = super.getModules();
        modules.add(new StackFragmentModule(this));
        return modules;
    }

    protected void loadMoreDataIfNeeded() {
        // The null check covers scroll events that arrive before onViewCreated has assigned
        // mExecutorManager.
        if (mExecutorManager != null && mLoadMoreHelper.isNeedLoadMore(mLayoutManager, mAdapter)) {
            mExecutorManager.loadMoreIfCan();
        }
    }

    protected void refresh() {
        // The current user is reloaded as well as the posts, so ownership checks use fresh data.
        mPullToRefreshHelper.startDownloading();
        mExecutorManager.refresh();
        mCurrentUserExecutorManager.refresh();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The edit item comes from this menu; onPrepareOptionsMenu assumes it exists.
        inflater.inflate(R.menu.stack_fragment, menu);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem item = menu.findItem(R.id.stack_menu_edit);
        Assert.assertNotNull(item);

        // Hidden until both the current user and the stack data are loaded and they match.
        item.setVisible(isCurrentUser());
    }

    protected boolean isCurrentUser() {
        // Objects.equal compares the two guids and gives true when both are null.
        return mCurrentUser != null && mData.isPresent() &&
                Objects.equal(mData.get().getUser().getGuid(), mCurrentUser.user().guid());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        boolean handled;
        switch (itemId) {
            case R.id.stack_menu_edit:
                // The edit screen's result comes back through onActivityResult with
                // REQUEST_EDIT_STACK.
                startActivityForResult(EditStackActivity.newIntent(mContext, mStackGuid), REQUEST_EDIT_STACK);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_EDIT_STACK:
                // result code 1: the stack was deleted in the edit screen
                if (resultCode == 1) {
                    mStackActivityManager.onStackDeleted();
                }
                break;
            default:
                // Other request codes are passed on to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void openDetails(final ExPostItem item) {
        // Opens the post screen inside this stack, positioned on the clicked item's guid.
        startActivity(PostActivity.newIntent(mContext, mStackGuid, Optional.of(getFromItem(item).getItemGuid())));
    }

    protected ResponseStacksPosts.PostItemType getFromItem(PostItem item) {
        // Unchecked cast: it works only when the adapter's items are stack item types.
        return (ResponseStacksPosts.PostItemType) item;
    }

    private void unregisterStackItemRemoveExecutorManager() {
        // Does nothing when no removal is registered, so callers can call it unconditionally.
        if (mStackItemRemoveExecutorManager != null) {
            mStackItemRemoveExecutorManager.unregister();
            mStackItemRemoveExecutorManager = null;
        }
    }
}
