/*
 * Registers with Dagger's runtime the five bindings of NewStreamFragmentModule: the fragment, a
 * singleton lifecycle provider, and three listener interfaces. getBindings creates one
 * ProvidesBinding per @Provides method and adds it under the type name as key. Each binding holds
 * the module and forwards get() to the matching method. None of them has dependencies, so none
 * overrides attach. Unlike NewStreamAtFragmentModule's adapter, the module is not a library, so
 * the adapter and every binding pass library false.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link NewStreamFragmentModule}.
 */
public final class NewStreamFragmentModule$$ModuleAdapter extends ModuleAdapter<NewStreamFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.NewStreamFragment", };

  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {
      FragmentModule.class, GlideFragmentModule.class, 
  };

  public NewStreamFragmentModule$$ModuleAdapter() {
    // With complete true and library false, graph validation expects every binding here to be used
    // by something; this matches the module annotation, which omits library.
    super(NewStreamFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, NewStreamFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    // The three listener keys resolve to the same fragment object through different interfaces.
    // FansAdapter$Listener and ChatAdapter$Listener differ only in the outer class, which is what
    // keeps them apart.
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewStreamPostListener", new ProvideNewStreamPostListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.FansAdapter$Listener", new ProvideFanAdapterListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.ChatAdapter$Listener", new ProvideChatAdapterListenerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Fragment>} which implements
   * {@link NewStreamFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final NewStreamFragmentModule module;

    public ProvideFragmentProvidesAdapter(NewStreamFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.newstream.NewStreamFragmentModule", "provideFragment");
      this.module = module;
      // setLibrary(false) marks this binding as one that validation may flag when no injection
      // point requests it.
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code Binding<LifecycleProvider>} which implements
   * {@link NewStreamFragmentModule#provideLifecycleProvider()}.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider>
      implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final NewStreamFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(NewStreamFragmentModule module) {
      // true is the singleton flag, matching @Singleton, so provideLifecycleProvider runs once per
      // graph.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.newstream.NewStreamFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code Binding<NewStreamPostListener>} which implements
   * {@link NewStreamFragmentModule#provideNewStreamPostListener()}.
   */
  public static final class ProvideNewStreamPostListenerProvidesAdapter extends ProvidesBinding<NewStreamPostListener>
      implements Provider<NewStreamPostListener> {
    private final NewStreamFragmentModule module;

    public ProvideNewStreamPostListenerProvidesAdapter(NewStreamFragmentModule module) {
      // The binding is not a singleton, yet every call returns the same fragment held by the
      // module.
      super("com.selvito.presenter.newstream.NewStreamPostListener", false, "com.selvito.presenter.newstream.NewStreamFragmentModule", "provideNewStreamPostListener");
      this.module = module;
      setLibrary(false);
    }

    @Override public NewStreamPostListener get() {
      return module.provideNewStreamPostListener();
    }
  }

  /**
   * A {@code Binding<Listener>} which implements
   * {@link NewStreamFragmentModule#provideFanAdapterListener()}.
   */
  public static final class ProvideFanAdapterListenerProvidesAdapter extends ProvidesBinding<FansAdapter.Listener>
      implements Provider<FansAdapter.Listener> {
    private final NewStreamFragmentModule module;

    public ProvideFanAdapterListenerProvidesAdapter(NewStreamFragmentModule module) {
      // The key is FansAdapter$Listener while the method is provideFanAdapterListener; consumers
      // match on the key, not on the method name.
      super("com.selvito.presenter.newstream.FansAdapter$Listener", false, "com.selvito.presenter.newstream.NewStreamFragmentModule", "provideFanAdapterListener");
      this.module = module;
      setLibrary(false);
    }

    @Override public FansAdapter.Listener get() {
      return module.provideFanAdapterListener();
    }
  }

  /**
   * A {@code Binding<Listener>} which implements
   * {@link NewStreamFragmentModule#provideChatAdapterListener()}.
   */
  public static final class ProvideChatAdapterListenerProvidesAdapter extends ProvidesBinding<ChatAdapter.Listener>
      implements Provider<ChatAdapter.Listener> {
    private final NewStreamFragmentModule module;

    public ProvideChatAdapterListenerProvidesAdapter(NewStreamFragmentModule module) {
      super("com.selvito.presenter.newstream.ChatAdapter$Listener", false, "com.selvito.presenter.newstream.NewStreamFragmentModule", "provideChatAdapterListener");
      this.module = module;
      setLibrary(false);
    }

    @Override public ChatAdapter.Listener get() {
      // Returns the fragment typed as ChatAdapter.Listener, which compiles only because the
      // fragment class implements that interface.
      return module.provideChatAdapterListener();
    }
  }
}
