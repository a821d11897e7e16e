/*
 * Shows one user's favorite streams in a staggered grid. Three inputs arrive on their own: the
 * favorites page for the user guid from newInstance, the current user, and the column width
 * measured from the RecyclerView. swapData renders only when all three are present and clears the
 * adapter otherwise. Scrolling moves the offset header and asks for the next page, and favorite
 * toggles in items go to RxFavoriteMaker. Call order: newInstance supplies the guid, onCreate
 * reads it, onViewCreated wires the listeners and registers both managers, and onDestroyView
 * unregisters them.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersFavoritesExecutorManager;
import com.selvito.api.model.BaseStreamTypeOld;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseStreams;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.StaggeredHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StreamsWithStaringHeaderAdapter;
import com.selvito.presenter.base.header.OffsetFragment;
import com.selvito.presenter.base.header.OffsetHeaderFragmentHelper;
import com.selvito.presenter.newstream.NewStreamActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

import rx.Observable;
import rx.functions.Action1;

public class ProfileFavoritesFragment extends BaseFragment implements OffsetFragment {

	private final static String ARGS_USER_GUID = "interest_guid";
	public static final String THIS_TAG = "PROFILE_FAVORITES_FRAGMENT";

	/**
	 * A null guid fails here with a NullPointerException, not later in onCreate.
	 */
	public static ProfileFavoritesFragment newInstance(String userGuid) {
		Bundle args = new Bundle();
		args.putString(ARGS_USER_GUID, Preconditions.checkNotNull(userGuid));
		final ProfileFavoritesFragment fragment = new ProfileFavoritesFragment();
		fragment.setArguments(args);
		return fragment;
    }

    /**
     * The managers are injected as Providers and taken out with get() in onViewCreated, when the
     * view is set up.
     */
    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    @Inject
    Provider<UsersFavoritesExecutorManager> mUserFavoritesExecutorManagerProvider;

    @InjectView(R.id.recycler_base_grid_view)
    RecyclerView mRecyclerView;
    @ForActivity
    @Inject
    Context mContext;
    @Inject
    StreamsWithStaringHeaderAdapter mAdapter;
    @Inject
    RxFavoriteMaker mFavoriteMaker;
	@Inject
	OffsetHeaderFragmentHelper mOffsetFragmentHelper;
	@Inject
	Resources mResources;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
    /**
     * Stays null until late in onViewCreated, which is why loadMoreDataIfNeeded checks it.
     */
    private UsersFavoritesExecutorManager mUsersFavoritesExecutorManager;
    private String mUserGuid;
    /**
     * All three Optionals are reset to absent on each onViewCreated. Each must become present
     * before swapData fills the adapter.
     */
    private Optional<ResponseStreams> mData;
    private Optional<ResponseCurrentUser> mCurrentUser;
	private CurrentUserExecutorManager mCurrentUserExecutorManager;
	/**
	 * The handle returned by invokeOnSizeListener; onDestroyView passes it back to remove the
	 * listener.
	 */
	private Object mListener;
    private Optional<Integer> mColumnWidth;
    private StaggeredGridLayoutManager mLayoutManager;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;
    @InjectView(R.id.recycler_notification_layout)
    FrameLayout mNotificationLayout;
    @Inject
	StaggeredHelper mStaggeredHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // The fragment must be created through newInstance. Without arguments or the guid entry,
        // the junit Assert throws an AssertionFailedError.
        Assert.assertNotNull(arguments);
        mUserGuid = arguments.getString(ARGS_USER_GUID);
        Assert.assertNotNull(mUserGuid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails with a NullPointerException if the inflater returns null.
        return Preconditions.checkNotNull(inflater.inflate(R.layout.fragment_profile_favorites, container, false));
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts each new view with no data, so swapData waits for fresh values and does not
        // render anything left over from an earlier view.
        mData = Optional.absent();
        mCurrentUser = Optional.absent();
        mColumnWidth = Optional.absent();

        // Sets the notification area and the empty-state message. The retry callback refreshes
        // both the current user and the favorites.
        mApiLoaderHelper.init(mNotificationLayout, R.string.profile_favorites_no_favorites, new ApiLoaderHelper.RefreshCallback() {
            @Override
            public void onApiRefresh() {
                refresh();
            }
        });

	    // Column width is the recycler width divided by the column-count resource, using integer
	    // division. For example, 1080 px across 3 columns gives 360, and 1000 gives 333 with the
	    // remainder dropped. Storing the width may unblock swapData.
	    mListener = ObserverCompat.invokeOnSizeListener(mRecyclerView, new ObserverCompat.OnSizeListener() {

		    @Override
		    public void onSize(View view, int width, int height) {
			    final int columnWidth = width / mResources.getInteger(R.integer.staggered_grid_view_columns);
			    mColumnWidth = Optional.of(columnWidth);

			    swapData();
		    }
	    });
	    // orientation 1: vertical
	    mLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.staggered_grid_view_columns), 1);
	    // Tells RecyclerView that its size does not change with adapter content, so item changes
	    // do not relayout the RecyclerView itself.
	    mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
		// On every scroll event, the header is moved and the paging check runs. Scroll-state
		// changes are ignored.
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				setupHeaderPosition();
				loadMoreDataIfNeeded();
			}
		});
        // Avatar and photo clicks both open the same stream screen.
        mAdapter.setListener(new StreamsWithStaringHeaderAdapter.ItemListener() {
            @Override
            public void onAvatarClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item) {
                openStream(item);
            }

            @Override
            public void onPhotoClick(@Nonnull View view, @Nonnull BaseStreamTypeOld item) {
                openStream(item);
            }

            @Nonnull
            @Override
            public Action1<? super Pair<String, Boolean>> makeFavoriteAction() {
                // In the pair, first is the stream id and second is whether to add or remove the
                // favorite. It becomes a single request, tagged "profile-favorites" and carrying
                // this profile's guid, and is emitted once into the maker's action.
                return new Action1<Pair<String, Boolean>>() {
                    @Override
                    public void call(Pair<String, Boolean> stringBooleanPair) {
                        final Boolean makeFavorite = stringBooleanPair.second;
                        final String streamId = stringBooleanPair.first;
                        Observable.just(new RxFavoriteMaker.FavoriteElementRequest(
                                new SelvitoApi.FavoriteElement(streamId, Optional.of(mUserGuid)),
                                "profile-favorites",
                                makeFavorite))
                                .subscribe(mFavoriteMaker.makeFavoriteAction());
                    }
                };
            }

            @Nonnull
            @Override
            public Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull String streamId) {
                return mFavoriteMaker.favoriteButtonEnabledObservable(streamId);
            }

            protected void openStream(BaseStreamTypeOld item) {
                startActivity(NewStreamActivity.newIntent(mContext, item.guid(), "profile-favorites", null));
            }
        });

	    // If the current user fails to load, the user is set to absent, so swapData clears the
	    // grid as well as showing the error.
	    mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
		mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
			@Override
			public void onError(@Nonnull Throwable e) {
				mCurrentUser = Optional.absent();
				mApiLoaderHelper.showError(e);
				swapData();
			}

			@Override
			public void onNewData(@Nonnull ResponseCurrentUser data) {
				mCurrentUser = Optional.of(data);
				swapData();
			}
		});

        view.setTag(THIS_TAG);

	    // The favorites manager is bound to this profile's guid before its listener is registered.
	    mUsersFavoritesExecutorManager = mUserFavoritesExecutorManagerProvider.get()
                                                                              .withUserGuid(mUserGuid);
        mUsersFavoritesExecutorManager.register(new ListenerCallback<ResponseStreams>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                mApiLoaderHelper.showError(e);
                mData = Optional.absent();
                swapData();
            }

            @Override
            public void onNewData(@Nonnull ResponseStreams data) {
                // A successful page replaces the stored data, and the grid re-renders only if the
                // user and column width are already known.
                mData = Optional.of(data);
                swapData();
            }
        });
    }

	/**
	 * The grid renders only when data, user and column width are all present. Any error from
	 * either manager sets its value to absent, which empties the grid.
	 */
	private void swapData() {
		if (mData.isPresent() && mCurrentUser.isPresent() && mColumnWidth.isPresent()) {
			mAdapter.swapData(
					ImmutableList.copyOf(mData.get().streams()),
					mCurrentUser.get().user(),
					mColumnWidth.get());
			// Passes true when there is at least one stream and false for an empty list.
			mApiLoaderHelper.showDataLoaded(!mData.get().streams()
			                                      .isEmpty());
			// Runs the paging check at once after a swap, without waiting for a scroll event.
			loadMoreDataIfNeeded();
            onAfterNewData();
		} else {
			mAdapter.clearData();
		}
	}

	@Override
    public void onDestroyView() {
        // The size listener is removed and both managers are unregistered before the base
        // teardown, so no callback reaches the destroyed view.
        ObserverCompat.removeOnSizeListener(mRecyclerView, mListener);
        mUsersFavoritesExecutorManager.unregister();
	    mCurrentUserExecutorManager.unregister();
        super.onDestroyView();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Adds this fragment's module to the inherited list, so the graph can supply this fragment
        // and its child FragmentManager.
        List<Object> modules = super.getModules();
        modules.add(new ProfileFavoritesFragmentModule(this));
        return modules;
    }

	protected void loadMoreDataIfNeeded() {
		// Asks for a page only if the manager exists and LoadMoreHelper reports that more is
		// needed for the current layout and adapter.
		if(mUsersFavoritesExecutorManager != null && mLoadMoreHelper.isNeedLoadMore(mLayoutManager, mAdapter))
			mUsersFavoritesExecutorManager.loadMoreIfCan();
	}

	/**
	 * Needs onViewCreated to have run, because both managers are assigned there.
	 */
	protected void refresh() {
		mCurrentUserExecutorManager.refresh();
        mUsersFavoritesExecutorManager.refresh();
	}

	private void setupHeaderPosition() {
		// Positions the header from the first visible item of the staggered layout.
		mOffsetFragmentHelper.setupHeaderPosition(this, mStaggeredHelper.getFirstVisiblePosition(mLayoutManager), mRecyclerView);
	}

	protected void onAfterNewData() {
		setupHeaderPosition();
	}

	@Override
	public int calculateOffset() {
		// Uses the same first-visible-position input as setupHeaderPosition, so the offset
		// reported for OffsetFragment matches the header placement.
		return mOffsetFragmentHelper.calculateOffset(mStaggeredHelper.getFirstVisiblePosition(mLayoutManager), mRecyclerView);
	}
}
