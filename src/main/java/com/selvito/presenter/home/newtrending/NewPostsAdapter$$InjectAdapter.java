/*
 * Supplies NewPostsAdapter instances to the dependency graph by resolving each of its six
 * constructor arguments as a binding and then calling the constructor with their values. The
 * linker calls attach first, which looks up each binding by its key string. getDependencies then
 * reports those bindings so the graph can link and check them, and get builds the adapter from
 * them. get depends on attach having run, since every binding field stays null until then.
 */
package com.selvito.presenter.home.newtrending;

import android.content.Context;
import android.view.LayoutInflater;

import com.qualarel.helper.CircleWithShadowTransform;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.presenter.SmartCounter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewPostsAdapter$$InjectAdapter extends Binding<NewPostsAdapter> implements Provider<NewPostsAdapter> {
  private Binding<LayoutInflater> inflater;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<SmartCounter> smartCounter;
  private Binding<Context> context;
  private Binding<CircleWithShadowTransform> circleWithShadowTransform;
  private Binding<NewPostsItemListener> listener;

  public NewPostsAdapter$$InjectAdapter() {
    // The provide key is the plain class name, so any unqualified request for NewPostsAdapter
    // resolves to this binding.
    super("com.selvito.presenter.home.newtrending.NewPostsAdapter", "members/com.selvito.presenter.home.newtrending.NewPostsAdapter", false, NewPostsAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", NewPostsAdapter.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", NewPostsAdapter.class, getClass().getClassLoader());
    smartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", NewPostsAdapter.class, getClass().getClassLoader());
    // This key carries the ForActivity qualifier, so only a Context bound with that qualifier
    // satisfies it; an unqualified Context binding does not.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", NewPostsAdapter.class, getClass().getClassLoader());
    circleWithShadowTransform = (Binding<CircleWithShadowTransform>) linker.requestBinding("com.qualarel.helper.CircleWithShadowTransform", NewPostsAdapter.class, getClass().getClassLoader());
    listener = (Binding<NewPostsItemListener>) linker.requestBinding("com.selvito.presenter.home.newtrending.NewPostsItemListener", NewPostsAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six are constructor arguments, so they go into getBindings; injectMembersBindings stays
    // empty because no fields of the adapter are injected.
    getBindings.add(inflater);
    getBindings.add(requestManagerProvider);
    getBindings.add(smartCounter);
    getBindings.add(context);
    getBindings.add(circleWithShadowTransform);
    getBindings.add(listener);
  }

  @Override
  public NewPostsAdapter get() {
    // Arguments follow the constructor's parameter order exactly, and each call builds a new
    // adapter rather than reusing one.
    NewPostsAdapter result = new NewPostsAdapter(inflater.get(), requestManagerProvider.get(), smartCounter.get(), context.get(), circleWithShadowTransform.get(), listener.get());
    return result;
  }

}
