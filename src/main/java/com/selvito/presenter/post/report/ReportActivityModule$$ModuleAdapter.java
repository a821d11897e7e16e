/*
 * Registers the three provider methods of ReportActivityModule with the Dagger graph under string
 * keys. getBindings adds one binding per key, and each binding wraps the same module instance.
 * Every lookup therefore calls back into the module and yields the activity that the module holds.
 * The constructor hands ModuleAdapter the injects and includes lists, mirroring the module's
 * annotation.
 */
package com.selvito.presenter.post.report;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for ReportActivityModule.
 */
public final class ReportActivityModule$$ModuleAdapter extends ModuleAdapter<ReportActivityModule> {
  /**
   * The members/ prefix marks a request to inject the fields of an existing ReportActivity rather
   * than to construct one.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.report.ReportActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class };

  public ReportActivityModule$$ModuleAdapter() {
    super(ReportActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ReportActivityModule module) {
    // The qualifier is part of the key, so only a request for a Context annotated @ForActivity
    // matches this binding. A plain Context key does not match it.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which implements
   * {@link ReportActivityModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ReportActivityModule module;

    public ProvideContextProvidesAdapter(ReportActivityModule module) {
      // The arguments are the key, false for a non-singleton binding, and the declaring module
      // class and method names. setLibrary(true) keeps graph validation from reporting the binding
      // when nothing uses it.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.post.report.ReportActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Nothing is cached here: each get calls provideContext, which returns the held activity.
      return module.provideContext();
    }
  }

  /**
   * A {@code Binding<UpListener>} which implements
   * {@link ReportActivityModule#provideUpListener()}.
   */
  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener>
      implements Provider<UpListener> {
    private final ReportActivityModule module;

    public ProvideUpListenerProvidesAdapter(ReportActivityModule module) {
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.post.report.ReportActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpListener get() {
      // The activity is returned as the UpListener, so onUp calls reach ReportActivity.onUp and
      // finish the screen.
      return module.provideUpListener();
    }
  }

  /**
   * A {@code Binding<Activity>} which implements
   * {@link ReportActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final ReportActivityModule module;

    public ProvideActivityProvidesAdapter(ReportActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.post.report.ReportActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      // This is the same instance as the Context and UpListener bindings, seen through a third
      // type.
      return module.provideActivity();
    }
  }
}
