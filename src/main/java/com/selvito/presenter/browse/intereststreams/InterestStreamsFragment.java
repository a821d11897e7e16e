/*
 * Shows the streams of one interest, chosen by a GUID passed in the fragment arguments, in a
 * staggered grid with pull-to-refresh, paging on scroll, favouriting and a persisted sort order.
 * onViewCreated resets the shared Optional state and hooks size, scroll, item, refresh and
 * executor callbacks. It ends with reloadData, which builds a streams executor for the current
 * sort and registers the stored streams callback. Those callbacks feed swapData, which fills the
 * adapter only once both the stream response and the grid column width are known, with the current
 * user as an optional extra. Changing the sort order persists it, rebuilds the streams executor
 * and redraws the menu icon, and onDestroyView unregisters all three executors.
 */
package com.selvito.presenter.browse.intereststreams;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.ObserverCompat;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.api.async.StreamsExecutorManager;
import com.selvito.api.exceptions.UnauthorizedServerException;
import com.selvito.api.model.BaseStreamTypeOld;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseInterests;
import com.selvito.api.model.ResponseStreams;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.content.AppPreferences;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StreamsWithStaringAdapter;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.presenter.newstream.NewStreamActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

import rx.Observable;
import rx.functions.Action1;

public class InterestStreamsFragment extends BaseFragment {

    /**
     * Set as the tag on the fragment's root view in onViewCreated.
     */
    public static final String THIS_TAG = "INTERESTS_FRAGMENT";
    private static final String ARGS_INTEREST_GUID = "interest_guid";

    /**
     * These are providers, not managers: the current-user and interests ones are asked once per
     * view creation, the streams one on every reload, and each result is kept in the matching
     * private field below.
     */
    @Inject Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    @Inject Provider<InterestsExecutorManager> mInterestsExecutorManagerProvider;
    @Inject Provider<StreamsExecutorManager> mStreamsExecutorManagerProvider;
    @Inject @ForActivity Context mContext;
    @Inject Resources mResources;
    @Inject StreamsWithStaringAdapter mAdapter;
    @Inject LoadMoreHelper mLoadMoreHelper;
    @Inject ApiLoaderHelper mApiLoaderHelper;
    @Inject PullToRefreshHelper mPullToRefreshHelper;
    @Inject TitleSetter mTitleSetter;
    @Inject RxFavoriteMaker mFavoriteMaker;
    @Inject AppPreferences mAppPreferences;

