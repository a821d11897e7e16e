/*
 * Screen showing the user's following and followers lists as two tabs. The layout supplies a
 * ViewPager and a SlidingTabLayout, the injected MyFriendsAdapter fills the pager, and each
 * selected tab is reported to analytics. It adds MyFriendsFragmentModule to the modules
 * BaseFragment collects, which is how the adapter receives this fragment's child fragment manager.
 * onViewCreated relies on mViewPager, mSlidingTabLayout and mAdapter already being set. The
 * options menu's add action opens friend search.
 */
package com.selvito.presenter.main.myfriends;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.friends.FriendsSearchActivity;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.view.tab.SlidingTabLayout;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MyFriendsFragment extends BaseFragment {

    @InjectView(R.id.my_friends_tab_layout)
    SlidingTabLayout mSlidingTabLayout;

    @InjectView(R.id.my_friends_view_pager)
    ViewPager mViewPager;

    @Inject
    MyFriendsAdapter mAdapter;

    @Inject
    TitleSetter mTitleSetter;

    @ForActivity
    @Inject
    Context mContext;

    public static Fragment newInstance() {
        return new MyFriendsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_friends, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitleSetter.setActionBarTitle(R.string.my_friends_title);
        // Without this call, onCreateOptionsMenu is never invoked and the add action does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the saved state is non-null, so the restored screen does not log a
        // second open of the first tab.
        if (savedInstanceState == null) {
            // On initial open, report navigation to first tab
            // ViewPager.OnPageChangeListener will handle other events
            reportPositionToAnalytics(0);
        }
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        // Reports each later page change with the newly selected position.
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                reportPositionToAnalytics(position);
            }
        });
    }

    /**
     * Positions match MyFriendsAdapter, where 0 is following and 1 is followers; any other
     * position logs nothing.
     */
    private void reportPositionToAnalytics(int position) {
        switch (position) {
            case 0:
                getAnalytics().openMyFollowingFragment();
                break;
            case 1:
                getAnalytics().openMyFollowersFragment();
                break;
        }
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Appends to the superclass list so the parent modules are kept alongside this fragment's
        // module, which supplies the FragmentManager the adapter needs.
        final List<Object> modules = super.getModules();
        modules.add(new MyFriendsFragmentModule(this));
        return modules;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.my_friends, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean handled;
        switch (item.getItemId()) {
            case R.id.action_add:
                // The activity-qualified Context is used to build the search intent.
                startActivity(FriendsSearchActivity.newIntent(mContext));
                handled = true;
                break;
            default:
                // Other items go to the superclass, whose result decides whether they count as
                // handled.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
