/*
 * Describes NotificationsOptionsActivityModule to Dagger's object graph. The constructor passes
 * the module class, its injection roots, its includes and its flags to ModuleAdapter. getBindings
 * registers one ProvidesBinding per @Provides method under its string key. Each nested binding
 * holds the module instance and forwards get() to the matching module method, so values come from
 * whichever module object the graph was built with.
 */
package com.selvito.presenter.settings.notifications;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and plugin for them.  This is for internal use only and should
 * not be directly referenced.
 */
public final class NotificationsOptionsActivityModule$$ModuleAdapter extends ModuleAdapter<NotificationsOptionsActivityModule> {
  /**
   * The 'members/' prefix keys field injection of NotificationsOptionsActivity rather than its
   * construction.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.notifications.NotificationsOptionsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * ActivityModule's bindings join this graph, matching the includes in the module's annotation.
   */
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public NotificationsOptionsActivityModule$$ModuleAdapter() {
    super(com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map,
      com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule module) {
    // The key joins qualifier and type. A consumer must request exactly this string, as both
    // inject adapters in this package do, to reach this binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * Provides methods for {@link com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule#activityContext()}
   * method for use with object graphs as needed.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<android.content.Context> implements Provider<android.content.Context> {
    private final com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule module;

    public ActivityContextProvidesAdapter(com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule module) {
      // The second argument true marks the binding as a singleton, matching @Singleton on
      // activityContext(). The last two name the source module and method.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule", "activityContext");
      this.module = module;
      // Library bindings are exempt from the unused-binding check, matching library = true on the
      // module.
      setLibrary(true);
    }

    @Override
    public android.content.Context get() {
      return module.activityContext();
    }
  }

  /**
   * Provides methods for {@link com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule#provideActivity()}
   * method for use with object graphs as needed.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<android.app.Activity> implements Provider<android.app.Activity> {
    private final com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule module;

    public ProvideActivityProvidesAdapter(com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule module) {
      // Here the flag is false because provideActivity() has no @Singleton, so each lookup calls
      // the module again.
      super("android.app.Activity", false, "com.selvito.presenter.settings.notifications.NotificationsOptionsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.app.Activity get() {
      return module.provideActivity();
    }
  }
}
