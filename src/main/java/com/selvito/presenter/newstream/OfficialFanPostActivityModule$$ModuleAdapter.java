/*
 * Registers the four bindings of OfficialFanPostActivityModule with the Dagger 1 object graph,
 * each under a string key that names its type and any qualifier. getBindings creates one adapter
 * per provider method and hands it the module instance. When the graph needs a value, that
 * adapter's get forwards to the matching module method, so the binding resolves to whatever the
 * method returns at that moment. The constructor passes the injectable classes, the included
 * module and the module flags to the base adapter. A key that differs from the one a consumer
 * requests will not be matched to that consumer.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfficialFanPostActivityModule$$ModuleAdapter extends ModuleAdapter<OfficialFanPostActivityModule> {
  // The members/ prefix marks field injection of the activity, the counterpart of injects =
  // OfficialFanPostActivity.class on the module.
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.OfficialFanPostActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  // Mirrors includes = ActivityModule.class, so that module's bindings join the same graph as
  // these.
  private static final Class<?>[] INCLUDES = {
    ActivityModule.class,
  };

  public OfficialFanPostActivityModule$$ModuleAdapter() {
    // Arguments in order are the module class, injectable keys, no static injections, overrides
    // false, includes, complete true and library true. Library true keeps bindings that nothing
    // consumes from being reported when the graph is validated.
    super(OfficialFanPostActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, OfficialFanPostActivityModule module) {
    // The qualifier is part of the key, so only requests for a @ForActivity Context reach this
    // binding and an unqualified Context key is left for another module.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    // This key and the two after it resolve to the same activity object as the Context binding,
    // seen through other types.
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener", new ProvideNavStreamUpClickListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.OpenPostTutorialListener", new ProvideOpenPostTutorialListenerProvidesAdapter(module));
  }

  /**
   * Provides a binding to {@code @com.selvito.dagger.annotation.ForActivity() android.content.Context}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final OfficialFanPostActivityModule module;

    public ProvideContextProvidesAdapter(OfficialFanPostActivityModule module) {
      // Arguments are the key, singleton false (provideContext has no @Singleton, so the module is
      // called on each request), the module class name and the method name.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.newstream.OfficialFanPostActivityModule", "provideContext");
      this.module = module;
      // Follows library = true on the module, so leaving this binding unused is not an error.
      setLibrary(true);
    }

    @Override public Context get() {
      // No caching in the adapter: each call returns the activity passed to the module's
      // constructor.
      return module.provideContext();
    }
  }

  /**
   * Provides a binding to {@code com.selvito.presenter.newstream.NavUpClickListener}.
   */
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener>
      implements Provider<NavUpClickListener> {
    private final OfficialFanPostActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(OfficialFanPostActivityModule module) {
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.newstream.OfficialFanPostActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }

  /**
   * Provides a binding to {@code android.app.Activity}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final OfficialFanPostActivityModule module;

    public ProvideActivityProvidesAdapter(OfficialFanPostActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.OfficialFanPostActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * Provides a binding to {@code com.selvito.presenter.newstream.OpenPostTutorialListener}.
   */
  public static final class ProvideOpenPostTutorialListenerProvidesAdapter extends ProvidesBinding<OpenPostTutorialListener>
      implements Provider<OpenPostTutorialListener> {
    private final OfficialFanPostActivityModule module;

    public ProvideOpenPostTutorialListenerProvidesAdapter(OfficialFanPostActivityModule module) {
      super("com.selvito.presenter.newstream.OpenPostTutorialListener", false, "com.selvito.presenter.newstream.OfficialFanPostActivityModule", "provideOpenPostTutorialListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public OpenPostTutorialListener get() {
      return module.provideOpenPostTutorialListener();
    }
  }
}
