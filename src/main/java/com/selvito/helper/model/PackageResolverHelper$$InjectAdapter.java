/*
 * Dagger binding that builds a PackageResolverHelper from a PackageManager and an ActivityManager.
 * attach resolves each by its unqualified class-name key and must run before get. getDependencies
 * reports both for linking, and get passes them to the constructor in that order, packageManager
 * then activityManager.
 */
package com.selvito.helper.model;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PackageResolverHelper$$InjectAdapter extends Binding<PackageResolverHelper> implements Provider<PackageResolverHelper> {
  private Binding<PackageManager> packageManager;
  private Binding<ActivityManager> activityManager;

  public PackageResolverHelper$$InjectAdapter() {
    super("com.selvito.helper.model.PackageResolverHelper", "members/com.selvito.helper.model.PackageResolverHelper", false, PackageResolverHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    // No qualifier appears in the key, so this resolves the plain PackageManager binding.
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", PackageResolverHelper.class,
        getClass().getClassLoader());
    activityManager = (Binding<ActivityManager>) linker.requestBinding("android.app.ActivityManager", PackageResolverHelper.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(packageManager);
    getBindings.add(activityManager);
  }

  @Override
  public PackageResolverHelper get() {
    // The constructor rejects null for either argument, so both bindings must provide a value.
    PackageResolverHelper result = new PackageResolverHelper(packageManager.get(), activityManager.get());
    return result;
  }

}
