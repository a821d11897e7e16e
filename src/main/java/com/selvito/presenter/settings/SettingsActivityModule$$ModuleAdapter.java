/*
 * Registers the four bindings of SettingsActivityModule with the object graph: the ForActivity
 * Context, the logged-out listener, the plain Activity and the Facebook connect provider. The
 * constructor declares SettingsActivity as the one injected type and includes ActivityModule. Each
 * nested adapter keeps the module and forwards get() to one provider method, so all four bindings
 * resolve to the same activity object.
 */
package com.selvito.presenter.settings;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.ConnectWithFacebookProvider;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SettingsActivityModule$$ModuleAdapter extends ModuleAdapter<SettingsActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.SettingsActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class };

  public SettingsActivityModule$$ModuleAdapter() {
    // The flags say the module does not override other bindings, is complete, and is a library,
    // matching library = true on the module.
    super(SettingsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override 
  public void getBindings(BindingsGroup map, SettingsActivityModule module) {
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    // Nested types are keyed by their binary name with '$'; a request for
    // SettingsFragment.OnLoggedOutListener finds this binding only through that exact string.
    map.contributeProvidesBinding("com.selvito.presenter.settings.SettingsFragment$OnLoggedOutListener", new ProvideOnLoggedOutListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.ConnectWithFacebookProvider", new ConnectWithFacebookProviderProvidesAdapter(module));
  }

  /**
   * Forwards requests for ConnectWithFacebookProvider to the module's connectWithFacebookProvider
   * method.
   */
  public static final class ConnectWithFacebookProviderProvidesAdapter extends ProvidesBinding<ConnectWithFacebookProvider> implements Provider<ConnectWithFacebookProvider> {
    private final SettingsActivityModule module;

    public ConnectWithFacebookProviderProvidesAdapter(SettingsActivityModule module) {
      // false marks the binding as not singleton; the method runs on each request but returns the
      // stored activity.
      super("com.selvito.presenter.main.ConnectWithFacebookProvider", false, "com.selvito.presenter.settings.SettingsActivityModule", "connectWithFacebookProvider");
      this.module = module;
      // As a library binding it is not reported as unused during graph validation.
      setLibrary(true);
    }

    @Override 
    public ConnectWithFacebookProvider get() {
      return module.connectWithFacebookProvider();
    }
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final SettingsActivityModule module;

    public ProvideActivityProvidesAdapter(SettingsActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.settings.SettingsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * Forwards logged-out listener requests to provideOnLoggedOutListener.
   */
  public static final class ProvideOnLoggedOutListenerProvidesAdapter extends ProvidesBinding<SettingsFragment.OnLoggedOutListener> implements Provider<SettingsFragment.OnLoggedOutListener> {
    private final SettingsActivityModule module;

    public ProvideOnLoggedOutListenerProvidesAdapter(SettingsActivityModule module) {
      super("com.selvito.presenter.settings.SettingsFragment$OnLoggedOutListener", false, "com.selvito.presenter.settings.SettingsActivityModule", "provideOnLoggedOutListener");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public SettingsFragment.OnLoggedOutListener get() {
      return module.provideOnLoggedOutListener();
    }
  }

  /**
   * Supplies the ForActivity Context that ProgressHelper's adapter requests.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final SettingsActivityModule module;

    public ActivityContextProvidesAdapter(SettingsActivityModule module) {
      // true makes the binding singleton, matching @Singleton on activityContext, so the first
      // Context returned is cached for the graph.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.settings.SettingsActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public Context get() {
      return module.activityContext();
    }
  }
}
