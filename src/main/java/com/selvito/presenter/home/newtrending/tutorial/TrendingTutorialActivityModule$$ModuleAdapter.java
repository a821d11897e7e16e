/*
 * Maps each provider method of TrendingTutorialActivityModule to a Dagger graph binding.
 * getBindings registers three adapters, each holding the same module and forwarding get() to one
 * module method, so every binding resolves to the one wrapped activity. All of them are marked as
 * library bindings, matching the module's library flag, and only the ForActivity Context is a
 * singleton.
 */
package com.selvito.presenter.home.newtrending.tutorial;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.GlideActivityModule;
import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for TrendingTutorialActivityModule.
 */
public final class TrendingTutorialActivityModule$$ModuleAdapter extends ModuleAdapter<TrendingTutorialActivityModule> {
  /**
   * Only TrendingTutorialActivity may have its fields injected through this module.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * ActivityModule and GlideActivityModule are loaded with this module, which is where bindings
   * such as the ForActivity RequestManagerProvider can come from.
   */
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
      GlideActivityModule.class,
  };

  public TrendingTutorialActivityModule$$ModuleAdapter() {
    // The last flag is true because the module is declared with library = true, so bindings here
    // may go unused without the graph treating it as an error.
    super(TrendingTutorialActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, TrendingTutorialActivityModule module) {
    // The same activity is exposed under Activity, AppCompatActivity and a ForActivity-qualified
    // Context, so code asking for any of these gets this tutorial activity.
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    // The key starts with the qualifier annotation, so an unqualified Context request does not
    // match this binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final TrendingTutorialActivityModule module;

    public ProvideActivityProvidesAdapter(TrendingTutorialActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity> implements Provider<AppCompatActivity> {
    private final TrendingTutorialActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(TrendingTutorialActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final TrendingTutorialActivityModule module;

    public ActivityContextProvidesAdapter(TrendingTutorialActivityModule module) {
      // The singleton flag is true only here, matching @Singleton on activityContext, so the graph
      // keeps the first Context it returns.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }
}
