/*
 * Registers the eight provider methods of ActivityModule with a Dagger object graph, one binding
 * per method, each filed under a string key made of the type name with an optional qualifier
 * prefix. The Linker first calls attach on each binding to look up its inputs. getDependencies
 * then reports those inputs so the graph can check them, and get finally calls the module method
 * with the resolved values. Every input except the Activity comes from the ForActivity Context
 * binding, which this module needs but does not supply itself.
 */
package com.selvito.presenter.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.qualarel.helper.PulseAnimationHelper;
import com.qualarel.helper.nfc.NfcHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityModule}.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * The module has no injection entry points, no static injections and no included modules, so all
   * three arrays stay empty.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // These flags match the @Module annotation. complete false lets the graph accept the
    // ForActivity Context and Activity inputs bound by another module, and library true stops
    // bindings that nobody injects from being reported; overrides false means these bindings do
    // not replace others with the same key.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * ActivityModule has no fields, so a fresh instance serves whenever the graph is not handed one.
   */
  @Override public ActivityModule newModule() {
    return new ActivityModule();
  }

  /**
   * Each key must equal, character for character, the key a consumer asks for. For example, a
   * field with the RobotoLight qualifier and type Typeface resolves to the last entry, made of the
   * qualifier as "@…RobotoLight()", a slash, then the type name. Renaming or moving a qualifier or
   * type means editing these strings too.
   */
  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    map.contributeProvidesBinding("android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.inputmethod.InputMethodManager", new ProvideInputMethodManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.pm.PackageManager", new ProvidePackageManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.ActivityManager", new ProvideActivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.helper.nfc.NfcHelper", new ProvideNfcHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.helper.PulseAnimationHelper", new ProvidePulseAnimationHelperProvidesAdapter(module));
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.RobotoLight()/android.graphics.Typeface", new ProvideRobotoLightProvidesAdapter(module));
  }

  /**
   * Every adapter below follows this pattern: it holds the module, resolves its inputs in attach,
   * reports them in getDependencies and calls the matching module method in get.
   */
  public static final class ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater>
      implements Provider<LayoutInflater> {
    private final ActivityModule module;
    private Binding<Context> context;

    public ProvideLayoutInflaterProvidesAdapter(ActivityModule module) {
      // The arguments are the key, false for unscoped (the module method runs on every get), and
      // the module class and method this binding calls.
      super("android.view.LayoutInflater", false, "com.selvito.presenter.base.ActivityModule", "provideLayoutInflater");
      this.module = module;
      // Matches the module's library flag, so an unused binding is not treated as an error.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Until the Linker calls attach, context is null and get would throw, so attach must come
      // before get. The module class is passed as the party that needs the binding, and the class
      // loader is used to find it.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    /**
     * Only the Context counts as an input, since nothing here is member-injected, so
     * injectMembersBindings stays untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public LayoutInflater get() {
      // The Context is resolved on each call, so the inflater carries the activity's theme.
      return module.provideLayoutInflater(context.get());
    }
  }

  /**
   * Same pattern; get hands back the Resources of the activity's Context.
   */
  public static final class ProvideResourcesProvidesAdapter extends ProvidesBinding<Resources>
      implements Provider<Resources> {
    private final ActivityModule module;
    private Binding<Context> context;

    public ProvideResourcesProvidesAdapter(ActivityModule module) {
      super("android.content.res.Resources", false, "com.selvito.presenter.base.ActivityModule", "provideResources");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public Resources get() {
      return module.provideResources(context.get());
    }
  }

  /**
   * Same pattern; the module casts the system service fetched from the activity's Context.
   */
  public static final class ProvideInputMethodManagerProvidesAdapter extends ProvidesBinding<InputMethodManager>
      implements Provider<InputMethodManager> {
    private final ActivityModule module;
    private Binding<Context> context;

    public ProvideInputMethodManagerProvidesAdapter(ActivityModule module) {
      super("android.view.inputmethod.InputMethodManager", false, "com.selvito.presenter.base.ActivityModule", "provideInputMethodManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public InputMethodManager get() {
      return module.provideInputMethodManager(context.get());
    }
  }

  /**
   * Same pattern for the PackageManager of the activity's Context.
   */
  public static final class ProvidePackageManagerProvidesAdapter extends ProvidesBinding<PackageManager>
      implements Provider<PackageManager> {
    private final ActivityModule module;
    private Binding<Context> context;

    public ProvidePackageManagerProvidesAdapter(ActivityModule module) {
      super("android.content.pm.PackageManager", false, "com.selvito.presenter.base.ActivityModule", "providePackageManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public PackageManager get() {
      return module.providePackageManager(context.get());
    }
  }

  /**
   * Same pattern; the module casts the activity service fetched from the activity's Context.
   */
  public static final class ProvideActivityManagerProvidesAdapter extends ProvidesBinding<ActivityManager>
      implements Provider<ActivityManager> {
    private final ActivityModule module;
    private Binding<Context> context;

    public ProvideActivityManagerProvidesAdapter(ActivityModule module) {
      super("android.app.ActivityManager", false, "com.selvito.presenter.base.ActivityModule", "provideActivityManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public ActivityManager get() {
      return module.provideActivityManager(context.get());
    }
  }

  /**
   * This is the only adapter with two inputs: the qualified Context and the unqualified Activity.
   */
  public static final class ProvideNfcHelperProvidesAdapter extends ProvidesBinding<NfcHelper>
      implements Provider<NfcHelper> {
    private final ActivityModule module;
    private Binding<Context> context;
    private Binding<Activity> activity;

    public ProvideNfcHelperProvidesAdapter(ActivityModule module) {
      super("com.qualarel.helper.nfc.NfcHelper", false, "com.selvito.presenter.base.ActivityModule", "provideNfcHelper");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
      // The key carries no qualifier, so it must match an Activity binding provided without an
      // annotation.
      activity = (Binding<Activity>) linker.requestBinding("android.app.Activity", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(activity);
    }

    @Override public NfcHelper get() {
      // The arguments follow the module method's order, Context first and then Activity; the
      // module picks the real helper or the no-op one by API level.
      return module.provideNfcHelper(context.get(), activity.get());
    }
  }

  /**
   * The module method takes no arguments, so this adapter keeps the inherited attach and
   * getDependencies, which request and report nothing.
   */
  public static final class ProvidePulseAnimationHelperProvidesAdapter extends ProvidesBinding<PulseAnimationHelper>
      implements Provider<PulseAnimationHelper> {
    private final ActivityModule module;

    public ProvidePulseAnimationHelperProvidesAdapter(ActivityModule module) {
      super("com.qualarel.helper.PulseAnimationHelper", false, "com.selvito.presenter.base.ActivityModule", "providePulseAnimationHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public PulseAnimationHelper get() {
      // This binding is unscoped, so each get builds a new helper, and two views asking for one do
      // not share an animation.
      return module.providePulseAnimationHelper();
    }
  }

  public static final class ProvideRobotoLightProvidesAdapter extends ProvidesBinding<Typeface>
      implements Provider<Typeface> {
    private final ActivityModule module;
    private Binding<Context> context;

    public ProvideRobotoLightProvidesAdapter(ActivityModule module) {
      // true marks this binding a singleton, so the first Typeface loaded is kept and returned on
      // every later get from the same graph instead of reading the asset again.
      super("@com.selvito.dagger.annotation.RobotoLight()/android.graphics.Typeface", true, "com.selvito.presenter.base.ActivityModule", "provideRobotoLight");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public Typeface get() {
      // Because of the singleton flag, this call, with its asset read, happens only the first time
      // a Typeface is asked for.
      return module.provideRobotoLight(context.get());
    }
  }
}
