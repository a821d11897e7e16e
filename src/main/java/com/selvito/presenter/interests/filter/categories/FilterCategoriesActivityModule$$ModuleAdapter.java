/*
 * Registers the three @Provides methods of FilterCategoriesActivityModule with a Dagger 1 object
 * graph. The constructor passes the module's injects and includes lists to the ModuleAdapter base.
 * getBindings then adds one ProvidesBinding per method under its string key. Each binding keeps
 * the module instance it was built with and calls the matching module method when the graph asks
 * it for a value.
 */
package com.selvito.presenter.interests.filter.categories;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@link dagger.Provides} methods for {@link FilterCategoriesActivityModule}.
 */
public final class FilterCategoriesActivityModule$$ModuleAdapter extends ModuleAdapter<FilterCategoriesActivityModule> {
  /**
   * The members/ prefix makes this a members-injection key, so the graph injects the fields of
   * FilterCategoriesActivity rather than providing instances of it.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.interests.filter.categories.FilterCategoriesActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    ActivityModule.class,
  };

  public FilterCategoriesActivityModule$$ModuleAdapter() {
    // After the arrays come overrides=false, complete=true and library=true, which match the
    // module's @Module settings.
    super(FilterCategoriesActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, FilterCategoriesActivityModule module) {
    // The key puts the ForActivity qualifier before the type, so this Context binding is separate
    // from an unqualified Context key.
    bindings.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));

    // These two keys have no qualifier, so requests for a plain Activity or AppCompatActivity
    // resolve here.
    bindings.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
  }

  /**
   * A {@link dagger.internal.ProvidesBinding} which implements {@link FilterCategoriesActivityModule#activityContext()}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final FilterCategoriesActivityModule module;

    public ActivityContextProvidesAdapter(FilterCategoriesActivityModule module) {
      // The second argument, true, marks the binding as a singleton, matching @Singleton on
      // activityContext(), so the graph keeps the first Context it gets.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.interests.filter.categories.FilterCategoriesActivityModule", "activityContext");
      this.module = module;
      // A library binding is not reported as unused when nothing in the graph requests it.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@link dagger.internal.ProvidesBinding} which implements {@link FilterCategoriesActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final FilterCategoriesActivityModule module;

    public ProvideActivityProvidesAdapter(FilterCategoriesActivityModule module) {
      // false means the binding is unscoped, so every request calls provideActivity() again.
      super("android.app.Activity", false, "com.selvito.presenter.interests.filter.categories.FilterCategoriesActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@link dagger.internal.ProvidesBinding} which implements {@link FilterCategoriesActivityModule#provideAppCompatActivity()}.
   */
  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity>
      implements Provider<AppCompatActivity> {
    private final FilterCategoriesActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(FilterCategoriesActivityModule module) {
      // This binding is also unscoped, and get() calls provideAppCompatActivity() on each request.
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.interests.filter.categories.FilterCategoriesActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }
}
