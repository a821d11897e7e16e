package com.selvito.presenter.post.comments;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides type implementation that is avaliable
 * for injection.
 */
public final class CommentsActivityModule$$ModuleAdapter extends ModuleAdapter<CommentsActivityModule> {
  /**
   * Members-injection key for CommentsActivity. It must spell the class's full name exactly, or
   * injection lookup fails.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.comments.CommentsActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public CommentsActivityModule$$ModuleAdapter() {
    // The flags follow the module annotation: not overriding, complete, and library, matching
    // library = true.
    super(CommentsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, CommentsActivityModule module) {
    // Keys are the qualifier annotation plus the type name as strings. They must equal the keys
    // that injection points ask for, so renaming the qualifier or a type without updating these
    // strings breaks lookup.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A provides type implementation that is avaliable for injection.
   *
   * <p>All instances of this binding will be scoped to the graph that includes
   * the associated {@link CommentsActivityModule} instance.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final CommentsActivityModule module;

    public ProvideContextProvidesAdapter(CommentsActivityModule module) {
      // The false argument marks the binding as not a singleton, so every get() calls the module
      // method again. Here that method always returns the same activity.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.post.comments.CommentsActivityModule", "provideContext");
      this.module = module;
      // Mirrors library = true, so bindings that nothing consumes are tolerated.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A provides type implementation that is avaliable for injection.
   *
   * <p>All instances of this binding will be scoped to the graph that includes
   * the associated {@link CommentsActivityModule} instance.
   */
  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener>
      implements Provider<UpListener> {
    private final CommentsActivityModule module;

    public ProvideUpListenerProvidesAdapter(CommentsActivityModule module) {
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.post.comments.CommentsActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpListener get() {
      // Hands out the activity itself, since CommentsActivity implements UpListener.
      return module.provideUpListener();
    }
  }

  /**
   * A provides type implementation that is avaliable for injection.
   *
   * <p>All instances of this binding will be scoped to the graph that includes
   * the associated {@link CommentsActivityModule} instance.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final CommentsActivityModule module;

    public ProvideActivityProvidesAdapter(CommentsActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.post.comments.CommentsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }
}
