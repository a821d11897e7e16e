/*
 * Wires ChatFragment into a Dagger 1 object graph. attach looks up one binding per injected field,
 * plus the members binding of BaseFragment. getDependencies reports all of them to the graph, and
 * injectMembers copies each binding's value into the fragment's package-private fields before
 * delegating to the supertype. get builds a fresh fragment through the no-argument constructor and
 * injects it. attach must therefore run before get or injectMembers, because until then every
 * binding field is null.
 */
package com.selvito.presenter.newstream;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This code is generated using dagger-compiler.  Do not modify by hand.
 */
public final class ChatFragment$$InjectAdapter extends Binding<ChatFragment> implements Provider<ChatFragment>, MembersInjector<ChatFragment> {
  /**
   * Holds the binding keyed with the ForActivity qualifier, so the fragment gets the
   * activity-scoped Context rather than an unqualified one.
   */
  private Binding<Context> context;
  private Binding<NewStreamPresenters> newStreamPresenters;
  private Binding<ChatAdapter> chatAdapter;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<NavUpClickListener> navUpClickListener;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<ErrorActionProvider> errorActionProvider;
  /**
   * Members binding for BaseFragment, used to fill the inherited injected fields.
   */
  private Binding<BaseFragment> supertype;

  public ChatFragment$$InjectAdapter() {
    // The second key is the members-injection key; false leaves the binding unscoped, so each call
    // to get builds a new fragment.
    super("com.selvito.presenter.newstream.ChatFragment", "members/com.selvito.presenter.newstream.ChatFragment", false, ChatFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are strings: the qualifier annotation prefixes the type name, so this matches only a
    // Context provided with ForActivity.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ChatFragment.class, getClass().getClassLoader());
    newStreamPresenters = (Binding<NewStreamPresenters>) linker.requestBinding("com.selvito.presenter.newstream.NewStreamPresenters", ChatFragment.class, getClass().getClassLoader());
    chatAdapter = (Binding<ChatAdapter>) linker.requestBinding("com.selvito.presenter.newstream.ChatAdapter", ChatFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", ChatFragment.class, getClass().getClassLoader());
    navUpClickListener = (Binding<NavUpClickListener>) linker.requestBinding("com.selvito.presenter.newstream.NavUpClickListener", ChatFragment.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", ChatFragment.class, getClass().getClassLoader());
    errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", ChatFragment.class, getClass().getClassLoader());
    // The trailing flags relax the checks for this supertype link: BaseFragment need not declare
    // injections of its own, and the binding is treated as library.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ChatFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because the fragment is
    // built with an empty constructor and all dependencies land in fields.
    injectMembersBindings.add(context);
    injectMembersBindings.add(newStreamPresenters);
    injectMembersBindings.add(chatAdapter);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(navUpClickListener);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(errorActionProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ChatFragment get() {
    // No constructor arguments; all state arrives through injectMembers.
    ChatFragment result = new ChatFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ChatFragment object) {
    object.context = context.get();
    object.newStreamPresenters = newStreamPresenters.get();
    object.chatAdapter = chatAdapter.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.navUpClickListener = navUpClickListener.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    object.errorActionProvider = errorActionProvider.get();
    // Inherited BaseFragment fields are filled after this class's own fields, from the same graph.
    supertype.injectMembers(object);
  }

}
