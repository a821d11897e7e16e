/*
 * Describes NewPostTutorialActivityModule to the Dagger object graph and registers its two
 * provider methods as bindings. The constructor passes the members-injection key for
 * NewPostTutorialActivity, no static injections, the included ActivityModule and
 * GlideActivityModule, and flags for non-overriding, complete and library. getBindings, given a
 * module instance, contributes one adapter per key, the plain Activity key and the
 * ForActivity-qualified Context key, and each adapter's get calls the matching module method, so
 * both keys resolve to the activity that module holds.
 */
package com.selvito.presenter.newstream.tutorial;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.GlideActivityModule;
import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and adapter access.
 *
 */
public final class NewPostTutorialActivityModule$$ModuleAdapter extends ModuleAdapter<NewPostTutorialActivityModule> {
  /**
   * The members/ prefix names the binding that fills an existing object's fields, as opposed to
   * the plain class-name key that also constructs it.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.tutorial.NewPostTutorialActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, GlideActivityModule.class, };

  public NewPostTutorialActivityModule$$ModuleAdapter() {
    // library true means Dagger does not report these bindings as errors when nothing in the graph
    // uses them.
    super(NewPostTutorialActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, true /* complete */, true /* library */);
  }

  @Override
  public void getBindings(BindingsGroup map, NewPostTutorialActivityModule module) {
    // These string keys must equal the keys dependents request; the Context key carries the
    // ForActivity prefix so it stays distinct from any unqualified Context binding.
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
  }

  /**
   * A {@link Binding<T>} implementation which satisfies a Dagger
   * dependency of type {@code T} by invoking the {@link
   * NewPostTutorialActivityModule}'s "@Provides"-annotated method.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final NewPostTutorialActivityModule module;

    public ActivityContextProvidesAdapter(NewPostTutorialActivityModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // activityContext, so the graph reuses the first Context returned instead of calling get
      // again.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.newstream.tutorial.NewPostTutorialActivityModule", "activityContext");
      this.module = module;
      // Mirrors library = true on the module.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@link Binding<T>} implementation which satisfies a Dagger
   * dependency of type {@code T} by invoking the {@link
   * NewPostTutorialActivityModule}'s "@Provides"-annotated method.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final NewPostTutorialActivityModule module;

    public ProvideActivityProvidesAdapter(NewPostTutorialActivityModule module) {
      // false means no singleton caching, so provideActivity runs on each request, though it
      // returns the same activity every time.
      super("android.app.Activity", false, "com.selvito.presenter.newstream.tutorial.NewPostTutorialActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }
}
