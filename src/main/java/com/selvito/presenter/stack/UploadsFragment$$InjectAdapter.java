/*
 * Builds an UploadsFragment through Dagger 1 and fills its @Inject fields. attach asks the Linker
 * for one binding per field, plus a members-only binding for BaseFragment. getDependencies reports
 * all of those bindings for graph checks. injectMembers reads each binding into the matching field
 * and then passes the object to the BaseFragment binding, and get combines a no-argument
 * construction with injectMembers. attach has to run before get or injectMembers, because until
 * then every binding field is null.
 */
package com.selvito.presenter.stack;

import android.content.Context;
import android.content.res.Resources;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.home.newtrending.NewPostsAdapter;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UploadsFragment$$InjectAdapter extends Binding<UploadsFragment>
        implements Provider<UploadsFragment>, MembersInjector<UploadsFragment> {
    /**
     * One binding per injected field of UploadsFragment, set in attach and read in injectMembers;
     * supertype covers the fields that BaseFragment declares.
     */
    private Binding<Resources> resources;
    private Binding<Context> context;
    private Binding<StandardStackPresenter> standardStackPresenter;
    private Binding<NewPostsAdapter> adapter;
    private Binding<LifecycleMainObservable> lifecycleMainObservable;
    private Binding<ErrorActionProvider> errorActionProvider;
    private Binding<FadeAnimationHelper> fadeAnimationHelper;
    private Binding<LoadMoreHelper> loadMoreHelper;
    private Binding<PostItemListenerHelper> postItemListenerHelper;
    private Binding<TitleSetter> titleSetter;
    private Binding<BaseFragment> supertype;

    /**
     * The provide key and the members key both name UploadsFragment; the false flag marks the
     * binding as not a singleton, so each get call builds a new fragment.
     */
    public UploadsFragment$$InjectAdapter() {
        super("com.selvito.presenter.stack.UploadsFragment", "members/com.selvito.presenter.stack.UploadsFragment", false, UploadsFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", UploadsFragment.class, getClass().getClassLoader());
        // The key carries the ForActivity qualifier as a prefix, so only a Context bound with that
        // qualifier satisfies it, matching the qualified field in UploadsFragment.
        context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", UploadsFragment.class, getClass().getClassLoader());
        standardStackPresenter = (Binding<StandardStackPresenter>) linker.requestBinding("com.selvito.presenter.stack.StandardStackPresenter", UploadsFragment.class, getClass().getClassLoader());
        adapter = (Binding<NewPostsAdapter>) linker.requestBinding("com.selvito.presenter.home.newtrending.NewPostsAdapter", UploadsFragment.class, getClass().getClassLoader());
        lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", UploadsFragment.class, getClass().getClassLoader());
        errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", UploadsFragment.class, getClass().getClassLoader());
        fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", UploadsFragment.class, getClass().getClassLoader());
        loadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", UploadsFragment.class, getClass().getClassLoader());
        postItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", UploadsFragment.class, getClass().getClassLoader());
        titleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", UploadsFragment.class, getClass().getClassLoader());
        // Uses the members/ key, which only injects fields into an object that already exists
        // rather than creating a BaseFragment.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", UploadsFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * All eleven bindings go into injectMembersBindings and none into getBindings, because the
     * fragment is built with its no-argument constructor and needs nothing at construction time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(resources);
        injectMembersBindings.add(context);
        injectMembersBindings.add(standardStackPresenter);
        injectMembersBindings.add(adapter);
        injectMembersBindings.add(lifecycleMainObservable);
        injectMembersBindings.add(errorActionProvider);
        injectMembersBindings.add(fadeAnimationHelper);
        injectMembersBindings.add(loadMoreHelper);
        injectMembersBindings.add(postItemListenerHelper);
        injectMembersBindings.add(titleSetter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UploadsFragment get() {
        // Constructing and then injecting hands callers a fully injected fragment, unlike
        // UploadsFragment.newInstance, which only sets arguments.
        UploadsFragment result = new UploadsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UploadsFragment object) {
        // Subclass fields are assigned first; their order among themselves is free, since no
        // assignment reads another field.
        object.resources = resources.get();
        object.context = context.get();
        object.standardStackPresenter = standardStackPresenter.get();
        object.adapter = adapter.get();
        object.lifecycleMainObservable = lifecycleMainObservable.get();
        object.errorActionProvider = errorActionProvider.get();
        object.fadeAnimationHelper = fadeAnimationHelper.get();
        object.loadMoreHelper = loadMoreHelper.get();
        object.postItemListenerHelper = postItemListenerHelper.get();
        object.titleSetter = titleSetter.get();
        // The BaseFragment fields are filled last, after the subclass fields, by passing the same
        // object to the supertype's members binding.
        supertype.injectMembers(object);
    }
}
