/*
 * Registers SuggestedStreamFragmentModule with Dagger's runtime graph. The constructor declares
 * which members can be injected, which modules come in with this one, and the module's flags.
 * getBindings then hands the graph one binding per provider method, each under its string key.
 * Each nested binding keeps the module instance and calls the matching module method on get, so
 * every value comes from the fragment the module was built with.
 */
package com.selvito.presenter.stream.suggested;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SuggestedStreamFragmentModule$$ModuleAdapter
    extends ModuleAdapter<SuggestedStreamFragmentModule> {
  /**
   * A key of the form members/<class> lets the graph inject the fields of SuggestedStreamFragment,
   * matching injects on the module's annotation.
   */
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.stream.suggested.SuggestedStreamFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
      ErrorMessagePresenterModule.class,
  };

  public SuggestedStreamFragmentModule$$ModuleAdapter() {
    // In Dagger's order the booleans are overrides, complete and library. The leading true mirrors
    // overrides = true on the module, so its bindings may replace bindings with the same key in
    // the graph it joins.
    super(SuggestedStreamFragmentModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SuggestedStreamFragmentModule module) {
    // Each key is the provided type's name, with $ before a nested type, and it must equal the key
    // an injection site asks for, or the binding is never found.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.stream.suggested.SuggestedStreamAdapter$OnStreamClickListener", new ProvideOnStreamClickListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>  implements Provider<Fragment> {
    private final SuggestedStreamFragmentModule module;

    public ProvideFragmentProvidesAdapter(SuggestedStreamFragmentModule module) {
      // False marks the binding as not a singleton, so each request calls provideFragment again.
      // The last two strings name the module and method behind the binding.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.stream.suggested.SuggestedStreamFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  public static final class ProvideOnStreamClickListenerProvidesAdapter extends ProvidesBinding<SuggestedStreamAdapter.OnStreamClickListener>  implements Provider<SuggestedStreamAdapter.OnStreamClickListener> {
    private final SuggestedStreamFragmentModule module;

    public ProvideOnStreamClickListenerProvidesAdapter(SuggestedStreamFragmentModule module) {
      super("com.selvito.presenter.stream.suggested.SuggestedStreamAdapter$OnStreamClickListener", false, "com.selvito.presenter.stream.suggested.SuggestedStreamFragmentModule", "provideOnStreamClickListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SuggestedStreamAdapter.OnStreamClickListener get() {
      return module.provideOnStreamClickListener();
    }
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>  implements Provider<FragmentManager> {
    private final SuggestedStreamFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(SuggestedStreamFragmentModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.stream.suggested.SuggestedStreamFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }
}
