/*
 * Exposes UserLoveTutorialActivityModule to the object graph at runtime. The constructor declares
 * the one injected type and the included modules. getBindings registers two provider bindings
 * keyed by type strings, and each nested adapter forwards get() to the matching module method.
 * These keys must match the strings other adapters request, such as the ForActivity Context key
 * that ProgressHelper's adapter asks for.
 */
package com.selvito.presenter.profile.tutorial;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.GlideActivityModule;
import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UserLoveTutorialActivityModule$$ModuleAdapter extends ModuleAdapter<UserLoveTutorialActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.profile.tutorial.UserLoveTutorialActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, GlideActivityModule.class };

  public UserLoveTutorialActivityModule$$ModuleAdapter() {
    // The flags say the module does not override other bindings, is complete, and is a library,
    // matching library = true on the module.
    super(UserLoveTutorialActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override 
  public void getBindings(BindingsGroup map, UserLoveTutorialActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    // The key joins the qualifier with the type, so only requests qualified with ForActivity reach
    // this binding; a plain Context request does not match it.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final UserLoveTutorialActivityModule module;

    public ProvideActivityProvidesAdapter(UserLoveTutorialActivityModule module) {
      // false marks the binding as not singleton, so provideActivity is called on every request;
      // it still returns the same stored activity.
      super("android.app.Activity", false, "com.selvito.presenter.profile.tutorial.UserLoveTutorialActivityModule", "provideActivity");
      this.module = module;
      // Library bindings are not reported as unused when graph validation runs.
      setLibrary(true);
    }

    @Override 
    public Activity get() {
      return module.provideActivity();
    }
  }

  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final UserLoveTutorialActivityModule module;

    public ActivityContextProvidesAdapter(UserLoveTutorialActivityModule module) {
      // true makes this binding singleton, matching @Singleton on activityContext, so the first
      // returned Context is cached for the graph.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.profile.tutorial.UserLoveTutorialActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public Context get() {
      return module.activityContext();
    }
  }
}
