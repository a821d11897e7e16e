package com.selvito.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BranchShareHelper$$InjectAdapter extends Binding<BranchShareHelper> implements Provider<BranchShareHelper> {
  private Binding<Context> context;

  public BranchShareHelper$$InjectAdapter() {
    super("com.selvito.helper.BranchShareHelper", "members/com.selvito.helper.BranchShareHelper", false, BranchShareHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key includes the ForActivity qualifier, so only a Context bound with that qualifier
    // satisfies it.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", BranchShareHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // A constructor dependency, so it is listed among the get bindings.
    getBindings.add(context);
  }

  @Override
  public BranchShareHelper get() {
    // A new helper is created on each call.
    BranchShareHelper result = new BranchShareHelper(context.get());
    return result;
  }
}
