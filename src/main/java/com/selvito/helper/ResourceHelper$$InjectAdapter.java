/*
 * Supplies ResourceHelper to the object graph. attach asks the linker for the
 * application-qualified Context, getDependencies reports that one binding, and get passes its
 * value to a new ResourceHelper.
 */
package com.selvito.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ResourceHelper$$InjectAdapter extends Binding<ResourceHelper> implements Provider<ResourceHelper> {
  private Binding<Context> context;

  public ResourceHelper$$InjectAdapter() {
    super("com.selvito.helper.ResourceHelper", "members/com.selvito.helper.ResourceHelper", false, ResourceHelper.class);
  }

  /**
   * Links this binding to its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key puts the ForApplication qualifier in front of the type, so only a binding with that
    // qualifier matches. It must agree with the qualifier on the ResourceHelper constructor
    // parameter.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", ResourceHelper.class, getClass().getClassLoader());
  }

  /**
   * Adds this binding's direct dependencies to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public ResourceHelper get() {
    ResourceHelper result = new ResourceHelper(context.get());
    return result;
  }

}
