/*
 * Shows the user's favorite streams in a staggered grid built from three asynchronous inputs: the
 * favorites page from a UserFavoritesExecutorManager, the current user from a
 * CurrentUserExecutorManager, and the column width measured from the RecyclerView. Each callback
 * stores its value in an Optional and calls swapData. swapData fills the adapter only when all
 * three are present and clears it otherwise. reloadData builds a favorites manager for the sort
 * order saved in AppPreferences; the options menu changes that order, saves it and reloads.
 */
package com.selvito.presenter.main.myfavorites;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.ObserverCompat;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserFavoritesExecutorManager;
import com.selvito.api.model.BaseStreamTypeOld;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseStreams;
import com.selvito.content.AppPreferences;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StreamsWithCounterAdapter;
import com.selvito.presenter.browse.BrowseActivity;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.presenter.newstream.NewStreamActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class MyFavoritesFragment extends BaseFragment {

	@Inject
	Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
	@Inject
	Provider<UserFavoritesExecutorManager> mUserFavoritesExecutorManagerProvider;
	@Inject
	TitleSetter mTitleSetter;
	@Inject
	@ForActivity
	Context mContext;
	@Inject
	Resources mResources;
	@Inject
	StreamsWithCounterAdapter mAdapter;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
	@Inject
	ApiLoaderHelper mApiLoaderHelper;
	@Inject
	PullToRefreshHelper mPullToRefreshHelper;
	@Inject
	AppPreferences mAppPreferences;

	@InjectView(R.id.my_favorites_recycle_view)
	RecyclerView mRecyclerView;
	@InjectView(R.id.my_favorites_notification_layout)
	FrameLayout mNotificationLayout;
	@InjectView(R.id.my_favorites_swipe_refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Null until the first reloadData and replaced on every sort change; loadMoreDataIfNeeded
	 * checks for null before using it.
	 */
	private UserFavoritesExecutorManager mExecutorManager;
	private CurrentUserExecutorManager mCurrentUserExecutorManager;
	/**
	 * Token returned when the size listener is added; it is kept only so onDestroyView can remove
	 * the same listener.
	 */
	private Object mListener;
	/**
	 * These three Optionals are reset to absent for each new view; swapData shows data only when
	 * all three are present.
	 */
	private Optional<ResponseStreams> mData;
	private Optional<Integer> mColumnWidth;
	private Optional<ResponseCurrentUser> mCurrentUser;
	private StaggeredGridLayoutManager mLayoutManager;
	private ListenerCallback<ResponseStreams> mListenerCallback;
	/**
	 * Drives both the API sort field and the menu icon; the two switch statements must stay in
	 * step with the SortOrder values.
	 */
	private AppPreferences.SortOrder mSortOrder;

	public static MyFavoritesFragment newInstance() {
		return new MyFavoritesFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read in onCreate rather than onViewCreated, so an order chosen from the menu stays in
		// memory when the view is recreated.
		mSortOrder = mAppPreferences.getMyFavoritesSortOrder();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return Preconditions.checkNotNull(inflater.inflate(R.layout.fragment_my_favorites,
				container, false));
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Reset for each view, so a recreated view waits for fresh data and a newly measured width
		// before it shows anything.
		mData = Optional.absent();
		mColumnWidth = Optional.absent();
		mCurrentUser = Optional.absent();

		mPullToRefreshHelper.onCreate(mSwipeRefreshLayout,
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						refresh();
					}
				});

		mApiLoaderHelper.init(mNotificationLayout,
				new ApiLoaderHelper.ViewCreator() {
					@Nonnull
					@Override
					public View createView(@Nonnull LayoutInflater inflater,
							@Nonnull ViewGroup viewGroup) {
						View view = inflater.inflate(R.layout.favorites_empty,
								viewGroup, false);
						View browseButton = view
								.findViewById(R.id.favorites_empty_browse_button);
						browseButton
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										startActivity(new Intent(BrowseActivity
												.newIntent(mContext)));
									}
								});
						return view;
					}
				}, new ApiLoaderHelper.DefaultProgressViewCreator(),
				new ApiLoaderHelper.RefreshCallback() {
					@Override
					public void onApiRefresh() {
						refresh();
					}
				});

		// change column width listener
		mListener = ObserverCompat.invokeOnSizeListener(mRecyclerView,
				new ObserverCompat.OnSizeListener() {

					@Override
					public void onSize(View view, int width, int height) {
						// Integer division by the column count. For example, a width of 720 with 2
						// columns gives 360 per column, and any remainder is dropped.
						int columnWidth = width
								/ mResources
										.getInteger(R.integer.staggered_grid_view_columns);
						mColumnWidth = Optional.of(columnWidth);
						swapData();
					}
				});

		// setup recycler view (orientation 1 = vertical)
		mLayoutManager = new StaggeredGridLayoutManager(getResources()
				.getInteger(R.integer.staggered_grid_view_columns),
				1);
		// Reads the same column-count resource as the size listener, so the measured column width
		// matches the grid's span count.
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new MyItemAnimator());
		mRecyclerView.setAdapter(mAdapter);
		// Each scroll rechecks whether the end of the grid is near and, if so, requests the next
		// page.
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				loadMoreDataIfNeeded();
			}
		});
		mAdapter.setListener(new StreamsWithCounterAdapter.ItemListener() {

			@Override
			public void onAvatarClick(@Nonnull View view,
					@Nonnull BaseStreamTypeOld item) {
				openStream(item);
			}

			protected void openStream(BaseStreamTypeOld item) {
				startActivity(NewStreamActivity.newIntent(mContext,
						item.guid(),
						"favs", null));
			}

			@Override
			public void onPhotoClick(@Nonnull View view,
					@Nonnull BaseStreamTypeOld item) {
				openStream(item);
			}
		});

		// setup current user
		mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider
				.get();
		// The user callbacks feed the same swapData gate as the favorites callbacks, so a stream
		// list is never bound without a user.
		mCurrentUserExecutorManager
				.register(new ListenerCallback<ResponseCurrentUser>() {
					@Override
					public void onError(@Nonnull Throwable e) {
						mApiLoaderHelper.showError(e);
						// Called here because swapData only calls dataLoaded when all three inputs
						// are present, and after this error they are not.
						mPullToRefreshHelper.dataLoaded();
						mCurrentUser = Optional.absent();
						swapData();
					}

					@Override
					public void onNewData(@Nonnull ResponseCurrentUser data) {
						mCurrentUser = Optional.of(data);
						swapData();
					}
				});

		// send analytics
		if (savedInstanceState == null) {
			getAnalytics().openMyFavoritesFragment();
		}

		// A single callback per view, which each reloadData registers on the new manager it
		// creates.
		mListenerCallback = new ListenerCallback<ResponseStreams>() {
			@Override
			public void onError(@Nonnull Throwable t) {
				mApiLoaderHelper.showErrorWithUnauthorizedView(t,
						R.layout.error_favourites_layout,
						R.id.error_view_button);
				mData = Optional.absent();
				mPullToRefreshHelper.dataLoaded();
				swapData();
			}

			@Override
			public void onNewData(@Nonnull ResponseStreams data) {
				mData = Optional.of(data);
				swapData();
			}
		};

		// Must run after mListenerCallback is assigned, because reloadData registers that
		// callback.
		reloadData();

		// set title in toolbar
		mTitleSetter.setActionBarTitle(R.string.my_favorites_title);
		setHasOptionsMenu(true);
	}

	private void swapData() {
		// For example, if the user and the streams arrive before the size listener fires, the
		// adapter stays cleared until onSize supplies the width.
		if (mData.isPresent() && mColumnWidth.isPresent()
				&& mCurrentUser.isPresent()) {
			ResponseStreams data = mData.get();
			mAdapter.swapData(data.streams(), mCurrentUser.get().user(),
					mColumnWidth.get());
			// Passes whether any stream exists, so an empty favorites list is reported differently
			// from a filled one.
			mApiLoaderHelper.showDataLoaded(!data.streams().isEmpty());
			// A short first page may not fill the screen enough to scroll, so the load-more check
			// also runs after each swap.
			loadMoreDataIfNeeded();
			mPullToRefreshHelper.dataLoaded();
		} else {
			mAdapter.clearData();
		}
	}

	private void reloadData() {
		// Invalidating the menu makes onPrepareOptionsMenu set the icon for the new sort order.
		getActivity().supportInvalidateOptionsMenu();
		mAdapter.clearData();
		// Unregistering the old manager stops results for the previous order from reaching
		// mListenerCallback.
		if (mExecutorManager != null) {
			mExecutorManager.unregisterIfRegistered();
		}
		String field;
		SelvitoApi.Sort sort;
		// RECENT sorts by posted_at in descending order, so the newest items come first; an
		// unmapped value throws instead of leaving field and sort unset.
		switch (mSortOrder) {
		case NAME_ASC:
			field = "name";
			sort = SelvitoApi.Sort.ASC;
			break;
		case NAME_DESC:
			field = "name";
			sort = SelvitoApi.Sort.DESC;
			break;
		case RECENT:
			field = "posted_at";
			sort = SelvitoApi.Sort.DESC;
			break;
		default:
			throw new RuntimeException("Unknown sort order: " + mSortOrder);
		}
		mExecutorManager = mUserFavoritesExecutorManagerProvider.get()
				.withSort(field, sort);
		// The pull-to-refresh helper is pointed at the new manager, so a swipe refreshes the list
		// in the current order.
		mPullToRefreshHelper.setupDataLoader(mExecutorManager);
		mExecutorManager.register(mListenerCallback);
	}

	@Override
	public void onDestroyView() {
		// mExecutorManager is non-null here because onViewCreated always calls reloadData.
		ObserverCompat.removeOnSizeListener(mRecyclerView, mListener);
		mExecutorManager.unregister();
		mCurrentUserExecutorManager.unregister();
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.my_favorites_fragment, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		MenuItem item = menu.findItem(R.id.my_favorites_sort_order);
		int resource;
		switch (mSortOrder) {
		case NAME_ASC:
			resource = R.drawable.ic_menu_my_favorites_sort_name_asc;
			break;
		case NAME_DESC:
			resource = R.drawable.ic_menu_my_favorites_sort_name_desc;
			break;
		case RECENT:
			resource = R.drawable.ic_menu_my_favorites_sort_updated_desc;
			break;
		default:
			throw new RuntimeException("Unknown sort order: " + mSortOrder);
		}
		item.setIcon(resource);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The first switch only sends analytics; the second applies the change. Ids not handled
		// here fall through to super, whose result is returned.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.my_favorites_sort_order_by_name_asc:
			getAnalytics().clickMyFavoritesSortByNameAsc();
			break;
		case R.id.my_favorites_sort_order_by_name_desc:
			getAnalytics().clickMyFavoritesSortByNameDesc();
			break;
		case R.id.my_favorites_sort_order_by_updated_desc:
			getAnalytics().clickMyFavoritesSortByUpdatedDesc();
			break;
		default:
			break;
		}
		switch (item.getItemId()) {
		case R.id.my_favorites_sort_order_by_name_asc:
			mSortOrder = AppPreferences.SortOrder.NAME_ASC;
			// The order is committed before reloading, so the next onCreate reads the newly chosen
			// value.
			mAppPreferences.edit()
					.setMyFavoritesSortOrder(mSortOrder).commit();
			reloadData();
			break;
		case R.id.my_favorites_sort_order_by_name_desc:
			mSortOrder = AppPreferences.SortOrder.NAME_DESC;
			mAppPreferences.edit()
					.setMyFavoritesSortOrder(mSortOrder).commit();
			reloadData();
			break;
		case R.id.my_favorites_sort_order_by_updated_desc:
			mSortOrder = AppPreferences.SortOrder.RECENT;
			mAppPreferences.edit()
					.setMyFavoritesSortOrder(mSortOrder).commit();
			reloadData();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	protected void loadMoreDataIfNeeded() {
		if (mExecutorManager != null
				&& mLoadMoreHelper.isNeedLoadMore(mLayoutManager, mAdapter)) {
			mExecutorManager.loadMoreIfCan();
		}
	}

	protected void refresh() {
		mApiLoaderHelper.showProgress();
		// Both managers are refreshed because swapData needs fresh favorites and a fresh user
		// before it shows data again.
		mExecutorManager.refresh();
		mCurrentUserExecutorManager.refresh();
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Adds this fragment's module to the base list, so the graph can provide this instance as
		// a Fragment.
		List<Object> modules = super.getModules();
		modules.add(new MyFavoritesFragmentModule(this));
		return modules;
	}
}
