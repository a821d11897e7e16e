/*
 * Describes OptionFragmentModule to Dagger's runtime. It injects OptionFragment's members and
 * includes FragmentModule. It contributes two provides bindings, one under the Fragment key and
 * one under the LifecycleProvider key, each an adapter that calls back into the module instance
 * passed to getBindings.
 */
package com.selvito.presenter.post.option;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class OptionFragmentModule$$ModuleAdapter extends ModuleAdapter<OptionFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.option.OptionFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { FragmentModule.class };

  public OptionFragmentModule$$ModuleAdapter() {
    // The flags are passed in order as overrides false, complete true and library true.
    super(OptionFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, OptionFragmentModule module) {
    bindings.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    // The key uses the $ binary name of the nested LifecycleProvider type, which is how nested
    // classes are keyed.
    bindings.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
  }


  /**
   * Provides a @Provides-annotated method as a javax.inject.Provider.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final OptionFragmentModule module;

    public ProvideFragmentProvidesAdapter(OptionFragmentModule module) {
      // false means not a singleton, so each get calls provideFragment again, which returns the
      // same stored fragment anyway.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.post.option.OptionFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * Provides a @Provides-annotated method as a javax.inject.Provider.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final OptionFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(OptionFragmentModule module) {
      // true reflects @Singleton on provideLifecycleProvider, so one LifecycleProviderFragment is
      // kept per graph.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.post.option.OptionFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }
}
