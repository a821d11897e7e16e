package com.selvito.content.task;

import com.selvito.api.SelvitoApi;
import com.selvito.content.DevicePreferences;
import com.selvito.content.task.base.FragmentBackgroundTask;
import com.selvito.helper.PackageHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<VersionCheckTask>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the VersionCheckTask constructor</li>
 * <li>Injecting fields annotated with {@literal @}{@link javax.inject.Inject}.</li>
 * <li>Injecting the supertype's dependencies.</li>
 * </ul>
 *
 *
 */
public final class VersionCheckTask$$InjectAdapter extends Binding<VersionCheckTask> implements Provider<VersionCheckTask>, MembersInjector<VersionCheckTask> {
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<DevicePreferences> mDevicePreferences;
  private Binding<PackageHelper> mPackageHelper;
  private Binding<FragmentBackgroundTask> supertype;

  public VersionCheckTask$$InjectAdapter() {
    super("com.selvito.content.task.VersionCheckTask", "members/com.selvito.content.task.VersionCheckTask", false, VersionCheckTask.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", VersionCheckTask.class, getClass().getClassLoader());
    mDevicePreferences = (Binding<DevicePreferences>) linker.requestBinding("com.selvito.content.DevicePreferences", VersionCheckTask.class, getClass().getClassLoader());
    mPackageHelper = (Binding<PackageHelper>) linker.requestBinding("com.selvito.helper.PackageHelper", VersionCheckTask.class, getClass().getClassLoader());
    // Takes only the superclass's members binding; the trailing flags let that binding have no
    // injectable fields and be a library type.
    supertype = (Binding<FragmentBackgroundTask>) linker.requestBinding("members/com.selvito.content.task.base.FragmentBackgroundTask", VersionCheckTask.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The constructor takes no arguments, so every dependency is a field injection and goes into
    // injectMembersBindings, not getBindings.
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(mDevicePreferences);
    injectMembersBindings.add(mPackageHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance.
   *
   * @return a non-null value.
   */
  @Override public VersionCheckTask get() {
    // The fields stay null until injectMembers runs on the next line; a task made with a bare new
    // would never have them.
    VersionCheckTask result = new VersionCheckTask();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}{@link javax.inject.Inject} annotated fields
   * in the given instance, as well as any inherited members from the nearest
   * parent of the instance's class that is available to the binding.
   */
  @Override public void injectMembers(VersionCheckTask object) {
    // The task's own fields are set first, then the superclass's fields.
    object.mSelvitoApi = mSelvitoApi.get();
    object.mDevicePreferences = mDevicePreferences.get();
    object.mPackageHelper = mPackageHelper.get();
    supertype.injectMembers(object);
  }

}
