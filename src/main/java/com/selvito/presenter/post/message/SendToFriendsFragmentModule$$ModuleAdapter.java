/*
 * Registers SendToFriendsFragmentModule's single binding, the support Fragment, with the graph. It
 * also names SendToFriendsFragment as the injection target and GlideFragmentModule as included.
 * The binding's get calls provideFragment, so every Fragment request receives the fragment the
 * module was built with.
 */
package com.selvito.presenter.post.message;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SendToFriendsFragmentModule$$ModuleAdapter extends ModuleAdapter<SendToFriendsFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.message.SendToFriendsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public SendToFriendsFragmentModule$$ModuleAdapter() {
    // Unlike the activity module, the last argument is false, because this module's annotation
    // leaves library unset.
    super(com.selvito.presenter.post.message.SendToFriendsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*overrides*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, SendToFriendsFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final SendToFriendsFragmentModule module;

    public ProvideFragmentProvidesAdapter(SendToFriendsFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.post.message.SendToFriendsFragmentModule", "provideFragment");
      this.module = module;
      // Not a library binding, so it stays subject to the graph's unused-binding check, unlike the
      // bindings of the activity module.
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }
}
