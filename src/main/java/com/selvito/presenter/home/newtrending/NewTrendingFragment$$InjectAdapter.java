/*
 * Dagger 1 binding that both creates NewTrendingFragment instances and fills their @Inject fields.
 * The linker calls attach first, which looks up one Binding per field by key string plus the
 * members binding of BaseFragment. getDependencies then reports those bindings so the graph can
 * link and check them. get builds a fragment and passes it to injectMembers, which writes the
 * fragment's package-private fields directly and then lets the BaseFragment binding fill the
 * inherited ones. Every Binding field stays null until attach has run, so get and injectMembers
 * depend on linking happening first.
 */
package com.selvito.presenter.home.newtrending;

import android.content.Context;
import android.content.res.Resources;

import com.qualarel.helper.VisibilityHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.ads.FacebookAdsPresenter;
import com.selvito.content.AppPreferences;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.StaggeredHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that both provides instances of {@code NewTrendingFragment} and
 * injects dependencies into them.
 */
public final class NewTrendingFragment$$InjectAdapter extends Binding<NewTrendingFragment>
        implements Provider<NewTrendingFragment>, MembersInjector<NewTrendingFragment> {
    /**
     * One Binding per injected fragment field, each set in attach; they are matched to their types
     * by key string, and the names only mirror the fragment's fields.
     */
    private Binding<Resources> resources;
    private Binding<StaggeredHelper> staggeredHelper;
    private Binding<Context> context;
    private Binding<AppPreferences> appPreferences;
    private Binding<VisibilityHelper> visibilityHelper;
    private Binding<NewTrendingPresenter> presenter;
    private Binding<NewPostsAdapter> adapter;
    private Binding<LifecycleMainObservable> lifecycleMainObservable;
    private Binding<ErrorActionProvider> errorActionProvider;
    private Binding<LoadMoreHelper> loadMoreHelper;
    private Binding<PostItemListenerHelper> postItemListenerHelper;
    private Binding<FacebookAdsPresenter> adsPresenter;
    /**
     * Members-only binding for BaseFragment, used to inject the fields that the superclass
     * declares.
     */
    private Binding<BaseFragment> supertype;

    public NewTrendingFragment$$InjectAdapter() {
        // The first key is the provide key and the second is the members-injection key with the
        // members/ prefix; false marks the binding as not a singleton, so each get call builds a
        // new fragment.
        super("com.selvito.presenter.home.newtrending.NewTrendingFragment", "members/com.selvito.presenter.home.newtrending.NewTrendingFragment", false, com.selvito.presenter.home.newtrending.NewTrendingFragment.class);
    }

    /**
     * Requests the bindings this class depends on from the linker.
     */
    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name of the field, and requiredBy names the
        // fragment class for error reporting; the generic casts are unchecked, so a mismatched
        // binding only fails with ClassCastException when injectMembers assigns its value.
        resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        staggeredHelper = (Binding<StaggeredHelper>) linker.requestBinding("com.selvito.helper.StaggeredHelper", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        // The key carries the ForActivity qualifier, so only a Context bound with that annotation
        // satisfies it, matching the @ForActivity field in NewTrendingFragment.
        context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        visibilityHelper = (Binding<VisibilityHelper>) linker.requestBinding("com.qualarel.helper.VisibilityHelper", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        presenter = (Binding<NewTrendingPresenter>) linker.requestBinding("com.selvito.presenter.home.newtrending.NewTrendingPresenter", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        adapter = (Binding<NewPostsAdapter>) linker.requestBinding("com.selvito.presenter.home.newtrending.NewPostsAdapter", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        loadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        postItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        adsPresenter = (Binding<FacebookAdsPresenter>) linker.requestBinding("com.selvito.ads.FacebookAdsPresenter", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader());
        // The extra flags are mustHaveInjections false and library true: BaseFragment is not
        // required to declare @Inject fields itself, and the binding is exempt from unused-binding
        // checks.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", com.selvito.presenter.home.newtrending.NewTrendingFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the bindings needed for member injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only member-injection dependencies are added and getBindings stays empty, because the
        // fragment comes from its no-argument constructor and needs no constructor arguments;
        // supertype is included so that validation also covers BaseFragment's fields.
        injectMembersBindings.add(resources);
        injectMembersBindings.add(staggeredHelper);
        injectMembersBindings.add(context);
        injectMembersBindings.add(appPreferences);
        injectMembersBindings.add(visibilityHelper);
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(adapter);
        injectMembersBindings.add(lifecycleMainObservable);
        injectMembersBindings.add(errorActionProvider);
        injectMembersBindings.add(loadMoreHelper);
        injectMembersBindings.add(postItemListenerHelper);
        injectMembersBindings.add(adsPresenter);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding.
     */
    @Override
    public NewTrendingFragment get() {
        com.selvito.presenter.home.newtrending.NewTrendingFragment result = new com.selvito.presenter.home.newtrending.NewTrendingFragment();
        // Construction and injection happen together here, so a fragment obtained from get is
        // fully populated before it is returned.
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields of {@code object}.
     */
    @Override
    public void injectMembers(com.selvito.presenter.home.newtrending.NewTrendingFragment object) {
        // Fields are written in declaration order; if one binding's get throws, the fields after
        // it stay unset and the supertype injection never runs.
        object.resources = resources.get();
        object.staggeredHelper = staggeredHelper.get();
        object.context = context.get();
        object.appPreferences = appPreferences.get();
        object.visibilityHelper = visibilityHelper.get();
        object.presenter = presenter.get();
        object.adapter = adapter.get();
        object.lifecycleMainObservable = lifecycleMainObservable.get();
        object.errorActionProvider = errorActionProvider.get();
        object.loadMoreHelper = loadMoreHelper.get();
        object.postItemListenerHelper = postItemListenerHelper.get();
        object.adsPresenter = adsPresenter.get();
        // Inherited fields are injected last by delegating to the BaseFragment members binding
        // that attach requested.
        supertype.injectMembers(object);
    }

}
