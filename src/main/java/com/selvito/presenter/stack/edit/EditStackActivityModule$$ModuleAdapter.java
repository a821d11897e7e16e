/*
 * Registers EditStackActivityModule's four provider methods with Dagger's object graph under their
 * string keys. getBindings builds one adapter per method, and each adapter holds the module
 * instance and forwards get() to the matching method. Three keys are Activity, AppCompatActivity
 * and EditStackActivityManagable, and one is a Context qualified with ForActivity. The module
 * class has no no-argument constructor, so the graph needs an instance, which
 * EditStackActivity.getModules supplies.
 */
package com.selvito.presenter.stack.edit;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for EditStackActivityModule.
 */
public final class EditStackActivityModule$$ModuleAdapter extends ModuleAdapter<EditStackActivityModule> {
  /**
   * Only EditStackActivity's members may be injected through this module.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.stack.edit.EditStackActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * Pulls ActivityModule's bindings into the same graph.
   */
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public EditStackActivityModule$$ModuleAdapter() {
    // The trailing flags match the module's declared settings. The last true corresponds to
    // library = true, so unused bindings are not reported as errors.
    super(EditStackActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, EditStackActivityModule module) {
    // Each key string names the bound type, so a request for any of these four types is answered
    // by this module's instance.
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    // The key carries the ForActivity qualifier prefix, so only injection points annotated with
    // ForActivity get this Context.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.stack.edit.EditStackActivityManagable", new ProvideEditStackActivityManagableProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Activity>} which was declared on {@link EditStackActivityModule}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final EditStackActivityModule module;

    public ProvideActivityProvidesAdapter(EditStackActivityModule module) {
      // The false marks the binding as not singleton, so every injection calls provideActivity
      // again. The method always returns the same activity.
      super("android.app.Activity", false, "com.selvito.presenter.stack.edit.EditStackActivityModule", "provideActivity");
      this.module = module;
      // Marks the binding as library, so the graph accepts it even when nothing injects it.
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code Binding<AppCompatActivity>} which was declared on {@link EditStackActivityModule}.
   */
  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity>
      implements Provider<AppCompatActivity> {
    private final EditStackActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(EditStackActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.stack.edit.EditStackActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  /**
   * A {@code Binding<Context>} which was declared on {@link EditStackActivityModule}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final EditStackActivityModule module;

    public ActivityContextProvidesAdapter(EditStackActivityModule module) {
      // Unlike the other three adapters, this passes true for singleton, matching the Singleton
      // annotation on activityContext.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.stack.edit.EditStackActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@code Binding<EditStackActivityManagable>} which was declared on {@link EditStackActivityModule}.
   */
  public static final class ProvideEditStackActivityManagableProvidesAdapter extends ProvidesBinding<EditStackActivityManagable>
      implements Provider<EditStackActivityManagable> {
    private final EditStackActivityModule module;

    public ProvideEditStackActivityManagableProvidesAdapter(EditStackActivityModule module) {
      super("com.selvito.presenter.stack.edit.EditStackActivityManagable", false, "com.selvito.presenter.stack.edit.EditStackActivityModule", "provideEditStackActivityManagable");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EditStackActivityManagable get() {
      // Returns the activity itself, so the fragment's outcome callbacks land on
      // EditStackActivity.
      return module.provideEditStackActivityManagable();
    }
  }
}
