/*
 * Shows a user's posts in a staggered grid and routes post actions to other screens. newInstance
 * stores the user guid in the arguments, and onCreateView turns that guid into a presenter from
 * StandardStackPresenter. onViewCreated then connects the presenter's observables to the recycler,
 * progress, error and empty views, each bound through LifecycleMainObservable. Item clicks reach
 * the presenter through the NewPostsItemListener methods, and presenter events open the stacks,
 * stream, comments or post activities. The header offset is derived from the first visible grid
 * position and is repositioned on every scroll.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.ViewKeeper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewObservables;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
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
import com.selvito.presenter.base.header.OffsetFragment;
import com.selvito.presenter.base.header.OffsetHeaderFragmentHelper;
import com.selvito.presenter.home.newtrending.NewPostsAdapter;
import com.selvito.presenter.home.newtrending.NewPostsItemListener;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;
import com.selvito.presenter.stack.StandardStackPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observer;
import rx.android.view.ViewActions;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements OffsetFragment so the header helper can ask this fragment for its scroll offset
 * through calculateOffset.
 */
public class HeartsFragment extends BaseFragment implements NewPostsItemListener, OffsetFragment {

    /**
     * Key for the user guid in the arguments Bundle; newInstance writes it and onCreateView reads
     * it.
     */
    private static final String ARG_USER_GUID = "arg_user_guid";
    /**
     * View fields are package-private so the ViewInjector in this package can assign them
     * directly; they are null until that runs.
     */
    @InjectView(R.id.uploads_recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.uploads_progress_view)
    ProgressBar progressView;
    @InjectView(R.id.uploads_error_view_group)
    FrameLayout errorView;
    @InjectView(R.id.empty_view)
    View emptyView;

    /**
     * Injected fields are non-private because HeartsFragment$$InjectAdapter assigns them directly.
     */
    @Inject
    Resources resources;
    @ForActivity
    @Inject
    Context context;

    @Inject
    StandardStackPresenter standardStackPresenter;
    @Inject
    NewPostsAdapter adapter;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;
    @Inject
    ErrorActionProvider errorActionProvider;
    @Inject
    FadeAnimationHelper fadeAnimationHelper;
    @Inject
    LoadMoreHelper loadMoreHelper;
    @Inject
    PostItemListenerHelper postItemListenerHelper;
    @Inject
    OffsetHeaderFragmentHelper offsetHeaderFragmentHelper;

    /**
     * Created in onViewCreated; setupHeaderPosition and calculateOffset both read it, so calling
     * either before then fails on null.
     */
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Set in onCreateView; every subscription in onViewCreated and every click method below goes
     * through it, so all of them need onCreateView to have run first.
     */
    private StandardStackPresenter.BaseStackPresenter presenter;
    @Inject
    StaggeredHelper mStaggeredHelper;

    /**
     * The guid may be null and is stored as is; onCreateView reads these arguments, so a fragment
     * built without them has no Bundle to read there.
     */
    public static HeartsFragment newInstance(@Nullable String userGuid) {
        final HeartsFragment uploadsFragment = new HeartsFragment();
        final Bundle arg = new Bundle();
        arg.putString(ARG_USER_GUID, userGuid);
        uploadsFragment.setArguments(arg);
        return uploadsFragment;
    }

