/*
 * Describes NotificationsFragmentModule to the dependency graph. INJECTS names the fragment's
 * members key, INCLUDES adds GlideFragmentModule, and getBindings registers two provides bindings,
 * keyed by Fragment and by NotificationsAdapter.OnItemClickListener. Each binding keeps the module
 * instance it was built with and forwards get to that module's provider method, so both return the
 * fragment stored in that module.
 */
package com.selvito.presenter.main.notifications;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class NotificationsFragmentModule$$ModuleAdapter extends ModuleAdapter<NotificationsFragmentModule> {
  /**
   * The members key lets this module's graph inject NotificationsFragment, matching the key the
   * fragment's members binding is registered under.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.main.notifications.NotificationsFragment" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * GlideFragmentModule's bindings are pulled in whenever this module is loaded.
   */
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class };

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {

    private final NotificationsFragmentModule module;

    public ProvideFragmentProvidesAdapter(NotificationsFragmentModule module) {
      // The key is the plain Fragment type, the false flag makes it not a singleton, and the
      // module class and method names identify where the binding comes from.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.main.notifications.NotificationsFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      // Each call goes back to the module, which always returns the same fragment instance.
      return module.provideFragment();
    }

  }

  public static final class ProvidesOnItemClickListenerProvidesAdapter extends ProvidesBinding<NotificationsAdapter.OnItemClickListener> implements Provider<NotificationsAdapter.OnItemClickListener> {

    private final NotificationsFragmentModule module;

    public ProvidesOnItemClickListenerProvidesAdapter(NotificationsFragmentModule module) {
      // The nested type is written with a dollar sign in the key because the binding key uses the
      // class's binary name.
      super("com.selvito.presenter.main.notifications.NotificationsAdapter$OnItemClickListener", false, "com.selvito.presenter.main.notifications.NotificationsFragmentModule", "providesOnItemClickListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NotificationsAdapter.OnItemClickListener get() {
      return module.providesOnItemClickListener();
    }

  }
  public NotificationsFragmentModule$$ModuleAdapter() {
    // The false after STATIC_INJECTIONS says this module overrides no other bindings; the
    // remaining flags pass the module's completeness and library settings.
    super(NotificationsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Both bindings wrap the module instance passed in here, so they return the fragment that was
   * given to that NotificationsFragmentModule.
   */
  @Override public void getBindings(BindingsGroup map, NotificationsFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.notifications.NotificationsAdapter$OnItemClickListener", new ProvidesOnItemClickListenerProvidesAdapter(module));
  }

}
