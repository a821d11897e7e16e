/*
 * Shows the user's notifications in a list with pull-to-refresh, an empty view and an error view.
 * In onViewCreated the fragment sets up these helpers and the RecyclerView, then registers a
 * listener on NotificationsPresenter that pushes new items, load state and errors into them. A
 * swipe gesture and the retry in the empty or error view both lead to presenter.refresh. Taps on
 * an item, its image or its user open the matching link with an ACTION_VIEW intent. The clear menu
 * item's visibility comes from the presenter and is re-read whenever the presenter asks for the
 * menu to be invalidated. The listener is registered in onViewCreated and removed in
 * onDestroyView, so it only lives as long as the view.
 */
package com.selvito.presenter.main.notifications;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.crashlytics.android.Crashlytics;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.presenter.notifications.NotificationsPresenter;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.helper.RecyclerSwipeRefreshLayout;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.main.TitleSetter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class NotificationsFragment extends BaseFragment implements NotificationsAdapter.OnItemClickListener{

    /**
     * The three view fields are assigned by the view injector from the fragment_notifications
     * layout and cleared by its reset.
     */
    @InjectView(R.id.notifications_recycle_view)
    RecyclerView mRecyclerView;

    @InjectView(R.id.notifications_swipe_refresh_layout)
    RecyclerSwipeRefreshLayout mRefreshLayout;

    @InjectView(R.id.notifications_notifications)
    FrameLayout mNotificationsView;

    @Inject
    TitleSetter mTitleSetter;
    @Inject
    NotificationsPresenter mPresenter;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;
    @Inject
    NotificationsAdapter mAdapter;
    @Inject
    PullToRefreshHelper mPullToRefreshHelper;
    @Inject
    InvalidateMenuListener mInvalidateMenuListener;
    /**
     * The activity-qualified Context is what builds the list's layout manager.
     */
    @ForActivity
    @Inject
    Context mContext;

    /**
     * The fragment is created without an arguments bundle, and its injected fields stay null until
     * injection runs.
     */
    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pull gesture asks the presenter to reload, and the spinner stops when the listener
        // later reports data or an error.
        mPullToRefreshHelper.onCreate(mRefreshLayout,
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPresenter.refresh();
                    }
                });
        // The refresh indicator is started right away so it shows during the first load;
        // showDataLoaded and showError both end it through dataLoaded.
        mPullToRefreshHelper.startDownloading();
        // The list needs a layout manager before it can lay out the adapter's rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // notifications_empty_view is the layout the loader helper uses for this container, and
        // its retry callback reuses the same refresh path as the swipe gesture.
        mApiLoaderHelper.initLayout(mNotificationsView, R.layout.notifications_empty_view,
                new ApiLoaderHelper.RefreshCallback() {
                    @Override
                    public void onApiRefresh() {
                        mPresenter.refresh();
                    }
                });
        // The listener is registered last, so the adapter and both helpers its callbacks touch are
        // already set up.
        mPresenter.register(new NotificationsPresenter.Listener() {

            @Override
            public void swapData(@Nonnull ImmutableList<NotificationsPresenter.NotificationItem> items) {
                mAdapter.swapItems(items);
            }

            // Both helpers are told, so the content or empty state updates and the pull-to-refresh
            // spinner stops.
            @Override
            public void showDataLoaded(boolean finishRefreshing) {
                mApiLoaderHelper.showDataLoaded(finishRefreshing);
                mPullToRefreshHelper.dataLoaded();
            }

            @Override
            public void showError(@Nonnull Exception exception) {
                // The error is shown with the notifications error layout, and error_view_button is
                // the button id inside that layout that the helper wires up.
                mApiLoaderHelper.showErrorWithUnauthorizedView(exception,
                        R.layout.error_notifications_layout,
                        R.id.error_view_button);
                mPullToRefreshHelper.dataLoaded();
            }

            @Override
            public void startDownloading() {
                mPullToRefreshHelper.startDownloading();
            }

            // The visible flag goes unused; invalidating the menu makes onPrepareOptionsMenu ask
            // presenter.isClearButtonVisible again.
            @Override
            public void setClearButtonVisibility(boolean visible) {
                mInvalidateMenuListener.invalidateOptionsMenu();
            }
        });
        // Without this flag the fragment's menu callbacks would not be called, so the clear item
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops presenter callbacks from reaching helpers and views that belong to
        // the destroyed view.
        mPresenter.unregister();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitleSetter.setActionBarTitle(R.string.notifications_title);
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        // The module added here binds this fragment as Fragment and as the adapter's
        // OnItemClickListener, which is how adapter clicks reach this class; the list from super
        // must be mutable.
        List<Object> modules = super.getModules();
        modules.add(new NotificationsFragmentModule(this));
        return modules;
    }

    @Override
    public void onNotificationItemClick(@Nonnull View view, @Nonnull NotificationsPresenter.NotificationItem item) {
        // If no installed app can open the parsed link, the exception is logged to Crashlytics and
        // the tap does nothing else; the other two click handlers do the same for the large image
        // link and the user link.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link())));
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onNotificationImageClick(@Nonnull View view, @Nonnull NotificationsPresenter.NotificationItem item) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.largeImageLink())));
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onNotificationUserClick(@Nonnull View view, @Nonnull NotificationsPresenter.NotificationItem item) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.imageUserLink())));
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_notifications, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // checkNotNull throws NullPointerException if the inflated menu has no clear item, rather
        // than failing later on setVisible.
        MenuItem item = Preconditions.checkNotNull(menu.findItem(R.id.action_notifications_clear));
        item.setVisible(mPresenter.isClearButtonVisible());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            // Returning true marks the clear action as handled; any other item goes to the
            // superclass.
            case R.id.action_notifications_clear:
                mPresenter.clearClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * It is injected rather than implemented here, and setClearButtonVisibility calls it to
     * rebuild the menu.
     */
    public static interface InvalidateMenuListener {
        void invalidateOptionsMenu();
    }


}
