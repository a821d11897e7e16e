/*
 * Describes PostActivityModule to Dagger's runtime graph: the one class it injects, its include of
 * ActivityModule, and a binding for each of its three provider methods. getBindings registers one
 * adapter per string key, and each adapter's get forwards to the matching module method, so every
 * lookup yields the activity held by the module. Keys are plain strings, so the qualified Context
 * key must match the ForActivity annotation text exactly or injection points asking for it will
 * not resolve.
 */
package com.selvito.presenter.stack.post;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides a way to recursively configure the
 * internal representation of a module and its includes.
 */
public final class PostActivityModule$$ModuleAdapter extends ModuleAdapter<PostActivityModule> {
  /**
   * Member-injection key for PostActivity, the only type this module declares it injects.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.stack.post.PostActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public PostActivityModule$$ModuleAdapter() {
    // The booleans are overrides false, complete true and library true, matching the module's
    // annotation.
    super(PostActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, PostActivityModule module) {
    // Registered under the ForActivity-qualified key, so only injection points annotated
    // @ForActivity receive the activity as their Context.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link javax.inject.Provider}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final PostActivityModule module;

    public ProvideContextProvidesAdapter(PostActivityModule module) {
      // The false argument marks the binding as not singleton, so each get calls provideContext
      // again; it still returns the same activity every time.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.stack.post.PostActivityModule", "provideContext");
      this.module = module;
      // Library mode exempts this binding from unused-binding checks, mirroring library = true on
      // the module.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link javax.inject.Provider}.
   */
  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener>
      implements Provider<UpListener> {
    private final PostActivityModule module;

    public ProvideUpListenerProvidesAdapter(PostActivityModule module) {
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.stack.post.PostActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public UpListener get() {
      // Returns the activity itself, which implements UpListener, so injected listeners route Up
      // clicks to PostActivity.onUp.
      return module.provideUpListener();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link javax.inject.Provider}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final PostActivityModule module;

    public ProvideActivityProvidesAdapter(PostActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.stack.post.PostActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      // Same instance as the Context binding, exposed under the plain Activity type.
      return module.provideActivity();
    }
  }
}