    @InjectView(R.id.interest_streams_recycle_view) RecyclerView mRecyclerView;
    @InjectView(R.id.interest_streams_notification_layout) FrameLayout mNotificationLayout;
    @InjectView(R.id.interest_streams_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    private StaggeredGridLayoutManager mLayoutManager;
    private String mInterestGuid;
    private AppPreferences.SortOrder mSortOrder;
    private String mBrowseTitle;
    private StreamsExecutorManager mStreamsExecutorManager;
    private ListenerCallback<ResponseStreams> mResponseStreamsListenerCallback;
    private CurrentUserExecutorManager mCurrentUserExecutorManager;
    /**
     * These three Optionals are reset to absent in onViewCreated and filled by callbacks; swapData
     * reads them to decide whether the adapter can be filled.
     */
    private Optional<Integer> mColumnWidth;
    private Optional<ResponseStreams> mData;
    private Optional<ResponseCurrentUser> mCurrentUser;
    /**
     * Token returned by ObserverCompat.invokeOnSizeListener, kept only to remove the same listener
     * in onDestroyView.
     */
    private Object mListener;
    private InterestsExecutorManager mInterestsExecutorManager;

    /**
     * The GUID goes into the arguments bundle; a null GUID fails here with NullPointerException
     * from checkNotNull instead of later in onCreate.
     */
    public static InterestStreamsFragment getInstance(final String interestGuid) {
        final Bundle args = new Bundle();
        args.putString(ARGS_INTEREST_GUID, Preconditions.checkNotNull(interestGuid));
        final InterestStreamsFragment fragment = new InterestStreamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the stored sort order after super.onCreate, so mAppPreferences must already be
        // injected at this point.
        mSortOrder = mAppPreferences.getInterestsStreamsSortOrder();
        final Bundle args = getArguments();
        // A failed Assert throws junit's AssertionFailedError, so a fragment created without
        // getInstance (no arguments or no GUID) stops here.
        Assert.assertNotNull(args);
        mInterestGuid = args.getString(ARGS_INTEREST_GUID);
        Assert.assertNotNull(mInterestGuid);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // framework adds the returned view itself.
        return Preconditions.checkNotNull(inflater.inflate(R.layout.fragment_interest_streams, container, false));
    }

    @Override
    public void onViewCreated(@Nonnull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(THIS_TAG);

        // All shared state starts absent on every view creation, so a new view shows nothing until
        // fresh callbacks and a size measurement arrive.
        mColumnWidth = Optional.absent();
        mCurrentUser = Optional.absent();
        mData = Optional.absent();
        mBrowseTitle = mResources.getString(R.string.browse_title);

        // Pull-to-refresh and the notification layout's retry both go through refresh().
        mPullToRefreshHelper.onCreate(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // setup communication between loader and notification
        mApiLoaderHelper.init(mNotificationLayout, R.string.interest_streams_empty,
                new ApiLoaderHelper.RefreshCallback() {
                    @Override
                    public void onApiRefresh() {
                        refresh();
                    }
                });

        final int numberOfColumns = mResources.getInteger(R.integer.interests_grid_view_columns);
        mListener = ObserverCompat.invokeOnSizeListener(mRecyclerView, new ObserverCompat.OnSizeListener() {
            @Override
            public void onSize(final View view, final int width, final int height) {
                // Integer division: a 1080-pixel-wide view with 3 columns gives 360, and a
                // 1000-pixel one gives 333 and drops the remainder.
                final int columnWidth = width / numberOfColumns;
                mColumnWidth = Optional.of(columnWidth);
                // A new width may be the last missing piece, so swapData is retried on each size
                // report.
                swapData();
            }
        });

        // 1 = vertical orientation
        mLayoutManager = new StaggeredGridLayoutManager(numberOfColumns, 1);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Every scroll event asks whether another page is needed; loadMoreDataIfNeeded makes the
        // decision.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {

            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                loadMoreDataIfNeeded();
            }
        });

