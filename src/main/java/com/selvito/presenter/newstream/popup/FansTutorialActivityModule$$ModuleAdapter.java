/*
 * Registers the two provider methods of FansTutorialActivityModule with Dagger's object graph:
 * getBindings maps the plain Activity key and the ForActivity-qualified Context key to adapters
 * that each call back into the given module instance. The static arrays declare which class this
 * module may inject and that it includes ActivityModule, and the constructor flags state that the
 * module overrides nothing.
 */
package com.selvito.presenter.newstream.popup;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for FansTutorialActivityModule.
 */
public final class FansTutorialActivityModule$$ModuleAdapter extends ModuleAdapter<com.selvito.presenter.newstream.popup.FansTutorialActivityModule> {
  /**
   * The members/ prefix marks a key for field injection into an existing FansTutorialActivity
   * rather than for constructing one.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.popup.FansTutorialActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public FansTutorialActivityModule$$ModuleAdapter() {
    // Complete is true, so Dagger expects every dependency of these bindings to be satisfied by
    // this module, what it includes and the graph it is added to.
    super(com.selvito.presenter.newstream.popup.FansTutorialActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, com.selvito.presenter.newstream.popup.FansTutorialActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final com.selvito.presenter.newstream.popup.FansTutorialActivityModule module;

    public ProvideActivityProvidesAdapter(com.selvito.presenter.newstream.popup.FansTutorialActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.popup.FansTutorialActivityModule", "provideActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final com.selvito.presenter.newstream.popup.FansTutorialActivityModule module;

    public ActivityContextProvidesAdapter(com.selvito.presenter.newstream.popup.FansTutorialActivityModule module) {
      // The second argument marks this binding as a singleton, matching @Singleton on
      // activityContext, so Dagger caches one Context per graph; the Activity binding passes false
      // and calls provideActivity on each request.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.newstream.popup.FansTutorialActivityModule", "activityContext");
      this.module = module;
      setLibrary(false);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }
}
