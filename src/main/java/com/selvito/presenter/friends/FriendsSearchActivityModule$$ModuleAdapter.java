/*
 * Registers the three provider methods of FriendsSearchActivityModule with Dagger's runtime under
 * their string keys. getBindings wraps the module in one ProvidesBinding per method, and each
 * binding's get calls the matching module method, so every lookup returns the activity the module
 * holds. The INCLUDES entry brings ActivityModule's bindings in alongside these.
 */
package com.selvito.presenter.friends;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class FriendsSearchActivityModule$$ModuleAdapter extends ModuleAdapter<FriendsSearchActivityModule> {
  /**
   * Members-injection key: graphs built with this module can inject the fields of
   * FriendsSearchActivity.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.friends.FriendsSearchActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public FriendsSearchActivityModule$$ModuleAdapter() {
    // The flags after the include list mean the module overrides no other bindings, is complete,
    // and is a library, so its bindings need not all be used.
    super(FriendsSearchActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, FriendsSearchActivityModule module) {
    // The Context key carries the ForActivity qualifier, so it is a different binding from any
    // unqualified Context in the graph.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final FriendsSearchActivityModule module;

    public ActivityContextProvidesAdapter(FriendsSearchActivityModule module) {
      // The true flag marks this binding as a singleton, matching the @Singleton on
      // activityContext, so the instance from the first get is reused.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.friends.FriendsSearchActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }

  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity>
      implements Provider<AppCompatActivity> {
    private final FriendsSearchActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(FriendsSearchActivityModule module) {
      // This binding is not a singleton, so get calls the module on every request; the module
      // hands back the same activity either way.
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.friends.FriendsSearchActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final FriendsSearchActivityModule module;

    public ProvideActivityProvidesAdapter(FriendsSearchActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.friends.FriendsSearchActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }
}
