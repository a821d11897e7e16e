/*
 * Registers NewStreamActivityModule's provides methods with the dependency graph under their
 * string keys. Each nested adapter forwards get() to the single module instance passed to
 * getBindings, and that module returns the same NewStreamActivity for every key. All four bindings
 * are non-singleton and marked as library bindings. The included ActivityModule adds its own
 * bindings to the same graph.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adaption between users of bindings and providers of bindings.
 */
public final class NewStreamActivityModule$$ModuleAdapter extends ModuleAdapter<NewStreamActivityModule> {
  /**
   * Members-injection key, so the graph must be able to fill the injected fields of
   * NewStreamActivity.
   */
  private static final String[] INJECTS = {"members/com.selvito.presenter.newstream.NewStreamActivity"};

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public NewStreamActivityModule$$ModuleAdapter() {
    // The last two flags are complete=true and library=true; library matches library = true on
    // NewStreamActivityModule.
    super(NewStreamActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, NewStreamActivityModule module) {
    // The ForActivity qualifier is part of the key string, so only injection points asking for
    // @ForActivity Context get the activity; a plain Context key is a different binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener", new ProvideNavStreamUpClickListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.OpenNewStreamTutorialListener", new ProvideOpenNewStreamTutorialListenerProvidesAdapter(module));
  }

  /**
   * A provides-method binding for {@link NewStreamActivityModule#provideContext()}
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final NewStreamActivityModule module;

    public ProvideContextProvidesAdapter(NewStreamActivityModule module) {
      // False means not singleton, but the module always returns the same activity, so repeated
      // calls give the same object anyway.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.newstream.NewStreamActivityModule", "provideContext");
      this.module = module;
      // Marked as a library binding to match the module, so Dagger's unused-binding check does not
      // apply to it.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A provides-method binding for {@link NewStreamActivityModule#provideActivity()}
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final NewStreamActivityModule module;

    public ProvideActivityProvidesAdapter(NewStreamActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.NewStreamActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A provides-method binding for {@link NewStreamActivityModule#provideNavStreamUpClickListener()}
   */
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener> implements Provider<NavUpClickListener> {
    private final NewStreamActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(NewStreamActivityModule module) {
      // The listener is the activity itself, whose upAction finishes it on any emitted value.
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.newstream.NewStreamActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }

  /**
   * A provides-method binding for {@link NewStreamActivityModule#provideOpenNewStreamTutorialListener()}
   */
  public static final class ProvideOpenNewStreamTutorialListenerProvidesAdapter extends ProvidesBinding<OpenNewStreamTutorialListener> implements Provider<OpenNewStreamTutorialListener> {
    private final NewStreamActivityModule module;

    public ProvideOpenNewStreamTutorialListenerProvidesAdapter(NewStreamActivityModule module) {
      // The returned activity's openNewStreamTutorial starts NewStreamTutorialActivity.
      super("com.selvito.presenter.newstream.OpenNewStreamTutorialListener", false, "com.selvito.presenter.newstream.NewStreamActivityModule", "provideOpenNewStreamTutorialListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OpenNewStreamTutorialListener get() {
      return module.provideOpenNewStreamTutorialListener();
    }
  }
}
