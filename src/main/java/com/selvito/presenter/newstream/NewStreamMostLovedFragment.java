/*
 * Shows a stream's most-loved fan content in a staggered grid and routes user actions through a
 * presenter. onCreateView reads the stream id and reference that newInstance stored in the
 * arguments, picks the presenter for that pair, then inflates the layout and binds its views.
 * onViewCreated connects view events such as navigation, width, clicks and scrolling to the
 * presenter's observers. It also sends the presenter's observables to the adapter, to the progress
 * and error views and to intents for other activities, mostly bound to the lifecycle. The listener
 * methods forward the adapter's item clicks to the same presenter. All of them need the presenter
 * set in onCreateView.
 */
package com.selvito.presenter.newstream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewObservables;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.PostWithStreamAndReference;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.stream.post.upload.UploadPostActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observer;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observers.Observers;

/**
 * Acts both as the screen and as the click listener for its adapter's items, forwarding most
 * listener calls to the presenter.
 */
public class NewStreamMostLovedFragment extends BaseFragment implements NewStreamPostListener, FansAdapter.Listener {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String ARG_STREAM_ID = "stream_id";
    private static final String ARG_REFERENCE = "reference";

    @Inject
    NavUpClickListener navUpClickListener;
    @Inject
    PostItemListenerHelper postItemListenerHelper;
    @Inject
    FansAdapter fansAdapter;
    @Inject
    NewStreamPresenters newStreamPresenters;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;
    @Inject
    ErrorActionProvider errorActionProvider;
    @Inject
    LoadMoreHelper loadMoreHelper;
    /**
     * The ForActivity qualifier selects the activity-level Context, which is used to build every
     * Intent started from this fragment.
     */
    @Inject
    @ForActivity
    Context context;
    @Inject
    FadeAnimationHelper fadeAnimationHelper;

    @InjectView(R.id.fragment_most_loved_toolbar)
    Toolbar toolbar;

    @InjectView(R.id.fragment_most_loved_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.fragment_most_loved_progress_view)
    ProgressBar progressBar;
    @InjectView(R.id.fragment_most_loved_upload_button)
    FloatingActionButton uploadButton;
    @InjectView(R.id.fragment_most_loved_error_view_group)
    ViewGroup errorView;

    /**
     * Null until onCreateView runs. onViewCreated and every listener method dereference it, so
     * they need to be called after view creation.
     */
    private NewStreamPresenters.NewStreamPresenter presenter;

