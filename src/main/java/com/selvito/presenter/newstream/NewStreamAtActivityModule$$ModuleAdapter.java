/*
 * Registers the two provider methods of NewStreamAtActivityModule with Dagger's runtime, so that
 * the ForActivity-qualified Context key and the plain Activity key both resolve through that
 * module. getBindings creates one adapter per key, and each adapter calls back into the module on
 * every get, so nothing is cached here.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewStreamAtActivityModule$$ModuleAdapter extends ModuleAdapter<NewStreamAtActivityModule> {
  /**
   * Keys with the members/ prefix request field injection, so the graph can inject
   * NewStreamAtActivity's fields but not construct it.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.NewStreamAtActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {ActivityModule.class, };

  public NewStreamAtActivityModule$$ModuleAdapter() {
    // The flags mean no overrides, a complete module and library mode, which matches library =
    // true on the module so that unused provides are not reported.
    super(com.selvito.presenter.newstream.NewStreamAtActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, NewStreamAtActivityModule module) {
    // The key string must match the one consumers request, in the form @qualifier()/type;
    // NewStreamAtFragment's adapter asks for exactly this key.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final NewStreamAtActivityModule module;

    public ProvideActivityProvidesAdapter(NewStreamAtActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.NewStreamAtActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      // Calls the module method on each get; because the module holds one final activity, every
      // request returns that same instance.
      return module.provideActivity();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final NewStreamAtActivityModule module;

    public ProvideContextProvidesAdapter(NewStreamAtActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.newstream.NewStreamAtActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}
