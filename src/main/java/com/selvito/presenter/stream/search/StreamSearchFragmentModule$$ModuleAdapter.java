/*
 * Registers StreamSearchFragmentModule with Dagger. It declares that the module may inject
 * StreamSearchFragment's members and pulls in GlideFragmentModule. It also contributes one binding
 * for Fragment, which calls the module's provideFragment on each request.
 */
package com.selvito.presenter.stream.search;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A Dagger module adapter.
 *
 * <p>This type delegates to the {@code module} field, invoking each discovered
 * {@code @Provides} provider method on it when it needs to create the corresponding
 * binding.
 */
public final class StreamSearchFragmentModule$$ModuleAdapter extends ModuleAdapter<StreamSearchFragmentModule> {
  /**
   * Members keys this module is allowed to inject. The graph rejects injection requests for types
   * not listed here.
   */
  private static final String[] INJECTS = { 
      "members/com.selvito.presenter.stream.search.StreamSearchFragment", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
  };

  public StreamSearchFragmentModule$$ModuleAdapter() {
    // The arguments after the includes are the flags for complete and library: the module claims
    // to be complete and is not a library.
    super(StreamSearchFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getBindings(BindingsGroup bindings, StreamSearchFragmentModule module) {
    // Keyed by the support Fragment class name, so any dependency on Fragment resolves to this
    // fragment.
    bindings.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@code @Provides}-annotated method binding.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final StreamSearchFragmentModule module;

    public ProvideFragmentProvidesAdapter(StreamSearchFragmentModule module) {
      // Not a singleton, so each get() calls provideFragment again. This still returns the same
      // fragment the module holds.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.stream.search.StreamSearchFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      final Fragment result = module.provideFragment();
      return result;
    }
  }
}
