package com.selvito.presenter.main.mystacks;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides a mechanism to access the object factories
 * of the entry points or static injections (such as {@code @Inject} annotations on fields,
 * and those who receive {@code @Provider} or {@code @Lazy} wrapped instances)
 * from the modules that are associated with this instance.
 */
@SuppressWarnings("ALL")
public final class MyStacksFragmentModule$$ModuleAdapter extends ModuleAdapter<MyStacksFragmentModule> {

  /**
   * Must match injects = MyStacksFragment.class on the module, using the members key.
   */
  private static final String[] INJECTS = {
    "members/com.selvito.presenter.main.mystacks.MyStacksFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Mirrors includes = GlideFragmentModule.class on the module.
   */
  private static final Class<?>[] INCLUDES = {
    GlideFragmentModule.class,
  };

  public MyStacksFragmentModule$$ModuleAdapter() {
    super(MyStacksFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Adapter for a {@link Provides Provides-annotated} method,
   * MyStacksFragmentModule#provideFragment().
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final MyStacksFragmentModule module;

    public ProvideFragmentProvidesAdapter(MyStacksFragmentModule module) {
      // Key android.support.v4.app.Fragment. false means not a singleton, so every get() calls
      // provideFragment, which returns the same stored fragment.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.main.mystacks.MyStacksFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }

  }

  @Override public void getBindings(BindingsGroup map, MyStacksFragmentModule module) {
    // Anything in this graph that requests a Fragment receives this module's fragment.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }
}
