/*
 * Supplies RoundedSquareWithShadowTransform instances to the Dagger 1 object graph. attach
 * resolves two bindings from the Linker, and getDependencies reports them so the graph can link
 * them. get builds the transform with the ForApplication-qualified Context, then runs member
 * injection for OverlayTransform. attach must run before get or injectMembers, because both read
 * the bindings it stores.
 */
package com.qualarel.helper;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RoundedSquareWithShadowTransform$$InjectAdapter extends Binding<RoundedSquareWithShadowTransform> implements Provider<RoundedSquareWithShadowTransform>, MembersInjector<RoundedSquareWithShadowTransform> {
  private Binding<Context> context;
  private Binding<OverlayTransform> supertype;

  public RoundedSquareWithShadowTransform$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every get call builds a new
    // transform.
    super("com.qualarel.helper.RoundedSquareWithShadowTransform", "members/com.qualarel.helper.RoundedSquareWithShadowTransform", false, RoundedSquareWithShadowTransform.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", RoundedSquareWithShadowTransform.class, getClass().getClassLoader());
    supertype = (Binding<OverlayTransform>) linker.requestBinding("members/com.qualarel.helper.OverlayTransform", RoundedSquareWithShadowTransform.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RoundedSquareWithShadowTransform get() {
    // The instance has to exist before its fields can be filled, so construction comes first and
    // superclass member injection second.
    RoundedSquareWithShadowTransform result = new RoundedSquareWithShadowTransform(context.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RoundedSquareWithShadowTransform object) {
    supertype.injectMembers(object);
  }

}
