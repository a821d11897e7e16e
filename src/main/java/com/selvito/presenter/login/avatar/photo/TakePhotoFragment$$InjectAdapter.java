/*
 * Supplies TakePhotoFragment instances to the dependency graph and fills their @Inject fields.
 * attach must run first: it resolves one binding per injected field, plus one for the BaseFragment
 * members. getDependencies then reports those bindings so the graph can be checked for cycles. get
 * and injectMembers later read a value from each binding, so calling them before attach would hit
 * null bindings.
 */
package com.selvito.presenter.login.avatar.photo;

import android.content.Context;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.ImageVideoCaptureHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.login.TakePhotoPresenter;
import com.selvito.presenter.newstream.NavUpClickListener;
import com.selvito.presenter.settings.ProgressHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding inject adapter for TakePhotoFragment
 */
public final class TakePhotoFragment$$InjectAdapter extends Binding<TakePhotoFragment> implements Provider<TakePhotoFragment>, MembersInjector<TakePhotoFragment> {
    /**
     * Each field holds the resolved binding for the same-named field of TakePhotoFragment; all
     * stay null until attach runs.
     */
    private Binding<NavUpClickListener> navUpClickListener;
    private Binding<LifecycleMainObservable> lifecycleMainObservable;
    private Binding<TakePhotoPresenter> takePhotoPresenter;
    private Binding<ProgressHelper> progressHelper;
    private Binding<ImageVideoCaptureHelper> imageVideoCaptureHelper;
    private Binding<RequestManagerProvider> requestManagerProvider;
    private Binding<Context> context;
    private Binding<BaseFragment> supertype;

    /**
     * The first key is used when a whole fragment is requested and the second when only members
     * are injected; false means a new fragment is built on every get call.
     */
    public TakePhotoFragment$$InjectAdapter() {
        super("com.selvito.presenter.login.avatar.photo.TakePhotoFragment", "members/com.selvito.presenter.login.avatar.photo.TakePhotoFragment", false, TakePhotoFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified type names, so the binding for each field must match its
        // declared type exactly.
        navUpClickListener = (Binding<NavUpClickListener>) linker.requestBinding("com.selvito.presenter.newstream.NavUpClickListener", TakePhotoFragment.class, getClass().getClassLoader());
        lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", TakePhotoFragment.class, getClass().getClassLoader());
        takePhotoPresenter = (Binding<TakePhotoPresenter>) linker.requestBinding("com.selvito.presenter.login.TakePhotoPresenter", TakePhotoFragment.class, getClass().getClassLoader());
        progressHelper = (Binding<ProgressHelper>) linker.requestBinding("com.selvito.presenter.settings.ProgressHelper", TakePhotoFragment.class, getClass().getClassLoader());
        imageVideoCaptureHelper = (Binding<ImageVideoCaptureHelper>) linker.requestBinding("com.selvito.helper.ImageVideoCaptureHelper", TakePhotoFragment.class, getClass().getClassLoader());
        requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", TakePhotoFragment.class, getClass().getClassLoader());
        // The key carries the ForActivity qualifier, so only a Context bound under that qualifier
        // satisfies this field, not a plain Context.
        context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", TakePhotoFragment.class, getClass().getClassLoader());
        // The two extra flags let BaseFragment resolve even if it has no injectable members of its
        // own and mark the request as library-level.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", TakePhotoFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Everything goes into the members set and nothing into getBindings, because the
        // no-argument constructor needs no dependencies.
        injectMembersBindings.add(navUpClickListener);
        injectMembersBindings.add(lifecycleMainObservable);
        injectMembersBindings.add(takePhotoPresenter);
        injectMembersBindings.add(progressHelper);
        injectMembersBindings.add(imageVideoCaptureHelper);
        injectMembersBindings.add(requestManagerProvider);
        injectMembersBindings.add(context);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<TakePhotoFragment>}.
     */
    @Override
    public TakePhotoFragment get() {
        // Construction uses the no-argument constructor; every dependency arrives afterwards
        // through field injection.
        TakePhotoFragment result = new TakePhotoFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TakePhotoFragment object) {
        // Each get call asks the binding for a value at injection time, so scoped bindings give
        // shared instances and unscoped ones give fresh ones.
        object.navUpClickListener = navUpClickListener.get();
        object.lifecycleMainObservable = lifecycleMainObservable.get();
        object.takePhotoPresenter = takePhotoPresenter.get();
        object.progressHelper = progressHelper.get();
        object.imageVideoCaptureHelper = imageVideoCaptureHelper.get();
        object.requestManagerProvider = requestManagerProvider.get();
        object.context = context.get();
        // Superclass fields are injected last, after all of TakePhotoFragment's own fields are
        // set.
        supertype.injectMembers(object);
    }

}
