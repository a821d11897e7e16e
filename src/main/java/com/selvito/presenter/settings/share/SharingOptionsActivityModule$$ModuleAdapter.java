/*
 * Dagger module adapter that describes to the object graph what SharingOptionsActivityModule
 * offers. The constant arrays name what the module may inject (ShareOptionsActivity members), the
 * static injections (none) and the included ActivityModule. getBindings registers three provides
 * bindings under string keys. Each binding is a small adapter that holds the module instance and
 * forwards get() to one @Provides method, so every value comes from the activity the module was
 * built with.
 */
package com.selvito.presenter.settings.share;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.settings.OnActivityFinishListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SharingOptionsActivityModule$$ModuleAdapter extends ModuleAdapter<SharingOptionsActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.share.ShareOptionsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public SharingOptionsActivityModule$$ModuleAdapter() {
    // complete=true requires every dependency to resolve in the graph; library=true keeps bindings
    // that nothing uses from being reported as errors.
    super(SharingOptionsActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, SharingOptionsActivityModule module) {
    // The key includes the ForActivity qualifier, so only Context requests marked @ForActivity
    // resolve to this binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.settings.OnActivityFinishListener", new ProvideOnActivityFinishListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final SharingOptionsActivityModule module;

    public ActivityContextProvidesAdapter(SharingOptionsActivityModule module) {
      // The true argument marks the binding as singleton, matching @Singleton on activityContext,
      // so the graph keeps the first value it gets.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.settings.share.SharingOptionsActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  public static final class ProvideOnActivityFinishListenerProvidesAdapter extends ProvidesBinding<OnActivityFinishListener> implements Provider<OnActivityFinishListener> {
    private final SharingOptionsActivityModule module;

    public ProvideOnActivityFinishListenerProvidesAdapter(SharingOptionsActivityModule module) {
      // false makes the binding unscoped, so each request calls the module again; the module
      // returns the same activity every time.
      super("com.selvito.presenter.settings.OnActivityFinishListener", false, "com.selvito.presenter.settings.share.SharingOptionsActivityModule", "provideOnActivityFinishListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OnActivityFinishListener get() {
      return module.provideOnActivityFinishListener();
    }
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final SharingOptionsActivityModule module;

    public ProvideActivityProvidesAdapter(SharingOptionsActivityModule module) {
      // Unqualified Activity key, so any plain Activity request in this graph gets the hosting
      // ShareOptionsActivity.
      super("android.app.Activity", false, "com.selvito.presenter.settings.share.SharingOptionsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }
}
