/*
 * Dagger 1 adapter for PickAvatarActivityModule: it declares what the module injects, includes and
 * flags, then registers one binding per @Provides method. Each nested binding keeps the module
 * instance and calls its matching method on every get(), so both the qualified Context and the
 * Activity resolve to the same activity object.
 */
package com.selvito.presenter.login.avatar;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PickAvatarActivityModule$$ModuleAdapter extends ModuleAdapter<PickAvatarActivityModule> {
  /**
   * The "members/" prefix marks a members-injection key, meaning fields of PickAvatarActivity are
   * injected rather than the activity being constructed.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.avatar.PickAvatarActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public PickAvatarActivityModule$$ModuleAdapter() {
    // Flags match the @Module annotation: no overrides, complete, and library, so unused bindings
    // are not reported as errors.
    super(PickAvatarActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, PickAvatarActivityModule module) {
    // The key string carries the @ForActivity qualifier, so only requests for that qualified
    // Context get the activity; an unqualified Context request is not served by this binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final PickAvatarActivityModule module;

    public ProvideContextProvidesAdapter(PickAvatarActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.login.avatar.PickAvatarActivityModule", "provideContext");
      this.module = module;
      // Marked as a library binding, so the graph does not complain if nothing consumes it.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final PickAvatarActivityModule module;

    public ProvideActivityProvidesAdapter(PickAvatarActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.login.avatar.PickAvatarActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }
}
