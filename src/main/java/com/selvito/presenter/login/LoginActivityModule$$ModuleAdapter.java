/*
 * Describes LoginActivityModule to Dagger's runtime graph. It declares that LoginActivity members
 * can be injected and which modules are included. Through getBindings it contributes two provider
 * bindings whose get methods call the module's activityContext and provideActivity. Binding keys
 * are plain strings, so they must exactly match the keys other adapters request, such as the
 * ForActivity-qualified Context key.
 */
package com.selvito.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.GlideActivityModule;
import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Dagger module adapter for {@link LoginActivityModule}.
 *
 * @see ModuleAdapter
 */
public final class LoginActivityModule$$ModuleAdapter extends ModuleAdapter<com.selvito.presenter.login.LoginActivityModule> {

  private static final String[] INJECTS = { "members/com.selvito.presenter.login.LoginActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, GlideActivityModule.class, };

  public LoginActivityModule$$ModuleAdapter() {
    super(com.selvito.presenter.login.LoginActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, com.selvito.presenter.login.LoginActivityModule module) {
    // Both bindings wrap the same module instance, so each reads the activity that module was
    // constructed with.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * Provides Dagger bindings to create instances of {@link android.content.Context} annotated with {@link com.selvito.dagger.annotation.ForActivity}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final com.selvito.presenter.login.LoginActivityModule module;

    public ActivityContextProvidesAdapter(com.selvito.presenter.login.LoginActivityModule module) {
      // The true flag marks this binding as a singleton, matching @Singleton on activityContext,
      // so the graph calls the module method once and reuses the result.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.login.LoginActivityModule", "activityContext");
      this.module = module;
      // Marked as a library binding, matching library = true on the module, so the graph accepts
      // it even if nothing injects it.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }

  /**
   * Provides Dagger bindings to create instances of {@link android.app.Activity} .
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final com.selvito.presenter.login.LoginActivityModule module;

    public ProvideActivityProvidesAdapter(com.selvito.presenter.login.LoginActivityModule module) {
      // Not a singleton, so every get call goes back to provideActivity.
      super("android.app.Activity", false, "com.selvito.presenter.login.LoginActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }
}
