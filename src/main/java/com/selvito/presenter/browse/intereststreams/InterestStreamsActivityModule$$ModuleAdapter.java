/*
 * Registers the three providers of InterestStreamsActivityModule with the object graph. The
 * constructor names InterestStreamsActivity as the injection target and ActivityModule as an
 * include. getBindings adds one binding per provider under its string key. Each nested adapter
 * keeps the module and forwards get() to the matching module method, so all three keys resolve to
 * the same activity instance.
 */
package com.selvito.presenter.browse.intereststreams;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and plugin entry points.
 */
public final class InterestStreamsActivityModule$$ModuleAdapter extends ModuleAdapter<InterestStreamsActivityModule> {
  /**
   * The members/ prefix marks field injection into InterestStreamsActivity.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.browse.intereststreams.InterestStreamsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      ActivityModule.class,
  };

  public InterestStreamsActivityModule$$ModuleAdapter() {
    // The boolean arguments declare no overrides, a complete graph and library mode; the last one
    // matches library = true on the module.
    super(InterestStreamsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, InterestStreamsActivityModule module) {
    // Each key must equal the one a requester asks for. The ForActivity qualifier is part of this
    // key, so a plain Context request does not match it.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.main.TitleSetter", new ProvideTitleSetterProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method {@link ProvidesBinding binding}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final InterestStreamsActivityModule module;

    public ActivityContextProvidesAdapter(InterestStreamsActivityModule module) {
      // The second argument, true, makes this binding a singleton, matching @Singleton on
      // activityContext; the other two adapters pass false.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.browse.intereststreams.InterestStreamsActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Because the binding is a singleton, the graph keeps the first result; the module returns
      // the same activity either way.
      return module.activityContext();
    }
  }

  /**
   * A {@code @Provides} method {@link ProvidesBinding binding}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final InterestStreamsActivityModule module;

    public ProvideActivityProvidesAdapter(InterestStreamsActivityModule module) {
      // Not a singleton, so each request calls provideActivity again.
      super("android.app.Activity", false, "com.selvito.presenter.browse.intereststreams.InterestStreamsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method {@link ProvidesBinding binding}.
   */
  public static final class ProvideTitleSetterProvidesAdapter extends ProvidesBinding<TitleSetter>
      implements Provider<TitleSetter> {
    private final InterestStreamsActivityModule module;

    public ProvideTitleSetterProvidesAdapter(InterestStreamsActivityModule module) {
      // Not a singleton; each request calls provideTitleSetter, which hands back the activity.
      super("com.selvito.presenter.main.TitleSetter", false, "com.selvito.presenter.browse.intereststreams.InterestStreamsActivityModule", "provideTitleSetter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public TitleSetter get() {
      return module.provideTitleSetter();
    }
  }
}
