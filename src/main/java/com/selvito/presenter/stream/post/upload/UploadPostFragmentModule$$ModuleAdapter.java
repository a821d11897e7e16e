/*
 * Registers with the Dagger 1 object graph the three bindings that UploadPostFragmentModule
 * supplies, and declares which types the module injects and which modules it pulls in. Dagger
 * calls getBindings with a module instance, and each nested adapter keeps that instance. On get(),
 * an adapter calls the matching provider method, so every value comes from the one fragment the
 * module wraps. Only the lifecycle provider adapter is marked singleton, so the graph caches that
 * value, while the other two adapters are called again on each request.
 */
package com.selvito.presenter.stream.post.upload;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and evaluates bindings from {@code @Module} annotations.
 */
public final class UploadPostFragmentModule$$ModuleAdapter extends ModuleAdapter<UploadPostFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.stream.post.upload.UploadPostFragment", };

  private static final Class<?>[] STATIC_INJECTIONS = {};

  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
      ErrorMessagePresenterModule.class,
      UploadModule.class,
  };

  public UploadPostFragmentModule$$ModuleAdapter() {
    // In order after the arrays: overrides is true, so these bindings replace same-keyed ones from
    // the parent graph; complete is true; library is false, so bindings no injection uses are
    // reported when the graph is validated.
    super(UploadPostFragmentModule.class, INJECTS, STATIC_INJECTIONS, true  , INCLUDES, true , false);
  }

  @Override
  public void getBindings(BindingsGroup map, UploadPostFragmentModule module) {
    // Keys are fully qualified type names, with $ for the nested LifecycleProvider type; a request
    // for one of these types resolves to the adapter registered here.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Fragment>} provided by {@link UploadPostFragmentModule}.
   *
   * @see UploadPostFragmentModule#provideFragment()
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final UploadPostFragmentModule module;

    public ProvideFragmentProvidesAdapter(UploadPostFragmentModule module) {
      // The false second argument marks the binding as not singleton, so each request calls
      // provideFragment again; it still returns the same wrapped fragment every time.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.stream.post.upload.UploadPostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code Binding<LifecycleProvider>} provided by {@link UploadPostFragmentModule}.
   *
   * @see UploadPostFragmentModule#provideLifecycleProvider()
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final UploadPostFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(UploadPostFragmentModule module) {
      // Here the singleton flag is true, matching @Singleton on provideLifecycleProvider, so the
      // graph builds one LifecycleProviderFragment and reuses it.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.stream.post.upload.UploadPostFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code Binding<FragmentManager>} provided by {@link UploadPostFragmentModule}.
   *
   * @see UploadPostFragmentModule#provideFragmentManager()
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final UploadPostFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(UploadPostFragmentModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.stream.post.upload.UploadPostFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }
}
