/*
 * Registers with Dagger's runtime the three bindings of NewStreamMostLovedActivityModule, all
 * backed by the one NewMostLovedActivity the module holds. The constructor passes the module's
 * metadata to ModuleAdapter, and getBindings adds a ProvidesBinding per @Provides method. Each
 * binding keeps the module and forwards get() to its method. The Context binding is registered
 * under a key qualified with @ForActivity, so only injection points carrying that qualifier
 * receive the activity as a Context.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link NewStreamMostLovedActivityModule}.
 */
public final class NewStreamMostLovedActivityModule$$ModuleAdapter extends ModuleAdapter<NewStreamMostLovedActivityModule> {
  /**
   * This members-injection key for NewMostLovedActivity matches injects on the module.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.NewMostLovedActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {
      ActivityModule.class, 
  };

  public NewStreamMostLovedActivityModule$$ModuleAdapter() {
    // Includes ActivityModule and passes complete true and library true, as declared on the
    // module, so unused bindings here are not errors.
    super(NewStreamMostLovedActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, NewStreamMostLovedActivityModule module) {
    // The qualifier annotation is part of the key, so an unqualified Context request does not
    // match it and is resolved elsewhere.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener", new ProvideNavStreamUpClickListenerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which implements
   * {@link com.selvito.presenter.newstream.NewStreamMostLovedActivityModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final NewStreamMostLovedActivityModule module;

    public ProvideContextProvidesAdapter(NewStreamMostLovedActivityModule module) {
      // With singleton false, every get() calls provideContext, which returns the same activity
      // each time.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.newstream.NewStreamMostLovedActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@code Binding<Activity>} which implements
   * {@link com.selvito.presenter.newstream.NewStreamMostLovedActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final NewStreamMostLovedActivityModule module;

    public ProvideActivityProvidesAdapter(NewStreamMostLovedActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.NewStreamMostLovedActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code Binding<NavUpClickListener>} which implements
   * {@link com.selvito.presenter.newstream.NewStreamMostLovedActivityModule#provideNavStreamUpClickListener()}.
   */
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener>
      implements Provider<NavUpClickListener> {
    private final NewStreamMostLovedActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(NewStreamMostLovedActivityModule module) {
      // The binding records the method name provideNavStreamUpClickListener, while its key is the
      // NavUpClickListener type name.
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.newstream.NewStreamMostLovedActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }
}
