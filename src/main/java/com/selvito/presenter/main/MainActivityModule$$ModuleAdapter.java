/*
 * Registers MainActivityModule's nine provider methods with a Dagger 1 object graph under string
 * keys. getBindings pairs each key with a nested adapter that holds the module instance. When the
 * graph resolves a key, it calls that adapter's get, which calls the matching module method. Every
 * one of those methods returns the same MainActivity, so each interface key ends at that one
 * activity. The static arrays and constructor flags describe the module itself: which class it can
 * inject, which module it includes and how it is checked.
 */
package com.selvito.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.browse.BrowseFragment;
import com.selvito.presenter.main.notifications.NotificationsFragment;
import com.selvito.presenter.navigation.NavigationDrawerFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link MainActivityModule}.
 */
public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
  /**
   * Members-injection key for MainActivity, mirroring injects = MainActivity.class on the module;
   * the "members/" prefix marks filling fields of an existing instance rather than constructing
   * one.
   */
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.main.MainActivity",
  };
  /**
   * Empty because the module declares no static injections.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * ActivityModule's bindings come along into any graph built with this module, mirroring includes
   * on the module.
   */
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public MainActivityModule$$ModuleAdapter() {
    // The flags follow the module's own options: no overrides, complete, and library = true, so
    // bindings that no injection site asks for are not reported.
    super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Called while the graph is built. Each key string must match, character for character, the key
   * an injection site computes, including the qualifier and the $-separated nested class names, or
   * that dependency is not found. For example, a field typed
   * BrowseFragment.OnInterestSelectedListener looks up
   * "com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener" and reaches
   * ProvideOnInterestSelectedListenerProvidesAdapter.
   */
  @Override public void getBindings(BindingsGroup map, MainActivityModule module) {
    // The only qualified key: the @ForActivity prefix keeps this Context separate from an
    // unqualified Context binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.TitleSetter", new ProvideTitleSetterProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.LogoSetter", new ProvideLogoSetterProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener", new ProvideOnInterestSelectedListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.navigation.NavigationDrawerFragment$NavigationDrawerCallbacks", new ProvidesNavigationDrawerCallbacksProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.notifications.NotificationsFragment$InvalidateMenuListener", new ProvideInvalidateMenuListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.ConnectWithFacebookProvider", new ConnectWithFacebookProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.MergeWithFacebookProvider", new MergeWithFacebookProviderProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.Binding<com.selvito.presenter.main.MergeWithFacebookProvider>} implementation
   * which calls through to {@link MainActivityModule#mergeWithFacebookProvider()}.
   */
  public static final class MergeWithFacebookProviderProvidesAdapter extends ProvidesBinding<MergeWithFacebookProvider> implements Provider<MergeWithFacebookProvider> {
    /**
     * Module whose provider method get calls; getBindings passes the same module instance to every
     * adapter.
     */
    private final MainActivityModule module;

    public MergeWithFacebookProviderProvidesAdapter(MainActivityModule module) {
      // Key, then singleton flag false because mergeWithFacebookProvider has no @Singleton, then
      // the module and method names that identify where the binding comes from.
      super("com.selvito.presenter.main.MergeWithFacebookProvider", false, "com.selvito.presenter.main.MainActivityModule", "mergeWithFacebookProvider");
      this.module = module;
      // Marks the binding as library, matching library = true on the module, so it is not flagged
      // when nothing injects it.
      setLibrary(true);
    }

    /**
     * Nothing is cached here; each call goes back to the module, which returns the same activity
     * every time.
     */
    @Override public MergeWithFacebookProvider get() {
      return module.mergeWithFacebookProvider();
    }
  }

  /**
   * A {@code dagger.internal.Binding<com.selvito.presenter.main.ConnectWithFacebookProvider>} implementation
   * which calls through to {@link MainActivityModule#connectWithFacebookProvider()}.
   */
  public static final class ConnectWithFacebookProviderProvidesAdapter extends ProvidesBinding<ConnectWithFacebookProvider> implements Provider<ConnectWithFacebookProvider> {
    private final MainActivityModule module;

    public ConnectWithFacebookProviderProvidesAdapter(MainActivityModule module) {
      super("com.selvito.presenter.main.ConnectWithFacebookProvider", false, "com.selvito.presenter.main.MainActivityModule", "connectWithFacebookProvider");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Delegates straight to the module, which returns MainActivity typed as
     * ConnectWithFacebookProvider.
     */
    @Override public ConnectWithFacebookProvider get() {
      return module.connectWithFacebookProvider();
    }
  }

  /**
   * A {@code dagger.internal.Binding<com.selvito.presenter.main.notifications.NotificationsFragment$InvalidateMenuListener>} implementation
   * which calls through to {@link MainActivityModule#provideInvalidateMenuListener()}.
   */
  public static final class ProvideInvalidateMenuListenerProvidesAdapter extends ProvidesBinding<NotificationsFragment.InvalidateMenuListener> implements Provider<NotificationsFragment.InvalidateMenuListener> {
    private final MainActivityModule module;

    public ProvideInvalidateMenuListenerProvidesAdapter(MainActivityModule module) {
      super("com.selvito.presenter.main.notifications.NotificationsFragment$InvalidateMenuListener", false, "com.selvito.presenter.main.MainActivityModule", "provideInvalidateMenuListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public NotificationsFragment.InvalidateMenuListener get() {
      // Resolving the menu-invalidation listener yields the activity itself through the module.
      return module.provideInvalidateMenuListener();
    }
  }

  /**
   * A {@code dagger.internal.Binding<com.selvito.presenter.navigation.NavigationDrawerFragment$NavigationDrawerCallbacks>} implementation
   * which calls through to {@link MainActivityModule#providesNavigationDrawerCallbacks()}.
   */
  public static final class ProvidesNavigationDrawerCallbacksProvidesAdapter extends ProvidesBinding<NavigationDrawerFragment.NavigationDrawerCallbacks> implements Provider<NavigationDrawerFragment.NavigationDrawerCallbacks> {
    private final MainActivityModule module;

    public ProvidesNavigationDrawerCallbacksProvidesAdapter(MainActivityModule module) {
      super("com.selvito.presenter.navigation.NavigationDrawerFragment$NavigationDrawerCallbacks", false, "com.selvito.presenter.main.MainActivityModule", "providesNavigationDrawerCallbacks");
      this.module = module;
      setLibrary(true);
    }

    @Override public NavigationDrawerFragment.NavigationDrawerCallbacks get() {
      // The drawer callbacks are the activity; the module method returns its stored MainActivity.
      return module.providesNavigationDrawerCallbacks();
    }
  }

  /**
   * A {@code dagger.internal.Binding<com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener>} implementation
   * which calls through to {@link MainActivityModule#provideOnInterestSelectedListener()}.
   */
  public static final class ProvideOnInterestSelectedListenerProvidesAdapter extends ProvidesBinding<BrowseFragment.OnInterestSelectedListener> implements Provider<BrowseFragment.OnInterestSelectedListener> {
    private final MainActivityModule module;

    public ProvideOnInterestSelectedListenerProvidesAdapter(MainActivityModule module) {
      super("com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener", false, "com.selvito.presenter.main.MainActivityModule", "provideOnInterestSelectedListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public BrowseFragment.OnInterestSelectedListener get() {
      // Interest selections are routed to the activity, since the module returns MainActivity for
      // this type.
      return module.provideOnInterestSelectedListener();
    }
  }

  /**
   * A {@code dagger.internal.Binding<android.app.Activity>} implementation
   * which calls through to {@link MainActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final MainActivityModule module;

    public ProvideActivityProvidesAdapter(MainActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.main.MainActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      // Gives injection sites the plain Activity type, backed by the same instance as every other
      // binding here.
      return module.provideActivity();
    }
  }

  /**
   * A {@code dagger.internal.Binding<com.selvito.presenter.main.LogoSetter>} implementation
   * which calls through to {@link MainActivityModule#provideLogoSetter()}.
   */
  public static final class ProvideLogoSetterProvidesAdapter extends ProvidesBinding<LogoSetter> implements Provider<LogoSetter> {
    private final MainActivityModule module;

    public ProvideLogoSetterProvidesAdapter(MainActivityModule module) {
      super("com.selvito.presenter.main.LogoSetter", false, "com.selvito.presenter.main.MainActivityModule", "provideLogoSetter");
      this.module = module;
      setLibrary(true);
    }

    @Override public LogoSetter get() {
      // Same pattern as the other unscoped adapters: one module call per resolution.
      return module.provideLogoSetter();
    }
  }

  /**
   * A {@code dagger.internal.Binding<com.selvito.presenter.main.TitleSetter>} implementation
   * which calls through to {@link MainActivityModule#provideTitleSetter()}.
   */
  public static final class ProvideTitleSetterProvidesAdapter extends ProvidesBinding<TitleSetter> implements Provider<TitleSetter> {
    private final MainActivityModule module;

    public ProvideTitleSetterProvidesAdapter(MainActivityModule module) {
      super("com.selvito.presenter.main.TitleSetter", false, "com.selvito.presenter.main.MainActivityModule", "provideTitleSetter");
      this.module = module;
      setLibrary(true);
    }

    @Override public TitleSetter get() {
      // Both setActionBarTitle overloads end up on the activity returned by the module.
      return module.provideTitleSetter();
    }
  }

  /**
   * A {@code dagger.internal.Binding<@com.selvito.dagger.annotation.ForActivity()android.content.Context>} implementation
   * which calls through to {@link MainActivityModule#activityContext()}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final MainActivityModule module;

    public ActivityContextProvidesAdapter(MainActivityModule module) {
      // The true flag reflects @Singleton on activityContext, so the graph keeps the first Context
      // it gets instead of calling get again.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.main.MainActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Returns the stored MainActivity, typed as Context.
      return module.activityContext();
    }
  }
}
