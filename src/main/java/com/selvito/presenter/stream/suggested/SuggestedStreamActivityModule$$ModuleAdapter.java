/*
 * Registers the four provider methods of SuggestedStreamActivityModule with a Dagger 1 object
 * graph, each under a string key. This lets members injection into SuggestedStreamActivity resolve
 * Activity, AppCompatActivity, the ForActivity-qualified Context and
 * SuggestedStreamSuccessListener. The graph calls getBindings with the module instance. Each
 * nested binding keeps that instance and forwards get() to the matching module method, so every
 * type resolves to the one activity the module holds.
 */
package com.selvito.presenter.stream.suggested;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SuggestedStreamActivityModule$$ModuleAdapter extends ModuleAdapter<SuggestedStreamActivityModule> {
  /**
   * The "members/" prefix marks a members-injection key for the activity. INCLUDES pulls
   * ActivityModule's bindings into the same graph.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.stream.suggested.SuggestedStreamActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public SuggestedStreamActivityModule$$ModuleAdapter() {
    // The flags passed here are: overrides false, complete true and library true, matching the
    // module annotation.
    super(SuggestedStreamActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SuggestedStreamActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    // The qualifier annotation is written before the slash in the key. This keeps this Context
    // apart from any unqualified Context binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.stream.suggested.SuggestedStreamSuccessListener", new ProvideListenerProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>  implements Provider<Activity> {
    private final SuggestedStreamActivityModule module;

    public ProvideActivityProvidesAdapter(SuggestedStreamActivityModule module) {
      // The false argument marks a non-singleton binding, so get() calls the module method each
      // time. The last two strings name the method, for error messages.
      super("android.app.Activity", false, "com.selvito.presenter.stream.suggested.SuggestedStreamActivityModule", "provideActivity");
      this.module = module;
      // A library binding is not reported as unused when nothing in the graph requests it.
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity>  implements Provider<AppCompatActivity> {
    private final SuggestedStreamActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(SuggestedStreamActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.stream.suggested.SuggestedStreamActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>  implements Provider<Context> {
    private final SuggestedStreamActivityModule module;

    public ActivityContextProvidesAdapter(SuggestedStreamActivityModule module) {
      // True here mirrors @Singleton on activityContext, so the graph reuses the first Context it
      // gets.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.stream.suggested.SuggestedStreamActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  public static final class ProvideListenerProvidesAdapter extends ProvidesBinding<SuggestedStreamSuccessListener>  implements Provider<SuggestedStreamSuccessListener> {
    private final SuggestedStreamActivityModule module;

    public ProvideListenerProvidesAdapter(SuggestedStreamActivityModule module) {
      super("com.selvito.presenter.stream.suggested.SuggestedStreamSuccessListener", false, "com.selvito.presenter.stream.suggested.SuggestedStreamActivityModule", "provideListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SuggestedStreamSuccessListener get() {
      return module.provideListener();
    }
  }
}
