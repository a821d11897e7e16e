/*
 * Screen that shows trending posts in a staggered grid, with pull-to-refresh, an error panel, a
 * dismissible snack bar view and native ads. Injected helpers arrive through
 * NewTrendingFragment$$InjectAdapter and the views through NewTrendingFragment$$ViewInjector.
 * onViewCreated then wires RxJava streams in both directions: view events such as refresh, width,
 * scrolling near the end and error clicks feed presenter observers, while presenter streams for
 * posts, progress, errors and navigation requests drive the adapter and start other activities.
 * Most of these streams are composed with lifecycleMainObservable.bindLifecycle(). Row clicks come
 * back through the NewPostsItemListener methods, which pass the presenter's observers through
 * unchanged.
 */
package com.selvito.presenter.home.newtrending;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.VisibilityHelper;
import com.qualarel.rx.ViewKeeper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewActions;
import com.qualarel.rx.android.MoreViewObservables;
import com.facebook.ads.NativeAd;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.ads.FacebookAdsPresenter;
import com.selvito.api.SelvitoApi;
import com.selvito.content.AppPreferences;
import com.selvito.content.helper.ActivityOptionsCompatList;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.StaggeredHelper;
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.PostWithStreamAndReference;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.interests.filter.categories.FilterCategoriesActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class NewTrendingFragment extends BaseFragment implements NewPostsItemListener {
    public static final String THIS_TAG = "TrendingFragment";

    /**
     * The fields are package-private because NewTrendingFragment$$InjectAdapter assigns them
     * directly; a rename or type change here must match that class.
     */
    @Inject
    Resources resources;
    @Inject
    StaggeredHelper staggeredHelper;
    /**
     * Activity-qualified Context, used to build every Intent this screen starts.
     */
    @Inject
    @ForActivity
    Context context;
    @Inject
    AppPreferences appPreferences;
    @Inject
    VisibilityHelper visibilityHelper;
    @Inject
    NewTrendingPresenter presenter;
    @Inject
    NewPostsAdapter adapter;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;
    @Inject
    ErrorActionProvider errorActionProvider;
    @Inject
    LoadMoreHelper loadMoreHelper;
    @Inject
    PostItemListenerHelper postItemListenerHelper;
    @Inject
    FacebookAdsPresenter adsPresenter;

    /**
     * Assigned by NewTrendingFragment$$ViewInjector.inject, which throws if any of these ids is
     * absent from the inflated layout.
     */
    @InjectView(R.id.new_trending_fragment_recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.new_trending_fragment_error_view_group)
    FrameLayout errorView;
    @InjectView(R.id.new_trending_snackbar)
    View snackBar;
    @InjectView(R.id.new_trending_fragment_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in onViewCreated and read later by the load-more filter and hideSnackIfNeeded, so it
     * is null before the view exists.
     */
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Returns a plain instance with no arguments Bundle, because the fragment reads all of its
     * state from injection and the presenter.
     */
    public static NewTrendingFragment getInstance() {
        return new NewTrendingFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_trending, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call onCreateOptionsMenu is never invoked, and the filters menu item would
        // not appear.
        setHasOptionsMenu(true);

        // The column count serves both as the grid span count and as the divisor for item width,
        // so the resource must be nonzero or the width mapping throws ArithmeticException.
        final int numberOfColumns = resources.getInteger(R.integer.staggered_grid_view_columns);

        layoutManager = new StaggeredGridLayoutManager(numberOfColumns, LinearLayoutManager.VERTICAL);
        // This gap strategy allows the layout manager to move items between columns to fill gaps
        // that open in the staggered grid.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setItemAnimator(new MyItemAnimator());
        recycleView.setAdapter(adapter);
        // Every scroll callback re-checks the snack bar, so it hides as soon as the grid leaves
        // its first item.
        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                hideSnackIfNeeded();
            }
        });

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_dark,
                R.color.holo_green_dark,
                R.color.holo_orange_dark,
                R.color.holo_red_dark);

        // A pull-to-refresh gesture is forwarded to the presenter, which decides what to reload.
        MoreViewObservables.swipeRefreshLayoutRefresh(swipeRefreshLayout)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.refreshAction());

        // snack bar
        visibilityHelper.setup(snackBar, View.GONE);
        // Only a press on a visible snack bar is consumed. It hides the bar and saves
        // setAnimateActionButtons(false) so the choice persists. Other events, and touches while
        // the bar is hidden, return false and fall through.
        snackBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && visibilityHelper.getVisibility() == View.VISIBLE) {
                    visibilityHelper.setVisibility(View.GONE, true);
                    appPreferences.edit()
                            .setAnimateActionButtons(false)
                            .commit();
                    return true;
                }
                return false;
            }
        });

        // Each reported root width is divided by the column count to get one item's width; for
        // example 1080 px over 3 columns gives 360, and 1000 over 3 gives 333 because integer
        // division drops the remainder.
        MoreViewObservables.viewWidth(view)
                .compose(lifecycleMainObservable.bindLifecycle())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(final Integer viewWidth) {
                        return viewWidth / numberOfColumns;
                    }
                })
                .subscribe(presenter.itemWidthObserver());

        // The same errorAction both renders errors into errorView and reports clicks on that view
        // back to the presenter.
        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(errorView);
        // startWith(null) gives the error view an initial value before the presenter reports
        // anything; distinctUntilChanged then drops consecutive equal values, such as a second
        // null or the same Throwable instance twice.
        presenter.errorObservable()
                .compose(lifecycleMainObservable.<Throwable>bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);
        errorAction.errorClickObservable()
                .subscribe(presenter.errorClickAction());

        // Presenter progress drives the swipe layout's refreshing spinner, which covers both the
        // pull gesture and loads that the presenter starts itself.
        presenter.progressVisibleObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(MoreViewActions.setSwipeViewRefreshing(swipeRefreshLayout));

        // The adapter itself is the observer of the post lists, so each emission replaces or
        // extends what the grid shows.
        presenter.postsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(adapter);

        // The filter runs on every scroll event, and any event for which loadMoreHelper reports
        // that more items are needed reaches postsLoadMoreAction.
        MoreViewObservables.scroll(recycleView)
                .filter(new Func1<MoreViewObservables.RecyclerScrollEvent, Boolean>() {
                    @Override
                    public Boolean call(final MoreViewObservables.RecyclerScrollEvent recyclerScrollEvent) {
                        return loadMoreHelper.isNeedLoadMore(layoutManager, adapter);
                    }
                })
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.postsLoadMoreAction());

        // Opens the stack screen for a post; the StackElement is built with an absent third value.
        presenter.displayStackObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(final PostWithStreamAndReference post) {
                        SelvitoApi.StackElement stackElement = new SelvitoApi.StackElement(post.postId(),
                                post.streamId(), Optional.<String>absent());
                        startActivity(StacksActivity.newIntent(context, stackElement, post.reference()));
                    }
                });

        presenter.displayCelebrityObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostItemWithSharedElements>() {
                    @Override
                    public void call(final PostItemWithSharedElements postItemWithSharedElements) {
                        // Each map entry becomes a pair of a view and its transition name; avatar
                        // ends up as the view of whichever entry the HashMap iterates last.
                        final HashMap<String, ViewKeeper> viewKeeperMap = postItemWithSharedElements.viewKeeperHashMap();
                        final List<Pair<View, String>> objects = new ArrayList<>();
                        View avatar = null;
                        for (final Map.Entry<String, ViewKeeper> entry : viewKeeperMap.entrySet()) {
                            final View viewKeeper = entry.getValue().getView(View.class);
                            avatar = viewKeeper;
                            objects.add(new Pair<View, String>(viewKeeper, entry.getKey()));
                        }
                        // When there is at least one shared view, the stream screen opens with a
                        // scene-transition animation built from every pair; an empty map falls
                        // back to a plain startActivity with a null avatar.
                        if (avatar != null) {
                            ActivityCompat.startActivity(getActivity(), NewStreamActivity.newIntent(context,
                                    postItemWithSharedElements.postItem().streamId(),
                                    "stream", avatar),
                                    ActivityOptionsCompatList
                                            .makeSceneTransitionAnimation(getActivity(), ImmutableList.copyOf(objects))
                                            .toBundle());
                        } else {
                            startActivity(NewStreamActivity.newIntent(context,
                                    postItemWithSharedElements.postItem().streamId(),
                                    "stream", avatar));
                        }
                    }
                });

        // More-button requests go to postItemListenerHelper together with the anchor view and the
        // isManaged flag; the popup menus that the helper emits are shown by the subscription
        // below.
        presenter.moreActionWithManagedInfoObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<MoreDataWithManagedInfo>() {
                    @Override
                    public void call(final MoreDataWithManagedInfo moreDataWithManagedInfo) {
                        postItemListenerHelper.onMoreClick(moreDataWithManagedInfo.postId(),
                                moreDataWithManagedInfo.streamId(),
                                moreDataWithManagedInfo.viewKeeper().getView(View.class),
                                moreDataWithManagedInfo.isManaged());
                    }
                });

        postItemListenerHelper.showPopupObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PopupMenu>() {
                    @Override
                    public void call(final PopupMenu popupMenu) {
                        popupMenu.show();
                    }
                });

        presenter.displayCommentsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(final PostWithStreamAndReference post) {
                        // Optional.of throws NullPointerException on a null argument, so the post
                        // must carry a non-null stream id.
                        startActivity(CommentsActivity.newIntent(context, post.postId(), Optional.of(post.streamId())));
                    }
                });

        presenter.displayPostAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(final PostWithStreamAndReference post) {
                        // Opens the single post screen with the same non-null stream-id
                        // requirement as the comments screen.
                        startActivity(TrendingPostActivity.newIntent(context, post.postId(), Optional.of(post.streamId())));
                    }
                });

        // NATIVE ADS
        adsPresenter.adObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<ImmutableList<NativeAd>>() {
                    @Override
                    public void call(ImmutableList<NativeAd> ads) {
                        // Each batch of ads is logged to analytics before the adapter receives the
                        // batch for display.
                        getAnalytics().showAd("trending", "");
                        adapter.bindAds(ads);
                    }
                });

        adsPresenter.adClickObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Only analytics is recorded here; the click itself is handled inside the
                        // ads presenter.
                        getAnalytics().clickAd("trending", "");
                    }
                });
    }


    /**
     * Hides the snack bar whenever the first visible grid position is not 0; position 0 leaves it
     * unchanged and position 4 hides it, with true as the second argument.
     */
    private void hideSnackIfNeeded() {
        if (staggeredHelper.getFirstVisiblePosition(layoutManager) != 0) {
            visibilityHelper.setVisibility(View.GONE, true);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The trending menu is inflated after super, so its items are added to whatever the base
        // fragment inflated.
        inflater.inflate(R.menu.trending_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the filters item is handled here and consumed with true; any other id goes to
        // super.
        switch (item.getItemId()) {
            case R.id.trending_menu_filters:
                startActivity(FilterCategoriesActivity.newIntent(context));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // The parent's module list is extended with this screen's NewTrendingFragmentModule, so
        // super.getModules must return a mutable list.
        final List<Object> modules = super.getModules();
        modules.add(new NewTrendingFragmentModule(this));
        return modules;
    }

    /**
     * Each NewPostsItemListener method returns the presenter's observer unchanged, so click
     * handling lives in NewTrendingPresenter and this class only routes it.
     */
    @Override
    @Nonnull
    public Observer<? super PostItem> clickLoveAction() {
        return presenter.clickLoveAction();
    }

    @Override
    @Nonnull
    public Observer<? super PostItem> clickContentAction() {
        return presenter.clickContentAction();
    }

    @Override
    @Nonnull
    public Observer<? super PostItem> clickCommentsAction() {
        return presenter.clickCommentsAction();
    }

    @Override
    @Nonnull
    public Observer<? super PostItem> clickStackAction() {
        return presenter.clickStackAction();
    }

    @Override
    @Nonnull
    public Observer<? super PostItemWithSharedElements> clickCelebrityAction() {
        return presenter.clickCelebrityAction();
    }

    @Override
    @Nonnull
    public Observer<? super PostItemWithView> clickMoreAction() {
        return presenter.clickMoreAction();
    }
}