    @SuppressLint("InflateParams")
    @Nonnull
    @Override
    public View onCreateView(@Nonnull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null and the next line throws.
        final Bundle arguments = getArguments();
        final String streamId = arguments.getString(ARG_STREAM_ID);
        final String reference = arguments.getString(ARG_REFERENCE);
        presenter = newStreamPresenters.getPresenterFor(streamId, reference);

        // Passing false leaves attaching the inflated view to the container to the fragment
        // machinery.
        final View view = inflater.inflate(R.layout.fragment_most_loved, container, false);
        // Fills the @InjectView fields through the view injector, which throws if any of the five
        // ids is missing from the layout.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@Nonnull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The column count is read once and reused both for the grid layout and for the item-width
        // calculation below.
        final int numberOfColumns = getResources().getInteger(R.integer.staggered_grid_view_columns);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(numberOfColumns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new MyItemAnimator());
        recyclerView.setAdapter(fansAdapter);

        MoreViewObservables.navigationClick(toolbar)
                .subscribe(navUpClickListener.upAction());

        // Item width is the view width divided by the column count using integer division. For
        // example, 1080 px over 3 columns gives 360, and 1000 px over 3 columns gives 333 with the
        // remainder dropped.
        MoreViewObservables.viewWidth(view)
                .compose(lifecycleMainObservable.<Integer>bindLifecycle())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer viewWidth) {
                        return viewWidth / numberOfColumns;
                    }
                })
                .subscribe(presenter.itemWidthObserver());

        presenter.displayCommentsObservable()
                .compose(lifecycleMainObservable.<PostWithStreamAndReference>bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        // Optional.of needs a non-null stream id, while the fan-post handler below
                        // uses fromNullable because its post id may be absent.
                        startActivity(CommentsActivity.newIntent(context, post.postId(), Optional.of(post.streamId())));
                    }
                });

        presenter.moreActionWithManagedInfoObservable()
                .compose(lifecycleMainObservable.<MoreDataWithManagedInfo>bindLifecycle())
                .subscribe(new Action1<MoreDataWithManagedInfo>() {
                    @Override
                    public void call(MoreDataWithManagedInfo moreDataWithManagedInfo) {
                        // The view kept by the item serves as the anchor for the more-actions
                        // popup that the helper builds.
                        postItemListenerHelper.onMoreClick(moreDataWithManagedInfo.postId(), moreDataWithManagedInfo.streamId(), moreDataWithManagedInfo.viewKeeper().getView(View.class), moreDataWithManagedInfo.isManaged());
                    }
                });

        // The helper emits prepared popup menus, and this subscription only shows them, so the
        // popup is displayed only while the lifecycle binding is active.
        postItemListenerHelper.showPopupObservable()
                .compose(lifecycleMainObservable.<PopupMenu>bindLifecycle())
                .subscribe(new Action1<PopupMenu>() {
                    @Override
                    public void call(PopupMenu popupMenu) {
                        popupMenu.show();
                    }
                });

        presenter.displayFanAction()
                .compose(lifecycleMainObservable.<NewStreamPresenters.FanTopFansHeaderItem.TopFan>bindLifecycle())
                .subscribe(new Action1<NewStreamPresenters.FanTopFansHeaderItem.TopFan>() {
                    @Override
                    public void call(NewStreamPresenters.FanTopFansHeaderItem.TopFan topFan) {
                        startActivity(ProfileActivity.newIntent(context, topFan.userId()));
                    }
                });

        presenter.displayFanPostAction()
                .compose(lifecycleMainObservable.<PostWithStreamAndReference>bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        startActivity(MostLovedFanPostActivity.newIntent(context, post.streamId(), Optional.fromNullable(post.postId())));
                    }
                });

        // The adapter itself is the observer, so each emitted list of fan items is handed straight
        // to it.
        presenter.mostLovedFanItemsObservable()
                .compose(lifecycleMainObservable.<com.google.common.collect.ImmutableList<NewStreamPresenters.FanItem>>bindLifecycle())
                .subscribe(fansAdapter);

        // When the progress bar is hidden it becomes INVISIBLE rather than GONE, so it keeps its
        // layout space.
        presenter.progressVisibleForMostViewedObservable()
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(fadeAnimationHelper.visibilityAction(progressBar, View.INVISIBLE));

        ViewObservable.clicks(uploadButton)
                .compose(lifecycleMainObservable.<OnClickEvent>bindLifecycle())
                .subscribe(presenter.uploadAction());

        // The presenter emits the stream id that the upload screen should open for, after the
        // upload-button clicks above reach it.
        presenter.displayUploadScreen()
                .compose(lifecycleMainObservable.<String>bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String streamId) {
                        startActivity(UploadPostActivity.newIntentForNew(context, streamId));
                    }
                });

        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(errorView);
        // startWith(null) comes after the lifecycle binding, so the error view receives a null
        // immediately on subscription. distinctUntilChanged then drops an emission that equals the
        // previous one, for example a second null.
        presenter.errorObservable()
                .compose(lifecycleMainObservable.<Throwable>bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);
        // Clicks on the error view, such as a retry, go back to the presenter.
        errorAction.errorClickObservable()
                .subscribe(presenter.errorClickAction());

        // The filter runs on every scroll event and lets one through only when the helper decides,
        // from the layout manager and the adapter, that more items are needed. Each passing event
        // triggers the presenter's load-more action.
        MoreViewObservables.scroll(recyclerView)
                .filter(new Func1<MoreViewObservables.RecyclerScrollEvent, Boolean>() {
                    @Override
                    public Boolean call(MoreViewObservables.RecyclerScrollEvent recyclerScrollEvent) {
                        return loadMoreHelper.isNeedLoadMore(layoutManager, fansAdapter);
                    }
                })
                .compose(lifecycleMainObservable.<MoreViewObservables.RecyclerScrollEvent>bindLifecycle())
                .subscribe(presenter.mostLovedLoadMoreAction());

    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // The list returned by super is appended to in place, so it must be modifiable. The added
        // module is built from this fragment instance.
        final List<Object> modules = super.getModules();
        modules.add(new NewStreamMostLovedFragmentModule(this));
        return modules;
    }


    /**
     * checkNotNull throws NullPointerException for a null id or reference before any arguments are
     * set, so a fragment is never created with missing keys.
     */
    @Nonnull
    public static Fragment newInstance(@Nonnull final String streamId, @Nonnull final String reference) {
        final NewStreamMostLovedFragment fragment = new NewStreamMostLovedFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_STREAM_ID, Preconditions.checkNotNull(streamId));
        args.putString(ARG_REFERENCE, Preconditions.checkNotNull(reference));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nonnull
    public Observer<? super AbsPostItem> clickLoveAction() {
        // Like the other forwarding methods, this reads presenter, so the adapter must not request
        // it before onCreateView.
        return presenter.clickLoveAction();
    }

    @Override
    @Nonnull
    public Observer<? super AbsPostItem> clickContentAction() {
        // Content clicks are deliberately swallowed here: Observers.empty ignores every event,
        // unlike the fan-content clicks handled below.
        return Observers.empty();
    }

    @Override
    @Nonnull
    public Observer<? super AbsPostItem> clickFanContentAction() {
        return presenter.clickFanContentAction();
    }

    @Nonnull
    @Override
    public Observer<? super Object> clickToFanMostViewedViewAllAction() {
        return presenter.clickFanMostViewedViewAllAction();
    }

    @Nonnull
    @Override
    public Observer<? super AbsPostItem> clickFanMostLovedContentAction() {
        return presenter.clickFanMostLovedContentAction();
    }

    @Nonnull
    @Override
    public Observer<? super Object> clickFanHelpAction() {
        // Help clicks are discarded the same way, since Observers.empty ignores every event.
        return Observers.empty();
    }

    @Override
    @Nonnull
    public Observer<? super AbsPostItem> clickCommentsAction() {
        return presenter.clickCommentsAction();
    }

    @Override
    @Nonnull
    public Observer<? super AbsPostItem> clickStackAction() {
        return presenter.clickStackAction();
    }

    @Override
    @Nonnull
    public Observer<? super PostItemWithView> clickMoreAction() {
        return presenter.clickMoreAction();
    }

    @Override
    @Nonnull
    public Observer<? super NewStreamPresenters.FanTopFansHeaderItem.TopFan> clickTopFanAction() {
        // Top-fan clicks go to the presenter's clickFanAction even though this method has a
        // different name.
        return presenter.clickFanAction();
    }
}
