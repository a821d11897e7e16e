/*
 * Builds ActivityAdapter instances for Dagger, using constructor injection only, which is why it
 * implements Provider but not MembersInjector. attach resolves six keys through the linker. Three
 * of them are Provider keys, so the adapter receives factories rather than single helper
 * instances. getDependencies lists all six as get dependencies. get passes their current values
 * straight into the constructor. Because the singleton flag is false, every get call creates a new
 * adapter.
 */
package com.selvito.presenter.home.activities;

import android.content.res.Resources;

import com.qualarel.helper.PulseAnimationHelper;
import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActivityAdapter$$InjectAdapter extends Binding<ActivityAdapter> implements Provider<ActivityAdapter> {
  private Binding<Resources> resources;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<Provider<PulseAnimationHelper>> pulseAnimationHelperProvider;
  private Binding<Provider<MultiPhotoLoader>> multiPhotoLoaderProvider;
  private Binding<Provider<AgregatedHelper>> agregatedHelperProvider;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;

  public ActivityAdapter$$InjectAdapter() {
    super("com.selvito.presenter.home.activities.ActivityAdapter", "members/com.selvito.presenter.home.activities.ActivityAdapter", false, ActivityAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", ActivityAdapter.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", ActivityAdapter.class, getClass().getClassLoader());
    // A "javax.inject.Provider<...>" key requests the provider itself rather than one
    // PulseAnimationHelper. The adapter can then ask it for instances later.
    pulseAnimationHelperProvider = (Binding<Provider<PulseAnimationHelper>>) linker.requestBinding("javax.inject.Provider<com.qualarel.helper.PulseAnimationHelper>", ActivityAdapter.class, getClass().getClassLoader());
    multiPhotoLoaderProvider = (Binding<Provider<MultiPhotoLoader>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.home.activities.MultiPhotoLoader>", ActivityAdapter.class, getClass().getClassLoader());
    agregatedHelperProvider = (Binding<Provider<AgregatedHelper>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.home.activities.AgregatedHelper>", ActivityAdapter.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", ActivityAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The members-injection set is left empty because ActivityAdapter has no injected fields.
    getBindings.add(resources);
    getBindings.add(requestManagerProvider);
    getBindings.add(pulseAnimationHelperProvider);
    getBindings.add(multiPhotoLoaderProvider);
    getBindings.add(agregatedHelperProvider);
    getBindings.add(scaleAnimationHelper);
  }

  @Override
  public ActivityAdapter get() {
    // The arguments follow the constructor's parameter order, so reordering either side breaks
    // construction or injects the wrong type.
    ActivityAdapter result = new ActivityAdapter(resources.get(), requestManagerProvider.get(), pulseAnimationHelperProvider.get(), multiPhotoLoaderProvider.get(), agregatedHelperProvider.get(), scaleAnimationHelper.get());
    return result;
  }

}
