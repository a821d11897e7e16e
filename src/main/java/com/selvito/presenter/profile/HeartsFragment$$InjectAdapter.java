/*
 * Fills a HeartsFragment's injected fields for Dagger. attach looks up one binding per injected
 * field, plus the members binding of BaseFragment. getDependencies reports all of them as
 * members-injection dependencies, and injectMembers copies each binding's value into the matching
 * field. get builds a fresh fragment with the no-argument constructor and then runs injectMembers
 * on it. attach must run before get or injectMembers, because every binding field below stays null
 * until then.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.content.res.Resources;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.StaggeredHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.base.header.OffsetHeaderFragmentHelper;
import com.selvito.presenter.home.newtrending.NewPostsAdapter;
import com.selvito.presenter.posts.PostItemListenerHelper;
import com.selvito.presenter.stack.StandardStackPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as provider and members injector at once, so one object serves both requests for a new
 * fragment and requests to fill an existing one.
 */
public final class HeartsFragment$$InjectAdapter extends Binding<HeartsFragment> implements Provider<HeartsFragment>, MembersInjector<HeartsFragment> {
  /**
   * Each binding field holds the linked binding for the fragment field of the same name and is
   * assigned only in attach.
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
  private Binding<OffsetHeaderFragmentHelper> offsetHeaderFragmentHelper;
  private Binding<StaggeredHelper> mStaggeredHelper;
  /**
   * The members-injection binding of BaseFragment, used to fill the fields the superclass
   * declares.
   */
  private Binding<BaseFragment> supertype;

  public HeartsFragment$$InjectAdapter() {
    // The first key is for providing new instances and the second, prefixed with members/, is for
    // injecting into existing ones; NOT_SINGLETON means each get call builds a new fragment.
    super("com.selvito.presenter.profile.HeartsFragment", "members/com.selvito.presenter.profile.HeartsFragment", NOT_SINGLETON, HeartsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", HeartsFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so only a Context bound under that qualifier
    // matches, in line with the annotation on the fragment's context field.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", HeartsFragment.class, getClass().getClassLoader());
    standardStackPresenter = (Binding<StandardStackPresenter>) linker.requestBinding("com.selvito.presenter.stack.StandardStackPresenter", HeartsFragment.class, getClass().getClassLoader());
    adapter = (Binding<NewPostsAdapter>) linker.requestBinding("com.selvito.presenter.home.newtrending.NewPostsAdapter", HeartsFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", HeartsFragment.class, getClass().getClassLoader());
    errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", HeartsFragment.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", HeartsFragment.class, getClass().getClassLoader());
    loadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", HeartsFragment.class, getClass().getClassLoader());
    postItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", HeartsFragment.class, getClass().getClassLoader());
    offsetHeaderFragmentHelper = (Binding<OffsetHeaderFragmentHelper>) linker.requestBinding("com.selvito.presenter.base.header.OffsetHeaderFragmentHelper", HeartsFragment.class, getClass().getClassLoader());
    mStaggeredHelper = (Binding<StaggeredHelper>) linker.requestBinding("com.selvito.helper.StaggeredHelper", HeartsFragment.class, getClass().getClassLoader());
    // Uses the members/ key of BaseFragment, so this binding injects the superclass fields of an
    // existing object instead of building a BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", HeartsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this type (and its supertype if requested) to
   * the specified set.
   * @param getBindings the set of dependencies to be provided.
   * @param injectMembersBindings the set of dependencies whose members are to be injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All twelve bindings count as members-injection dependencies, and getBindings gets none
    // because the constructor takes no injected arguments.
    injectMembersBindings.add(resources);
    injectMembersBindings.add(context);
    injectMembersBindings.add(standardStackPresenter);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(errorActionProvider);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(loadMoreHelper);
    injectMembersBindings.add(postItemListenerHelper);
    injectMembersBindings.add(offsetHeaderFragmentHelper);
    injectMembersBindings.add(mStaggeredHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public HeartsFragment get() {
    // Construction takes no injected arguments, so every dependency arrives through injectMembers
    // right after.
    HeartsFragment result = new HeartsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object} and {@code object}'s supertype.
   * @param object An object whose members have not yet been injected.
   */
  @Override
  public void injectMembers(HeartsFragment object) {
    // The fragment's own fields are filled first, each from its linked binding, in the order the
    // bindings were requested in attach.
    object.resources = resources.get();
    object.context = context.get();
    object.standardStackPresenter = standardStackPresenter.get();
    object.adapter = adapter.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.errorActionProvider = errorActionProvider.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    object.loadMoreHelper = loadMoreHelper.get();
    object.postItemListenerHelper = postItemListenerHelper.get();
    object.offsetHeaderFragmentHelper = offsetHeaderFragmentHelper.get();
    object.mStaggeredHelper = mStaggeredHelper.get();
    // Superclass fields are injected last, after every HeartsFragment field is already set.
    supertype.injectMembers(object);
  }

}
