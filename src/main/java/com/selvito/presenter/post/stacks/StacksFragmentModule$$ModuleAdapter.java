/*
 * Dagger adapter for StacksFragmentModule. It declares that the module injects StacksFragment
 * members, that it includes GlideFragmentModule, and that it is complete and not a library.
 * getBindings() adds one binding for android.support.v4.app.Fragment, which calls the module's
 * provideFragment() on each get().
 */
package com.selvito.presenter.post.stacks;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides bindings from Dagger's object graph. Contains bindings
 * obtained via {@code @Provides} as well as a registry of @{@code Inject} annotated classes.
 */
@SuppressWarnings("ALL")
public final class StacksFragmentModule$$ModuleAdapter extends ModuleAdapter<StacksFragmentModule> {
  /**
   * The "members/" key means this module fills fields on an existing fragment rather than
   * constructing one.
   */
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.post.stacks.StacksFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      com.selvito.dagger.GlideFragmentModule.class,
  };

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<android.support.v4.app.Fragment> implements Provider<android.support.v4.app.Fragment> {
    private final StacksFragmentModule module;

    public ProvideFragmentProvidesAdapter(StacksFragmentModule module) {
      // Not a singleton, yet each get() returns whatever provideFragment() returns, here the
      // module's single fragment.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.post.stacks.StacksFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public android.support.v4.app.Fragment get() {
      return module.provideFragment();
    }
  }

  public StacksFragmentModule$$ModuleAdapter() {
    super(StacksFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, StacksFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }
}
