/*
 * Registers the four provider methods of BrowseActivityModule with the Dagger 1 object graph. The
 * constructor declares the module class, BrowseActivity as the one injection target, and
 * ActivityModule as an include. getBindings then adds one ProvidesBinding per provider method
 * under a string key. Each nested adapter stores the module instance and, when the graph calls
 * get, delegates to the matching module method, so the object handed out is whatever the module
 * returns.
 */
package com.selvito.presenter.browse;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BrowseActivityModule$$ModuleAdapter extends ModuleAdapter<BrowseActivityModule> {
  /**
   * The key names BrowseActivity as the class whose members this module may inject.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.browse.BrowseActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    ActivityModule.class,
  };

  public BrowseActivityModule$$ModuleAdapter() {
    // These arguments mirror the @Module annotation on BrowseActivityModule: the same injects
    // list, no static injections, and ActivityModule as the only include.
    super(BrowseActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, BrowseActivityModule module) {
    // Each key string must exactly match the key in that adapter's own super call and the key
    // requested at injection sites; the qualifier prefix keeps this Context apart from an
    // unqualified Context binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.TitleSetter", new ProvideTitleSetterProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvidesActivityProvidesAdapter(module));
    // A nested type is keyed by its binary name with a $ separator, not by its dotted source name.
    map.contributeProvidesBinding("com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener", new ProvidesOnInterestSelectedListeneProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link com.selvito.presenter.browse.BrowseActivityModule#provideActivityContext}.
   */
  public static final class ProvideActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final BrowseActivityModule module;

    public ProvideActivityContextProvidesAdapter(BrowseActivityModule module) {
      // The true argument marks this binding as a singleton, matching @Singleton on
      // provideActivityContext; the other adapters pass false because their methods carry no
      // scope.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.browse.BrowseActivityModule", "provideActivityContext");
      this.module = module;
      // setLibrary(true) follows the module's library = true, so the binding is not reported if
      // nothing uses it.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideActivityContext();
    }
  }

  /**
   * A {@code @Provides} method for {@link com.selvito.presenter.browse.BrowseActivityModule#provideTitleSetter}.
   */
  public static final class ProvideTitleSetterProvidesAdapter extends ProvidesBinding<TitleSetter> implements Provider<TitleSetter> {
    private final BrowseActivityModule module;

    public ProvideTitleSetterProvidesAdapter(BrowseActivityModule module) {
      super("com.selvito.presenter.main.TitleSetter", false, "com.selvito.presenter.browse.BrowseActivityModule", "provideTitleSetter");
      this.module = module;
      setLibrary(true);
    }

    @Override public TitleSetter get() {
      return module.provideTitleSetter();
    }
  }

  /**
   * A {@code @Provides} method for {@link com.selvito.presenter.browse.BrowseActivityModule#providesActivity}.
   */
  public static final class ProvidesActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final BrowseActivityModule module;

    public ProvidesActivityProvidesAdapter(BrowseActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.browse.BrowseActivityModule", "providesActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.providesActivity();
    }
  }

  /**
   * A {@code @Provides} method for {@link com.selvito.presenter.browse.BrowseActivityModule#providesOnInterestSelectedListene}.
   */
  public static final class ProvidesOnInterestSelectedListeneProvidesAdapter extends ProvidesBinding<BrowseFragment.OnInterestSelectedListener> implements Provider<BrowseFragment.OnInterestSelectedListener> {
    private final BrowseActivityModule module;

    public ProvidesOnInterestSelectedListeneProvidesAdapter(BrowseActivityModule module) {
      super("com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener", false, "com.selvito.presenter.browse.BrowseActivityModule", "providesOnInterestSelectedListene");
      this.module = module;
      setLibrary(true);
    }

    @Override public BrowseFragment.OnInterestSelectedListener get() {
      return module.providesOnInterestSelectedListene();
    }
  }
}
