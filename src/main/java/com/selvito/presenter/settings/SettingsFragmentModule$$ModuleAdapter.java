/*
 * Registers SettingsFragmentModule's two bindings with the object graph: the fragment as a support
 * Fragment and a lifecycle provider built from it. The constructor declares SettingsFragment as
 * the injected type and includes the shared fragment and Glide modules. Each nested adapter
 * forwards get() to one module method.
 */
package com.selvito.presenter.settings;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SettingsFragmentModule$$ModuleAdapter extends ModuleAdapter<SettingsFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.SettingsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { FragmentModule.class, GlideFragmentModule.class };

  public SettingsFragmentModule$$ModuleAdapter() {
    // The last flag is false, so unlike the activity modules this module is not a library, and
    // validation reports bindings here that nothing uses.
    super(SettingsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override 
  public void getBindings(BindingsGroup map, SettingsFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
  }

  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final SettingsFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(SettingsFragmentModule module) {
      // true makes the lifecycle binding singleton, so one provider is built and reused for the
      // graph's life.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.settings.SettingsFragmentModule", "provideLifecycleProvider");
      this.module = module;
      // Not a library binding, in line with the module's own flag.
      setLibrary(false);
    }

    @Override 
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final SettingsFragmentModule module;

    public ProvideFragmentProvidesAdapter(SettingsFragmentModule module) {
      // false marks this binding as not singleton; each request calls provideFragment, which
      // returns the stored fragment.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.settings.SettingsFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
