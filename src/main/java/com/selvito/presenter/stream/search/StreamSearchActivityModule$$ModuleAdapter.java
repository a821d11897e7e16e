/*
 * Registers StreamSearchActivityModule's three bindings with the Dagger 1 graph: the activity as a
 * @ForActivity Context, as an AppCompatActivity and as an Activity. getBindings hands the module
 * instance to each nested adapter, and each adapter's get() calls the matching provider method.
 * All three therefore resolve to the one activity the module wraps. Only the Context binding is
 * marked singleton.
 */
package com.selvito.presenter.stream.search;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and evaluates bindings from {@code @Module} annotations.
 */
public final class StreamSearchActivityModule$$ModuleAdapter extends ModuleAdapter<StreamSearchActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.stream.search.StreamSearchActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = {};

  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public StreamSearchActivityModule$$ModuleAdapter() {
    // overrides is false, so these bindings may not replace parent-graph ones; complete is true;
    // library is true, so bindings that no injection uses are not reported.
    super(StreamSearchActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, StreamSearchActivityModule module) {
    // A qualified key joins the qualifier annotation and the type with a slash, so only Context
    // requests marked @ForActivity match it; a plain Context request does not.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} used to inject instances with the qualifier {@code @ForActivity()} and {@link StreamSearchActivityModule}.
   *
   * @see StreamSearchActivityModule#activityContext()
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final StreamSearchActivityModule module;

    public ActivityContextProvidesAdapter(StreamSearchActivityModule module) {
      // The singleton flag is true, matching @Singleton on activityContext; setLibrary(true)
      // follows the module's library flag, as in the other two adapters.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.stream.search.StreamSearchActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@code Binding<AppCompatActivity>} used to inject instances of type {@link android.support.v7.app.AppCompatActivity}.
   */
  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity> implements Provider<AppCompatActivity> {
    private final StreamSearchActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(StreamSearchActivityModule module) {
      // Not singleton, so each request calls provideAppCompatActivity, which returns the same
      // activity anyway.
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.stream.search.StreamSearchActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  /**
   * A {@code Binding<Activity>} used to inject instances of type {@link android.app.Activity}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final StreamSearchActivityModule module;

    public ProvideActivityProvidesAdapter(StreamSearchActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.stream.search.StreamSearchActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }
}
