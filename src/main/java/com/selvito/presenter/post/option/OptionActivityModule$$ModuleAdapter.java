/*
 * Registers OptionActivityModule's three bindings, a ForActivity Context, NavUpClickListener and
 * Activity, each keyed by qualifier and type name. It declares OptionActivity as the
 * member-injection target and ActivityModule as included. Each binding's get calls the matching
 * module method, so all three resolve to the one OptionActivity the module holds.
 */
package com.selvito.presenter.post.option;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.newstream.NavUpClickListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OptionActivityModule$$ModuleAdapter extends ModuleAdapter<OptionActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.option.OptionActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public OptionActivityModule$$ModuleAdapter() {
    // The final argument, true, repeats library = true from the module annotation.
    super(com.selvito.presenter.post.option.OptionActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*overrides*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, OptionActivityModule module) {
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    // The key is the interface name; the differently named module method appears only as
    // descriptive text inside the binding.
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener", new ProvideNavStreamUpClickListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final OptionActivityModule module;

    public ProvideActivityProvidesAdapter(OptionActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.post.option.OptionActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * The class name follows the provider method rather than the interface; requests still find it
   * only through the NavUpClickListener key.
   */
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener> implements Provider<NavUpClickListener> {
    private final OptionActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(OptionActivityModule module) {
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.post.option.OptionActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final OptionActivityModule module;

    public ProvideContextProvidesAdapter(OptionActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.post.option.OptionActivityModule", "provideContext");
      this.module = module;
      // Library binding, matching the module annotation, so it need not be consumed by anything
      // the graph injects.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
}
