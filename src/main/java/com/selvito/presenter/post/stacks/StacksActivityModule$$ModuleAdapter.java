package com.selvito.presenter.post.stacks;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapter allowing for proper guarantees as well as
 * initialization and linking of many different components.
 */
public final class StacksActivityModule$$ModuleAdapter extends ModuleAdapter<StacksActivityModule> {
  /**
   * The "members/" key requests member injection of StacksActivity and must match the module's
   * injects entry.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.stacks.StacksActivity",};
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public StacksActivityModule$$ModuleAdapter() {
    // The flags follow the @Module annotation: overrides false, complete true, library true.
    super(StacksActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, StacksActivityModule module) {
    // Each key must equal the key an injection point uses, including the qualifier prefix on
    // Context. Renaming a type or changing a qualifier in StacksActivityModule requires updating
    // these strings too.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.post.stacks.OnAddToStackResultListener", new ProvideOnAddToStackResultListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}.<p> This corresponds to the
   * {@link dagger.Provides @Provides} method
   * {@link StacksActivityModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final StacksActivityModule module;

    public ProvideContextProvidesAdapter(StacksActivityModule module) {
      // The false marks the binding as not singleton, so every get() calls the module method
      // again. Here that always returns the same activity.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.post.stacks.StacksActivityModule", "provideContext");
      this.module = module;
      // Matches library = true, so this binding is not reported when nothing consumes it.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}.<p> This corresponds to the
   * {@link dagger.Provides @Provides} method
   * {@link StacksActivityModule#provideUpListener()}.
   */
  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener> implements Provider<UpListener> {
    private final StacksActivityModule module;

    public ProvideUpListenerProvidesAdapter(StacksActivityModule module) {
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.post.stacks.StacksActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public UpListener get() {
      return module.provideUpListener();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}.<p> This corresponds to the
   * {@link dagger.Provides @Provides} method
   * {@link StacksActivityModule#provideOnAddToStackResultListener()}.
   */
  public static final class ProvideOnAddToStackResultListenerProvidesAdapter extends ProvidesBinding<OnAddToStackResultListener> implements Provider<OnAddToStackResultListener> {
    private final StacksActivityModule module;

    public ProvideOnAddToStackResultListenerProvidesAdapter(StacksActivityModule module) {
      super("com.selvito.presenter.post.stacks.OnAddToStackResultListener", false, "com.selvito.presenter.post.stacks.StacksActivityModule", "provideOnAddToStackResultListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public OnAddToStackResultListener get() {
      return module.provideOnAddToStackResultListener();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}.<p> This corresponds to the
   * {@link dagger.Provides @Provides} method
   * {@link StacksActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final StacksActivityModule module;

    public ProvideActivityProvidesAdapter(StacksActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.post.stacks.StacksActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }
}
