/*
 * Registers the three provider methods of NotificationsOptionsFragmentModule with the Dagger
 * object graph without reflection. getBindings gives the graph one binding per provided type, each
 * keyed by that type's name string. Each binding keeps the module instance and calls the matching
 * module method from get(). The arrays and flags passed to the superclass declare which members
 * injections and included modules the module has.
 */
package com.selvito.presenter.settings.notifications;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link NotificationsOptionsFragmentModule}.
 */
public final class NotificationsOptionsFragmentModule$$ModuleAdapter extends ModuleAdapter<NotificationsOptionsFragmentModule> {
  /**
   * A key prefixed with "members/" names a class whose fields are injected, here the
   * notifications-options fragment.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.notifications.NotificationsOptionsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      FragmentModule.class,
  };

  public NotificationsOptionsFragmentModule$$ModuleAdapter() {
    // In Dagger 1 argument order the flags are overrides=false, complete=true and library=true;
    // library lets the graph skip reporting bindings that no injection point uses.
    super(NotificationsOptionsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, NotificationsOptionsFragmentModule module) {
    // Each key must equal the string a consumer asks the linker for, and nested types use '$' as
    // Class.getName() does, so a typo here leaves the dependency unresolved.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter$NotificationsOptionsListener", new ProvideNotificationsOptionListenerProvidesAdapter(module));
  }

  /**
   * Provides fragment binding.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final NotificationsOptionsFragmentModule module;

    public ProvideFragmentProvidesAdapter(NotificationsOptionsFragmentModule module) {
      // The second argument is false because provideFragment is not @Singleton, so the graph does
      // not cache its result.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.settings.notifications.NotificationsOptionsFragmentModule", "provideFragment");
      this.module = module;
      // Marks the binding as a library binding, matching library = true on the module, so it is
      // not flagged when unused.
      setLibrary(true);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * Provides lifecycle provider binding.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final NotificationsOptionsFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(NotificationsOptionsFragmentModule module) {
      // true here mirrors @Singleton on provideLifecycleProvider, so the graph calls the module
      // method once and reuses that provider.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.settings.notifications.NotificationsOptionsFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * Provides notifications options listener binding.
   */
  public static final class ProvideNotificationsOptionListenerProvidesAdapter extends ProvidesBinding<NotificationsOptionsAdapter.NotificationsOptionsListener> implements Provider<NotificationsOptionsAdapter.NotificationsOptionsListener> {
    private final NotificationsOptionsFragmentModule module;

    public ProvideNotificationsOptionListenerProvidesAdapter(NotificationsOptionsFragmentModule module) {
      // Not a singleton, so each request calls provideNotificationsOptionListener again, which
      // returns the same fragment anyway.
      super("com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter$NotificationsOptionsListener", false, "com.selvito.presenter.settings.notifications.NotificationsOptionsFragmentModule", "provideNotificationsOptionListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NotificationsOptionsAdapter.NotificationsOptionsListener get() {
      return module.provideNotificationsOptionListener();
    }
  }
}
