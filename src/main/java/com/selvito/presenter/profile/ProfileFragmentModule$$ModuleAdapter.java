/*
 * Registers the four provider methods of ProfileFragmentModule with a Dagger 1 object graph under
 * string keys, so the graph can resolve FragmentManager, Fragment, OffsetFragmentManager and
 * HeaderHelper.Dimensions without reflection. getBindings gives each key a small ProvidesBinding
 * that holds the module instance and forwards get() to the matching method. Only the Dimensions
 * binding has a dependency: the linker must call attach before get so that the Resources binding
 * is resolved, and getDependencies reports that binding for graph validation. None of the bindings
 * is marked singleton, so each get() calls the module method again.
 */
package com.selvito.presenter.profile;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.base.HeaderHelper;
import com.selvito.presenter.base.header.OffsetFragmentManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileFragmentModule$$ModuleAdapter extends ModuleAdapter<ProfileFragmentModule> {
  /**
   * Members-injection key, so graphs built with this module may inject fields into
   * ProfileFragment.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.profile.ProfileFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Modules whose bindings are added alongside these; the list matches the includes on the module
   * annotation.
   */
  private static final Class<?>[] INCLUDES = {
    FragmentModule.class, 
    GlideFragmentModule.class, 
    ErrorMessagePresenterModule.class, 
  };

  public ProfileFragmentModule$$ModuleAdapter() {
    // The flags follow Dagger 1 order: overrides false, complete true, library true, so full-graph
    // checks do not report unused bindings from this module.
    super(ProfileFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ProfileFragmentModule module) {
    // Keys are fully qualified type names, and a nested type uses $, as the Dimensions key shows;
    // a second binding under the same key in one graph is a duplicate unless its module overrides.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.header.OffsetFragmentManager", new ProvideOffsetFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.HeaderHelper$Dimensions", new ProvideDimensionsProvidesAdapter(module));
  }

  /**
   * Delegate to method {@link ProfileFragmentModule#provideFragmentManager()}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final ProfileFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(ProfileFragmentModule module) {
      // Arguments are the key, not singleton, and the module class and method name used to name
      // the source in diagnostics.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.profile.ProfileFragmentModule", "provideFragmentManager");
      this.module = module;
      // Library bindings are exempt from the unused-binding check.
      setLibrary(true);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * Delegate to method {@link ProfileFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final ProfileFragmentModule module;

    public ProvideFragmentProvidesAdapter(ProfileFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.profile.ProfileFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * Delegate to method {@link ProfileFragmentModule#provideOffsetFragmentManager()}.
   */
  public static final class ProvideOffsetFragmentManagerProvidesAdapter extends ProvidesBinding<OffsetFragmentManager> implements Provider<OffsetFragmentManager> {
    private final ProfileFragmentModule module;

    public ProvideOffsetFragmentManagerProvidesAdapter(ProfileFragmentModule module) {
      super("com.selvito.presenter.base.header.OffsetFragmentManager", false, "com.selvito.presenter.profile.ProfileFragmentModule", "provideOffsetFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OffsetFragmentManager get() {
      return module.provideOffsetFragmentManager();
    }
  }

  /**
   * Delegate to method {@link ProfileFragmentModule#provideDimensions(Resources)}.
   */
  public static final class ProvideDimensionsProvidesAdapter extends ProvidesBinding<HeaderHelper.Dimensions> implements Provider<HeaderHelper.Dimensions> {
    private final ProfileFragmentModule module;
    /**
     * Stays null until attach runs, so get() depends on the linker having attached this binding
     * first.
     */
    private Binding<Resources> resources;

    public ProvideDimensionsProvidesAdapter(ProfileFragmentModule module) {
      super("com.selvito.presenter.base.HeaderHelper$Dimensions", false, "com.selvito.presenter.profile.ProfileFragmentModule", "provideDimensions");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up Resources in the graph and records ProfileFragmentModule as the requester for
      // error messages.
      resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", ProfileFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports only the get-time dependency; Dimensions has no members to inject, so the second
      // set is left untouched.
      getBindings.add(resources);
    }

    @Override
    public HeaderHelper.Dimensions get() {
      // Resolves Resources on every call and builds a fresh Dimensions from it.
      return module.provideDimensions(resources.get());
    }
  }
}
