package com.selvito.presenter.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.selvito.dagger.GraphProvider;
import com.selvito.helper.analytics.Analytics;

import butterknife.ButterKnife;
import dagger.ObjectGraph;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.subjects.BehaviorSubject;

/**
 * Base fragment that injects itself from its own object graph: the graph of the parent fragment
 * (or of the activity) plus {@link #getModules()}. Views annotated for ButterKnife are bound in
 * onViewCreated and released in onDestroyView.
 */
public abstract class BaseFragment extends Fragment implements GraphProvider {

    @Inject
    Analytics mAnalytics;

    /**
     * Replays the latest event to new subscribers, so they learn the state the fragment is in.
     */
    private final BehaviorSubject<LifecycleEvent> mLifecycleSubject = BehaviorSubject.create();

    private ObjectGraph mObjectGraph;
    private boolean mInjected;

    @Override
    public void onAttach(Context context) {
        // Injected once, before any subclass code runs, so injected fields are set in onAttach and
        // onCreate.
        if (!mInjected) {
            getObjectGraph().inject(this);
            mInjected = true;
        }
        super.onAttach(context);
        mLifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        mLifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        mLifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mLifecycleSubject.onNext(LifecycleEvent.DESTROY_VIEW);
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mLifecycleSubject.onNext(LifecycleEvent.DETACH);
        super.onDetach();
    }

    /**
     * Lifecycle events of this fragment as they happen; a new subscriber first gets the latest.
     */
    @Nonnull
    public Observable<LifecycleEvent> lifecycle() {
        return mLifecycleSubject.asObservable();
    }

    public Analytics getAnalytics() {
        return mAnalytics;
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
        // Built once, on top of the parent fragment's graph when there is one, because child
        // fragment modules add to their parent fragment's module.
        if (mObjectGraph == null) {
            mObjectGraph = plusGraph(this, getModules());
        }
        return mObjectGraph;
    }

    /**
     * The graph of the fragment's parent fragment, when that is a GraphProvider, else of its
     * activity, plus the given modules.
     */
    @Nonnull
    static ObjectGraph plusGraph(@Nonnull Fragment fragment, @Nonnull List<Object> modules) {
        final Fragment parent = fragment.getParentFragment();
        final GraphProvider graphProvider;
        try {
            graphProvider = (GraphProvider) (parent instanceof GraphProvider ? parent : fragment.getActivity());
        } catch (ClassCastException e) {
            throw new RuntimeException("Activity does not implement GraphProvider", e);
        }
        return graphProvider.getObjectGraph().plus(Iterables.toArray(modules, Object.class));
    }
}
