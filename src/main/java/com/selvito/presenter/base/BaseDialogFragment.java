package com.selvito.presenter.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.common.collect.Lists;
import com.selvito.dagger.GraphProvider;

import butterknife.ButterKnife;
import dagger.ObjectGraph;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Base dialog that injects itself, before onCreateDialog, from the graph of the fragment that
 * shows it (or of the activity) plus {@link #getModules()}. Views of a dialog with its own
 * content view are bound by ButterKnife in onViewCreated.
 */
public abstract class BaseDialogFragment extends DialogFragment implements GraphProvider {

    private ObjectGraph mObjectGraph;
    private boolean mInjected;

    @Override
    public void onAttach(Context context) {
        if (!mInjected) {
            getObjectGraph().inject(this);
            mInjected = true;
        }
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    /**
     * Subclasses add their module to the list returned by super.
     */
    @Nonnull
    protected List<Object> getModules() {
        return Lists.newArrayList();
    }

    @Override
    public ObjectGraph getObjectGraph() {
        if (mObjectGraph == null) {
            mObjectGraph = BaseFragment.plusGraph(this, getModules());
        }
        return mObjectGraph;
    }
}
