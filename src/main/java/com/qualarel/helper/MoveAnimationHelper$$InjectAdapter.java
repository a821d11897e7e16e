package com.qualarel.helper;

import android.content.res.Resources;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder<MoveAnimationHelper>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor of {@code com.qualarel.helper.MoveAnimationHelper}</li>
 * <li>Injecting the members of {@code com.qualarel.helper.MoveAnimationHelper}</li>
 * <li>Wiring scopes and qualifiers</li>
 * </ul>
 * <p/>
 * This code is generated; do not modify it directly.
 */
public final class MoveAnimationHelper$$InjectAdapter extends Binding<MoveAnimationHelper> implements Provider<MoveAnimationHelper> {
  private Binding<CenterCropHelper> centerCropHelper;
  private Binding<Resources> resources;

  public MoveAnimationHelper$$InjectAdapter() {
    super("com.qualarel.helper.MoveAnimationHelper", "members/com.qualarel.helper.MoveAnimationHelper", false, MoveAnimationHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both keys are unqualified type names, so the graph must bind plain CenterCropHelper and
    // Resources.
    centerCropHelper = (Binding<CenterCropHelper>) linker.requestBinding("com.qualarel.helper.CenterCropHelper", MoveAnimationHelper.class, getClass().getClassLoader());
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", MoveAnimationHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are get dependencies, so the graph checks both before get() runs.
    getBindings.add(centerCropHelper);
    getBindings.add(resources);
  }

  @Override
  public MoveAnimationHelper get() {
    // Arguments follow the constructor order, CenterCropHelper then Resources, and every call
    // builds a new helper.
    MoveAnimationHelper result = new MoveAnimationHelper(centerCropHelper.get(), resources.get());
    return result;
  }

}
