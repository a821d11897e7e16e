/*
 * Dagger binding that creates NfcHelperImpl. attach asks the linker for the activity-qualified
 * Context and the Activity, getDependencies reports both to the graph, and get builds a helper
 * from their current values. attach must run before get, since both fields stay null until then.
 */
package com.qualarel.helper.nfc;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This code is generated using dagger's type adapter.
 *
 */
public final class NfcHelperImpl$$InjectAdapter extends Binding<NfcHelperImpl> implements javax.inject.Provider<NfcHelperImpl> {
  private Binding<android.content.Context> context;
  private Binding<android.app.Activity> activity;

  public NfcHelperImpl$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call yields a new
    // helper.
    super("com.qualarel.helper.nfc.NfcHelperImpl", "members/com.qualarel.helper.nfc.NfcHelperImpl", false, NfcHelperImpl.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The qualifier in this key matches the @ForActivity annotation on the constructor's Context
    // parameter.
    context = (Binding<android.content.Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", NfcHelperImpl.class, getClass().getClassLoader());
    activity = (Binding<android.app.Activity>) linker.requestBinding("android.app.Activity", NfcHelperImpl.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(activity);
  }

  @Override public NfcHelperImpl get() {
    NfcHelperImpl result = new NfcHelperImpl(context.get(), activity.get());
    return result;
  }

}
