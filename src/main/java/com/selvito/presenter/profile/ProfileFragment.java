/*
 * Shows one user's profile as a header with avatar, banner, headline, title, follow or share
 * button and love counter, above a four-tab pager, with every helper supplied by field injection.
 * newInstance stores the user guid in the arguments, and onCreate reads it back. onViewCreated
 * wires the header, tabs and pager, then registers listeners on a current-user manager and a
 * per-guid user manager that fill mCurrentUser and mUser. Both listeners call setupTitle,
 * setupButtonState and sendAnalytics, because either result may arrive first and the title,
 * buttons and self-profile event need both. onStart and onStop pair a size listener on the love
 * button, and onDestroyView unregisters what onViewCreated registered.
 */
package com.selvito.presenter.profile;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.MoveAnimationHelper;
import com.qualarel.helper.ObserverCompat;
import com.qualarel.helper.OverlayTransform;
import com.qualarel.helper.ScaleAnimationHelper;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersExecutorManager;
import com.selvito.api.model.ImageType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseUser;
import com.selvito.api.model.UserTypeWithCounter;
import com.selvito.api.presenter.post.love.UserLovePresenter;
import com.selvito.content.AppPreferences;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.BranchShareHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.HeaderHelper;
import com.selvito.presenter.base.header.HeaderPagerHelper;
import com.selvito.presenter.base.header.OffsetFragmentManager;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.helper.InviteFriendsHelper;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.view.tab.SlidingTabLayout;
import com.selvito.view.viewpager.SmartViewPager;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

@SuppressWarnings("NullableProblems")
public class ProfileFragment extends BaseFragment implements OffsetFragmentManager {

    private static final String ARG_USER_GUID = "user_guid";

    /**
     * The guid is required: onCreate asserts that both the arguments and the guid exist, so a
     * fragment made with the bare constructor fails there.
     */
    public static ProfileFragment newInstance(@Nonnull String userGuid) {
        final Bundle args = new Bundle();
        args.putString(ARG_USER_GUID, userGuid);
        final ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.profile_pager_view_pager)
    SmartViewPager mViewPager;

    @InjectView(R.id.profile_pager_tab_layout)
    SlidingTabLayout mSlidingTabLayout;

    @InjectView(R.id.profile_pager_header)
    View mHeader;

    @InjectView(R.id.profile_pager_avatar)
    ImageView mAvatarImageView;

    @InjectView(R.id.profile_pager_header_background)
    View mHeaderBackgroundView;

    @InjectView(R.id.profile_pager_header_background_image)
    ImageView mHeaderBackgroundImageView;

    @InjectView(R.id.profile_pager_header_background_headline)
    TextView mHeaderBackgroundTextView;

    @InjectView(R.id.profile_notifications)
    FrameLayout mNotificationsLayout;

    @InjectView(R.id.profile_content_view)
    View mHeaderContentView;

    @InjectView(R.id.profile_title)
    TextView mTitleView;

    @InjectView(R.id.profile_progress_bar)
    View mProgressBar;

    @InjectView(R.id.profile_follow_button)
    ToggleButton mFollowButton;

    @InjectView(R.id.profile_love_count)
    TextView mLoveCounter;

    @InjectView(R.id.profile_love_button)
    View mLoveButton;

    @InjectView(R.id.profile_share)
    View profileShare;



    /**
     * Count labels inside the tab views, assigned when SlidingTabLayout populates its tabs; they
     * are null before that.
     */
    private TextView mTabStacks;
    public TextView mTabFavorites;
    public TextView mTabFriends;
    public TextView mTabHearts;

    @Inject
    ProfileAdapter mAdapter;
    @Inject
    Provider<UsersExecutorManager> mUserExecutorManagerProvider;
    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    @Inject
    RequestManagerProvider mRequestManagerProvider;
    @Inject
    SmartCounter mSmartCounter;
    @Inject
    Resources mResources;
    @Inject
    OverlayTransform mOverlayTransform;
    @Inject
    FriendHelper mFriendHelper;
    @Inject
    UpListener mUpListener;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;
    @Inject
    HeaderPagerHelper mHeaderPagerHelper;
    @Inject
    ScaleAnimationHelper mScaleAnimationHelper;
    @Inject
    UserLovePresenter mUserLovePresenter;
    @Inject
    FadeAnimationHelper mFadeAnimationHelper;
    @Inject
    MoveAnimationHelper mMoveAnimationHelper;
    @Inject
    AppPreferences mAppPreferences;
    @Inject
    OpenProfileListener mOpenProfileListener;
    @Inject
    InviteFriendsHelper mInviteFriendsHelper;
    @Inject
    BranchShareHelper branchShareHelper;

