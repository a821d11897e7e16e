/*
 * Shows one stream as a collapsible header over a three-page pager of official posts, fan posts
 * and chat. onCreateView picks a presenter from the stream id and reference in the arguments and
 * inflates the three pages. onViewCreated then binds views to presenter observables and feeds
 * clicks back into presenter observers, tying each subscription to lifecycleMainObservable. Each
 * list's scroll state becomes a 0 to 1 header fraction, which is blended across tabs by the
 * animated page position. That blended fraction drives header translation, avatar and button-bar
 * alpha, and whether swipe-to-refresh is allowed.
 */
package com.selvito.presenter.newstream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.MoveAnimationHelper;
import com.qualarel.helper.OverlayTransform;
import com.qualarel.helper.ScaleAnimationHelper;
import com.qualarel.rx.ObservableExtensions;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewActions;
import com.qualarel.rx.android.MoreViewObservables;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.operators.FloatEvaluator;
import com.qualarel.rx.operators.MoreOperators;
import com.facebook.ads.NativeAd;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.ads.FacebookAdsPresenter;
import com.selvito.api.SelvitoApi;
import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;
import com.selvito.content.helper.ActivityOptionsCompatList;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.StaggeredHelper;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.PostWithStreamAndReference;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.newstream.popup.FansTutorialActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.stream.post.upload.UploadPostActivity;
import com.selvito.view.checkable.CheckableImageButton;
import com.selvito.view.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;

public class NewStreamFragment extends BaseFragment implements NewStreamPostListener, FansAdapter.Listener, ChatAdapter.Listener {

    /**
     * Argument keys written by newInstance and read in onCreateView. A missing value arrives there
     * as null.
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
    OfficialAdapter officialAdapter;
    @Inject
    ChatAdapter chatAdapter;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;
    @Inject
    ErrorActionProvider errorActionProvider;
    @Inject
    LoadMoreHelper loadMoreHelper;
    /**
     * Set in onCreateView. Every listener method and all of onViewCreated dereference it, so none
     * of them may run before the view is created.
     */
    private NewStreamPresenters.NewStreamPresenter presenter;
    @ForActivity
    @Inject
    Context context;
    @Inject
    OpenNewStreamTutorialListener newStreamTutorialListener;
    @Inject
    AppPreferences appPreferences;
    @Inject
    UserPreferences userPreferences;
    @Inject
    FacebookAdsPresenter adsPresenter;
    @Inject
    RequestManagerProvider mRequestManagerProvider;
    @Inject
    OverlayTransform mOverlayTransform;
    @Inject
    FadeAnimationHelper fadeAnimationHelper;
    @Inject
    MoveAnimationHelper moveAnimationHelper;
    @Inject
    ScaleAnimationHelper scaleAnimationHelper;
    /**
     * Like officialTab and fansTab, this is built in onCreateView from a layout inflated without a
     * parent, and StreamPagerAdapter later adds its root view to the pager.
     */
    private ChatTab chatTab;

    /**
     * Each listener method returns the presenter's matching observer, so clicks from the official,
     * fans and chat adapters go straight to the presenter. A few forward under another name, for
     * example clickTopFanAction to clickFanAction.
     */
    @Nonnull
    @Override
    public Observer<? super AbsPostItem> clickLoveAction() {
        return presenter.clickLoveAction();
    }

    @Nonnull
    @Override
    public Observer<? super AbsPostItem> clickContentAction() {
        return presenter.clickContentAction();
    }

    @Nonnull
    @Override
    public Observer<? super AbsPostItem> clickFanContentAction() {
        return presenter.clickFanContentAction();
    }

    @Nonnull
    @Override
    public Observer<? super Object> clickToFanMostViewedViewAllAction() {
        return presenter.clickFanMostViewedViewAllAction();
    }

    @Override
    public Observer<? super AbsPostItem> clickFanMostLovedContentAction() {
        return presenter.clickFanMostLovedContentAction();
    }

    @Nonnull
    @Override
    public Observer<? super Object> clickFanHelpAction() {
        return presenter.clickFanHelpAction();
    }

    @Nonnull
    @Override
    public Observer<? super AbsPostItem> clickCommentsAction() {
        return presenter.clickCommentsAction();
    }

    @Nonnull
    @Override
    public Observer<? super AbsPostItem> clickStackAction() {
        return presenter.clickStackAction();
    }

