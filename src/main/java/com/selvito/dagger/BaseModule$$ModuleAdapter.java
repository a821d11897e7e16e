/*
 * Registers six bindings for BaseModule with Dagger's graph: getBindings puts each key string with
 * an adapter whose get forwards to the matching provide method on one shared module instance. The
 * three scheduler adapters call methods without arguments. The NotificationManager,
 * ContentResolver and Tracker adapters need the Linker to run attach first, which resolves the
 * ForApplication Context binding; getDependencies then reports it and get passes its value to the
 * module. Every adapter is created as a singleton library binding.
 */
package com.selvito.dagger;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.qualarel.cache.Scheduler;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link BaseModule}.
 */
public final class BaseModule$$ModuleAdapter extends ModuleAdapter<BaseModule> {
  /**
   * The module declares no injected classes, static injections or included modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BaseModule$$ModuleAdapter() {
    // complete false lets the attach methods below request the ForApplication Context, which this
    // module does not provide; library true marks its bindings as not required to be used.
    super(BaseModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public BaseModule newModule() {
    return new BaseModule();
  }

  @Override public void getBindings(BindingsGroup map, BaseModule module) {
    // Keys are the qualifier annotation, a slash and the type; both schedulers are rx.Scheduler
    // and differ only in their qualifier.
    map.contributeProvidesBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", new ProvideUiSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", new ProvideNetworkSchedulerProvidesAdapter(module));
    // Unqualified keys are just the type name; this Scheduler is a different type from
    // rx.Scheduler.
    map.contributeProvidesBinding("com.qualarel.cache.Scheduler", new ProvideSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.NotificationManager", new ProvideNotificationManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.ContentResolver", new ProvideContentResolverProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new ProvideTrackerProvidesAdapter(module));
  }

  public static final class ProvideUiSchedulerProvidesAdapter extends ProvidesBinding<rx.Scheduler>
      implements Provider<rx.Scheduler> {
    /**
     * The module instance handed to every adapter from getBindings; get calls its provide method.
     */
    private final BaseModule module;

    public ProvideUiSchedulerProvidesAdapter(BaseModule module) {
      // The key must be the same string registered in getBindings; true makes the binding a
      // singleton, so get runs once per graph.
      super("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", true, "com.selvito.dagger.BaseModule", "provideUiScheduler");
      this.module = module;
      // Matches the library flag passed to the ModuleAdapter.
      setLibrary(true);
    }

    @Override public rx.Scheduler get() {
      // provideUiScheduler takes no arguments, so this adapter needs no attach or getDependencies.
      return module.provideUiScheduler();
    }
  }

  public static final class ProvideNetworkSchedulerProvidesAdapter extends ProvidesBinding<rx.Scheduler>
      implements Provider<rx.Scheduler> {
    private final BaseModule module;

    public ProvideNetworkSchedulerProvidesAdapter(BaseModule module) {
      super("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", true, "com.selvito.dagger.BaseModule", "provideNetworkScheduler");
      this.module = module;
      setLibrary(true);
    }

    @Override public rx.Scheduler get() {
      return module.provideNetworkScheduler();
    }
  }

  public static final class ProvideSchedulerProvidesAdapter extends ProvidesBinding<Scheduler>
      implements Provider<Scheduler> {
    private final BaseModule module;

    public ProvideSchedulerProvidesAdapter(BaseModule module) {
      super("com.qualarel.cache.Scheduler", true, "com.selvito.dagger.BaseModule", "provideScheduler");
      this.module = module;
      setLibrary(true);
    }

    @Override public Scheduler get() {
      return module.provideScheduler();
    }
  }

  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManager>
      implements Provider<NotificationManager> {
    private final BaseModule module;
    /**
     * Null until attach resolves it; get depends on attach having run first.
     */
    private Binding<Context> context;

    public ProvideNotificationManagerProvidesAdapter(BaseModule module) {
      super("android.app.NotificationManager", true, "com.selvito.dagger.BaseModule", "provideNotificationManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Resolves the ForApplication Context; BaseModule.class is passed as the class that requires
      // it.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", BaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listed as a get-dependency because get only calls context.get() and injects no members.
      getBindings.add(context);
    }

    @Override public NotificationManager get() {
      // Reads the Context from the attached binding and hands it to the module method.
      return module.provideNotificationManager(context.get());
    }
  }

  public static final class ProvideContentResolverProvidesAdapter extends ProvidesBinding<ContentResolver>
      implements Provider<ContentResolver> {
    private final BaseModule module;
    private Binding<Context> context;

    public ProvideContentResolverProvidesAdapter(BaseModule module) {
      super("android.content.ContentResolver", true, "com.selvito.dagger.BaseModule", "provideContentResolver");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Same Context request as the NotificationManager adapter.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", BaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public ContentResolver get() {
      return module.provideContentResolver(context.get());
    }
  }

  public static final class ProvideTrackerProvidesAdapter extends ProvidesBinding<Tracker>
      implements Provider<Tracker> {
    private final BaseModule module;
    private Binding<Context> context;

    public ProvideTrackerProvidesAdapter(BaseModule module) {
      super("com.google.android.gms.analytics.Tracker", true, "com.selvito.dagger.BaseModule", "provideTracker");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Same pattern as the other Context-dependent adapters; only the provide method differs.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", BaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public Tracker get() {
      return module.provideTracker(context.get());
    }
  }
}