    /**
     * Declared non-null but only assigned in onCreate, so it holds null until then.
     */
    @Nonnull
    private String mUserGuid;
    private ResponseUser mUser;
    private ResponseCurrentUser mCurrentUser;
    private CurrentUserExecutorManager mCurrentUserExecutorManager;
    private UsersExecutorManager mUsersExecutorManager;
    /**
     * True only when the view is created without saved state, so the self-profile event fires once
     * per fresh open and not after recreation.
     */
    private boolean mSendAnalytics;
    /**
     * Token returned by ObserverCompat.invokeOnSizeListener, kept only so onStop can remove the
     * same listener.
     */
    private Object mButtonOnSizeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // junit's Assert throws AssertionFailedError here, so missing arguments fail at creation
        // rather than later through a null guid.
        Assert.assertNotNull(arguments);

        mUserGuid = arguments.getString(ARG_USER_GUID);
        Assert.assertNotNull(mUserGuid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up before the page change listener below, which forwards each selected page to this
        // helper.
        mHeaderPagerHelper.init(mViewPager, mHeader, mAvatarImageView, mHeaderBackgroundView, mHeaderContentView);


        mUserLovePresenter.register(new UserLovePresenter.Listener() {
            @Override
            public void setLoveButtonVisibility(boolean visible) {
                // INVISIBLE rather than GONE keeps the button's space, so the header layout does
                // not shift when the button hides.
                mFadeAnimationHelper.setVisibility(mLoveButton, visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void setNextLoveDate(long nextLoveDateMs) {
            }

            @Override
            public void displayError(@Nonnull Throwable exception) {
                // Allowing state loss lets the error dialog appear even when the error arrives
                // after the fragment's state is saved.
                MessageDialogFragment.newInstance(exception).showAllowingStateLoss(getChildFragmentManager());
            }
        }, mUserGuid);

        // The refresh callback reads both manager fields, which are only assigned further down, so
        // a refresh must not be triggered before those assignments.
        mApiLoaderHelper.initWithoutEmptyView(mNotificationsLayout,
                new ApiLoaderHelper.AttachedViewCreator(mProgressBar),
                new ApiLoaderHelper.RefreshCallback() {
                    @Override
                    public void onApiRefresh() {
                        mUsersExecutorManager.refresh();
                        mCurrentUserExecutorManager.refresh();
                    }
                });

        mSlidingTabLayout.setCustomTabView(R.layout.fragment_profile_tab, R.id.profile_tab_text2);
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return mResources.getColor(R.color.profile_tab_indicator_color);
            }

            @Override
            public int getDividerColor(int position) {
                return mResources.getColor(R.color.profile_tab_divider_color);
            }
        });
        mSlidingTabLayout.setOnTabPopulateListener(new SlidingTabLayout.OnTabPopulateListener() {
            @Override
            public void onTabViewsPopulated(SlidingTabLayout slidingTabLayout, List<View> populatedViews) {
                // The layout must yield exactly four tabs; indices 0 to 3 map to favorites,
                // stacks, friends and hearts, the same order reportPositionToAnalytics uses.
                Assert.assertTrue(populatedViews.size() == 4);
                mTabFavorites = Preconditions.checkNotNull((TextView) populatedViews.get(0).findViewById(R.id.profile_tab_text1));
                mTabStacks = Preconditions.checkNotNull((TextView) populatedViews.get(1).findViewById(R.id.profile_tab_text1));
                mTabFriends = Preconditions.checkNotNull((TextView) populatedViews.get(2).findViewById(R.id.profile_tab_text1));
                mTabHearts = Preconditions.checkNotNull((TextView) populatedViews.get(3).findViewById(R.id.profile_tab_text1));
            }
        });