    public HeartsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String userGuid = getArguments().getString(ARG_USER_GUID);
        // The presenter is taken from StandardStackPresenter by the guid before the view exists,
        // so onViewCreated can subscribe to it right away.
        presenter = standardStackPresenter.getPresenterFor(userGuid, false);
        return inflater.inflate(R.layout.fragment_uploads, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The column count comes from an integer resource, so it can differ by configuration; it
        // drives both the layout manager and the item width below.
        final int numberOfColumns = resources.getInteger(R.integer.staggered_grid_view_columns);
        layoutManager = new StaggeredGridLayoutManager(numberOfColumns, StaggeredGridLayoutManager.VERTICAL);
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setItemAnimator(new MyItemAnimator());
        recycleView.setAdapter(adapter);
        adapter.setShowEmptyHeader();
        getAnalytics().openUserUploadsFragment();

        // Each measured view width is divided by the column count to give one item width. For
        // example, a 1080-pixel view with 2 columns yields 540, which the presenter receives;
        // integer division drops any remainder.
        MoreViewObservables.viewWidth(view)
                .compose(lifecycleMainObservable.bindLifecycle())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer viewWidth) {
                        return viewWidth / numberOfColumns;
                    }
                })
                .subscribe(presenter.itemWidthObserver());

        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(errorView);
        // startWith null pushes an initial no-error value before any real error.
        // distinctUntilChanged then drops repeats of an equal value, so an error equal to the last
        // one, or a second null, reaches the error action only once.
        presenter.errorObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);
        // Clicks on the error view are forwarded to the presenter's error-click observer.
        errorAction.errorClickObservable().subscribe(presenter.errorClickAction());

        // The fade helper animates progress visibility and uses INVISIBLE for the hidden state, so
        // the progress view keeps its layout space.
        presenter.progressVisibleObservable().compose(lifecycleMainObservable.bindLifecycle()).subscribe(fadeAnimationHelper.visibilityAction(progressView, View.INVISIBLE));


        // The filter calls setupHeaderPosition on every scroll event as a side effect. It then
        // passes an event on only when LoadMoreHelper reports that more posts are needed, so only
        // those events reach postsLoadMoreAction.
        MoreViewObservables.scroll(recycleView)
                .filter(new Func1<MoreViewObservables.RecyclerScrollEvent, Boolean>() {
                    @Override
                    public Boolean call(MoreViewObservables.RecyclerScrollEvent recyclerScrollEvent) {
                        setupHeaderPosition();
                        return loadMoreHelper.isNeedLoadMore(layoutManager, adapter);
                    }
                })
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.postsLoadMoreAction());

        // The adapter itself is the observer that receives the post list.
        presenter.postsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(adapter);

        // Each Boolean emitted here shows or hides the empty view.
        presenter.emptyObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setVisibility(emptyView));

        presenter.displayStackObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        // Builds a stack element from the post and stream ids with an absent third
                        // value, then opens the stacks screen with the post's reference.
                        SelvitoApi.StackElement stackElement = new SelvitoApi.StackElement(post.postId(),
                                post.streamId(), Optional.<String>absent());
                        startActivity(StacksActivity.newIntent(context, stackElement, post.reference()));
                    }
                });

        presenter.displayCelebrityObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostItemWithSharedElements>() {
                    @Override
                    public void call(PostItemWithSharedElements postItemWithSharedElements) {
                        final HashMap<String, ViewKeeper> hashMap = postItemWithSharedElements.viewKeeperHashMap();

                        // Each map entry becomes a pair of the view its ViewKeeper holds and the
                        // entry's key.
                        final List<Pair<View, String>> sharedElements = new ArrayList<>();
                        // lastView ends up as the view of whichever entry the HashMap yields last,
                        // and that order is unspecified. An empty map leaves lastView null and the
                        // list of pairs empty.
                        View lastView = null;
                        for (Map.Entry<String, ViewKeeper> entry : hashMap.entrySet()) {
                            final View sharedView = entry.getValue().getView(View.class);
                            lastView = sharedView;
                            sharedElements.add(new Pair<>(sharedView, entry.getKey()));

                        }

                        // Opens the stream activity for the post's stream, with transition options
                        // built from the collected pairs.
                        ActivityCompat.startActivity(getActivity(),
                              NewStreamActivity.newIntent(context, postItemWithSharedElements.postItem().streamId(), "stream", lastView),
                              ActivityOptionsCompatList.makeSceneTransitionAnimation(getActivity(), ImmutableList.copyOf(sharedElements)).toBundle()
                      );


                    }
                });

        presenter.moreActionWithManagedInfoObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<MoreDataWithManagedInfo>() {
                    @Override
                    public void call(MoreDataWithManagedInfo moreDataWithManagedInfo) {
                        postItemListenerHelper.onMoreClick(moreDataWithManagedInfo.postId(),
                                moreDataWithManagedInfo.streamId(),
                                moreDataWithManagedInfo.viewKeeper().getView(View.class),
                                moreDataWithManagedInfo.isManaged());
                    }
                });

        // Popups come from postItemListenerHelper rather than from the presenter, and each one is
        // shown as it arrives while the view is bound.
        postItemListenerHelper.showPopupObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PopupMenu>() {
                    @Override
                    public void call(PopupMenu popupMenu) {
                        popupMenu.show();
                    }
                });

        presenter.displayCommentsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        // The comments screen always receives the stream id as a present value.
                        startActivity(CommentsActivity.newIntent(context, post.postId(), Optional.of(post.streamId())));
                    }
                });
        presenter.displayPostAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        // The post screen gets the stream id and also the post's reference, which
                        // the comments screen does not get.
                        startActivity(PostActivity.newIntent(context, post.postId(), Optional.of(post.streamId()), post.reference()));
                    }
                });
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Extends the module list returned by BaseFragment with one module built around this
        // fragment, instead of replacing that list.
        List<Object> modules = super.getModules();
        modules.add(new HeartsFragmentModule(this));
        return modules;
    }


    @Nonnull
    @Override
    public Observer<? super PostItem> clickLoveAction() {
        // Each click method hands out the presenter's own observer, so these methods depend on
        // presenter already being set.
        return presenter.clickLoveAction();
    }

    @Nonnull
    @Override
    public Observer<? super PostItem> clickContentAction() {
        return presenter.clickContentAction();
    }

    @Nonnull
    @Override
    public Observer<? super PostItem> clickCommentsAction() {
        return presenter.clickCommentsAction();
    }

    @Nonnull
    @Override
    public Observer<? super PostItem> clickStackAction() {
        return presenter.clickStackAction();
    }

    @Nonnull
    @Override
    public Observer<? super PostItemWithSharedElements> clickCelebrityAction() {
        return presenter.clicksCelebrityAction();
    }

    @Nonnull
    @Override
    public Observer<? super PostItemWithView> clickMoreAction() {
        return presenter.clickMoreAction();
    }

    /**
     * Repositions the header from the first visible staggered position and the recycler; the
     * scroll filter in onViewCreated calls it.
     */
    private void setupHeaderPosition() {
        offsetHeaderFragmentHelper.setupHeaderPosition(this,
                mStaggeredHelper.getFirstVisiblePosition(layoutManager),
                recycleView);
    }

    @Override
    public int calculateOffset() {
        // Uses the same inputs as setupHeaderPosition, so the offset reported and the header
        // placement agree for the same scroll state.
        return offsetHeaderFragmentHelper.calculateOffset(
                mStaggeredHelper.getFirstVisiblePosition(layoutManager),
                recycleView);
    }
}
