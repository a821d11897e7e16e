/*
 * Supplies VisibilityHelper to the Dagger 1 graph, built around the FadeAnimationHelper that the
 * graph binds. attach resolves that binding and must run before get, and getDependencies reports
 * it for linking. Each get builds a new VisibilityHelper.
 */
package com.qualarel.helper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VisibilityHelper$$InjectAdapter extends Binding<VisibilityHelper> implements Provider<VisibilityHelper> {
  private Binding<FadeAnimationHelper> fadeAnimationHelper;

  public VisibilityHelper$$InjectAdapter() {
    super("com.qualarel.helper.VisibilityHelper", "members/com.qualarel.helper.VisibilityHelper", false, VisibilityHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", VisibilityHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(fadeAnimationHelper);
  }

  @Override
  public VisibilityHelper get() {
    VisibilityHelper result = new VisibilityHelper(fadeAnimationHelper.get());
    return result;
  }

}
