/*
 * Registers the two provider methods of ReportFragmentModule with the Dagger graph. The fragment
 * itself goes under the support Fragment key, and a lifecycle provider goes under the
 * LifecycleMainObservable$LifecycleProvider key. Each binding holds the module instance and
 * delegates get to the matching module method. The includes list adds FragmentModule's bindings as
 * well.
 */
package com.selvito.presenter.post.report;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for ReportFragmentModule.
 */
public final class ReportFragmentModule$$ModuleAdapter extends ModuleAdapter<ReportFragmentModule> {
  /**
   * The members/ prefix requests field injection into an existing ReportFragment, matching the
   * module's injects attribute.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.report.ReportFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { FragmentModule.class };

  public ReportFragmentModule$$ModuleAdapter() {
    super(ReportFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ReportFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    // The key spells the nested type with $, its binary class name, and requests for
    // LifecycleProvider must use that same key.
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Fragment>} which implements
   * {@link ReportFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final ReportFragmentModule module;

    public ProvideFragmentProvidesAdapter(ReportFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.post.report.ReportFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code Binding<LifecycleMainObservable$LifecycleProvider>} which implements
   * {@link ReportFragmentModule#provideLifecycleProvider()}.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider>
      implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final ReportFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(ReportFragmentModule module) {
      // true marks this binding as a singleton, matching @Singleton on the module method: the
      // graph keeps the first provider and returns it on later requests. The Fragment binding
      // passes false and calls through every time.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.post.report.ReportFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }
}
