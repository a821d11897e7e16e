/*
 * Registers ChatFragmentModule's four provider methods with a Dagger 1 graph. getBindings adds one
 * adapter per method under its string key. Each adapter keeps the module instance and calls the
 * matching method on every get. The constructor tells the graph that the module injects
 * ChatFragment's members, includes FragmentModule and GlideFragmentModule, and has no static
 * injections.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * This code is generated using dagger-compiler.  Do not modify by hand.
 */
public final class ChatFragmentModule$$ModuleAdapter extends ModuleAdapter<ChatFragmentModule> {
  /**
   * Only the members key is listed, matching the injectMembers path in the fragment's adapter.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.ChatFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { FragmentModule.class, GlideFragmentModule.class, };

  public ChatFragmentModule$$ModuleAdapter() {
    // The flags mark the module as not overriding other bindings, as complete, and as a library
    // module.
    super(ChatFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ChatFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    // Nested type keys use $, as in binary class names.
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.ChatAdapter$Listener", new ProvideChatListenerProvidesAdapter(module));
  }

  public static final class ProvideChatListenerProvidesAdapter extends ProvidesBinding<ChatAdapter.Listener> implements Provider<ChatAdapter.Listener> {
    private final ChatFragmentModule module;

    public ProvideChatListenerProvidesAdapter(ChatFragmentModule module) {
      // Arguments: provided key, unscoped, and the declaring module and method name, used in graph
      // error messages.
      super("com.selvito.presenter.newstream.ChatAdapter$Listener", false, "com.selvito.presenter.newstream.ChatFragmentModule", "provideChatListener");
      this.module = module;
      // The library mark lets this binding go unused without failing graph validation.
      setLibrary(true);
    }

    @Override
    public ChatAdapter.Listener get() {
      return module.provideChatListener();
    }
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final ChatFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(ChatFragmentModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.newstream.ChatFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final ChatFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(ChatFragmentModule module) {
      // true makes this binding a singleton, matching @Singleton on the method, so repeated gets
      // return one instance within the graph.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.newstream.ChatFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final ChatFragmentModule module;

    public ProvideFragmentProvidesAdapter(ChatFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.newstream.ChatFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
