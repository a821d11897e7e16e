/*
 * Supplies TapjoyHelper instances to the Dagger object graph. attach looks up the binding for the
 * application-qualified Context, getDependencies reports that binding so the graph can link it,
 * and get builds a new TapjoyHelper from it on each call.
 */
package com.selvito.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@code TapjoyHelper}.
 */
public final class TapjoyHelper$$InjectAdapter extends Binding<TapjoyHelper> implements Provider<TapjoyHelper> {
  private Binding<Context> context;

  public TapjoyHelper$$InjectAdapter() {
    super("com.selvito.helper.TapjoyHelper", "members/com.selvito.helper.TapjoyHelper", false, TapjoyHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key string must match the qualifier and type a module provides, or linking fails for
    // this binding.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", TapjoyHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public TapjoyHelper get() {
    TapjoyHelper result = new TapjoyHelper(context.get());

    return result;
  }
}