        mAdapter.setUserGuid(mUserGuid);
        mViewPager.setAdapter(mAdapter);
        // The checks below require that this call has already fired the populate listener, so that
        // listener must be installed before it.
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mHeaderPagerHelper.onPageSelected(position);
                // Each page change is reported; the first page is reported separately below, since
                // a ViewPager fires no selection event for its initial page.
                reportPositionToAnalytics(position);
            }
        });

        Preconditions.checkNotNull(mTabStacks);
        Preconditions.checkNotNull(mTabFavorites);
        Preconditions.checkNotNull(mTabFriends);
        Preconditions.checkNotNull(mTabHearts);

        mSendAnalytics = (savedInstanceState == null);
        // Blank until a user result arrives and setupTitle fills it.
        mTitleView.setText(null);

        // Managers are taken from the providers here rather than injected directly, and each is
        // unregistered in onDestroyView.
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallbackAdapter<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                mCurrentUser = data;
                setupButtonState();
                setupTitle();

                sendAnalytics();
            }
        });

        mUsersExecutorManager = mUserExecutorManagerProvider.get().withUserGuid(mUserGuid);
        mUsersExecutorManager.refresh();

        // Reports the first page only on a fresh open, matching the rule for mSendAnalytics.
        if (savedInstanceState == null) {
            reportPositionToAnalytics(0);
        }

        // Pager, header and avatar stay hidden behind the progress view until the first user
        // result; onError hides them again so a failed refresh shows only the error.
        mApiLoaderHelper.showProgress();
        mViewPager.setVisibility(View.GONE);
        mHeader.setVisibility(View.GONE);
        mAvatarImageView.setVisibility(View.GONE);

        mUsersExecutorManager.register(new ListenerCallback<ResponseUser>() {
            @Override
            public void onError(@Nonnull Throwable throwable) {
                mApiLoaderHelper.showError(throwable);
                mViewPager.setVisibility(View.GONE);
                mHeader.setVisibility(View.GONE);
                mAvatarImageView.setVisibility(View.GONE);
            }

            @Override
            public void onNewData(@Nonnull ResponseUser data) {
                mUser = data;
                setupTitle();
                setupButtonState();
                mApiLoaderHelper.showDataLoaded();
                mViewPager.setVisibility(View.VISIBLE);
                mHeader.setVisibility(View.VISIBLE);
                mAvatarImageView.setVisibility(View.VISIBLE);

                mHeaderBackgroundTextView.setText(data.user().headline());

                final String avatarUrl = ImageType.TO_URL.apply(data.user().normalAvatar());
                // The placeholder and error images are the same drawable, so a slow load and a
                // failed load look alike.
                mRequestManagerProvider.get().load(avatarUrl)
                        .error(R.drawable.img_placeholder)
                        .placeholder(R.drawable.img_placeholder)
                        .into(mAvatarImageView);


                // Without a banner the header background shows the avatar under an overlay
                final String normalBanner = ImageType.TO_URL.apply(data.user().normalBanner());
                if (normalBanner == null) {
                    mRequestManagerProvider.get().load(avatarUrl)
                            .transform(mOverlayTransform)
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder)
                            .into(mHeaderBackgroundImageView);
                } else {

                    mRequestManagerProvider.get().load(normalBanner)
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder)
                            .into(mHeaderBackgroundImageView);
                }


                final UserTypeWithCounter.CountersType counters = data.user().counters();

                mTabStacks.setText(mSmartCounter.getCount(counters.stacks() + 1));
                // SmartCounter turns each raw count into label text.
                mTabFavorites.setText(mSmartCounter.getCount(counters.favorites()));
                mTabFriends.setText(mSmartCounter.getCount(counters.friends()));
                mTabHearts.setText(mSmartCounter.getCount(counters.lovesCount()));

                // Labels become visible only once a user has loaded.
                mTabStacks.setVisibility(View.VISIBLE);
                mTabFavorites.setVisibility(View.VISIBLE);
                mTabFriends.setVisibility(View.VISIBLE);
                mTabHearts.setVisibility(View.VISIBLE);

                sendAnalytics();
            }
        });

        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Handler handler = new Handler();
        // Runs the tutorial check when the love button reports a measured size, so its bounds are
        // valid for a shared-element transition.
        mButtonOnSizeListener = ObserverCompat.invokeOnSizeListener(mLoveButton, new ObserverCompat.OnSizeListener() {
            @Override
            public void onSize(View view, int width, int height) {
                // The handler is created in onStart on the main thread; posting moves the check
                // out of the size callback to a later turn of that thread's message loop.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAppPreferences.checkIfUserLoveTutorialShouldBeDisplayed()) {
                            // The list is empty when the button is not visible, so the tutorial
                            // opens without a shared element instead of animating a hidden view.
                            final ImmutableList<Pair<View, String>> sharedViews = mLoveButton.getVisibility() == View.VISIBLE ? ImmutableList.of(Pair.create(mLoveButton, getString(R.string.transition_user_love_button))) : ImmutableList.<Pair<View, String>>of();
                            mOpenProfileListener.openUserLoveTutorial(sharedViews);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onStop() {
        // Removing the listener with the stored token pairs each onStart with its onStop, so
        // listeners do not pile up across restarts.
        ObserverCompat.removeOnSizeListener(mLoveButton, mButtonOnSizeListener);
        super.onStop();
    }

    private void sendAnalytics() {
        // Both users must be known, so whichever callback arrives second sends the event. The flag
        // is cleared even for another user's profile, so the check passes at most once per fresh
        // open.
        if (mSendAnalytics && mCurrentUser != null && mUser != null) {
            mSendAnalytics = false;
            if (Objects.equal(mCurrentUser.user().guid(), mUser.user().guid())) {
                getAnalytics().openSelfProfileFragment();
            }
        }
    }

    /**
     * Positions follow the tab order asserted in onTabViewsPopulated; position 3, hearts, sends
     * nothing, and any position outside 0 to 3 throws.
     */
    private void reportPositionToAnalytics(int position) {
        switch (position) {
            case 0:
                getAnalytics().openProfileFavorites(mUserGuid);
                break;
            case 1:
                getAnalytics().openProfileStacks(mUserGuid);
                break;
            case 2:
                getAnalytics().openProfileFriends(mUserGuid);
                break;
            case 3:
                break;
            default:
                throw new RuntimeException("Unknown tab position: " + position);
        }
    }

    private void setupTitle() {
        mTitleView.setText(getTitle());
    }

    public void setupButtonState() {

        // When data is incomplete or the profile is the viewer's own, follow is hidden and share
        // shown. For another user, follow is shown, checked from the following flag, and share is
        // hidden.
        if (mUser == null || mCurrentUser == null || Objects.equal(mUser.user().guid(), mCurrentUser.user().guid())) {
                mFollowButton.setVisibility(View.GONE);
                profileShare.setVisibility(View.VISIBLE);
        }  else {
            if (mUser.user().following()) {
                mFollowButton.setVisibility(View.VISIBLE);
                profileShare.setVisibility(View.GONE);
                mFollowButton.setChecked(true);
            } else {
                profileShare.setVisibility(View.GONE);
                mFollowButton.setVisibility(View.VISIBLE);
                mFollowButton.setChecked(false);
            }
        }

        if (mUser == null || mCurrentUser == null) {
            mLoveCounter.setVisibility(View.GONE);
        } else {
            mLoveCounter.setVisibility(View.VISIBLE);
            // Example: when love() returns 42 the counter reads "42", with digits from the default
            // locale.
            mLoveCounter.setText(String.format(Locale.getDefault(), "%d", mUser.user().counters().love()));
        }
    }

    @Nullable
    private String getTitle() {
        // Example: on the viewer's own profile the username fills profile_title_me_fmt; another
        // user's profile shows the bare username; with no user yet the result is null, which
        // clears the title.
        return mUser == null ? null :
                ((mCurrentUser != null && Objects.equal(mCurrentUser.user().guid(), mUser.user().guid())) ?
                        getString(R.string.profile_title_me_fmt, mUser.user().username()) : mUser.user().username());
    }


    @Override
    public void onDestroyView() {
        // Mirrors the registrations made in onViewCreated; the manager fields must already be set,
        // so this relies on onViewCreated having run.
        mFriendHelper.unregisterIfRegistered();
        mUsersExecutorManager.unregister();
        mCurrentUserExecutorManager.unregister();
        mUserLovePresenter.unregister();
        super.onDestroyView();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Appends a ProfileFragmentModule built with this fragment to the base class's module
        // list.
        final List<Object> modules = super.getModules();
        modules.add(new ProfileFragmentModule(this));
        return modules;
    }

    @OnClick(R.id.profile_share)
    public void onShareClick() {
        // With the current user loaded, shares that user through branchShareHelper; before then it
        // falls back to the invite-friends flow.
        if (mCurrentUser != null) {
            branchShareHelper.shareViaBranch(mCurrentUser.user());
        } else {
            mInviteFriendsHelper.inviteFriends();
        }
    }

    @OnClick(R.id.profile_follow_button)
    public void onFriendClick(View view) {
        // The toggle has flipped by the time this runs, so the negated value is the state shown
        // before the tap; the fixed string "profile" goes along with it.
        mFriendHelper.onFriendClick(mUserGuid, !mFollowButton.isChecked(), "profile");
    }

    @OnClick(R.id.profile_love_button)
    public void onLoveClick(View view) {
        // Both animations start before sendLove, so they play whatever the request's outcome.
        mScaleAnimationHelper.scaleAnimation(mLoveCounter);
        mMoveAnimationHelper.animate(mHeader, mLoveButton, mLoveCounter);
        mUserLovePresenter.sendLove();
    }

    @OnClick(R.id.toolbar_up)
    public void onUpClick(View view) {
        mUpListener.onUp(view);
    }

    @Override
    public void moveHeaderTo(int offset) {
        // Hands header offsets to HeaderPagerHelper, the same helper that receives page
        // selections.
        mHeaderPagerHelper.moveHeaderTo(offset);
    }


    @OnClick(R.id.profile_pager_avatar)
    public void onAvatarClick(View view) {

        // The avatar and title go along with their transition names, so the details screen can
        // animate them as shared elements.
        final ImmutableList<Pair<View, String>> sharedViews = ImmutableList.of(Pair.create((View) mAvatarImageView, getString(R.string.transition_user_avatar)),
                Pair.create((View) mTitleView, getString(R.string.transition_user_display_name)));

        mOpenProfileListener.openProfileDetails(sharedViews);
    }



    /**
     * Supplies the header's pixel measurements from resources. Sizes use getDimensionPixelSize,
     * which rounds and keeps a nonzero dimension at least one pixel; margins use
     * getDimensionPixelOffset, which truncates.
     */
    public static class MyDimensions implements HeaderHelper.Dimensions {

        @Nonnull
        private final Resources mResources;

        public MyDimensions(@Nonnull Resources resources) {
            // Rejects null at construction, so the getters read resources without further checks.
            mResources = Preconditions.checkNotNull(resources);
        }

        @Override
        public int getHeaderAvatarPaddingTop() {
            return mResources.getDimensionPixelSize(R.dimen.profile_pager_avatar_margin_top);
        }

        @Override
        public int getAvatarSizeInToolbar() {
            return mResources.getDimensionPixelSize(R.dimen.profile_pager_avatar_size_in_toolbar);
        }

        @Override
        public int getAvatarPaddingLeftToolbar() {
            return mResources.getDimensionPixelOffset(R.dimen.profile_pager_avatar_margin_left_in_toolbar);
        }

        @Override
        public int getAvatarPaddingTopToolbar() {
            return mResources.getDimensionPixelOffset(R.dimen.profile_pager_avatar_margin_top_in_toolbar);
        }

        @Override
        public int getTitleMarginLeftInToolbar() {
            return mResources.getDimensionPixelOffset(R.dimen.profile_pager_title_margin_left_toolbar);
        }

        @Override
        public int getToolbarHeight() {
            return mResources.getDimensionPixelSize(R.dimen.toolbar_height);
        }

        @Override
        public int getHeaderImageHeight() {
            return mResources.getDimensionPixelSize(R.dimen.profile_pager_header_image_height);
        }

        @Override
        public int getHeaderHeight() {
            return mResources.getDimensionPixelSize(R.dimen.profile_pager_header_height);
        }
    }
}
