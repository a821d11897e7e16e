/*
 * Tells Dagger which members PostActivityModule can inject, which modules it includes and which
 * bindings it contributes. getBindings registers one adapter for each @Provides method. Each
 * adapter's get calls straight into the module instance it was built with, so every key resolves
 * to whatever object that module holds.
 */
package com.selvito.presenter.post;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link PostActivityModule}.
 */
public final class PostActivityModule$$ModuleAdapter extends ModuleAdapter<PostActivityModule> {
  /**
   * Only PostActivity's members can be injected through this module.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.PostActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public PostActivityModule$$ModuleAdapter() {
    // Arguments after the includes: false means the module does not override other bindings, true
    // marks it complete, and true marks it as a library, matching the @Module annotation.
    super(PostActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, PostActivityModule module) {
    // The key carries the ForActivity qualifier, so it is separate from any unqualified Context
    // binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code Provides<T>} implementation which satisfies Dagger's infrastructure
   * requirements including:
   *
   * <ul>
   * <li>Implementing Provider</li>
   * <li>Being a {@code Binding<T>}</li>
   * </ul>
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final PostActivityModule module;

    public ProvideActivityProvidesAdapter(PostActivityModule module) {
      // False means not a singleton, so get calls the module method on every request.
      super("android.app.Activity", false, "com.selvito.presenter.post.PostActivityModule", "provideActivity");
      this.module = module;
      // Library bindings are not reported as errors when nothing in the graph uses them.
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code Provides<T>} implementation which satisfies Dagger's infrastructure
   * requirements including:
   *
   * <ul>
   * <li>Implementing Provider</li>
   * <li>Being a {@code Binding<T>}</li>
   * </ul>
   */
  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener> implements Provider<UpListener> {
    private final PostActivityModule module;

    public ProvideUpListenerProvidesAdapter(PostActivityModule module) {
      // Same pattern as the Activity adapter, keyed on UpListener.
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.post.PostActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpListener get() {
      return module.provideUpListener();
    }
  }

  /**
   * A {@code Provides<T>} implementation which satisfies Dagger's infrastructure
   * requirements including:
   *
   * <ul>
   * <li>Implementing Provider</li>
   * <li>Being a {@code Binding<T>}</li>
   * </ul>
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final PostActivityModule module;

    public ProvideContextProvidesAdapter(PostActivityModule module) {
      // The qualified key here must match the one registered in getBindings.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.post.PostActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}
