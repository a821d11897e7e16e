/*
 * Registers the two providers of InterestStreamsFragmentModule with the object graph. The
 * constructor names InterestStreamsFragment as the injection target and includes the Glide and
 * error-message modules. getBindings adds a FragmentManager binding and a Fragment binding, and
 * each adapter forwards get() to the module. No newModule is supplied, because the module's only
 * constructor needs the fragment.
 */
package com.selvito.presenter.browse.intereststreams;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and plugin entry points.
 */
public final class InterestStreamsFragmentModule$$ModuleAdapter extends ModuleAdapter<InterestStreamsFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.browse.intereststreams.InterestStreamsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      GlideFragmentModule.class,
      ErrorMessagePresenterModule.class,
  };

  public InterestStreamsFragmentModule$$ModuleAdapter() {
    // The last flag is false, unlike the activity adapter, because this module is not declared a
    // library.
    super(InterestStreamsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, InterestStreamsFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    // A Fragment request resolves to the InterestStreamsFragment the module was built with.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method {@link ProvidesBinding binding}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final InterestStreamsFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(InterestStreamsFragmentModule module) {
      // Not a singleton, so each get asks the fragment for its child manager again instead of
      // keeping the first one.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.browse.intereststreams.InterestStreamsFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * A {@code @Provides} method {@link ProvidesBinding binding}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final InterestStreamsFragmentModule module;

    public ProvideFragmentProvidesAdapter(InterestStreamsFragmentModule module) {
      // Not a singleton, although the module returns the same fragment on every call.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.browse.intereststreams.InterestStreamsFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
