/*
 * Dagger binding that builds a new ClipboardManagerHelper by constructor injection. attach must
 * run first: it looks up the application-qualified Context and the Toaster by their string keys.
 * getDependencies reports both lookups so the linker can check the graph, and get passes their
 * current values into the constructor.
 */
package com.selvito.helper.model;

import android.content.Context;

import com.selvito.helper.presenter.Toaster;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ClipboardManagerHelper$$InjectAdapter extends Binding<ClipboardManagerHelper> implements Provider<ClipboardManagerHelper> {
  private Binding<Context> context;
  private Binding<Toaster> toaster;

  public ClipboardManagerHelper$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a separate
    // helper.
    super("com.selvito.helper.model.ClipboardManagerHelper", "members/com.selvito.helper.model.ClipboardManagerHelper", false, ClipboardManagerHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", ClipboardManagerHelper.class,
        getClass().getClassLoader());
    toaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", ClipboardManagerHelper.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(toaster);
  }

  @Override
  public ClipboardManagerHelper get() {
    // Fails if attach has not yet filled the two binding fields.
    ClipboardManagerHelper result = new ClipboardManagerHelper(context.get(), toaster.get());
    return result;
  }

}
