package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides a mechanism to access the object graph.
 *
 * Modules are not instantiated or retained by this ModuleAdapter. Therefore, a new module instance
 * is required when creating an object graph.
 */
public final class LatestFanPostActivityModule$$ModuleAdapter extends ModuleAdapter<LatestFanPostActivityModule> {

  /**
   * The "members/" prefix keys members injection of LatestFanPostActivity. The class name must
   * match exactly, or its fields find no binding.
   */
  private static final java.lang.String[] INJECTS = { "members/com.selvito.presenter.newstream.LatestFanPostActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public LatestFanPostActivityModule$$ModuleAdapter() {
    // These flags must agree with the @Module annotation on LatestFanPostActivityModule: no
    // overrides, complete, and library, so unused bindings are allowed.
    super(LatestFanPostActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/ );
  }

  @Override public void getBindings(BindingsGroup map,
      LatestFanPostActivityModule module) {
    map.contributeProvidesBinding(
        "@com.selvito.dagger.annotation.ForActivity()/android.content.Context",
        new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener",
        new ProvideNavStreamUpClickListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity",
        new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.OpenPostTutorialListener",
        new ProvideOpenPostTutorialListenerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestFanPostActivityModule#provideContext()}.
   *
   * The contributed binding key is <code>@com.selvito.dagger.annotation.ForActivity()/android.content.Context</code>.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    /**
     * The module is held, not created, so each graph gets the instance passed in when it was
     * built.
     */
    private final LatestFanPostActivityModule module;

    public ProvideContextProvidesAdapter(LatestFanPostActivityModule module) {
      // The false argument leaves the binding unscoped. get() calls provideContext() on every
      // request, and it still yields the same activity each time.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.newstream.LatestFanPostActivityModule", "provideContext");
      this.module = module;
      // Matches the module's library flag, which keeps this binding exempt from unused-binding
      // checks.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@code Binding<NavUpClickListener>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestFanPostActivityModule#provideNavStreamUpClickListener()}.
   *
   * The contributed binding key is <code>com.selvito.presenter.newstream.NavUpClickListener</code>.
   */
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener> implements Provider<NavUpClickListener> {
    private final LatestFanPostActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(LatestFanPostActivityModule module) {
      // Unscoped as well. Each request asks the module again and receives the activity as the
      // listener.
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.newstream.LatestFanPostActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }

  /**
   * A {@code Binding<Activity>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestFanPostActivityModule#provideActivity()}.
   *
   * The contributed binding key is <code>android.app.Activity</code>.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final LatestFanPostActivityModule module;

    public ProvideActivityProvidesAdapter(LatestFanPostActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.LatestFanPostActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code Binding<OpenPostTutorialListener>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestFanPostActivityModule#provideOpenPostTutorialListener()}.
   *
   * The contributed binding key is <code>com.selvito.presenter.newstream.OpenPostTutorialListener</code>.
   */
  public static final class ProvideOpenPostTutorialListenerProvidesAdapter extends ProvidesBinding<OpenPostTutorialListener> implements Provider<OpenPostTutorialListener> {
    private final LatestFanPostActivityModule module;

    public ProvideOpenPostTutorialListenerProvidesAdapter(LatestFanPostActivityModule module) {
      // Unscoped. The key must equal the listener's qualified name that injection sites request.
      super("com.selvito.presenter.newstream.OpenPostTutorialListener", false, "com.selvito.presenter.newstream.LatestFanPostActivityModule", "provideOpenPostTutorialListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OpenPostTutorialListener get() {
      return module.provideOpenPostTutorialListener();
    }
  }
}
