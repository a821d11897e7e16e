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
public final class MostLovedFanPostActivityModule$$ModuleAdapter extends ModuleAdapter<MostLovedFanPostActivityModule> {

  /**
   * Members-injection key. The name must match MostLovedFanPostActivity exactly, or its fields
   * cannot be injected.
   */
  private static final java.lang.String[] INJECTS = { "members/com.selvito.presenter.newstream.MostLovedFanPostActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public MostLovedFanPostActivityModule$$ModuleAdapter() {
    // These flags must agree with the @Module annotation on MostLovedFanPostActivityModule: no
    // overrides, complete, and library.
    super(MostLovedFanPostActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/ );
  }

  @Override public void getBindings(BindingsGroup map,
      MostLovedFanPostActivityModule module) {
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
   * {@link MostLovedFanPostActivityModule#provideContext()}.
   *
   * The contributed binding key is <code>@com.selvito.dagger.annotation.ForActivity()/android.content.Context</code>.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    /**
     * The module is supplied at graph creation; this binding only holds it.
     */
    private final MostLovedFanPostActivityModule module;

    public ProvideContextProvidesAdapter(MostLovedFanPostActivityModule module) {
      // The false argument means unscoped, so provideContext() is called per request and returns
      // the same activity each time.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.newstream.MostLovedFanPostActivityModule", "provideContext");
      this.module = module;
      // Mirrors the module's library flag, so an unused binding is not reported.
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
   * {@link MostLovedFanPostActivityModule#provideNavStreamUpClickListener()}.
   *
   * The contributed binding key is <code>com.selvito.presenter.newstream.NavUpClickListener</code>.
   */
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener> implements Provider<NavUpClickListener> {
    private final MostLovedFanPostActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(MostLovedFanPostActivityModule module) {
      // Unscoped. The key must match NavUpClickListener's qualified name used by injection sites.
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.newstream.MostLovedFanPostActivityModule", "provideNavStreamUpClickListener");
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
   * {@link MostLovedFanPostActivityModule#provideActivity()}.
   *
   * The contributed binding key is <code>android.app.Activity</code>.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final MostLovedFanPostActivityModule module;

    public ProvideActivityProvidesAdapter(MostLovedFanPostActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.MostLovedFanPostActivityModule", "provideActivity");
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
   * {@link MostLovedFanPostActivityModule#provideOpenPostTutorialListener()}.
   *
   * The contributed binding key is <code>com.selvito.presenter.newstream.OpenPostTutorialListener</code>.
   */
  public static final class ProvideOpenPostTutorialListenerProvidesAdapter extends ProvidesBinding<OpenPostTutorialListener> implements Provider<OpenPostTutorialListener> {
    private final MostLovedFanPostActivityModule module;

    public ProvideOpenPostTutorialListenerProvidesAdapter(MostLovedFanPostActivityModule module) {
      // Unscoped. Every request returns the activity as the tutorial listener.
      super("com.selvito.presenter.newstream.OpenPostTutorialListener", false, "com.selvito.presenter.newstream.MostLovedFanPostActivityModule", "provideOpenPostTutorialListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OpenPostTutorialListener get() {
      return module.provideOpenPostTutorialListener();
    }
  }
}
