package com.qualarel.helper;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} of {@link com.qualarel.helper.CircleWithShadowTransform}.
 */
public final class CircleWithShadowTransform$$InjectAdapter extends Binding<CircleWithShadowTransform> implements Provider<CircleWithShadowTransform>, MembersInjector<CircleWithShadowTransform> {
  /**
   * Filled in by attach before get or injectMembers is called.
   */
  private Binding<Context> context;
  private Binding<OverlayTransform> supertype;

  public CircleWithShadowTransform$$InjectAdapter() {
    super("com.qualarel.helper.CircleWithShadowTransform", "members/com.qualarel.helper.CircleWithShadowTransform", false, CircleWithShadowTransform.class);
  }

  /**
   * Used internally to link bindings at run time.
   */
  @Override public void attach(Linker linker) {
    // The application-qualified Context the constructor reads the border size and paint from.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", CircleWithShadowTransform.class, getClass().getClassLoader());
    // Members binding of the superclass, used to inject OverlayTransform's members after
    // construction.
    supertype = (Binding<OverlayTransform>) linker.requestBinding("members/com.qualarel.helper.OverlayTransform", CircleWithShadowTransform.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect the bindings this binding depends on.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is needed to construct the object; the superclass binding is needed only for member
    // injection.
    getBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected {@link CircleWithShadowTransform} instance.
   */
  @Override public CircleWithShadowTransform get() {
    // The instance must exist before its members can be injected, so construction comes first.
    CircleWithShadowTransform result = new CircleWithShadowTransform(context.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} fields and methods in {@code object} and its
   * superclasses.
   */
  @Override public void injectMembers(CircleWithShadowTransform object) {
    // Only superclass members are injected; this class declares none of its own.
    supertype.injectMembers(object);
  }
}
