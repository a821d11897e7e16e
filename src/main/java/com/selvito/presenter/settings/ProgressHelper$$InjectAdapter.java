/*
 * Lets the object graph build ProgressHelper. attach asks the linker for the ForActivity Context
 * binding, getDependencies reports that binding for graph validation, and get constructs a helper
 * from the resolved context. attach must therefore run before get, or the context field is still
 * null.
 */
package com.selvito.presenter.settings;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProgressHelper$$InjectAdapter extends Binding<ProgressHelper> implements Provider<ProgressHelper> {
  private Binding<Context> context;

  public ProgressHelper$$InjectAdapter() {
    super("com.selvito.presenter.settings.ProgressHelper", "members/com.selvito.presenter.settings.ProgressHelper", false, ProgressHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ProgressHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public ProgressHelper get() {
    // The binding is declared not singleton, so every request builds a new helper with its own
    // dialog state.
    ProgressHelper result = new ProgressHelper(context.get());
    return result;
  }

}
