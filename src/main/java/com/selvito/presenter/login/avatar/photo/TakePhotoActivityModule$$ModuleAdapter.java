/*
 * Registers TakePhotoActivityModule's three provider methods with the dependency graph under
 * string keys, one nested adapter per method. getBindings hands the graph one adapter per key, and
 * each adapter keeps the module instance and forwards get() to the matching provide method, so the
 * activity passed to the module is what injection points receive. Keys must match the requested
 * type, and qualifier if any, exactly, or lookups for Context, Activity or NavUpClickListener will
 * not resolve.
 */
package com.selvito.presenter.login.avatar.photo;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.newstream.NavUpClickListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TakePhotoActivityModule$$ModuleAdapter extends ModuleAdapter<TakePhotoActivityModule> {
  /**
   * The members/ prefix marks TakePhotoActivity as a target of field injection.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.avatar.photo.TakePhotoActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public TakePhotoActivityModule$$ModuleAdapter() {
    // Following ModuleAdapter's constructor order, the booleans mean overrides false, complete
    // true and library true, which matches the module annotation.
    super(TakePhotoActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, TakePhotoActivityModule module) {
    // The qualifier prefix keeps this key apart from an unqualified Context binding, so only
    // @ForActivity requests receive the activity.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener", new ProvideNavStreamUpClickListenerProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final TakePhotoActivityModule module;

    public ProvideContextProvidesAdapter(TakePhotoActivityModule module) {
      // false marks the binding as not singleton, so get() calls provideContext each time, and the
      // module returns the same activity anyway.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.login.avatar.photo.TakePhotoActivityModule", "provideContext");
      this.module = module;
      // Marks the binding as library, so graph validation does not report it when nothing uses it.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final TakePhotoActivityModule module;

    public ProvideActivityProvidesAdapter(TakePhotoActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.login.avatar.photo.TakePhotoActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener>
      implements Provider<NavUpClickListener> {
    private final TakePhotoActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(TakePhotoActivityModule module) {
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.login.avatar.photo.TakePhotoActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }
}
