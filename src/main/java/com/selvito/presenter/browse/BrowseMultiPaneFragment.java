/*
 * Hosts BrowseFragment in one container and an InterestStreamsFragment for the chosen interest in
 * another. Through the module it adds, it serves as BrowseFragment's OnInterestSelectedListener.
 * Each selection saves the interest and category guids to AppPreferences and swaps the stream
 * pane. These saved guids are what BrowseFragment reads back on tablets to restore the selection.
 */
package com.selvito.presenter.browse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvito.R;
import com.selvito.content.AppPreferences;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.browse.intereststreams.InterestStreamsFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BrowseMultiPaneFragment extends BaseFragment implements BrowseFragment.OnInterestSelectedListener {

    @Inject
    AppPreferences mAppPreferences;

    public static BrowseMultiPaneFragment newInstance() {
        return new BrowseMultiPaneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse_multipane, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child is added only on a fresh creation. After recreation, the child fragment
        // manager restores the existing BrowseFragment, and adding another would stack a second
        // one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.browse_content, BrowseFragment.newInstance()).commit();
        }
    }

    @Override
    public void onInterestSelected(String interestGuid, String categoryGuid) {
        // Both guids are saved in one edit before the stream pane is replaced. replace removes
        // whatever stream fragment was in interest_content before.
        mAppPreferences.edit().setBrowseSelectedInterest(interestGuid).setBrowseSelectedCategory(categoryGuid).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.interest_content, InterestStreamsFragment.getInstance(interestGuid)).commit();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // This module makes the fragment the listener that gets injected into its child
        // BrowseFragment.
        modules.add(new BrowseMultiPaneFragmentModule(this));
        return modules;
    }
}
