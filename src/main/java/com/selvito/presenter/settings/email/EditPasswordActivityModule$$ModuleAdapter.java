/*
 * Tells Dagger at runtime what EditPasswordActivityModule offers. getBindings registers three
 * keys: the ForActivity-qualified Context, OnActivityFinishListener and Activity. Each key is
 * backed by a nested adapter whose get calls the matching method on the module instance it was
 * built with. The module injects EditPasswordActivity, includes ActivityModule, and is flagged
 * complete and library. The key strings must match the keys that injectors request exactly, such
 * as the ForActivity Context key used by EditEmailDialogFragment's adapter.
 */
package com.selvito.presenter.settings.email;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.settings.OnActivityFinishListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link EditPasswordActivityModule}.
 */
public final class EditPasswordActivityModule$$ModuleAdapter extends ModuleAdapter<EditPasswordActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.email.EditPasswordActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public EditPasswordActivityModule$$ModuleAdapter() {
    super(EditPasswordActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, EditPasswordActivityModule module) {
    // All three keys end up returning the same activity object, typed three ways.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.settings.OnActivityFinishListener", new ProvideOnActivityFinishListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method {@link EditPasswordActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final EditPasswordActivityModule module;

    public ProvideActivityProvidesAdapter(EditPasswordActivityModule module) {
      // false marks this binding as unscoped, so each get calls the module again, which still
      // returns the same stored activity.
      super("android.app.Activity", false, "com.selvito.presenter.settings.email.EditPasswordActivityModule", "provideActivity");
      this.module = module;
      // Mirrors the module's library flag, so the binding is not reported when nothing uses it.
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method {@link EditPasswordActivityModule#provideOnActivityFinishListener()}.
   */
  public static final class ProvideOnActivityFinishListenerProvidesAdapter extends ProvidesBinding<OnActivityFinishListener> implements Provider<OnActivityFinishListener> {
    private final EditPasswordActivityModule module;

    public ProvideOnActivityFinishListenerProvidesAdapter(EditPasswordActivityModule module) {
      super("com.selvito.presenter.settings.OnActivityFinishListener", false, "com.selvito.presenter.settings.email.EditPasswordActivityModule", "provideOnActivityFinishListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public OnActivityFinishListener get() {
      return module.provideOnActivityFinishListener();
    }
  }

  /**
   * A {@code @Provides} method {@link EditPasswordActivityModule#activityContext()}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final EditPasswordActivityModule module;

    public ActivityContextProvidesAdapter(EditPasswordActivityModule module) {
      // true marks this binding as a singleton, following @Singleton on activityContext, so the
      // first Context returned is reused for the life of the graph.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.settings.email.EditPasswordActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }
}
