/*
 * Shows a user's upload or heart stack of posts in a staggered grid and turns presenter events
 * into screen changes. newInstance stores the user guid and the stack kind as arguments, and
 * onCreateView reads them back to pick a presenter. onViewCreated then wires the views to that
 * presenter's observables and opens other activities when it emits. Click callbacks from the post
 * list come back through the NewPostsItemListener methods and go to the same presenter. getModules
 * adds UploadsFragmentModule, so the graph can hand out this fragment as its Fragment, its
 * listener and its lifecycle source.
 */
package com.selvito.presenter.stack;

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
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.PostWithStreamAndReference;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.home.newtrending.NewPostsAdapter;
import com.selvito.presenter.home.newtrending.NewPostsItemListener;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class UploadsFragment extends BaseFragment implements NewPostsItemListener {

    private static final String ARG_USER_GUID = "arg_user_guid";
    private static final String ARG_ID_UPLOAD_STACK = "arg_is_upload_stack";

    /**
     * Assigned by UploadsFragment$$ViewInjector.inject and set back to null by its reset, as are
     * progressView and errorView.
     */
    @InjectView(R.id.uploads_recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.uploads_progress_view)
    ProgressBar progressView;
    @InjectView(R.id.uploads_error_view_group)
    FrameLayout errorView;
    /**
     * Qualified with ForActivity, so it matches only the ForActivity-qualified Context binding.
     */
    @Inject
    @ForActivity
    Context context;
    @Inject
    Resources resources;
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
    TitleSetter titleSetter;

    /**
     * Chosen in onCreateView from the arguments; every observable in onViewCreated and every click
     * method below reads it, so none of them may run before onCreateView.
     */
    private StandardStackPresenter.BaseStackPresenter presenter;
    /**
     * Kept as a field because the load-more filter checks it on every scroll event.
     */
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Set in onCreateView and read in onViewCreated to pick the action bar title: true picks the
     * upload string, false picks the heart string.
     */
    private boolean isUploadStack;

    /**
     * userGuid may be null and is stored as it is; for example, newInstance(null, true) gives a
     * fragment whose presenter is requested with a null user and the upload flag.
     */
    public static UploadsFragment newInstance(@Nullable String userGuid, boolean idUploadStack) {
        final UploadsFragment fragment = new UploadsFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_USER_GUID, userGuid);
        args.putBoolean(ARG_ID_UPLOAD_STACK, idUploadStack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is null unless arguments were set, as newInstance does, and this method
        // would then throw; a missing boolean key reads as false.
        final Bundle arguments = getArguments();
        isUploadStack = arguments.getBoolean(ARG_ID_UPLOAD_STACK);
        final String userId = arguments.getString(ARG_USER_GUID);
        // The presenter must exist before onViewCreated, which subscribes to it right after this
        // view is returned.
        presenter = standardStackPresenter.getPresenterFor(userId, isUploadStack);
        return inflater.inflate(R.layout.fragment_uploads, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleSetter.setActionBarTitle(getString(isUploadStack ? R.string.profile_stacks_upload_item : R.string.profile_stacks_heart_item));
        // The column count comes from resources, so it can differ by device configuration, and it
        // is reused below to size the items.
        final int numberOfColumns = resources.getInteger(R.integer.staggered_grid_view_columns);
        layoutManager = new StaggeredGridLayoutManager(numberOfColumns, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE tells the staggered layout not to move items to fill gaps that open
        // while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setItemAnimator(new MyItemAnimator());
        recycleView.setAdapter(adapter);
        getAnalytics().openUserUploadsFragment();

        // item width is the view width split across the columns
        MoreViewObservables.viewWidth(view)
                .compose(lifecycleMainObservable.<Integer>bindLifecycle())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer viewWidth) {
                        // Integer division drops the remainder: a 1080-pixel view with 2 columns
                        // gives 540, and a 1081-pixel view also gives 540.
                        return viewWidth / numberOfColumns;
                    }
                })
                .subscribe(presenter.itemWidthObserver());

        // The same errorAction both shows errors in errorView and reports taps on it, so the two
        // streams below are wired to one object.
        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(errorView);
        // startWith(null) gives the action a null before any real error arrives;
        // distinctUntilChanged then drops any value equal to the one before it, so the same
        // Throwable, or two nulls in a row, is delivered once.
        presenter.errorObservable()
                .compose(lifecycleMainObservable.<Throwable>bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);
        errorAction.errorClickObservable()
                .subscribe(presenter.errorClickAction());
        // Each Boolean from the presenter fades progressView in or out, with View.INVISIBLE given
        // as the hidden state.
        presenter.progressVisibleObservable()
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(fadeAnimationHelper.visibilityAction(progressView, View.INVISIBLE));
        // The scroll events carry no data used here; each one only triggers a fresh isNeedLoadMore
        // check, so a single scroll can send several load-more requests to the presenter while the
        // check stays true.
        MoreViewObservables.scroll(recycleView)
                .filter(new Func1<MoreViewObservables.RecyclerScrollEvent, Boolean>() {
                    @Override
                    public Boolean call(MoreViewObservables.RecyclerScrollEvent velocity) {
                        return loadMoreHelper.isNeedLoadMore(layoutManager, adapter);
                    }
                })
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.postsLoadMoreAction());
        // The adapter is itself the Observer of post lists, so each emitted list goes straight to
        // it.
        presenter.postsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(adapter);

        presenter.displayStackObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        // The third stack value is left absent; the post's reference is passed to
                        // StacksActivity separately.
                        final SelvitoApi.StackElement stackElement = new SelvitoApi.StackElement(post.postId(), post.streamId(), Optional.absent());
                        startActivity(StacksActivity.newIntent(context, stackElement, post.reference()));
                    }
                });
        presenter.displayCelebrityObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostItemWithSharedElements>() {
                    @Override
                    public void call(PostItemWithSharedElements postItemWithSharedElements) {
                        final HashMap<String, ViewKeeper> hashMap = postItemWithSharedElements.viewKeeperHashMap();
                        View mainView = null;
                        final List<Pair<View, String>> sharedElements = new ArrayList<>();
                        // Each map entry becomes a pair of view and transition name for the
                        // shared-element transition.
                        for (Map.Entry<String, ViewKeeper> viewEntry : hashMap.entrySet()) {
                            final View view = viewEntry.getValue().getView(View.class);
                            // mainView ends as the view of the last entry visited, and HashMap
                            // iteration order is not insertion order, so with several entries the
                            // map decides which view that is; with an empty map mainView stays
                            // null and the transition list is empty.
                            mainView = view;
                            final String name = viewEntry.getKey();
                            sharedElements.add(Pair.create(view, name));
                        }
                        // The shared-element bundle goes to ActivityCompat.startActivity with the
                        // current activity; NewStreamActivity receives the stream id, the literal
                        // "stream" and mainView.
                        ActivityCompat.startActivity(getActivity(), NewStreamActivity.newIntent(context, postItemWithSharedElements.postItem().streamId(), "stream", mainView), ActivityOptionsCompatList.makeSceneTransitionAnimation(getActivity(), ImmutableList.copyOf(sharedElements)).toBundle());

                    }
                });

        presenter.moreActionWithManagedInfoObservable()
                .compose(lifecycleMainObservable.<MoreDataWithManagedInfo>bindLifecycle())
                .subscribe(new Action1<MoreDataWithManagedInfo>() {

                    @Override
                    public void call(MoreDataWithManagedInfo moreDataWithManagedInfo) {
                        // The helper receives the post id, the stream id, the view held by the
                        // ViewKeeper at click time and the managed flag.
                        postItemListenerHelper.onMoreClick(moreDataWithManagedInfo.postId(),
                                moreDataWithManagedInfo.streamId(),
                                moreDataWithManagedInfo.viewKeeper().getView(View.class),
                                moreDataWithManagedInfo.isManaged());
                    }
                });
        postItemListenerHelper.showPopupObservable()
                .compose(lifecycleMainObservable.<PopupMenu>bindLifecycle())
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
                        // Optional.of throws NullPointerException when streamId is null, so
                        // comments only open for posts that carry a stream id; the same holds for
                        // PostActivity below.
                        startActivity(CommentsActivity.newIntent(context, post.postId(), Optional.of(post.streamId())));
                    }
                });

        presenter.displayPostAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference postWithStreamAndReference) {
                        startActivity(PostActivity.newIntent(context, postWithStreamAndReference.postId(), Optional.of(postWithStreamAndReference.streamId()), postWithStreamAndReference.reference()));
                    }
                });
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // The base modules come first and UploadsFragmentModule is appended, giving the graph this
        // fragment as its Fragment, its NewPostsItemListener and the source of its lifecycle
        // provider.
        final List<Object> modules = super.getModules();
        modules.add(new UploadsFragmentModule(this));
        return modules;
    }


    /**
     * The six listener methods hand back the presenter's observers, so calling any of them before
     * onCreateView throws NullPointerException.
     */
    @Nonnull
    @Override
    public Observer<? super PostItem> clickLoveAction() {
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

    /**
     * Forwards to the presenter's clicksCelebrityAction.
     */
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
}