    @Nonnull
    @Override
    public Observer<? super PostItemWithView> clickMoreAction() {
        return presenter.clickMoreAction();
    }

    @Nonnull
    @Override
    public Observer<? super NewStreamPresenters.FanTopFansHeaderItem.TopFan> clickTopFanAction() {
        return presenter.clickFanAction();
    }

    @Nonnull
    @Override
    public Observer<? super String> clickChatItem() {
        return presenter.clickChatItem();
    }

    @Nonnull
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@Nonnull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getArguments is null for a fragment not made through newInstance, which makes this line
        // throw. A missing key passes a null id on to getPresenterFor.
        final Bundle arguments = getArguments();
        final String streamId = arguments.getString(ARG_STREAM_ID);
        final String reference = arguments.getString(ARG_REFERENCE);

        // The presenter is picked before anything subscribes, because onViewCreated and the
        // listener methods all go through this field.
        presenter = newStreamPresenters.getPresenterFor(streamId, reference);

        // The pages are inflated with no parent, hence the InflateParams suppression, because
        // StreamPagerAdapter adds them to and removes them from the pager. Official and fans share
        // one layout; chat has its own layout with an empty view.
        officialTab = new Tab(inflater.inflate(R.layout.fragment_new_stream_tab, null, false));
        fansTab = new Tab(inflater.inflate(R.layout.fragment_new_stream_tab, null, false));
        chatTab = new ChatTab(inflater.inflate(R.layout.fragment_new_stream_chat_tab, null, false));

