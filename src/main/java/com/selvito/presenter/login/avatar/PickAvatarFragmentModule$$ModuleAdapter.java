/*
 * Registers PickAvatarFragmentModule's four @Provides methods with the Dagger 1 graph. getBindings
 * contributes one binding per method under its type key. Each binding's get calls the matching
 * method on the module instance it was given. Only the ImageUtility binding has a dependency of
 * its own: it resolves the ForActivity Context in attach, reports it in getDependencies, and
 * passes its value to provideImageUtility on each get.
 */
package com.selvito.presenter.login.avatar;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.api.content.ImageUtility;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class PickAvatarFragmentModule$$ModuleAdapter extends ModuleAdapter<PickAvatarFragmentModule> {
  /**
   * Members key for PickAvatarFragment, the only type this module can inject.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.avatar.PickAvatarFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * FragmentModule and GlideFragmentModule are loaded together with this module, so their bindings
   * sit in the same graph.
   */
  private static final Class<?>[] INCLUDES = { FragmentModule.class, GlideFragmentModule.class };

  public PickAvatarFragmentModule$$ModuleAdapter() {
    // Passes the module class and the arrays above to the base class; the boolean arguments carry
    // the module's settings from its annotation.
    super(PickAvatarFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, PickAvatarFragmentModule module) {
    // Key strings must match the keys consumers request exactly; nested types use the binary $
    // form, as in LifecycleMainObservable$LifecycleProvider.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.login.avatar.PickAvatarAdapter$OnPickAvatarClickListener", new ProvideOnPickAvatarListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.content.ImageUtility", new ProvideImageUtilityProvidesAdapter(module));
  }

  /**
   * A provider method binding.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final PickAvatarFragmentModule module;

    public ProvideFragmentProvidesAdapter(PickAvatarFragmentModule module) {
      // The false argument marks this binding as unscoped, so each get calls provideFragment
      // again; that method always returns the fragment the module was built with.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.login.avatar.PickAvatarFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A provider method binding.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final PickAvatarFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(PickAvatarFragmentModule module) {
      // Marked singleton, matching @Singleton on provideLifecycleProvider, so the graph reuses one
      // provider instead of building a new one per request.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.login.avatar.PickAvatarFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A provider method binding.
   */
  public static final class ProvideOnPickAvatarListenerProvidesAdapter extends ProvidesBinding<PickAvatarAdapter.OnPickAvatarClickListener> implements Provider<PickAvatarAdapter.OnPickAvatarClickListener> {
    private final PickAvatarFragmentModule module;

    public ProvideOnPickAvatarListenerProvidesAdapter(PickAvatarFragmentModule module) {
      super("com.selvito.presenter.login.avatar.PickAvatarAdapter$OnPickAvatarClickListener", false, "com.selvito.presenter.login.avatar.PickAvatarFragmentModule", "provideOnPickAvatarListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public PickAvatarAdapter.OnPickAvatarClickListener get() {
      return module.provideOnPickAvatarListener();
    }
  }

  /**
   * A provider method binding.
   */
  public static final class ProvideImageUtilityProvidesAdapter extends ProvidesBinding<ImageUtility> implements Provider<ImageUtility> {
    private final PickAvatarFragmentModule module;

    private Binding<Context> context;

    public ProvideImageUtilityProvidesAdapter(PickAvatarFragmentModule module) {
      super("com.selvito.api.content.ImageUtility", false, "com.selvito.presenter.login.avatar.PickAvatarFragmentModule", "provideImageUtility");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the same ForActivity-qualified key as the fragment's Context field, so both resolve
      // to the same binding.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", PickAvatarFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The Context is a method argument fetched with get, so it belongs in getBindings rather
      // than in injectMembersBindings.
      getBindings.add(context);
    }

    @Override
    public ImageUtility get() {
      // attach must have set context before get runs; each call builds a new ImageUtility from
      // that Context.
      return module.provideImageUtility(context.get());
    }
  }
}
