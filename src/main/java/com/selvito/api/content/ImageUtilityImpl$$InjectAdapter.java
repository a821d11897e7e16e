/*
 * Dagger binding that builds ImageUtilityImpl by constructor injection. The linker calls attach to
 * resolve the Context binding, and getDependencies reports it for graph checking. get then
 * constructs a fresh instance from that Context on each call.
 */
package com.selvito.api.content;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that constructs {@link ImageUtilityImpl}.
 */
public final class ImageUtilityImpl$$InjectAdapter extends Binding<ImageUtilityImpl> implements Provider<ImageUtilityImpl> {
  private Binding<Context> context;

  public ImageUtilityImpl$$InjectAdapter() {
    // The false flag leaves the binding unscoped, matching the absence of @Singleton on
    // ImageUtilityImpl.
    super("com.selvito.api.content.ImageUtilityImpl", "members/com.selvito.api.content.ImageUtilityImpl", false, ImageUtilityImpl.class);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ImageUtilityImpl.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public ImageUtilityImpl get() {
    // attach must run first; otherwise context is null and this line throws NullPointerException.
    ImageUtilityImpl result = new ImageUtilityImpl(context.get());
    return result;
  }
}
