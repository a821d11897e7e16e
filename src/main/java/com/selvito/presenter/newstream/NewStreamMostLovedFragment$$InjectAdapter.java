/*
 * Supplies NewStreamMostLovedFragment instances to Dagger's object graph and fills their injected
 * fields. The Linker calls attach first, which resolves one binding per dependency by its string
 * key and stores it in a field. getDependencies then reports all of them so the graph can check
 * and link them. After that, get builds a fragment and hands it to injectMembers. injectMembers
 * assigns each field from its binding and finally lets the BaseFragment members binding fill the
 * inherited fields. The binding fields stay null until attach runs, so get and injectMembers
 * depend on that order.
 */
package com.selvito.presenter.newstream;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewStreamMostLovedFragment$$InjectAdapter extends Binding<NewStreamMostLovedFragment> implements Provider<NewStreamMostLovedFragment>, MembersInjector<NewStreamMostLovedFragment> {
  private Binding<NavUpClickListener> navUpClickListener;
  private Binding<PostItemListenerHelper> postItemListenerHelper;
  private Binding<FansAdapter> fansAdapter;
  private Binding<NewStreamPresenters> newStreamPresenters;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<ErrorActionProvider> errorActionProvider;
  private Binding<LoadMoreHelper> loadMoreHelper;
  private Binding<Context> context;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<BaseFragment> supertype;

  public NewStreamMostLovedFragment$$InjectAdapter() {
    // Registers under both the plain type key and the "members/" key with singleton set to false,
    // so each get() call yields a new fragment rather than a shared one.
    super("com.selvito.presenter.newstream.NewStreamMostLovedFragment", "members/com.selvito.presenter.newstream.NewStreamMostLovedFragment", false, NewStreamMostLovedFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    navUpClickListener = (Binding<NavUpClickListener>) linker.requestBinding("com.selvito.presenter.newstream.NavUpClickListener", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    postItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    fansAdapter = (Binding<FansAdapter>) linker.requestBinding("com.selvito.presenter.newstream.FansAdapter", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    newStreamPresenters = (Binding<NewStreamPresenters>) linker.requestBinding("com.selvito.presenter.newstream.NewStreamPresenters", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    loadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so the Context resolved here is the one bound
    // with that qualifier and not an unqualified Context.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", NewStreamMostLovedFragment.class, getClass().getClassLoader());
    // The members key for BaseFragment resolves a binding that injects only the parent class's
    // fields. The trailing false and true flags tell the Linker that the supertype need not have
    // injectable members and may be treated as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", NewStreamMostLovedFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because get()
    // needs only the no-argument constructor and all wiring happens through member injection.
    injectMembersBindings.add(navUpClickListener);
    injectMembersBindings.add(postItemListenerHelper);
    injectMembersBindings.add(fansAdapter);
    injectMembersBindings.add(newStreamPresenters);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(errorActionProvider);
    injectMembersBindings.add(loadMoreHelper);
    injectMembersBindings.add(context);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NewStreamMostLovedFragment get() {
    NewStreamMostLovedFragment result = new NewStreamMostLovedFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NewStreamMostLovedFragment object) {
    // Each get() asks the linked binding for a value at injection time, so scoping is decided by
    // those bindings and not here.
    object.navUpClickListener = navUpClickListener.get();
    object.postItemListenerHelper = postItemListenerHelper.get();
    object.fansAdapter = fansAdapter.get();
    object.newStreamPresenters = newStreamPresenters.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.errorActionProvider = errorActionProvider.get();
    object.loadMoreHelper = loadMoreHelper.get();
    object.context = context.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    // Parent fields are injected after this class's own fields. Neither step reads the other's
    // results, so the order only affects which fields are set first.
    supertype.injectMembers(object);
  }

}
