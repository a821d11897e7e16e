package com.selvito.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of locally-provided bindings for {@link PasswordRecoveryActivityModule}.
 *
 * <p>This module lists {@code com.selvito.presenter.login.PasswordRecoveryActivity} as an entry-point.
 *
 * <p>No static injections are required for
 * {@code com.selvito.presenter.login.PasswordRecoveryActivityModule}.
 *
 * <p>The following modules are included: {@code
 * com.selvito.presenter.base.ActivityModule}.
 */
public final class PasswordRecoveryActivityModule$$ModuleAdapter extends ModuleAdapter<PasswordRecoveryActivityModule> {
  /** Members injection keys of the types this module injects. **/
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.login.PasswordRecoveryActivity",
  };

  /** Classes whose static members this module injects. **/
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /** Modules included by this module. **/
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public PasswordRecoveryActivityModule$$ModuleAdapter() {
    // The flags are overrides = false, complete = true and library = true. The injects and
    // includes arrays are declared above.
    super(PasswordRecoveryActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, PasswordRecoveryActivityModule module) {
    // The key strings must match requests exactly. The qualifier prefix keeps this Context
    // distinct from an unqualified Context binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * Provides the binding for {@code android.app.Activity}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final PasswordRecoveryActivityModule module;

    public ProvideActivityProvidesAdapter(PasswordRecoveryActivityModule module) {
      // Not a singleton: each get() calls provideActivity again, which returns the same held
      // activity.
      super("android.app.Activity", false, "com.selvito.presenter.login.PasswordRecoveryActivityModule", "provideActivity");
      this.module = module;
      // Marked as a library binding so that it raises no error when nothing requests it.
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * Provides the binding for {@code @com.selvito.dagger.annotation.ForActivity()/android.content.Context}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final PasswordRecoveryActivityModule module;

    public ActivityContextProvidesAdapter(PasswordRecoveryActivityModule module) {
      // A singleton, matching @Singleton on activityContext.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.login.PasswordRecoveryActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }
}