        // Avatar taps and photo taps both open the stream screen for the tapped item.
        mAdapter.setListener(new StreamsWithStaringAdapter.ItemListener() {
            @Override
            public void onAvatarClick(@Nonnull final View view, @Nonnull final BaseStreamTypeOld item) {
                openStream(item);
            }

            @Override
            public void onPhotoClick(@Nonnull final View view, @Nonnull final BaseStreamTypeOld item) {
                openStream(item);
            }

            @Nonnull
            @Override
            public Action1<? super Pair<String, Boolean>> makeFavoriteAction() {
                return new Action1<Pair<String, Boolean>>() {
                    @Override
                    public void call(final Pair<String, Boolean> stringBooleanPair) {
                        // The pair carries the stream id first and the wanted favourite state
                        // second; they are wrapped in a request tagged "interest" and emitted once
                        // into the favourite maker's action.
                        final Boolean makeFavorite = stringBooleanPair.second;
                        final String streamId = stringBooleanPair.first;
                        Observable
                                .just(new RxFavoriteMaker.FavoriteElementRequest(
                                        new SelvitoApi.FavoriteElement(streamId),
                                        "interest",
                                        makeFavorite))
                                .subscribe(mFavoriteMaker.makeFavoriteAction());
                    }
                };
            }

            @Nonnull
            @Override
            public Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull final String streamId) {
                return mFavoriteMaker.favoriteButtonEnabledObservable(streamId);
            }

            protected void openStream(final BaseStreamTypeOld item) {
                startActivity(
                        NewStreamActivity.newIntent(mContext,
                                item.guid(),
                                "interest",
                                null));
            }
        });

        // The current-user manager is taken once per view and kept so onDestroyView can unregister
        // it.
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull final Throwable e) {
                // Unauthorized errors are ignored entirely: no error is shown and the last known
                // user stays in place.
                if (e instanceof UnauthorizedServerException) {
                    return;
                }
                mApiLoaderHelper.showError(e);
                // Losing the user does not hide the streams, because swapData then passes a null
                // user to the adapter.
                mCurrentUser = Optional.absent();
                mPullToRefreshHelper.dataLoaded();
                swapData();
            }
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                mCurrentUser = Optional.of(data);
                swapData();
            }
        });

        // Analytics fire only when there is no saved state, so a restore from a saved Bundle does
        // not log the screen again.
        if (savedInstanceState == null) {
            getAnalytics().openInterestsFragment(mInterestGuid);
        }

        // Kept in a field because reloadData registers this same callback on each new streams
        // manager it builds; it must exist before the reloadData call at the end of this method.
        mResponseStreamsListenerCallback = new ListenerCallback<ResponseStreams>() {
            @Override
            public void onError(@Nonnull final Throwable e) {
                mApiLoaderHelper.showError(e);
                mData = Optional.absent();
                mPullToRefreshHelper.dataLoaded();
                swapData();
            }
            @Override
            public void onNewData(@Nonnull final ResponseStreams data) {
                mData = Optional.of(data);
                swapData();
            }
        };

        mInterestsExecutorManager = mInterestsExecutorManagerProvider.get();
        // Interest responses only drive the action bar title; errors are ignored and leave the
        // title as it was.
        mInterestsExecutorManager.register(new ListenerCallback<ResponseInterests>() {
            @Override
            public void onError(@Nonnull final Throwable e) {
            }

            @Override
            public void onNewData(@Nonnull final ResponseInterests data) {
                final Optional<String> titleOpt = data.findInterestTitleViaGuid(mInterestGuid);
                // With a matching interest, the title is the browse title combined with the
                // interest title through a format string; without one it is the plain browse
                // title.
                mTitleSetter.setActionBarTitle(titleOpt.isPresent() ?
                        getString(R.string.browse_title_tablet_fmt, mBrowseTitle, titleOpt.get()) : mBrowseTitle);
            }
        });

        // Runs last because it registers mResponseStreamsListenerCallback, which is set up above.
        reloadData();
        setHasOptionsMenu(true);
    }

    /**
     * Fills the adapter only when both the streams response and the column width are present and
     * clears it otherwise, so an error that drops mData empties the grid.
     */
    private void swapData() {
        if (mData.isPresent() && mColumnWidth.isPresent()) {
            final ImmutableList<BaseStreamTypeOld> streams = mData.get().streams();
            final CurrentUserType user;
            if (mCurrentUser.isPresent()) {
                user = mCurrentUser.get().user();
            } else {
                user = null;
            }

            mAdapter.swapData(streams, user, mColumnWidth.get());

            // An empty stream list is reported as no data, which lets the loader helper show its
            // empty notification.
            mApiLoaderHelper.showDataLoaded(!streams.isEmpty());
            mPullToRefreshHelper.dataLoaded();
            // Paging is checked here as well as on scroll, because new data arriving does not
            // itself produce a scroll event.
            loadMoreDataIfNeeded();
        } else {
            mAdapter.clearData();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.interest_stream_fragment, menu);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Runs again after reloadData invalidates the menu, so the sort icon follows mSortOrder.
        super.onPrepareOptionsMenu(menu);
        final MenuItem order = menu.findItem(R.id.interest_stream_sort_order);
        final int iconRes;
        switch (mSortOrder) {
            case NAME_ASC:
                iconRes = R.drawable.ic_menu_my_favorites_sort_name_asc;
                break;
            case NAME_DESC:
                iconRes = R.drawable.ic_menu_my_favorites_sort_name_desc;
                break;
            case RECENT:
                iconRes = R.drawable.ic_menu_my_favorites_sort_updated_desc;
                break;
            default:
                // Any SortOrder value other than these three throws.
                throw new RuntimeException("Unknown sort order: " + mSortOrder);
        }
        order.setIcon(iconRes);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Two passes over the same ids: the first only logs analytics and the second applies the
        // sort; ids that match neither go to the superclass.
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.interest_streams_sort_order_by_name_asc:
                getAnalytics().clickInterestStreamsSortByNameAsc(mInterestGuid);
                break;
            case R.id.interest_streams_sort_order_by_name_desc:
                getAnalytics().clickInterestStreamsSortByNameDesc(mInterestGuid);
                break;
            case R.id.interest_streams_sort_order_by_updated_desc:
                getAnalytics().clickInterestStreamsSortByUpdatedDesc(mInterestGuid);
                break;
        }
        switch (itemId) {
            case R.id.interest_streams_sort_order_by_name_asc:
                setSortOrder(AppPreferences.SortOrder.NAME_ASC);
                return true;
            case R.id.interest_streams_sort_order_by_name_desc:
                setSortOrder(AppPreferences.SortOrder.NAME_DESC);
                return true;
            case R.id.interest_streams_sort_order_by_updated_desc:
                setSortOrder(AppPreferences.SortOrder.RECENT);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The new order is stored in preferences, where onCreate reads it back, and then the streams
     * are reloaded under it.
     */
    private void setSortOrder(@Nonnull final AppPreferences.SortOrder sortOrder) {
        mSortOrder = sortOrder;
        mAppPreferences.edit().setInterestsStreamsSortOrder(sortOrder).commit();
        reloadData();
    }

    /**
     * Rebuilds the streams pipeline from scratch. The menu is redrawn for the new icon, the
     * adapter is emptied, the previous manager is unregistered (it is null on the first call), and
     * a fresh manager configured with the GUID and sort is registered.
     */
    private void reloadData() {
        getActivity().supportInvalidateOptionsMenu();

        mAdapter.clearData();
        if (mStreamsExecutorManager != null) {
            mStreamsExecutorManager.unregisterIfRegistered();
        }
        final SelvitoApi.Field sortField;
        final SelvitoApi.Sort sortOrder;
        // For example, RECENT maps to POSTED_AT descending and NAME_ASC to NAME ascending.
        switch (mSortOrder) {
            case NAME_ASC:
                sortField = SelvitoApi.Field.NAME;
                sortOrder = SelvitoApi.Sort.ASC;
                break;
            case NAME_DESC:
                sortField = SelvitoApi.Field.NAME;
                sortOrder = SelvitoApi.Sort.DESC;
                break;
            case RECENT:
                sortField = SelvitoApi.Field.POSTED_AT;
                sortOrder = SelvitoApi.Sort.DESC;
                break;
            default:
                throw new RuntimeException("Unknown sort order: " + mSortOrder);
        }
        mStreamsExecutorManager = mStreamsExecutorManagerProvider.get()
                .withInterestGuid(mInterestGuid)
                .withSort(sortField, sortOrder);
        // Pull-to-refresh is pointed at the new manager each time, since the old one was just
        // unregistered.
        mPullToRefreshHelper.setupDataLoader(mStreamsExecutorManager);
        mStreamsExecutorManager.register(mResponseStreamsListenerCallback);
    }

    @Override
    public void onDestroyView() {
        // Removes the size listener using the stored token and unregisters all three managers
        // before the view goes away, so no callback registered in onViewCreated stays attached
        // past the view.
        ObserverCompat.removeOnSizeListener(mRecyclerView, mListener);
        mStreamsExecutorManager.unregister();
        mInterestsExecutorManager.unregister();
        mCurrentUserExecutorManager.unregister();
        super.onDestroyView();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Appends this fragment's module to the parent's list, so the list returned by super must
        // accept additions.
        final List<Object> modules = super.getModules();
        modules.add(new InterestStreamsFragmentModule(this));
        return modules;
    }


    protected void loadMoreDataIfNeeded() {
        // Does nothing until the first reloadData has created a streams manager; after that it
        // asks LoadMoreHelper, given the layout manager and adapter, whether another page is
        // needed.
        if (mStreamsExecutorManager != null &&
                mLoadMoreHelper.isNeedLoadMore(mLayoutManager, mAdapter)) {
            mStreamsExecutorManager.loadMoreIfCan();
        }
    }

    protected void refresh() {
        // Shows progress and refreshes both interests (for the title) and streams; the current
        // user is not refreshed here.
        mApiLoaderHelper.showProgress();
        mInterestsExecutorManager.refresh();
        mStreamsExecutorManager.refresh();
    }

}
