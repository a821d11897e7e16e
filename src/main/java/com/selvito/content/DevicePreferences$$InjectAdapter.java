/*
 * Builds DevicePreferences objects for a Dagger object graph. attach looks up the Context binding
 * qualified with ForApplication, getDependencies reports it so the graph can link it, and get
 * passes that context to a new DevicePreferences. attach must run before get, because until then
 * the context field is null.
 */
package com.selvito.content;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DevicePreferences$$InjectAdapter extends Binding<DevicePreferences> implements Provider<DevicePreferences> {
  private Binding<Context> context;

  public DevicePreferences$$InjectAdapter() {
    // The true argument marks this binding as a singleton, which matches the class's Singleton
    // annotation.
    super("com.selvito.content.DevicePreferences", "members/com.selvito.content.DevicePreferences", true, DevicePreferences.class);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", DevicePreferences.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public DevicePreferences get() {
    DevicePreferences result = new DevicePreferences(context.get());
    return result;
  }

}
