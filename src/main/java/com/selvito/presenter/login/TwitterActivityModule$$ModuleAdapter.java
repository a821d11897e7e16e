/*
 * Dagger 1 adapter describing TwitterActivityModule: what it can inject, which module it includes,
 * and the bindings its @Provides methods contribute. getBindings registers two ProvidesBinding
 * adapters under string keys. Each adapter's get() calls the matching method on the module
 * instance it was given.
 */
package com.selvito.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@link Module}s and their resolved includes.
 */
public final class TwitterActivityModule$$ModuleAdapter extends ModuleAdapter<TwitterActivityModule> {
  /**
   * Only TwitterActivity's members injector is declared as an entry point, and there are no static
   * injections.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.TwitterActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public TwitterActivityModule$$ModuleAdapter() {
    // The flags mark the module as non-overriding, complete and a library module.
    super(TwitterActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/);
  }

  @Override public void getBindings(BindingsGroup bindings, TwitterActivityModule module) {
    // The Context key carries the ForActivity qualifier, so only requests using that qualifier
    // match it; Activity has a plain key.
    bindings.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context",
        new ActivityContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final TwitterActivityModule module;

    public ActivityContextProvidesAdapter(TwitterActivityModule module) {
      // The true flag makes this a singleton binding, following @Singleton on activityContext().
      // The Activity binding below passes false and calls provideActivity() on every request.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.login.TwitterActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final TwitterActivityModule module;

    public ProvideActivityProvidesAdapter(TwitterActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.login.TwitterActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }
}
