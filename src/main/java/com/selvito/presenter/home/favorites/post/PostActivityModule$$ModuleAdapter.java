/*
 * Registers the four providers of PostActivityModule with Dagger's object graph. Every adapter
 * resolves to the same PostActivity instance the module holds. The module and all its bindings are
 * marked as library, so bindings no injection site uses are not reported when the graph is
 * validated. getBindings pairs each type key with an adapter whose get() calls the matching module
 * method.
 */
package com.selvito.presenter.home.favorites.post;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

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
   * Only PostActivity is listed for members injection through this module.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.favorites.post.PostActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public PostActivityModule$$ModuleAdapter() {
    // The arguments are overrides=false, the included ActivityModule, complete=true and
    // library=true. The last value matches library = true on the module.
    super(PostActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, PostActivityModule module) {
    // The order of contribution does not matter, because each binding is found by its own key. The
    // @ForActivity Context key carries its qualifier in the string.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    // Binding UpListener to the activity lets injected code reach PostActivity.onUp.
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentActivity", new ProvideFragmentActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * Adapter for {@link PostActivityModule#provideContext()}.
   * <p> on {@link PostActivityModule}
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final PostActivityModule module;

    public ProvideContextProvidesAdapter(PostActivityModule module) {
      // Passing false means no caching; each request calls provideContext() again and gets the
      // same activity.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.home.favorites.post.PostActivityModule", "provideContext");
      this.module = module;
      // Library bindings are exempt from the unused-binding check.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * Adapter for {@link PostActivityModule#provideUpListener()}.
   * <p> on {@link PostActivityModule}
   */
  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener>
      implements Provider<UpListener> {
    private final PostActivityModule module;

    public ProvideUpListenerProvidesAdapter(PostActivityModule module) {
      // This is a plain type key with no qualifier, so any unqualified UpListener request in this
      // graph resolves here.
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.home.favorites.post.PostActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public UpListener get() {
      return module.provideUpListener();
    }
  }

  /**
   * Adapter for {@link PostActivityModule#provideFragmentActivity()}.
   * <p> on {@link PostActivityModule}
   */
  public static final class ProvideFragmentActivityProvidesAdapter extends ProvidesBinding<FragmentActivity>
      implements Provider<FragmentActivity> {
    private final PostActivityModule module;

    public ProvideFragmentActivityProvidesAdapter(PostActivityModule module) {
      // Supplies the activity under its support-library FragmentActivity type.
      super("android.support.v4.app.FragmentActivity", false, "com.selvito.presenter.home.favorites.post.PostActivityModule", "provideFragmentActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentActivity get() {
      return module.provideFragmentActivity();
    }
  }

  /**
   * Adapter for {@link PostActivityModule#provideActivity()}.
   * <p> on {@link PostActivityModule}
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final PostActivityModule module;

    public ProvideActivityProvidesAdapter(PostActivityModule module) {
      // Supplies the activity as a plain Activity. This is not a singleton, and each call returns
      // the module's stored activity.
      super("android.app.Activity", false, "com.selvito.presenter.home.favorites.post.PostActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }
}
