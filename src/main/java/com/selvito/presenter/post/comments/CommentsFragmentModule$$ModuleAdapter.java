package com.selvito.presenter.post.comments;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides type implementation that is avaliable
 * for injection.
 */
public final class CommentsFragmentModule$$ModuleAdapter extends ModuleAdapter<CommentsFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.comments.CommentsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public CommentsFragmentModule$$ModuleAdapter() {
    // The flags follow the module annotation: not overriding, complete, and not a library, because
    // the module sets no library attribute.
    super(CommentsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, CommentsFragmentModule module) {
    // This is the only binding. Its key is the unqualified support Fragment type, so it must match
    // the injection points exactly.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A provides type implementation that is avaliable for injection.
   *
   * <p>All instances of this binding will be scoped to the graph that includes
   * the associated {@link CommentsFragmentModule} instance.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final CommentsFragmentModule module;

    public ProvideFragmentProvidesAdapter(CommentsFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.post.comments.CommentsFragmentModule", "provideFragment");
      this.module = module;
      // Mirrors the module's non-library setting.
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
