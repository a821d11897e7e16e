/*
 * Registers the two providers of FansTutorialActivityModule with Dagger's object graph under
 * string keys, so the graph can resolve them without reflecting over the module. getBindings pairs
 * each key with a small adapter that holds the module instance. Each adapter's get() calls the
 * matching module method, so every lookup ends at the module's single activity reference.
 */
package com.selvito.presenter.home.favorites.popup;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link FansTutorialActivityModule}.
 */
public final class FansTutorialActivityModule$$ModuleAdapter extends ModuleAdapter<FansTutorialActivityModule> {
  /**
   * The "members/" prefix makes this a members-injection key, which lets the graph inject the
   * fields of FavouritesTutorialActivity.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.favorites.popup.FavouritesTutorialActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public FansTutorialActivityModule$$ModuleAdapter() {
    // The arguments are overrides=false, the included ActivityModule, complete=true and
    // library=false. With library=false, a binding here that nothing uses is reported during graph
    // validation.
    super(FansTutorialActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, FansTutorialActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    // The key joins the qualifier annotation and the type. An injection site asking for a
    // @ForActivity Context must produce exactly this string to find the binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
  }

  /**
   * Adapter for {@link FansTutorialActivityModule#provideActivity()}.
   * <p> on {@link FansTutorialActivityModule}
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final FansTutorialActivityModule module;

    public ProvideActivityProvidesAdapter(FansTutorialActivityModule module) {
      // Passing false means the binding is not a singleton, so the graph calls provideActivity()
      // on every request.
      super("android.app.Activity", false, "com.selvito.presenter.home.favorites.popup.FansTutorialActivityModule", "provideActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * Adapter for {@link FansTutorialActivityModule#activityContext()}.
   * <p> on {@link FansTutorialActivityModule}
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final FansTutorialActivityModule module;

    public ActivityContextProvidesAdapter(FansTutorialActivityModule module) {
      // Passing true marks the binding as a singleton, matching @Singleton on activityContext(),
      // so the graph caches the first Context returned.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.home.favorites.popup.FansTutorialActivityModule", "activityContext");
      this.module = module;
      setLibrary(false);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }
}
