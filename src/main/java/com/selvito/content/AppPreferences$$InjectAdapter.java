/*
 * Lets Dagger build AppPreferences. attach must run first, because it looks up the
 * application-qualified Context and the PackageHelper bindings that get later reads.
 * getDependencies reports both bindings as constructor dependencies.
 */
package com.selvito.content;

import android.content.Context;

import com.selvito.helper.PackageHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppPreferences$$InjectAdapter extends Binding<AppPreferences> implements Provider<AppPreferences> {
  private Binding<Context> context;
  private Binding<PackageHelper> packageHelper;

  public AppPreferences$$InjectAdapter() {
    // The true argument flags the binding as a singleton, in line with @Singleton on
    // AppPreferences.
    super("com.selvito.content.AppPreferences", "members/com.selvito.content.AppPreferences", true, AppPreferences.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key includes the ForApplication qualifier, so only the application Context binding
    // satisfies it.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", AppPreferences.class, getClass().getClassLoader());
    packageHelper = (Binding<PackageHelper>) linker.requestBinding("com.selvito.helper.PackageHelper", AppPreferences.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(packageHelper);
  }

  @Override
  public AppPreferences get() {
    // Builds a new instance on each call. Sharing one instance relies on the singleton flag.
    AppPreferences result = new AppPreferences(context.get(), packageHelper.get());
    return result;
  }

}
