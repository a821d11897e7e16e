/*
 * Builds ChatAdapter instances for the Dagger 1 graph through constructor injection. The framework
 * first calls attach to look up a binding for each of the six constructor parameters.
 * getDependencies then reports those bindings so the linker can check that every one is satisfied.
 * get finally asks each binding for its value and passes the values to the constructor in its
 * parameter order.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.view.LayoutInflater;

import com.qualarel.helper.CircleWithShadowTransform;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.post.RelativeDateHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChatAdapter$$InjectAdapter extends Binding<ChatAdapter> implements Provider<ChatAdapter> {
  private Binding<LayoutInflater> inflater;
  private Binding<Context> context;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<CircleWithShadowTransform> circleWithShadowTransform;
  private Binding<RelativeDateHelper> relativeDateHelper;
  private Binding<ChatAdapter.Listener> listener;

  public ChatAdapter$$InjectAdapter() {
    // Provide key and members key for ChatAdapter; the false flag means a fresh adapter is created
    // on every get().
    super("com.selvito.presenter.newstream.ChatAdapter", "members/com.selvito.presenter.newstream.ChatAdapter", false, ChatAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names the dependency by key and gives ChatAdapter as the class requiring it;
    // the class loader is used to locate that key's own binding.
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ChatAdapter.class, getClass().getClassLoader());
    // The qualified key means the context must come from a ForActivity binding, such as
    // ChatActivityModule's, and not from a plain Context binding.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ChatAdapter.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", ChatAdapter.class, getClass().getClassLoader());
    circleWithShadowTransform = (Binding<CircleWithShadowTransform>) linker.requestBinding("com.qualarel.helper.CircleWithShadowTransform", ChatAdapter.class, getClass().getClassLoader());
    relativeDateHelper = (Binding<RelativeDateHelper>) linker.requestBinding("com.selvito.presenter.base.post.RelativeDateHelper", ChatAdapter.class, getClass().getClassLoader());
    // Nested interfaces are keyed by their binary name, hence the $ separator.
    listener = (Binding<ChatAdapter.Listener>) linker.requestBinding("com.selvito.presenter.newstream.ChatAdapter$Listener", ChatAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the get() set and none into members injection, since ChatAdapter
    // receives all of them through its constructor.
    getBindings.add(inflater);
    getBindings.add(context);
    getBindings.add(requestManagerProvider);
    getBindings.add(circleWithShadowTransform);
    getBindings.add(relativeDateHelper);
    getBindings.add(listener);
  }

  @Override
  public ChatAdapter get() {
    // The argument order must match the ChatAdapter constructor: inflater, context, request
    // manager provider, transform, date helper, listener.
    ChatAdapter result = new ChatAdapter(inflater.get(), context.get(), requestManagerProvider.get(), circleWithShadowTransform.get(), relativeDateHelper.get(), listener.get());
    return result;
  }
}
