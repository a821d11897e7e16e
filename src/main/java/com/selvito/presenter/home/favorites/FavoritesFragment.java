/*
 * Shows the user's favorite posts in a staggered grid, joining the post list with love data before
 * handing it to the adapter. onViewCreated wires everything: size, scroll, refresh, item-click and
 * activity-result callbacks, then listeners on the posts executor manager and on PostLoveHelper.
 * Three inputs arrive independently: the post list, the love response and the column width. Each
 * arrival calls swapData, which fills the adapter only once all three are present. onDestroyView
 * removes the listeners registered with the post starter, the size observer, the executor manager
 * and the love helper.
 */
package com.selvito.presenter.home.favorites;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.ObserverCompat;
import com.qualarel.helper.SmartActivityResultHelper;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.FavoritesPostsExecutorManager;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.ExPostItemWithLove;
import com.selvito.api.model.FavoritesPostResponse;
import com.selvito.api.model.PostItem;
import com.selvito.api.model.ResponseLoves;
import com.selvito.content.helper.ActivityOptionsCompatList;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.helper.RefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.browse.BrowseActivity;
import com.selvito.presenter.home.favorites.post.PostActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class FavoritesFragment extends BaseFragment {

    /**
     * Set as the tag of the root view in onViewCreated.
     */
    public static final String THIS_TAG = "FAVORITES_FRAGMENT";

    @Inject
    PostsWithLoveAdapter mAdapter;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;
    @ForActivity
    @Inject
    Context mContext;
    @Inject
    Provider<FavoritesPostsExecutorManager> mFavoritesPostsExecutorManagerProvider;
    @Inject
    LoadMoreHelper mLoadMoreHelper;
    @Inject
    PostLoveHelper mPostLoveHelper;
    @Inject
    PullToRefreshHelper mPullToRefreshHelper;
    @InjectView(R.id.favorites_recycle_view)
    RecyclerView mRecyclerView;
    @Inject
    RefreshHelper mRefreshHelper;
    @Inject
    Resources mResources;
    @Inject
    SmartActivityResultHelper mSmartActivityResultHelper;
    /**
     * Injected implementation that launches a post and reports its result back through
     * StartPostResult listeners.
     */
    @Inject
    StartPostActivity mStartPostActivity;

    private StaggeredGridLayoutManager mLayoutManager;
    @InjectView(R.id.favorites_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.favorites_notification_layout)
    FrameLayout mNotificationLayout;

    /**
     * Opaque handle returned by invokeOnSizeListener. It is kept so it can be passed back to
     * removeOnSizeListener in onDestroyView.
     */
    private Object mListener;
    private FavoritesPostsExecutorManager mExecutorManager;
    private StartPostActivity.StartPostResult mStartPostResult;
    /**
     * Each of these three stays absent until its source reports, and swapData fills the adapter
     * only when all three are present. For example, posts that arrive before the first size
     * callback leave the grid empty until the width is known.
     */
    private Optional<Integer> mColumnWidth;
    private Optional<ImmutableList<ExPostItem>> mData;
    private Optional<ResponseLoves> mResponseLoves;

    public static FavoritesFragment getInstance() {
        return new FavoritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return Preconditions.checkNotNull(inflater.inflate(R.layout.fragment_favorites, container, false));
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(THIS_TAG);

        // Reset on every view creation so a recreated view does not reuse inputs from the previous
        // one. All three are then rebuilt from fresh callbacks.
        mColumnWidth = Optional.absent();
        mData = Optional.absent();
        mResponseLoves = Optional.absent();

        mSmartActivityResultHelper.setup(new SmartActivityResultHelper.SmartResultCaptor() {
            @Override
            public boolean capture(int requestCode, int resultCode, @Nullable Intent data) {
                // Claims every result, whatever its request code.
                return true;
            }

            @Override
            public void onSmartResult(int requestCode, int resultCode, @Nullable Intent data) {
                // When the returned data names a post, the grid scrolls to it. indexOf yields -1
                // if the adapter no longer holds that post, and then nothing scrolls.
                Optional<String> postGuidOptional = PostActivity.getPostGuid(data);
                if (postGuidOptional.isPresent()) {
                    final int postItemPosition = Iterables.indexOf(mAdapter.getPosts(), PostItem.P.withPostGuid(postGuidOptional.get()));
                    if (postItemPosition != -1) {
                        mRecyclerView.smoothScrollToPosition(postItemPosition);
                    }
                }
            }
        });

        mStartPostResult = new StartPostActivity.StartPostResult() {
            @Override
            public void onStartPostResult(final int resultCode, @Nullable final Intent data) {
                // Results from the post starter carry no request code of their own, so they are
                // forwarded with 0, which the captor above accepts.
                mSmartActivityResultHelper.onActivityResult(0, resultCode, data);
            }
        };
        // Paired with removeListener in onDestroyView.
        mStartPostActivity.addListener(mStartPostResult);

        mPullToRefreshHelper.onCreate(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mApiLoaderHelper.init(mNotificationLayout, new ApiLoaderHelper.ViewCreator() {
            @Nonnull
            @Override
            public View createView(@Nonnull final LayoutInflater inflater, @Nonnull final ViewGroup viewGroup) {
                // Builds the empty-favorites view, whose browse button opens BrowseActivity.
                final View favoritesEmpty = inflater.inflate(R.layout.favorites_empty, viewGroup, false);
                final View browseButton = favoritesEmpty.findViewById(R.id.favorites_empty_browse_button);
                browseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        startActivity(new Intent(BrowseActivity.newIntent(mContext)));
                    }
                });
                return favoritesEmpty;
            }
        }, new ApiLoaderHelper.DefaultProgressViewCreator(), new ApiLoaderHelper.RefreshCallback() {
            @Override
            public void onApiRefresh() {
                refresh();
            }
        });

        mListener = ObserverCompat.invokeOnSizeListener(mRecyclerView, new ObserverCompat.OnSizeListener() {
            @Override
            public void onSize(final View view, final int width, final int height) {
                // The column width is the measured width divided by the configured column count,
                // using integer division: a 1000-pixel list with 3 columns gives 333. swapData
                // then retries, because the width may have been the last missing input.
                mColumnWidth = Optional.of(width / mResources.getInteger(R.integer.staggered_grid_view_columns));
                swapData();
            }
        });
        // vertical orientation, no gap handling
        mLayoutManager = new StaggeredGridLayoutManager(getResources()
                .getInteger(R.integer.staggered_grid_view_columns),
                1);
        mLayoutManager.setGapStrategy(0);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // Every scroll event rechecks whether more pages are needed. The state-change callback is
        // left empty.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                loadMoreDataIfNeeded();
            }
        });

        mRefreshHelper.register();
        mAdapter.setListener(new PostsWithLoveAdapter.ItemListener() {
            @Override
            public void onStackClick(@Nonnull final ExPostItem post, @Nonnull final View view) {
                final SelvitoApi.StackElement stackElement = new SelvitoApi.StackElement(post.getPostGuid(), post.getStreamGuid(), Optional.<String>absent());
                startActivity(StacksActivity.newIntent(mContext, stackElement, "post"));
            }

            @Override
            public void onCommentsClick(@Nonnull final ExPostItem post, @Nonnull final View view) {
                startActivity(CommentsActivity.newIntent(mContext, post.getPostGuid(), Optional.of(post.getStreamGuid())));
            }

            @Override
            public void onBodyClick(@Nonnull final ExPostItem post, @Nonnull final View view) {
                openPost(post);
            }

            @Override
            public void onPhotoClick(@Nonnull final ExPostItem post, @Nonnull final View view) {
                openPost(post);
            }

            @Override
            public void onHeaderClick(@Nonnull final ArrayList<Pair<View, String>> viewStringList, @Nonnull final String streamGuid) {
                final View sharedElement;
                // The first pair's view becomes the shared element passed to NewStreamActivity,
                // and an empty list passes null. The transition options are still built from the
                // full list.
                if (!viewStringList.isEmpty()) {
                    sharedElement = viewStringList.get(0).first;
                } else {
                    sharedElement = null;
                }
                final Intent intent = NewStreamActivity.newIntent(mContext, streamGuid, "favs", sharedElement);
                final android.support.v4.app.ActivityOptionsCompat activityOptionsCompatList = ActivityOptionsCompatList.makeSceneTransitionAnimation(
                        getActivity(), ImmutableList.copyOf(viewStringList));
                ActivityCompat.startActivity(getActivity(), intent, activityOptionsCompatList.toBundle());
            }

            @Override
            public void onLoveClick(@Nonnull final ExPostItem post, @Nonnull final TextView loveTextView) {
                mPostLoveHelper.onLoveClick(loveTextView, post.getPostGuid(), post.getStreamGuid(), "favs");
            }
        });

        // The manager is taken from the provider only here, after the callbacks above are set.
        // Until this line mExecutorManager is null, which is why the load-more methods check it.
        mExecutorManager = mFavoritesPostsExecutorManagerProvider.get();

        mPullToRefreshHelper.setupDataLoader(mExecutorManager);
        mExecutorManager.register(new ListenerCallback<FavoritesPostResponse>() {
            @Override
            public void onError(@Nonnull final Throwable throwable) {
                // On error the post list is dropped, so swapData's else branch clears the adapter.
                // dataLoaded is called directly here because that branch does not call it.
                mApiLoaderHelper.showErrorWithUnauthorizedView(throwable, R.layout.error_favourites_layout, R.id.error_view_button);
                mData = Optional.absent();
                swapData();
                mPullToRefreshHelper.dataLoaded();
            }

            @Override
            public void onNewData(@Nonnull final FavoritesPostResponse favoritesPostResponse) {
                // Stores the latest post list. swapData shows it only if the loves and the column
                // width are already known.
                mData = Optional.of(favoritesPostResponse.getExPosts());
                swapData();
            }
        });

        mPostLoveHelper.register(new ListenerCallback<ResponseLoves>() {
            @Override
            public void onError(@Nonnull final Throwable throwable) {
                // Mirrors the posts error path: losing the love data also empties the grid,
                // because swapData needs all three inputs.
                mApiLoaderHelper.showError(throwable);
                mResponseLoves = Optional.absent();
                swapData();
                mPullToRefreshHelper.dataLoaded();
            }

            @Override
            public void onNewData(@Nonnull final ResponseLoves responseLoves) {
                mResponseLoves = Optional.of(responseLoves);
                swapData();
            }
        });
    }

    /**
     * Joins each post with its love data through ExPostItemWithLove.transform and swaps the result
     * in with the known column width. If any input is absent it clears the adapter instead. For
     * example, with posts and width known but loves still absent, the grid stays empty.
     */
    private void swapData() {
        if (mData.isPresent() && mColumnWidth.isPresent() && mResponseLoves.isPresent()) {
            final ImmutableList<ExPostItem> data = mData.get();
            final ResponseLoves responseLoves = mResponseLoves.get();
            final ImmutableList<ExPostItemWithLove> exPostItemWithLove = FluentIterable.from(data)
                    .transform(ExPostItemWithLove.transform(responseLoves)).toList();
            mAdapter.swapData(exPostItemWithLove, mColumnWidth.get());
            // Passes whether any posts came back, so an empty result is reported differently from
            // a non-empty one.
            mApiLoaderHelper.showDataLoaded(!data.isEmpty());
            mPullToRefreshHelper.dataLoaded();
            // Checked right after each swap, not only on scroll, so more data can be requested
            // without the user scrolling.
            loadMoreDataIfNeeded();
        } else {
            mAdapter.clearData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The result helper starts after super.onStart and stops before super.onStop, so it is
        // active only while the fragment is started.
        mSmartActivityResultHelper.onStart();
    }

    @Override
    public void onStop() {
        mSmartActivityResultHelper.onStop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only when the refresh helper reports that it should.
        if (mRefreshHelper.isShouldRefresh()) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches these listeners before super.onDestroyView. This relies on onViewCreated having
        // set mExecutorManager, since it is used without a null check.
        mStartPostActivity.removeListener(mStartPostResult);
        ObserverCompat.removeOnSizeListener(mRecyclerView, mListener);
        mExecutorManager.unregister();
        mPostLoveHelper.unregister();
        super.onDestroyView();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Adds a FavoritesFragmentModule built with this fragment to the module list returned by
        // BaseFragment.
        modules.add(new FavoritesFragmentModule(this));
        return modules;
    }

    protected void loadMoreDataIfNeeded() {
        // Loads more only when the manager exists and LoadMoreHelper judges, from the layout
        // manager and the adapter, that more is needed.
        if (mExecutorManager != null && mLoadMoreHelper.isNeedLoadMore(mLayoutManager, mAdapter)) {
            loadMoreData();
        }
    }

    protected void loadMoreData() {
        if (mExecutorManager != null) {
            // loadMoreIfCan leaves the decision about whether another page can be fetched to the
            // manager.
            mExecutorManager.loadMoreIfCan();
        }
    }

    protected void refresh() {
        // Puts the pull-to-refresh helper into its downloading state before the request. Unlike
        // the load-more methods there is no null check, so this relies on onViewCreated having set
        // mExecutorManager.
        mPullToRefreshHelper.startDownloading();
        mExecutorManager.refresh();
    }

    protected void openPost(final ExPostItem post) {
        // Body clicks and photo clicks both land here, and only the post GUID is passed to the
        // starter.
        mStartPostActivity.startPost(post.getPostGuid());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Contract for launching a post screen: startPost opens a post by GUID, and registered
     * StartPostResult listeners receive its result code and data.
     */
    public interface StartPostActivity {

        void addListener(@Nonnull StartPostResult startPostResult);

        void removeListener(@Nonnull StartPostResult startPostResult);

        void startPost(@Nonnull String postGuid);

        interface StartPostResult {
            void onStartPostResult(int resultCode, @Nullable Intent data);
        }

    }
}
