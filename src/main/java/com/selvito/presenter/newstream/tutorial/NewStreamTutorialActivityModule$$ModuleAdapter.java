/*
 * Describes NewStreamTutorialActivityModule to the Dagger object graph and registers its two
 * provider methods as bindings. The constructor passes the members-injection key for
 * NewStreamTutorialActivity, no static injections, the single included ActivityModule, and flags
 * for non-overriding, complete and not library. getBindings contributes an adapter for the plain
 * Activity key and one for the ForActivity-qualified Context key, and each adapter's get calls the
 * matching method on the module instance it was given.
 */
package com.selvito.presenter.newstream.tutorial;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and adapter access.
 *
 */
public final class NewStreamTutorialActivityModule$$ModuleAdapter extends ModuleAdapter<NewStreamTutorialActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.tutorial.NewStreamTutorialActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public NewStreamTutorialActivityModule$$ModuleAdapter() {
    // library is false here, unlike the post tutorial adapter, because the module annotation
    // leaves library unset; Dagger may then report these bindings when nothing uses them.
    super(NewStreamTutorialActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, true /* complete */, false /* library */);
  }

  @Override
  public void getBindings(BindingsGroup map, NewStreamTutorialActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    // The Context key carries the ForActivity prefix, so requests for an unqualified Context do
    // not resolve here.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
  }

  /**
   * A {@link Binding<T>} implementation which satisfies a Dagger
   * dependency of type {@code T} by invoking the {@link
   * NewStreamTutorialActivityModule}'s "@Provides"-annotated method.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final NewStreamTutorialActivityModule module;

    public ActivityContextProvidesAdapter(NewStreamTutorialActivityModule module) {
      // true marks a singleton binding, matching @Singleton on activityContext, so the graph
      // caches the first Context returned.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.newstream.tutorial.NewStreamTutorialActivityModule", "activityContext");
      this.module = module;
      // Mirrors the module's library setting, which is false.
      setLibrary(false);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@link Binding<T>} implementation which satisfies a Dagger
   * dependency of type {@code T} by invoking the {@link
   * NewStreamTutorialActivityModule}'s "@Provides"-annotated method.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final NewStreamTutorialActivityModule module;

    public ProvideActivityProvidesAdapter(NewStreamTutorialActivityModule module) {
      // Not a singleton, so provideActivity runs on each request, but it always returns the same
      // activity.
      super("android.app.Activity", false, "com.selvito.presenter.newstream.tutorial.NewStreamTutorialActivityModule", "provideActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }
}