        return inflater.inflate(R.layout.fragment_new_stream, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resumes any enter transition postponed on the activity, now that the views used as
        // shared elements exist.
        ActivityCompat.startPostponedEnterTransition(getActivity());

        // Official and fans each get their own staggered grid manager with the same column count,
        // because a RecyclerView refuses a layout manager that is already attached to another
        // list. Both managers stay final so the load-more filters below can read them.
        final int numberOfColumns = getResources().getInteger(R.integer.staggered_grid_view_columns);
        final StaggeredGridLayoutManager officialLayoutManager =
                new StaggeredGridLayoutManager(numberOfColumns,
                        StaggeredGridLayoutManager.VERTICAL);
        officialTab.recyclerView.setLayoutManager(officialLayoutManager);
        officialTab.recyclerView.setItemAnimator(new MyItemAnimator());


        final StaggeredGridLayoutManager fansLayoutManager =
                new StaggeredGridLayoutManager(numberOfColumns,
                        StaggeredGridLayoutManager.VERTICAL);
        fansTab.recyclerView.setLayoutManager(fansLayoutManager);
        fansTab.recyclerView.setItemAnimator(new MyItemAnimator());

        // Chat is a plain vertical list. MapScrollEventToFirstItemPosition handles this
        // LinearLayoutManager as well as the staggered managers above.
        chatTab.recyclerView.setItemAnimator(new MyItemAnimator());
        chatTab.recyclerView.setLayoutManager(
                new LinearLayoutManager(context));

        officialTab.recyclerView.setAdapter(officialAdapter);
        fansTab.recyclerView.setAdapter(fansAdapter);
        chatTab.recyclerView.setAdapter(chatAdapter);

        MoreViewObservables.navigationClick(toolbar)
                .subscribe(navUpClickListener.upAction());

        // Item width is the root view's width split evenly across columns; for example, 1080
        // pixels over 2 columns gives 540. Integer division drops any remainder.
        MoreViewObservables.viewWidth(view)
                .compose(lifecycleMainObservable.bindLifecycle())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer viewWidth) {
                        return viewWidth / numberOfColumns;
                    }
                })
                .subscribe(presenter.itemWidthObserver());


        // Each emission of allowsAdsObservable starts the ad stream, whatever its Boolean value.
        // Every ad list received is then logged to analytics and bound to the official adapter.
        presenter.allowsAdsObservable()
                .flatMap(new Func1<Boolean, Observable<ImmutableList<NativeAd>>>() {
                    @Override
                    public Observable<ImmutableList<NativeAd>> call(Boolean aBoolean) {
                        return adsPresenter.adObservable();
                    }
                })
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<ImmutableList<NativeAd>>() {
                    @Override
                    public void call(ImmutableList<NativeAd> nativeAds) {
                        getAnalytics().showAd(presenter.getReference(), presenter.getStreamId());
                        officialAdapter.bindAds(nativeAds);
                    }
                });

        adsPresenter.adClickObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getAnalytics().clickAd(presenter.getReference(), presenter.getStreamId());
                    }
                });

        // The fans, official and chat adapters each receive their content directly from the
        // matching presenter stream.
        presenter.fansObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(fansAdapter);

        presenter.officialObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(officialAdapter);

        presenter.chatMessagesWithFakeHeaderObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(chatAdapter);

        presenter.chatMesageEmptyObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setVisibility(chatTab.emptyView));

        presenter.viewVisibleObservable()
                .filter(Functions1.isTrue())
                .ambWith(Observable.just(true).delay(1, TimeUnit.SECONDS))
                .distinctUntilChanged()
                .compose(lifecycleMainObservable.bindLifecycle())
                .flatMap(new Func1<Boolean, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Boolean ignore) {
                        return MoreViewObservables.viewWidth(view);
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {

                    }
                });

        // The presenter's progress flag drives the swipe layout's refreshing indicator.
        presenter.progressVisibleObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(MoreViewActions.setSwipeViewRefreshing(swipeRefreshLayout));

        presenter.displayFanHelper()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        startActivity(FansTutorialActivity.newIntent(context));
                    }
                });

        presenter.starCheckedObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(MoreViewActions.setChecked(starView));

        presenter.starEnabledObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setEnabled(starView));

        // Every star click goes to the presenter. A second subscription on the same button also
        // opens the login screen when the user is not logged in, so a logged-out click triggers
        // both.
        ViewObservable.clicks(starView)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.starClickAction());
        ViewObservable.clicks(starView)
                .filter(new FilterIsLoginFunc())
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        startActivity(LoginActivity.newIntent(context, false));
                    }
                });

        presenter.loveCounterObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .map(new ConvertLongToString())
                .subscribe(ViewActions.setText(loveCounter));

        // Love clicks feed three independent subscriptions: the presenter's love action, the move
        // animation over buttonsBar, loveButton and loveCounter, and a scale animation of
        // loveCounter.
        ViewObservable.clicks(loveButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.loveAction());

        ViewObservable.clicks(loveButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(moveAnimationHelper.animateAction(buttonsBar, loveButton, loveCounter));
        ViewObservable.clicks(loveButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(scaleAnimationHelper.scaleAction(loveCounter));

        ViewObservable.clicks(atButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.atAction());

        presenter.displayAtScreen()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The avatar image and toolbar title are shared with the next screen under
                        // the transition names from resources. The next screen's views must use
                        // the same names for the transition to match.
                        List<android.support.v4.util.Pair<View, String>> sharedElements = new ArrayList<>();
                        sharedElements.add(new android.support.v4.util.Pair<View, String>(image,
                                getString(R.string.transition_star_avatar)));
                        sharedElements.add(new android.support.v4.util.Pair<View, String>(toolbarTitle,
                                getString(R.string.transition_star_display_name)));
                        ActivityCompat.startActivity(getActivity(),
                                NewStreamAtActivity.newIntent(context, presenter.getStreamId(), presenter.getReference()),
                                ActivityOptionsCompatList.makeSceneTransitionAnimation(getActivity(),
                                        ImmutableList.copyOf(sharedElements)).toBundle());
                    }
                });

        presenter.displayChatScreen()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        startActivity(ChatActivity.newIntent(context, presenter.getStreamId(), presenter.getReference()));
                    }
                });

        ViewObservable.clicks(uploadButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.uploadAction());

        ViewObservable.clicks(chatButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.chatAction());

        // This opens the upload screen with the stream id the presenter emits, not with
        // presenter.getStreamId.
        presenter.displayUploadScreen()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String streamId) {
                        startActivity(UploadPostActivity.newIntentForNew(context, streamId));
                    }
                });
        presenter.titleObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setText(toolbarTitle));

        presenter.avatarUrlObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(@Nullable String avatarUrl) {
                        // The same URL is loaded twice: plainly into the small avatar image, and
                        // through the overlay transform into the banner. Each load has its own
                        // placeholder for loading and errors.
                        mRequestManagerProvider.get()
                                .load(avatarUrl)
                                .error(R.drawable.img_placeholder)
                                .placeholder(R.drawable.img_placeholder)
                                .into(image);
                        mRequestManagerProvider.get()
                                .load(avatarUrl)
                                .transform(mOverlayTransform)
                                .error(R.drawable.img_placeholder_large)
                                .placeholder(R.drawable.img_placeholder_large)
                                .into(banner);
                    }
                });


        presenter.displayCommentsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        startActivity(
                                CommentsActivity.newIntent(context,
                                        post.postId(), Optional.of(post.streamId()))
                        );
                    }
                });
        presenter.displayStackObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        // A stack element is built from the post and stream ids, with
                        // Optional.absent as its third value.
                        SelvitoApi.StackElement stackElement =
                                new SelvitoApi.StackElement(post.postId(), post.streamId(), Optional.<String>absent());
                        startActivity(
                                StacksActivity.newIntent(context, stackElement, post.reference()));
                    }
                });
        presenter.moreActionWithManagedInfoObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<MoreDataWithManagedInfo>() {
                    @Override
                    public void call(MoreDataWithManagedInfo moreDataWithManagedInfo) {
                        postItemListenerHelper.onMoreClick(moreDataWithManagedInfo.postId(), moreDataWithManagedInfo.streamId(),
                                moreDataWithManagedInfo.viewKeeper().getView(View.class),
                                moreDataWithManagedInfo.isManaged());
                    }
                });

        // Popups that the helper builds after a more-click are shown here, under the fragment's
        // lifecycle binding.
        postItemListenerHelper.showPopupObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PopupMenu>() {
                    @Override
                    public void call(PopupMenu popupMenu) {
                        popupMenu.show();
                    }
                });

        presenter.displayPostAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        startActivity(
                                OfficialFanPostActivity.newIntent(context, post.streamId(), Optional.of(post.postId())));
                    }
                });
        presenter.displayFanPostAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        startActivity(
                                LatestFanPostActivity.newIntent(context, post.streamId(), Optional.of(post.postId())));
                    }
                });
        presenter.displayFanMostLovedPostAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<PostWithStreamAndReference>() {
                    @Override
                    public void call(PostWithStreamAndReference post) {
                        startActivity(
                                PostActivity.newIntent(context, post.postId(), Optional.of(post.streamId()), post.reference()));
                    }
                });
        presenter.displayFanMostViewedViewAllAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        startActivity(
                                NewMostLovedActivity.newIntent(context, presenter.getStreamId(), presenter.getReference()));
                    }
                });
        presenter.displayFanAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<NewStreamPresenters.FanTopFansHeaderItem.TopFan>() {
                    @Override
                    public void call(NewStreamPresenters.FanTopFansHeaderItem.TopFan topFan) {
                        startActivity(
                                ProfileActivity.newIntent(context, topFan.userId()));
                    }
                });
        presenter.displayFanFromChatItemAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String fanId) {
                        startActivity(
                                ProfileActivity.newIntent(context, fanId));
                    }
                });

        // On every scroll event the filter asks loadMoreHelper whether to page. The presenter's
        // load-more observer therefore gets one event per qualifying scroll, not one per page.
        MoreViewObservables.scroll(officialTab.recyclerView)
                .filter(new Func1<MoreViewObservables.RecyclerScrollEvent, Boolean>() {
                    @Override
                    public Boolean call(MoreViewObservables.RecyclerScrollEvent recyclerScrollEvent) {
                        return loadMoreHelper.isNeedLoadMore(officialLayoutManager, officialAdapter);
                    }
                })
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.officialLoadMoreAction());

        MoreViewObservables.scroll(fansTab.recyclerView)
                .filter(new Func1<MoreViewObservables.RecyclerScrollEvent, Boolean>() {
                    @Override
                    public Boolean call(MoreViewObservables.RecyclerScrollEvent recyclerScrollEvent) {
                        return loadMoreHelper.isNeedLoadMore(fansLayoutManager, fansAdapter);
                    }
                })
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.fansLoadMoreAction());

        // Each scroll event is mapped back to its RecyclerView, and startWith supplies the list
        // itself. That gives each tab a value before any scrolling, which combineLatest below
        // needs before it emits anything.
        Observable<Float> officialTopViewBottom = MoreViewObservables.scroll(officialTab.recyclerView)
                .map(new MapScrollEventToRecyclerView())
                .startWith(officialTab.recyclerView)
                .map(new MapScrollEventToFirstItemPosition())
                .map(new MapFirstItemPositionToFraction());


        Observable<Float> fansTopViewBottom = MoreViewObservables.scroll(fansTab.recyclerView)
                .map(new MapScrollEventToRecyclerView())
                .startWith(fansTab.recyclerView)
                .map(new MapScrollEventToFirstItemPosition())
                .map(new MapFirstItemPositionToFraction());


        Observable<Float> chatTopViewBottom = MoreViewObservables.scroll(chatTab.recyclerView)
                .map(new MapScrollEventToRecyclerView())
                .startWith(chatTab.recyclerView)
                .map(new MapScrollEventToFirstItemPosition())
                .map(new MapFirstItemPositionToFraction());

        // The selected page index starts at 0 and goes through animatorCompose with a
        // FloatEvaluator over 300 ms. As a result, the blend below can receive positions between
        // whole pages.
        final Observable<Number> position = SlidingTabViewObservables.onPageSelected(slidingTabLayout)
                .startWith(0)
                .compose(MoreOperators.animatorCompose(
                        AndroidSchedulers.mainThread(),
                        300,
                        TimeUnit.MILLISECONDS,
                        new FloatEvaluator()));

        // Blends the header fractions of the two neighbouring tabs by the animated page position
        Observable<Float> fraction = Observable.combineLatest(position,
                officialTopViewBottom,
                fansTopViewBottom,
                chatTopViewBottom,
                new Func4<Number, Float, Float, Float, Float>() {
                    @Override
                    public Float call(Number friction,
                                      Float officialTopViewBottom,
                                      Float fansTopViewBottom,
                                      Float chatTopViewBottom) {
                        // Position 0.25 gives 0.75 of the official fraction plus 0.25 of the fans
                        // fraction, and 1.5 gives half fans and half chat. Exactly 1 takes the
                        // first branch and returns the fans fraction alone.
                        final float frictionFloat = friction.floatValue();
                        if (frictionFloat <= 1) {
                            return (1 - frictionFloat) * officialTopViewBottom + frictionFloat * fansTopViewBottom;
                        } else {
                            return (2 - frictionFloat) * fansTopViewBottom + (frictionFloat - 1) * chatTopViewBottom;
                        }
                    }
                })
                .compose(ObservableExtensions.<Float>behaviorRefCount());

        // The header's vertical offset is computed from the blended fraction by
        // MapFractionToHeaderTranslationY.
        fraction.map(new MapFractionToHeaderTranslationY())
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(MoreViewActions.translateY(header));

        final Observable<Boolean> viewPagerIdle = SlidingTabViewObservables.onPageScrollStateChanged(slidingTabLayout)
                .map(mapViewPagerStateToIsIdle())
                .startWith(true);
        // Swipe-to-refresh is enabled only while the blended fraction is exactly 1 and the pager
        // is idle. The idle flag starts true, so the first fraction alone decides.
        fraction.map(mapFractionToIsOnTheTop())
                .compose(MoreOperators.combineWith(viewPagerIdle, and()))
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(ViewActions.setEnabled(swipeRefreshLayout));

        // The slowed fraction sets the avatar's alpha and also feeds the button-bar alpha below.
        final Observable<Number> slowFraction = fraction.map(new MapSlowdownFraction());
        slowFraction.compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(MoreViewActions.setAlpha(image));

        // The chat flag switches only once the animated position reaches 2, not partway through
        // the animation from page 1.
        final Observable<Boolean> chatTabObservable = position.map(new Func1<Number, Boolean>() {
            @Override
            public Boolean call(Number number) {
                return isChatTab(number);
            }
        });
        chatTabObservable.compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(scaleAnimationHelper.scaleWithChangeVisibilityAction(uploadButton, chatButton));


        // The visibility flag becomes alpha 0 or 1, starting at 0 and animated over 300 ms in the
        // same way as the page position.
        final Observable<Number> viewVisibleAlpha = presenter.viewVisibleObservable()
                .map(mapVisibilityToAlpha())
                .startWith(0f)
                .compose(MoreOperators.animatorCompose(AndroidSchedulers.mainThread(),
                        300, TimeUnit.MILLISECONDS, new FloatEvaluator()));

        presenter.loveButtonVisible()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(fadeAnimationHelper.visibilityAction(loveButton, View.INVISIBLE));

        // Button-bar alpha is the slowed fraction times the visibility alpha, for example 0.5
        // times 1 gives 0.5, and either value at 0 hides the bar. startWith 0 keeps the bar
        // transparent until both sources have emitted.
        Observable.combineLatest(slowFraction, viewVisibleAlpha,
                multipleTwoNumbers())
                .compose(lifecycleMainObservable.bindLifecycle())
                .startWith(0f)
                .subscribe(MoreViewActions.setAlpha(buttonsBar));

        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(notificationsView);

        // errorAction first receives null. distinctUntilChanged then drops any value equal to the
        // previous one, so the same error reported twice in a row reaches it only once.
        presenter.errorObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);

        // Clicks on the error view go back to the presenter's error-click observer.
        errorAction.errorClickObservable()
                .subscribe(presenter.errorClickAction());

        // The adapter, the custom tab view and the populate listener are all set before
        // setViewPager connects the tab strip to the pager.
        viewPager.setAdapter(new StreamPagerAdapter());

        slidingTabLayout.setCustomTabView(R.layout.fragment_new_stream_tab_item,
                R.id.fragment_new_stream_tab_item_text);
        slidingTabLayout.setOnTabPopulateListener(new SlidingTabLayout.OnTabPopulateListener() {
            @Override
            public void onTabViewsPopulated(SlidingTabLayout slidingTabLayout, List<View> populatedViews) {
                // Icons are placed by index, which assumes exactly the three tabs
                // StreamPagerAdapter reports, in the order official, fans, chat.
                setDrawable(populatedViews.get(0), R.drawable.ic_new_stream_tab_official);
                setDrawable(populatedViews.get(1), R.drawable.ic_new_stream_tab_fans);
                setDrawable(populatedViews.get(2), R.drawable.ic_new_stream_tab_chats);
            }


            private void setDrawable(@Nonnull View view, @DrawableRes int drawable) {
                ((TextView) view.findViewById(R.id.fragment_new_stream_tab_item_text))
                        .setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            }

        });
        slidingTabLayout.setViewPager(viewPager);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_dark, R.color.holo_green_dark,
                R.color.holo_orange_dark, R.color.holo_red_dark);
        // A pull-to-refresh gesture is forwarded to the presenter's refresh observer.
        MoreViewObservables.swipeRefreshLayoutRefresh(swipeRefreshLayout)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.refreshAction());

    }

    /**
     * Positions are animated floats, so only 2.0 and above count as chat; for example, 1.9 does
     * not.
     */
    private boolean isChatTab(Number number) {
        return number.floatValue() >= 2;
    }

    @Nonnull
    private static Func2<Boolean, Boolean, Boolean> and() {
        return new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean first, Boolean second) {
                return first && second;
            }
        };
    }

    @Nonnull
    private Func1<Integer, Boolean> mapViewPagerStateToIsIdle() {
        return new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer state) {
                return state == ViewPager.SCROLL_STATE_IDLE;
            }
        };
    }

    @Nonnull
    private Func1<Float, Boolean> mapFractionToIsOnTheTop() {
        return new Func1<Float, Boolean>() {
            @Override
            public Boolean call(Float fraction) {
                // The exact comparison relies on the clamp in MapFirstItemPositionToFraction,
                // which produces exactly 1. At whole page positions the blend passes that value
                // through unchanged.
                return fraction == 1;
            }
        };
    }

    @Nonnull
    private Func2<Number, Number, Number> multipleTwoNumbers() {
        return new Func2<Number, Number, Number>() {
            @Override
            public Number call(Number first, Number second) {
                // The product is returned as a float, whatever Number types come in.
                return first.floatValue() * second.floatValue();
            }
        };
    }

    @Nonnull
    private Func1<Boolean, Float> mapVisibilityToAlpha() {
        return new Func1<Boolean, Float>() {
            @Override
            public Float call(Boolean visible) {
                return visible ? 1f : 0f;
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // This check runs on every start, not just the first, so the tutorial opens whenever this
        // preference returns true.
        if (appPreferences.checkIfNewTrendingTutorialShouldBeDisplayed()) {
            newStreamTutorialListener.openNewStreamTutorial();
        }
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // BaseFragment must return a mutable list here, or the add call throws
        // UnsupportedOperationException.
        final List<Object> modules = super.getModules();
        modules.add(new NewStreamFragmentModule(this));
        return modules;
    }

    @Nonnull
    public static Fragment newInstance(@Nonnull String streamId, @Nonnull String reference) {
        NewStreamFragment fragment = new NewStreamFragment();

        Bundle args = new Bundle();
        // checkNotNull throws NullPointerException for a null id or reference, so a bad call fails
        // here rather than later in onCreateView.
        args.putString(ARG_STREAM_ID, Preconditions.checkNotNull(streamId));
        args.putString(ARG_REFERENCE, Preconditions.checkNotNull(reference));
        fragment.setArguments(args);

        return fragment;
    }

    private int smallHeaderHeight() {
        // Collapsed header height is the tab strip height plus the toolbar height; for example, 48
        // plus 56 gives 104 pixels.
        return getResources().getDimensionPixelSize(R.dimen.fragment_new_stream_pager_tab_height) + getToolbarHeight();
    }

    private int getToolbarHeight() {
        // Reads the theme's actionBarSize, and getDimension falls back to 0 if the theme lacks it.
        // recycle runs in finally, so the TypedArray is released even if reading throws.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        try {
            return (int) styledAttributes.getDimension(0, 0);
        } finally {
            styledAttributes.recycle();
        }
    }

    private static class ConvertLongToString implements Func1<Long, String> {

        @Override
        public String call(Long o) {
            // The default locale is used, so in some locales the digits are not ASCII digits.
            return String.format(Locale.getDefault(), "%d", o);
        }
    }

    private static class MapSlowdownFraction implements Func1<Number, Number> {
        @Override
        public Number call(Number number) {
            // The result stays 0 for fractions up to 0.5, then rises twice as fast: 0.75 gives 0.5
            // and 1 gives 1.
            return Math.max(0, (number.floatValue() - 0.5) * 2);
        }
    }

    private class MapFirstItemPositionToFraction implements Func1<Integer, Float> {
        /**
         * These initializers read resources and the theme, so this mapper must be built while the
         * fragment is attached, as it is in onViewCreated.
         */
        private Resources resources = getResources();
        private float headerHeight = resources.getDimensionPixelSize(R.dimen.fragment_new_stream_header_height);
        private int smallHeader = smallHeaderHeight();

        @Override
        public Float call(Integer topViewBottom) {
            // The input is a bottom edge in pixels, clamped into 0 to 1 between the collapsed and
            // full header heights. With a full height of 300 and a collapsed height of 104, an
            // input of 202 gives 98/196 = 0.5; -1 clamps to 0 and MAX_VALUE clamps to 1.
            return Math.min(1, Math.max(0, ((float) topViewBottom - smallHeader) / (headerHeight - smallHeader)));
        }
    }

    private class MapFractionToHeaderTranslationY implements Func1<Float, Integer> {
        private Resources resources = getResources();
        private final FloatEvaluator floatEvaluator = new FloatEvaluator();
        private int headerHeight = resources.getDimensionPixelSize(R.dimen.fragment_new_stream_header_height);
        private int smallHeader = smallHeaderHeight();
        /**
         * The header's total travel, from full height down to collapsed height.
         */
        private int possibleMovement = headerHeight - smallHeader;

        @Override
        public Integer call(Float fraction) {
            // Fraction 1 is the 0 end, leaving the header in place, and fraction 0 is the
            // -possibleMovement end, moving it up by the full travel.
            return floatEvaluator.evaluate(fraction, -possibleMovement, 0).intValue();
        }
    }

    private class MapScrollEventToRecyclerView implements Func1<MoreViewObservables.RecyclerScrollEvent, RecyclerView> {
        @Override
        public RecyclerView call(MoreViewObservables.RecyclerScrollEvent event) {
            return event.recyclerView();
        }
    }

    private static class MapScrollEventToFirstItemPosition implements Func1<RecyclerView, Integer> {
        StaggeredHelper staggeredHelper = new StaggeredHelper();

        @Override
        public Integer call(RecyclerView recyclerView) {
            final Integer result;
            // An empty list yields MAX_VALUE, which clamps to fraction 1, so the header shows
            // fully open.
            if (recyclerView.getChildCount() == 0) {
                result = Integer.MAX_VALUE;
            } else {
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                final int firstVisiblePosition;
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    firstVisiblePosition = staggeredHelper.getFirstVisiblePosition(((StaggeredGridLayoutManager) layoutManager));
                } else if (layoutManager instanceof LinearLayoutManager) {
                    firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else {
                    // Any other layout manager throws. The three lists here use only the staggered
                    // and linear managers checked above.
                    throw new RuntimeException("Unknown type of layout manager");
                }
                // Once the first item is off screen the result is -1, which clamps to fraction 0.
                // Otherwise the bottom edge of the first child, in pixels, is passed on.
                if (firstVisiblePosition != 0) {
                    result = -1;
                } else {
                    final View childAt = recyclerView.getChildAt(0);
                    result = childAt.getBottom();
                }
            }

            return result;
        }
    }

    /**
     * Holds a pre-inflated official or fans page: the root view handed to the pager, and its list,
     * which ButterKnife binds in the constructor.
     */
    static class Tab {
        @InjectView(R.id.fragment_new_stream_tab_recycler_view)
        RecyclerView recyclerView;
        private final View tabView;

        public Tab(View tabView) {
            this.tabView = tabView;
            ButterKnife.inject(this, this.tabView);
        }
    }

    /**
     * Same as Tab, but for the chat page, plus the empty view whose visibility follows the
     * presenter's empty-chat flag.
     */
    static class ChatTab {
        @InjectView(R.id.fragment_new_stream_tab_recycler_view)
        RecyclerView recyclerView;
        @InjectView(R.id.fragment_new_stream_chat_tab_empty_view)
        View emptyView;

        private final View tabView;

        public ChatTab(View tabView) {
            this.tabView = tabView;
            ButterKnife.inject(this, this.tabView);
        }
    }

    /**
     * Hands the pager the three pre-inflated tab roots instead of creating pages, and uses each
     * view as its own page key.
     */
    private class StreamPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // This count must match the three icons set in onTabViewsPopulated and the three cases
            // in instantiateItem and getPageTitle.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View tabContetn;
            // Position 0 is official, 1 is fans and 2 is chat, matching the blend in
            // onViewCreated.
            if (position == 0) {
                tabContetn = officialTab.tabView;
                container.addView(tabContetn);
            } else if (position == 1) {
                tabContetn = fansTab.tabView;
                container.addView(tabContetn);
            } else if (position == 2) {
                tabContetn = chatTab.tabView;
                container.addView(tabContetn);
            } else {
                throw new RuntimeException("Unknown position: " + position);
            }
            return tabContetn;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing a page only detaches its view. The Tab still holds the view, so
            // instantiateItem can add it again.
            container.removeView(((View) object));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence text;

            switch (position) {
                case 0:
                    text = getText(R.string.new_stream_tab_official);
                    break;
                case 1:
                    text = getText(R.string.new_stream_tab_fans);
                    break;
                case 2:
                    text = getText(R.string.new_stream_tab_chat);
                    break;
                default:
                    throw new RuntimeException("Unknown position: " + position);
            }
            return text;
        }
    }

    private class FilterIsLoginFunc implements Func1<OnClickEvent, Boolean> {
        @Override
        public Boolean call(OnClickEvent onClickEvent) {
            // Lets a click through only when the user is not logged in.
            return !userPreferences.isLoggedIn();
        }
    }

    /**
     * Views from the fragment layout, bound through the view injector's inject, which throws if
     * any is missing; onViewCreated uses all of them.
     */
    @InjectView(R.id.fragment_new_stream_sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @InjectView(R.id.fragment_new_stream_star_view)
    CheckableImageButton starView;
    @InjectView(R.id.fragment_new_stream_love_counter)
    TextView loveCounter;
    @InjectView(R.id.fragment_new_stream_love_button)
    View loveButton;
    @InjectView(R.id.fragment_new_stream_upload_button)
    View uploadButton;
    @InjectView(R.id.fragment_new_stream_chat_button)
    View chatButton;
    @InjectView(R.id.fragment_new_stream_ad_button)
    View atButton;
    @InjectView(R.id.fragment_new_stream_buttons_bar)
    View buttonsBar;
    @InjectView(R.id.fragment_new_stream_notifications_view)
    ViewGroup notificationsView;
    @InjectView(R.id.fragment_new_stream_image)
    ImageView image;
    @InjectView(R.id.fragment_new_stream_banner)
    ImageView banner;
    @InjectView(R.id.fragment_new_stream_header)
    View header;
    @InjectView(R.id.fragment_new_stream_toolbar)
    Toolbar toolbar;
    @InjectView(R.id.new_stream_view_pager)
    ViewPager viewPager;
    @InjectView(R.id.new_stream_fragment_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.fragment_new_stream_toolbar_title)
    TextView toolbarTitle;
    /**
     * Built in onCreateView together with chatTab.
     */
    private Tab officialTab;
    private Tab fansTab;
}
