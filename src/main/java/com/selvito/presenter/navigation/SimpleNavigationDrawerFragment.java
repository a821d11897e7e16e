/*
 * Navigation drawer fragment that shows the current user, two badge counters, and buttons that
 * start activities through a TaskStackBuilder. Views are bound by the view injector and fields by
 * Dagger before onViewCreated uses them. onViewCreated styles the text and routes the six
 * navigation buttons to clickButton. It also registers for current-user data, which switches
 * between signed-in and signed-out controls. onActivityCreated finds the DrawerLayout in the
 * activity. It then slides the navigation buttons in while the drawer moves or is open, and hides
 * them once it settles closed. onDestroyView unregisters the user-data callback.
 */
package com.selvito.presenter.navigation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallback;
import com.google.api.client.util.Lists;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.dagger.annotation.RobotoLight;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.info.InfoActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.settings.SettingsActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class SimpleNavigationDrawerFragment extends BaseFragment {

    /**
     * The six navigation buttons that get the shared click listener and are animated in and out;
     * clickButton handles exactly these ids.
     */
    private static final int[] BUTTONS_IDS = new int[]{
            R.id.navigation_drawer_home_button,
            R.id.navigation_drawer_notifications_button,
            R.id.navigation_drawer_browse_button,
            R.id.navigation_drawer_favorites_button,
            R.id.navigation_drawer_friends_button,
            R.id.navigation_drawer_stacks_button,
    };
    @Inject
    @RobotoLight
    Typeface mRobotoLight;
    @Inject
    @ForActivity
    Context mContext;

    /**
     * The drawer's container view in the activity layout, used to ask whether the drawer is open.
     */
    private View mFragmentContainerView;
    /**
     * Root view kept so showButtons and hideButtons can find the navigation buttons after
     * creation.
     */
    private View mView;

    @Inject
    RequestManagerProvider mRequestManagerProvider;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mView = view;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton(view.getId());
            }
        };
        // Each id here is cast to TextView, so each must be a TextView in the layout.
        // Notifications and favorites use their _text ids rather than the _button ids in
        // BUTTONS_IDS.
        for (int viewId : new int[]{
                R.id.navigation_drawer_home_button,
                R.id.navigation_drawer_notifications_text,
                R.id.navigation_drawer_browse_button,
                R.id.navigation_drawer_favorites_text,
                R.id.navigation_drawer_friends_button,
                R.id.navigation_drawer_stacks_button,
        }) {
            TextView home = (TextView) view.findViewById(viewId);
            home.setTypeface(mRobotoLight);
        }
        // One listener serves all six buttons, and clickButton tells them apart by view id.
        for (int buttonId : BUTTONS_IDS) {
            View home = view.findViewById(buttonId);
            home.setOnClickListener(listener);
        }

        // mUserTextView must already be bound at this point, or this line throws
        // NullPointerException.
        mUserTextView.setTypeface(mRobotoLight);

        // A new manager is taken from the provider for each created view and kept so onDestroyView
        // can unregister the same instance.
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                mUserButton.setVisibility(View.GONE);
                mCreateAccountButton.setVisibility(View.VISIBLE);
                mSeetingsButton.setVisibility(View.GONE);
            }

            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                // Storing the guid here is what satisfies the precondition in onUserButtonClick,
                // since the user button only becomes visible below.
                mUserGuid = data.user().guid();
                String avatarUrl = data.user().thumbAvatarUrl();
                if (avatarUrl == null) {
                    mUserImageView.setImageResource(R.drawable.img_placeholder);
                }
                // The image request falls back to the placeholder drawable if loading fails.
                mRequestManagerProvider.get()
                        .load(avatarUrl)
                        .error(R.drawable.img_placeholder)
                        .into(mUserImageView);


                mUserButton.setVisibility(View.VISIBLE);
                mCreateAccountButton.setVisibility(View.GONE);
                mSeetingsButton.setVisibility(View.VISIBLE);

                CurrentUserType.CurrentUserCountersType counters = data.user().counters();

                // A badge of 3 shows the counter with text "3"; 0 or any negative value hides it.
                int favoritesBadge = counters.favoritesBadge();
                if (favoritesBadge > 0) {
                    mNavigationDrawerCounter.setVisibility(View.VISIBLE);
                    mNavigationDrawerCounter.setText(String.valueOf(favoritesBadge));
                } else {
                    mNavigationDrawerCounter.setVisibility(View.GONE);
                }

                // The same rule as the favorites badge applies to the notifications counter.
                int notifications = counters.notifications();
                if (notifications > 0) {
                    mNavigationDrawerNotificationsCounter.setVisibility(View.VISIBLE);
                    mNavigationDrawerNotificationsCounter.setText(String.valueOf(notifications));
                } else {
                    mNavigationDrawerNotificationsCounter.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the callback registered in onViewCreated before the base class tears the view
        // down.
        mCurrentUserExecutorManager.unregister();
        super.onDestroyView();
    }

    private DrawerLayout mDrawerLayout;
    private String mUserGuid;
    private CurrentUserExecutorManager mCurrentUserExecutorManager;

    /**
     * Returns false until onActivityCreated has found the DrawerLayout.
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // Both views come from the activity's layout, not the fragment's, and checkState throws
        // IllegalStateException if either is missing.
        mFragmentContainerView = activity.findViewById(
                R.id.navigation_drawer);
        mDrawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

        Preconditions.checkState(mFragmentContainerView != null);
        Preconditions.checkState(mDrawerLayout != null);
        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        // Posting delays the check until the layout's pending work has run, so a drawer that is
        // already open shows its buttons; isResumed skips this if the fragment is no longer
        // resumed.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    if (isDrawerOpen()) {
                        showButtons();
                    }
                }
            }
        });
        // setDrawerListener replaces any listener set earlier on this DrawerLayout.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View view, float v) {
            }

            @Override
            public void onDrawerOpened(View view) {
                // The isAdded guard skips the animation when the fragment is detached from its
                // activity.
                if (isAdded()) {
                    showButtons();
                }
            }

            @Override
            public void onDrawerClosed(View view) {
                if (isAdded()) {
                    hideButtons();
                }
            }

            @Override
            public void onDrawerStateChanged(int state) {
                // Buttons start sliding in as soon as the user drags or the drawer settles, before
                // it is fully open. Repeated calls are harmless because showButtons animates only
                // hidden buttons.
                if (state == DrawerLayout.STATE_DRAGGING || state == DrawerLayout.STATE_SETTLING) {
                    showButtons();
                }
                // Idle alone does not hide the buttons; they hide only if the drawer came to rest
                // closed.
                if (state == DrawerLayout.STATE_IDLE) {
                    if (!isDrawerOpen()) {
                        hideButtons();
                    }
                }
            }
        });
    }

    /**
     * All six ids open MainActivity with the pressed id through a one-entry TaskStackBuilder. Any
     * other id throws RuntimeException, so a new button added to BUTTONS_IDS needs a case here.
     */
    private void clickButton(int viewId) {
        switch (viewId) {
            case R.id.navigation_drawer_home_button:
            case R.id.navigation_drawer_browse_button:
            case R.id.navigation_drawer_favorites_button:
            case R.id.navigation_drawer_friends_button:
            case R.id.navigation_drawer_stacks_button:
            case R.id.navigation_drawer_notifications_button:
                TaskStackBuilder.create(mContext)
                        .addNextIntent(MainActivity.newIntent(mContext, viewId))
                        .startActivities();
                break;
            default:
                throw new RuntimeException("Unknown button id:" + viewId);
        }
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Extends the base module list so this fragment's graph also has the module built from
        // this fragment.
        List<Object> list = super.getModules();
        list.add(new SimpleNavigationDrawerFragmentModule(this));
        return list;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showButtons() {
        // Below Honeycomb nothing happens, so button visibility never changes there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Each hidden button starts one fragment-width to the left and slides to translation
            // 0.
            int width = mView.getWidth();
            int delay = 0;
            List<Animator> animators = Lists.newArrayList();
            for (int buttonId : BUTTONS_IDS) {
                View view = mView.findViewById(buttonId);
                // Only buttons that are not visible get animated. Start delays grow by 50 ms per
                // animated button, so with all six hidden the last starts at 250 ms and ends at
                // 650 ms.
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                    view.setTranslationX(-width);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0);
                    animator.setDuration(400);
                    animator.setStartDelay(delay);
                    // A tension of 0.5 and an extra tension of 2.7 make each button pull back
                    // slightly, then overshoot its resting place.
                    animator.setInterpolator(new AnticipateOvershootInterpolator(.5f, 2.7f));
                    animators.add(animator);
                    delay += 50;
                }
            }
            AnimatorSet animatorSet = new AnimatorSet();
            // The animators are played together, and the staggering comes only from each one's
            // start delay; an empty list animates nothing.
            animatorSet.playTogether(animators);
            animatorSet.start();
        }
    }

    private void hideButtons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            for (int buttonId : BUTTONS_IDS) {
                View view = mView.findViewById(buttonId);
                // INVISIBLE keeps each button's layout space, unlike GONE, so the drawer layout
                // does not shift; showButtons then sees them as not visible.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The view fields below are assigned by the view injector and set to null by its reset.
     */
    @InjectView(R.id.navigation_drawer_user_icon)
    ImageView mUserImageView;
    @InjectView(R.id.navigation_drawer_user_text)
    TextView mUserTextView;
    @InjectView(R.id.navigation_drawer_user_button)
    View mUserButton;
    @InjectView(R.id.navigation_drawer_create_account)
    View mCreateAccountButton;
    @InjectView(R.id.navigation_drawer_settings)
    View mSeetingsButton;
    /**
     * Each call to get() may yield a manager; onViewCreated calls it once per view.
     */
    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
    @InjectView(R.id.navigation_drawer_counter)
    TextView mNavigationDrawerCounter;
    @InjectView(R.id.navigation_drawer_notifications_counter)
    TextView mNavigationDrawerNotificationsCounter;


    @OnClick(R.id.navigation_drawer_user_button)
    public void onUserButtonClick(View view) {
        // Throws IllegalStateException if user data has not arrived yet; onNewData sets mUserGuid
        // before making this button visible.
        Preconditions.checkState(mUserGuid != null, "Cache should be always present when this button is displayed");

        // The back stack places MainActivity under ProfileActivity, so Back from the profile
        // returns to the main screen.
        TaskStackBuilder.create(mContext)
                .addNextIntent(MainActivity.newIntent(mContext))
                .addNextIntent(ProfileActivity.newIntent(mContext, mUserGuid))
                .startActivities();
    }

    @OnClick(R.id.navigation_drawer_settings)
    public void onSettingsButtonClick(View view) {
        // MainActivity is placed under SettingsActivity so Back returns to it.
        TaskStackBuilder.create(mContext)
                .addNextIntent(MainActivity.newIntent(mContext))
                .addNextIntent(SettingsActivity.newIntent())
                .startActivities();
    }

    @OnClick(R.id.navigation_drawer_info)
    public void onInfoButtonClick(View view) {
        // MainActivity is placed under InfoActivity so Back returns to it.
        TaskStackBuilder.create(mContext)
                .addNextIntent(MainActivity.newIntent(mContext))
                .addNextIntent(InfoActivity.newIntent(mContext))
                .startActivities();
    }
}
