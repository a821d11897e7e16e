/*
 * Shows the friends' activity feed in a staggered grid, or an empty panel with invite and
 * Facebook-connect buttons when the feed is empty. onViewCreated wires the parts: pull-to-refresh,
 * the loader and error overlay, a size listener that computes the column width, the RecyclerView,
 * and two executor managers whose callbacks store the user and activities responses. swapData is
 * where these meet: it renders only once the user, the activities and the column width are all
 * present, and clears the list otherwise. refresh reloads both managers; onDestroyView removes the
 * listeners that onViewCreated registered.
 */
package com.selvito.presenter.home.firends;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.ObserverCompat;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.FriendsExecutorManager;
import com.selvito.api.model.ActivityBaseType;
import com.selvito.api.model.ActivityNotificationConnectedType;
import com.selvito.api.model.ActivityNotificationNotConnectedType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseActivities;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.helper.BranchShareHelper;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.helper.RefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.helper.InviteFriendsHelper;
import com.selvito.presenter.home.activities.ActivitiesListenerHelper;
import com.selvito.presenter.home.activities.ActivityAdapter;
import com.selvito.presenter.main.ConnectWithFacebookProvider;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class FriendsFragment extends BaseFragment {

	/**
	 * Set as the tag of the root view in onViewCreated.
	 */
	public final static String THIS_TAG = "FRIENDS_FRAGMENT";

	/**
	 * The view fields are assigned by the view injector and set back to null by its reset.
	 */
	@InjectView(R.id.friends_recycle_view)
	RecyclerView mRecyclerView;

	@InjectView(R.id.friends_notification_layout)
	FrameLayout mNotificationLayout;

	@InjectView(R.id.friends_swipe_refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	@InjectView(R.id.friends_empty)
	View mEmptyContent;

	@InjectView(R.id.empty_view_invite_button)
	View mInviteButton;

	@InjectView(R.id.empty_view_connect_button)
	View mConnectButton;

	/**
	 * Only the Provider is injected; onViewCreated calls get on it each time a view is created.
	 */
	@Inject
	Provider<FriendsExecutorManager> mExecutorManagerProvider;

	@Inject
	Resources mResources;

	@Inject
	ActivityAdapter mAdapter;

	@Inject
	Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;

	@Inject
	ActivitiesListenerHelper mActivitiesListenerHelper;

	@Inject
	RefreshHelper mRefreshHelper;

	@Inject
	InviteFriendsHelper mInviteFriendsHelper;

	@Inject
	ConnectWithFacebookProvider mConnectWithFacebookProvider;

	@Inject
	LoadMoreHelper mLoadMoreHelper;

	@Inject
	ApiLoaderHelper mApiLoaderHelper;

	@Inject
	PullToRefreshHelper mPullToRefreshHelper;

	@Inject
	BranchShareHelper branchShareHelper;

	private StaggeredGridLayoutManager mLayoutManager;
	private FriendsExecutorManager mExecutorManager;
	private CurrentUserExecutorManager mCurrentUserExecutorManager;
	/**
	 * Opaque token returned by ObserverCompat; it must be passed back to removeOnSizeListener in
	 * onDestroyView.
	 */
	private Object mListener;
	/**
	 * Absent until the RecyclerView reports its size; swapData renders nothing before then.
	 */
	private Optional<Integer> mColumnWidth;

	/**
	 * Absent before the first response and after an error; swapData needs both responses present.
	 */
	private Optional<ResponseCurrentUser> mCurrentUserResponse;
	private Optional<ResponseActivities> mActivitiesResponse;
	/**
	 * Assigned only inside swapData, so it stays null until the first full render, and
	 * onInviteClick picks its share path on that.
	 */
	private CurrentUserType mCurrentUser;

	public static FriendsFragment getInstance() {
		return new FriendsFragment();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// checkNotNull makes a null inflation fail at once with a NullPointerException.
		return Preconditions.checkNotNull(inflater.inflate(R.layout.fragment_friends, container, false));
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setTag(THIS_TAG);

		mPullToRefreshHelper.onCreate(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});

		// The view creator returns the existing mEmptyContent instead of inflating a new empty
		// view.
		mApiLoaderHelper.init(mNotificationLayout, new ApiLoaderHelper.ViewCreator() {
			@Nonnull
			@Override
			public View createView(@Nonnull LayoutInflater inflater, @Nonnull ViewGroup parent) {
				return mEmptyContent;
			}
		}, new ApiLoaderHelper.DefaultProgressViewCreator(),
				new ApiLoaderHelper.RefreshCallback() {
					@Override
					public void onApiRefresh() {
						refresh();
					}
				});

		// Reset before the size listener is attached, so a recreated view waits for a fresh
		// measurement.
		mColumnWidth = Optional.absent();
		mListener = ObserverCompat.invokeOnSizeListener(mRecyclerView, new ObserverCompat.OnSizeListener() {
			@Override
			public void onSize(View view, int w, int h) {
				// Integer division drops the remainder: a width of 1000 px with 3 columns gives
				// 333 px per column.
				int columnWidth = w / mResources.getInteger(R.integer.staggered_grid_view_columns);
				mColumnWidth = Optional.of(columnWidth);
				swapData();
			}
		});

		// vertical orientation, no gap handling
		mLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.staggered_grid_view_columns), 1);
		mLayoutManager.setGapStrategy(0);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new MyItemAnimator());
		mRecyclerView.setAdapter(mAdapter);

		// Every scroll event checks whether another page should be loaded.
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				loadMoreDataIfNeeded();
			}
		});

		mRefreshHelper.register();
		mActivitiesListenerHelper.register();
		mAdapter.setListener(mActivitiesListenerHelper.getListener());

		// The fragment instance outlives its view, so old responses are cleared before the new
		// callbacks are registered.
		mCurrentUserResponse = Optional.absent();
		mActivitiesResponse = Optional.absent();

		// The managers are fetched before setupDataLoader and register use them; refresh and
		// loadMoreDataIfNeeded rely on them too.
		mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
		mExecutorManager = mExecutorManagerProvider.get();

		mPullToRefreshHelper.setupDataLoader(mExecutorManager);

		mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
			@Override
			public void onError(@Nonnull Throwable e) {
				// Only the failed response is cleared; the swapData inside showError then clears
				// the list because one response is absent.
				mCurrentUserResponse = Optional.absent();
				showError(e);
			}

			@Override
			public void onNewData(@Nonnull ResponseCurrentUser data) {
				mCurrentUserResponse = Optional.of(data);
				swapData();
			}
		});

		mExecutorManager.register(new ListenerCallback<ResponseActivities>() {
			@Override
			public void onError(@Nonnull Throwable e) {
				mActivitiesResponse = Optional.absent();
				showError(e);
			}

			@Override
			public void onNewData(@Nonnull ResponseActivities data) {
				mActivitiesResponse = Optional.of(data);
				swapData();
			}
		});
	}

	protected void showError(Throwable e) {
		// swapData runs first so the list reflects the cleared response; then the error view is
		// shown and the pull-to-refresh state is ended.
		swapData();
		mApiLoaderHelper.showErrorWithUnauthorizedView(e,
				R.layout.error_friends_layout,
				R.id.error_view_button);
		mPullToRefreshHelper.dataLoaded();
	}

	private void swapData() {
		// All three inputs are needed. If the activities arrive before layout, mColumnWidth is
		// absent and the list is cleared; the later onSize callback calls swapData again and
		// renders.
		if (mCurrentUserResponse.isPresent()
				&& mActivitiesResponse.isPresent()
				&& mColumnWidth.isPresent()) {

			mCurrentUser = mCurrentUserResponse.get().user();
			boolean connectedToFacebook = mCurrentUser.isConnectedToFacebook();

			ImmutableList<ActivityType> activities = mActivitiesResponse.get().getKnownTypes();
			boolean empty = activities.isEmpty();
			// With no activities, the invite button always shows; the connect button shows only
			// when the user is not connected to Facebook.
			if(empty) {
				mAdapter.clearData();
				mApiLoaderHelper.hideError();
				if (connectedToFacebook) {
					mInviteButton.setVisibility(View.VISIBLE);
					mConnectButton.setVisibility(View.GONE);
				} else {
					mInviteButton.setVisibility(View.VISIBLE);
					mConnectButton.setVisibility(View.VISIBLE);
				}
			} else {
				// A notification header item is put before the activities, its type picked by
				// Facebook status; 5 activities give the adapter 6 items with the header at
				// position 0.
				ActivityBaseType type = connectedToFacebook ?
						new ActivityNotificationConnectedType() :
						new ActivityNotificationNotConnectedType();

				mAdapter.swapData(ImmutableList.<ActivityType>builder()
						.add(type)
						.addAll(activities)
						.build(), mCurrentUser, mColumnWidth.get(), false);
			}

			// Receives true only when there is at least one activity.
			mApiLoaderHelper.showDataLoaded(!empty);
			mPullToRefreshHelper.dataLoaded();
		} else {
			mAdapter.clearData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on resume only when RefreshHelper reports that a refresh is due.
		if (mRefreshHelper.isShouldRefresh()) {
			refresh();
		}
	}


	@Override
	public void onDestroyView() {
		// Undoes the registrations made in onViewCreated before the superclass tears the view
		// down.
		ObserverCompat.removeOnSizeListener(mRecyclerView, mListener);
		mExecutorManager.unregister();
		mCurrentUserExecutorManager.unregister();
		mActivitiesListenerHelper.unregister();
		super.onDestroyView();
	}

	protected void loadMoreDataIfNeeded() {
		// The null check covers calls made before mExecutorManager is assigned near the end of
		// onViewCreated.
		if (mExecutorManager != null && mLoadMoreHelper.isNeedLoadMore(mLayoutManager, mAdapter)) {
			mExecutorManager.loadMoreIfCan();
		}
	}

	protected void refresh() {
		// Both managers are reloaded; each one's callback then runs swapData with its new
		// response.
		mApiLoaderHelper.showProgress();
		mExecutorManager.refresh();
		mCurrentUserExecutorManager.refresh();
	}

	@OnClick(R.id.empty_view_invite_button)
	public void onInviteClick(View view) {
		// Once a user has loaded, the invite is shared through BranchShareHelper; before that, the
		// generic invite flow is used. The analytics event is logged in both cases.
		if (mCurrentUser != null) {
			branchShareHelper.shareViaBranch(mCurrentUser);
		} else {
			mInviteFriendsHelper.inviteFriends();
		}
		getAnalytics().actionInviteFriend("my_friends");
	}

	@OnClick(R.id.empty_view_connect_button)
	public void onConnectClick(View view) {
		mConnectWithFacebookProvider.requestConnectFacebook();
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Adds a FriendsFragmentModule for this fragment to the base modules, so the graph can
		// supply this Fragment and its child FragmentManager.
		List<Object> modules = super.getModules();
		modules.add(new FriendsFragmentModule(this));
		return modules;
	}
}
