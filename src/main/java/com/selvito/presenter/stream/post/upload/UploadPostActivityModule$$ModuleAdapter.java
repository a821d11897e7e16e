/*
 * Registers UploadPostActivityModule's four provider methods with Dagger, all of which return the
 * single activity the module holds. None of the methods take parameters, so the adapters need no
 * attach or getDependencies and each get() only calls back into the module. INJECTS lets the graph
 * inject the members of UploadPostActivity, and INCLUDES brings in ActivityModule.
 */
package com.selvito.presenter.stream.post.upload;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UploadPostActivityModule$$ModuleAdapter extends ModuleAdapter<UploadPostActivityModule> {
  /**
   * The "members/" prefix asks for field injection into UploadPostActivity rather than a binding
   * that provides it.
   */
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.stream.post.upload.UploadPostActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { ActivityModule.class };

  public UploadPostActivityModule$$ModuleAdapter() {
    // Arguments in order: no static injections, overrides off, ActivityModule included, complete
    // on and library on, matching the module's annotation.
    super(UploadPostActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, UploadPostActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    // A qualified key puts the annotation before the type, so this Context stays apart from any
    // unqualified Context binding elsewhere in the graph.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.stream.post.upload.UploadPostFragment$Listener", new ProvideUploadPostFragmentListenerProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final UploadPostActivityModule module;

    public ProvideActivityProvidesAdapter(UploadPostActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.stream.post.upload.UploadPostActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public Activity get() {
      // Returns the activity the module was built with, so each key below gives the same object.
      return module.provideActivity();
    }
  }

  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity> implements Provider<AppCompatActivity> {
    private final UploadPostActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(UploadPostActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.stream.post.upload.UploadPostActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final UploadPostActivityModule module;

    public ActivityContextProvidesAdapter(UploadPostActivityModule module) {
      // The true flag marks this binding as a singleton, matching @Singleton on activityContext.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.stream.post.upload.UploadPostActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }

  public static final class ProvideUploadPostFragmentListenerProvidesAdapter extends ProvidesBinding<UploadPostFragment.Listener> implements Provider<UploadPostFragment.Listener> {
    private final UploadPostActivityModule module;

    public ProvideUploadPostFragmentListenerProvidesAdapter(UploadPostActivityModule module) {
      super("com.selvito.presenter.stream.post.upload.UploadPostFragment$Listener", false, "com.selvito.presenter.stream.post.upload.UploadPostActivityModule", "provideUploadPostFragmentListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public UploadPostFragment.Listener get() {
      // Lets UploadPostFragment reach its host by injection instead of casting its activity.
      return module.provideUploadPostFragmentListener();
    }
  }
}
