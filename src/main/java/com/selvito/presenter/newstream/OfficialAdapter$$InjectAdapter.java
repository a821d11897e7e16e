/*
 * Supplies OfficialAdapter instances to a Dagger object graph. attach asks the Linker for one
 * binding per constructor dependency, getDependencies reports those bindings so the graph can link
 * them, and get builds a new adapter from their current values. attach must run before get,
 * because get reads the fields attach fills.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.presenter.SmartCounter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OfficialAdapter$$InjectAdapter extends Binding<OfficialAdapter> implements Provider<OfficialAdapter> {
  private Binding<LayoutInflater> inflater;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<SmartCounter> smartCounter;
  private Binding<Context> context;
  private Binding<NewStreamPostListener> listener;

  public OfficialAdapter$$InjectAdapter() {
    // The arguments are the provide key, the members key, false so that each get call builds a
    // fresh adapter instead of sharing one, and the class that requires these dependencies.
    super("com.selvito.presenter.newstream.OfficialAdapter", "members/com.selvito.presenter.newstream.OfficialAdapter", false, OfficialAdapter.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", OfficialAdapter.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", OfficialAdapter.class, getClass().getClassLoader());
    smartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", OfficialAdapter.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so only a Context bound under that qualifier
    // satisfies it.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", OfficialAdapter.class, getClass().getClassLoader());
    listener = (Binding<NewStreamPostListener>) linker.requestBinding("com.selvito.presenter.newstream.NewStreamPostListener", OfficialAdapter.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(inflater);
    getBindings.add(requestManagerProvider);
    getBindings.add(smartCounter);
    getBindings.add(context);
    getBindings.add(listener);
  }

  @Override public OfficialAdapter get() {
    // The argument order must match the OfficialAdapter constructor: inflater, request manager
    // provider, counter, activity context, listener.
    OfficialAdapter result = new OfficialAdapter(inflater.get(), requestManagerProvider.get(), smartCounter.get(), context.get(), listener.get());
    return result;
  }
}
