/*
 * Registers FilterInterestsActivityModule's five bindings with Dagger's runtime graph. getBindings
 * contributes one ProvidesBinding per key. Each binding holds the module instance and delegates
 * get() to the matching @Provides method, so each one resolves to the activity the module was
 * built with. The adapter lists FilterInterestsActivity as its injection target and ActivityModule
 * as an included module.
 */
package com.selvito.presenter.interests.filter.interests;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for FilterInterestsActivityModule.
 */
public final class FilterInterestsActivityModule$$ModuleAdapter extends ModuleAdapter<FilterInterestsActivityModule> {
  /**
   * The "members/" prefix is the key under which the graph injects FilterInterestsActivity's
   * fields.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.interests.filter.interests.FilterInterestsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public FilterInterestsActivityModule$$ModuleAdapter() {
    // The last two flags mark the module as complete and as a library, matching library = true on
    // the module.
    super(FilterInterestsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, FilterInterestsActivityModule module) {
    // The key puts the @ForActivity qualifier in front of the type, so this Context binding is
    // kept apart from an unqualified Context key.
    bindings.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    // The nested listener type appears under its binary name with $, the form used to build the
    // key.
    bindings.contributeProvidesBinding("com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$OnFiltersCloseListener", new ProvideOnFiltersCloseListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.selvito.presenter.main.TitleSetter", new ProvideTitleSetterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's link to the graph.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final FilterInterestsActivityModule module;

    public ActivityContextProvidesAdapter(FilterInterestsActivityModule module) {
      // The second argument is true, which makes this the only singleton binding in the adapter,
      // matching @Singleton on activityContext; the graph then keeps the first Context returned.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.interests.filter.interests.FilterInterestsActivityModule", "activityContext");
      this.module = module;
      // Each binding in this adapter is marked as a library binding, so the graph does not report
      // it when nothing injects it.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final FilterInterestsActivityModule module;

    public ProvideActivityProvidesAdapter(FilterInterestsActivityModule module) {
      // Not a singleton, so each lookup calls provideActivity again, which returns the same
      // activity anyway.
      super("android.app.Activity", false, "com.selvito.presenter.interests.filter.interests.FilterInterestsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      // Returns the module's activity as is; the adapter adds no checks of its own.
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph.
   */
  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity> implements Provider<AppCompatActivity> {
    private final FilterInterestsActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(FilterInterestsActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.interests.filter.interests.FilterInterestsActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph.
   */
  public static final class ProvideOnFiltersCloseListenerProvidesAdapter extends ProvidesBinding<FilterInterestsFragment.OnFiltersCloseListener> implements Provider<FilterInterestsFragment.OnFiltersCloseListener> {
    private final FilterInterestsActivityModule module;

    public ProvideOnFiltersCloseListenerProvidesAdapter(FilterInterestsActivityModule module) {
      // Lets the graph supply the activity typed as
      // FilterInterestsFragment.OnFiltersCloseListener; the activity implements its onFinish by
      // finishing.
      super("com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$OnFiltersCloseListener", false, "com.selvito.presenter.interests.filter.interests.FilterInterestsActivityModule", "provideOnFiltersCloseListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FilterInterestsFragment.OnFiltersCloseListener get() {
      return module.provideOnFiltersCloseListener();
    }
  }

  /**
   * A {@code @Provides} method's link to the graph.
   */
  public static final class ProvideTitleSetterProvidesAdapter extends ProvidesBinding<TitleSetter> implements Provider<TitleSetter> {
    private final FilterInterestsActivityModule module;

    public ProvideTitleSetterProvidesAdapter(FilterInterestsActivityModule module) {
      // TitleSetter resolves to the activity, so setActionBarTitle calls update its toolbar title
      // view.
      super("com.selvito.presenter.main.TitleSetter", false, "com.selvito.presenter.interests.filter.interests.FilterInterestsActivityModule", "provideTitleSetter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public TitleSetter get() {
      return module.provideTitleSetter();
    }
  }
}
