/*
 * Supplies SlideAnimationHelper to the Dagger 1 graph, built from the bound Resources it reads
 * animation durations from. attach must resolve the Resources binding before get runs, and
 * getDependencies reports that binding for linking. Each get creates a fresh helper.
 */
package com.qualarel.helper;

import android.content.res.Resources;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SlideAnimationHelper$$InjectAdapter extends Binding<SlideAnimationHelper> implements Provider<SlideAnimationHelper> {
  private Binding<Resources> resources;

  public SlideAnimationHelper$$InjectAdapter() {
    super("com.qualarel.helper.SlideAnimationHelper", "members/com.qualarel.helper.SlideAnimationHelper", false, SlideAnimationHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", SlideAnimationHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(resources);
  }

  @Override
  public SlideAnimationHelper get() {
    SlideAnimationHelper result = new SlideAnimationHelper(resources.get());
    return result;
  }

}
