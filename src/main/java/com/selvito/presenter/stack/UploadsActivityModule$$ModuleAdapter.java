/*
 * Registers UploadsActivityModule's provider methods with Dagger's runtime graph. getBindings adds
 * one binding per provider method under its key. Each nested adapter holds the module and calls
 * the matching method from get. The keys must match the ones that injection sites request,
 * including the ForActivity qualifier on Context.
 */
package com.selvito.presenter.stack;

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
 * A {@code ModuleAdapter} implementation for
 * {@link UploadsActivityModule}.
 * Contains bindings to {@link UploadsActivityModule#activityContext()} as an {@code @ForActivity Context},
 * {@link UploadsActivityModule#provideActivity()} as an {@code Activity},
 * {@link UploadsActivityModule#provideAppCompatActivity()} as an {@code AppCompatActivity}, and
 * {@link UploadsActivityModule#provideTitleSetter()} as a {@code TitleSetter}.
 */
public final class UploadsActivityModule$$ModuleAdapter extends ModuleAdapter<UploadsActivityModule> {
  private static final Class<?>[] INCLUDES = { ActivityModule.class };
  /**
   * Only UploadsActivity members are injectable through this module. ActivityModule is pulled in
   * with it.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.stack.UploadsActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };

  public UploadsActivityModule$$ModuleAdapter() {
    // The arguments in order are: the module class, injectable types, static injections, overrides
    // (false), includes, complete (true) and library (true).
    super(UploadsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, final UploadsActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    // The qualifier is part of the key, so an unqualified Context request does not match this
    // binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.TitleSetter", new ProvideTitleSetterProvidesAdapter(module));
  }

  /**
   * A binding to {@link UploadsActivityModule#activityContext()}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final UploadsActivityModule module;

    public ActivityContextProvidesAdapter(UploadsActivityModule module) {
      // true marks this binding as a singleton, matching the module method's Singleton annotation.
      // The last two arguments name the module class and the method that get calls.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.stack.UploadsActivityModule", "activityContext");
      this.module = module;
      // Library bindings are not reported as unused when nothing in the graph injects them.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A binding to {@link UploadsActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final UploadsActivityModule module;

    public ProvideActivityProvidesAdapter(UploadsActivityModule module) {
      // false makes this binding unscoped, so get calls provideActivity each time. The same holds
      // for the AppCompatActivity and TitleSetter bindings below.
      super("android.app.Activity", false, "com.selvito.presenter.stack.UploadsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A binding to {@link UploadsActivityModule#provideAppCompatActivity()}.
   */
  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity>
      implements Provider<AppCompatActivity> {
    private final UploadsActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(UploadsActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.stack.UploadsActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  /**
   * A binding to {@link UploadsActivityModule#provideTitleSetter()}.
   */
  public static final class ProvideTitleSetterProvidesAdapter extends ProvidesBinding<TitleSetter>
      implements Provider<TitleSetter> {
    private final UploadsActivityModule module;

    public ProvideTitleSetterProvidesAdapter(UploadsActivityModule module) {
      super("com.selvito.presenter.main.TitleSetter", false, "com.selvito.presenter.stack.UploadsActivityModule", "provideTitleSetter");
      this.module = module;
      setLibrary(true);
    }

    @Override public TitleSetter get() {
      return module.provideTitleSetter();
    }
  }
}
