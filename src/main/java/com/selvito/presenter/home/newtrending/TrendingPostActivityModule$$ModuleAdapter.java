/*
 * Registers TrendingPostActivityModule's four provider methods with the object graph, each under
 * its string key. This lets the activity be handed out as a @ForActivity Context, a
 * NavUpClickListener, an Activity and an OpenPostTutorialListener. The constructor passes the
 * module's injects list, its include of ActivityModule and its complete and library flags to
 * ModuleAdapter. getBindings then contributes one ProvidesBinding per key, and each binding
 * forwards get() to the module method it names.
 */
package com.selvito.presenter.home.newtrending;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.newstream.NavUpClickListener;
import com.selvito.presenter.newstream.OpenPostTutorialListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrendingPostActivityModule$$ModuleAdapter extends ModuleAdapter<TrendingPostActivityModule> {
  /**
   * Member-injection key for TrendingPostActivity: the graph injects into the existing activity
   * and never constructs one.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.newtrending.TrendingPostActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public TrendingPostActivityModule$$ModuleAdapter() {
    // Unlike NewTrendingFragmentModule, library is true here, so bindings nothing in the graph
    // uses are not reported; each binding below also calls setLibrary(true) to match.
    super(TrendingPostActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /* overrides */,
        INCLUDES,
        true /* complete */,
        true /* library */);
  }

  @Override
  public void getBindings(BindingsGroup map, TrendingPostActivityModule module) {
    // A qualified key puts the qualifier annotation before a slash, so this Context binding stays
    // separate from any unqualified Context in the parent graph.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener", new ProvideNavStreamUpClickListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.OpenPostTutorialListener", new ProvideOpenPostTutorialListenerProvidesAdapter(module));
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideOpenPostTutorialListenerProvidesAdapter extends ProvidesBinding<OpenPostTutorialListener> implements Provider<OpenPostTutorialListener> {
    private final TrendingPostActivityModule module;

    public ProvideOpenPostTutorialListenerProvidesAdapter(TrendingPostActivityModule module) {
      // Not a singleton, yet every call still returns the single activity object held by the
      // module.
      super("com.selvito.presenter.newstream.OpenPostTutorialListener", false, "com.selvito.presenter.home.newtrending.TrendingPostActivityModule", "provideOpenPostTutorialListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OpenPostTutorialListener get() {
      return module.provideOpenPostTutorialListener();
    }
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final TrendingPostActivityModule module;

    public ProvideActivityProvidesAdapter(TrendingPostActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.home.newtrending.TrendingPostActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener> implements Provider<NavUpClickListener> {
    private final TrendingPostActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(TrendingPostActivityModule module) {
      // Lookup uses only the interface key, while the method-name string here names the module
      // method that get() below calls.
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.home.newtrending.TrendingPostActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final TrendingPostActivityModule module;

    public ProvideContextProvidesAdapter(TrendingPostActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.home.newtrending.TrendingPostActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}
