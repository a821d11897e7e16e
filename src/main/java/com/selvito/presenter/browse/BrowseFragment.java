/*
 * Shows interest categories as an expandable list and reports a tapped interest, with its
 * category, to the injected listener. When the view is created, it attaches the adapter, takes a
 * fresh InterestsExecutorManager from the provider and registers itself as that manager's
 * callback; onDestroyView unregisters it. Each onNewData replaces the adapter's categories. Only
 * the first delivery per fragment instance also runs setDefault, which on tablets reopens the
 * saved category and reselects the saved interest. getModules adds BrowseFragmentModule so this
 * fragment can be supplied wherever the Fragment type is injected.
 */
package com.selvito.presenter.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.selvito.R;
import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.api.model.ResponseInterests;
import com.selvito.content.AppPreferences;
import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.main.TitleSetter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class BrowseFragment extends ApiLoaderFragment
        implements ExpandableListView.OnChildClickListener, ListenerCallback<ResponseInterests> {

    @Inject
    InterestsAdapter mAdapter;
    @InjectView(R.id.browse_list_view)
    ExpandableListView mListView;
    @Inject
    OnInterestSelectedListener mOnInterestSelectedListener;
    @Inject
    AppPreferences mAppPreferences;
    /**
     * Set on the first data delivery, so later refreshes keep the user's current choice instead of
     * reapplying the saved default.
     */
    private boolean mDefaultSet;
    @Inject
    TitleSetter mTitleSetter;
    @Inject
    ResourceHelper mResourceHelper;
    @Inject
    Provider<InterestsExecutorManager> mInterestsExecutorManagerProvider;

    private InterestsExecutorManager mInterestsExecutorManager;
    private long startTie;

    public static BrowseFragment newInstance() {
        return new BrowseFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitleSetter.setActionBarTitle(R.string.browse_title);
    }

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Analytics is recorded only on a fresh creation, not when the fragment is recreated from
        // saved state.
        if(savedInstanceState == null) {
            getAnalytics().openBrowseFragment();
        }

        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(this);
        // A new manager is taken from the provider each time the view is created, and
        // onDestroyView unregisters that same instance.
        mInterestsExecutorManager = mInterestsExecutorManagerProvider.get();
        mInterestsExecutorManager.register(this);
        startTie = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        mInterestsExecutorManager.unregister();
        super.onDestroyView();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Extends the superclass list rather than replacing it, so the base modules stay in the
        // graph.
        modules.add(new BrowseFragmentModule(this));
        return modules;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Group and child come from the adapter's current data; Assert throws an
        // AssertionFailedError if either is null.
        final ResponseInterests.CategoryType group = mAdapter.getGroup(groupPosition);
        Assert.assertNotNull(group);
        final ResponseInterests.CategoryType.InterestType interest = mAdapter.getChild(groupPosition, childPosition);
        Assert.assertNotNull(interest);

        // The row is marked before the listener hears of it. Returning true tells the list view
        // that the click was handled.
        mAdapter.setInterestSelected(interest.guid);
        mOnInterestSelectedListener.onInterestSelected(interest.guid, group.guid);

        return true;
    }

    @Override
    public void onError(Throwable e) {
        // Load failures go to the base class's error handling and leave the adapter's data
        // unchanged.
        loadError(e);
    }

    @Override
    public void onNewData(ResponseInterests data) {
        mAdapter.swapData(data.categories);
        dataLoaded(true);

        if(!mDefaultSet) {
            mDefaultSet = true;
            setDefault(data);
        }
    }

    private void setDefault(ResponseInterests data) {
        if(mResourceHelper.isTablet()) {
            final String browseSelectedCategory = mAppPreferences.getBrowseSelectedCategory();
            // Iterables.indexOf returns -1 when no category guid equals the saved one. For
            // example, with categories [a, b, c], a saved "b" gives 1, while a missing or unknown
            // guid gives -1, which Math.max turns into 0, the first group.
            final int groupPosition = Math.max(0, Iterables.indexOf(data.categories, new Predicate<ResponseInterests.CategoryType>() {
                @Override
                public boolean apply(@Nullable ResponseInterests.CategoryType categoryType) {
                    assert categoryType != null;
                    return Objects.equal(categoryType.guid, browseSelectedCategory);
                }
            }));


            mListView.expandGroup(groupPosition);

            String browseSelectedInterest = mAppPreferences.getBrowseSelectedInterest();
            // With no saved interest, the code falls back to the first child of group 0, even when
            // the saved category expanded a different group.
            if(browseSelectedInterest == null) {
                browseSelectedInterest = mAdapter.getChild(0, 0).guid;
            }
            // The listener is told before the adapter marks the row. The category passed is the
            // guid of the group that was expanded.
            mOnInterestSelectedListener.onInterestSelected(browseSelectedInterest, mAdapter.getGroup(groupPosition).guid);
            mAdapter.setInterestSelected(browseSelectedInterest);
        }
    }

    /**
     * Receives the guid of the chosen interest and the guid of its category.
     * BrowseMultiPaneFragment implements it and is injected as this listener.
     */
    public interface OnInterestSelectedListener {
        public void onInterestSelected(String interestGuid, String categoryGuid);
    }
}
