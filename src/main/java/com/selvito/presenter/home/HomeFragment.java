/*
 * Home screen fragment: a ViewPager with a sliding tab bar, whose selected page is saved in
 * AppPreferences and reported to analytics. Positions 0 to 2 are reported as trending, favorites
 * and friends. The fragment also connects child pages to posts: the StartPostActivity passed to
 * HomeFragmentModule lets children register result listeners and start PostActivity, and
 * onActivityResult passes the result to every registered listener. The options menu adds a search
 * action that opens the stream search screen.
 */
package com.selvito.presenter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.selvito.R;
import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.home.favorites.FavoritesFragment;
import com.selvito.presenter.home.favorites.post.PostActivity;
import com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivity;
import com.selvito.presenter.main.LogoSetter;
import com.selvito.presenter.stream.search.StreamSearchActivity;
import com.selvito.view.tab.SlidingTabLayout;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class HomeFragment extends BaseFragment {

    /**
     * Request code for PostActivity; onActivityResult sends results with this code to the listener
     * set.
     */
    private static final int REQUEST_POST = 1;

    @Inject LogoSetter mLogoSetter;
    @Inject HomePagerAdapter mAdapter;
    @Inject @ForActivity Context mContext;
    @Inject AppPreferences mAppPreferences;
    @Inject UserPreferences userPreferences;

    @InjectView(R.id.home_tab_layout) SlidingTabLayout mSlidingTabLayout;
    @InjectView(R.id.home_view_pager) ViewPager mViewPager;

    /**
     * The set keeps insertion order, so listeners are notified in the order they registered;
     * adding the same listener twice keeps only one entry.
     */
    private final Set<FavoritesFragment.StartPostActivity.StartPostResult> mStartPostResultSet = Sets.newLinkedHashSet();
    private final FavoritesFragment.StartPostActivity mStartPostActivity = new FavoritesFragment.StartPostActivity() {

        @Override
        public void addListener(@Nonnull FavoritesFragment.StartPostActivity.StartPostResult startPostResult) {
            mStartPostResultSet.add(startPostResult);
        }

        @Override
        public void removeListener(@Nonnull FavoritesFragment.StartPostActivity.StartPostResult startPostResult) {
            mStartPostResultSet.remove(startPostResult);
        }

        @Override
        public void startPost(@Nonnull String postGuid) {
            // The activity is started from this fragment, so the result arrives in this fragment's
            // onActivityResult rather than in the child that asked for it.
            startActivityForResult(PostActivity.newIntent(mContext, Optional.of(postGuid)), REQUEST_POST);
        }

    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLogoSetter.setActionBarLogoWithTitle(R.string.home_title);
        // Without this call, onCreateOptionsMenu is not invoked and the search action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the view fields and the injected adapter already being set when this runs.
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);

        // This block runs only on a fresh start; on recreation the current page is left alone and
        // nothing is reported from here.
        if (null == savedInstanceState) {
            int position = 0;

            // Logged-out users always start on page 0. A logged-in user returns to the last saved
            // page: a saved 2, for example, opens that page and reports openFriendsFragment.
            if (userPreferences.isLoggedIn()){
                position = mAppPreferences.getHomeViewPagerPosition();
            }

            reportPositionToAnalytics(position);
            mViewPager.setCurrentItem(position);
        }

        // The listener is attached after the initial setCurrentItem call, so that first position
        // is reported above rather than saved back through this listener.
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {

                // Checked on every selection of page 0, so the tutorial opens again each time
                // until shouldShowTrendingTutorial returns false.
                if (0 == position && mAppPreferences.shouldShowTrendingTutorial()) {
                    startActivity(TrendingTutorialActivity.newIntent(mContext));
                }

                // Every selection is saved, so a later fresh start by a logged-in user opens this
                // page.
                mAppPreferences.edit().setHomeViewPagerPosition(position).commit();
                reportPositionToAnalytics(position);
            }

        });
    }

    /**
     * Accepts only positions 0 to 2; any other value, including one read back from AppPreferences,
     * throws a RuntimeException.
     */
    protected void reportPositionToAnalytics(final int position) {
        switch (position) {
            case 0: {
                getAnalytics().openTrendingFragment();
            } break;
            case 1: {
                getAnalytics().openFavoritesFragment();
            } break;
            case 2: {
                getAnalytics().openFriendsFragment();
            } break;
            default: {
                throw new RuntimeException("Unknown position: " + position);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        final boolean handled;

        // Search is handled here; any other item falls back to the base class.
        switch (id) {
            case R.id.action_search: {
                startActivity(StreamSearchActivity.newIntent(mContext));
                handled = true;
            } break;
            default: {
                handled = super.onOptionsItemSelected(item);
            } break;
        }

        return handled;
    }

    protected @Nonnull List<Object> getModules() {
        List<Object> modules = super.getModules();
        // The same StartPostActivity instance is supplied for every injection, so all children
        // share one listener set and one request code.
        modules.add(new HomeFragmentModule(this, mStartPostActivity));
        return modules;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        switch (requestCode) {
            case REQUEST_POST: {
                // Every registered listener receives the result, whichever child started the post,
                // and data may be null.
                for (final FavoritesFragment.StartPostActivity.StartPostResult startPostResult : mStartPostResultSet) {
                    startPostResult.onStartPostResult(resultCode, data);
                }
            } break;
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            } break;
        }
    }

}
