/*
 * Dagger 1 module adapter for ProfileActivityModule: it records the module's metadata and
 * registers one binding for each of its six @Provides methods. Every adapter holds the same module
 * instance, so five of the bindings resolve to the one ProfileActivity (as Activity,
 * AppCompatActivity, @ForActivity Context, UpListener and OpenProfileListener), while TitleSetter
 * yields a fresh no-op object. Only the @ForActivity Context binding is singleton. All bindings
 * are flagged as library bindings, matching the module's library = true.
 */
package com.selvito.presenter.profile;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.main.TitleSetter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for ProfileActivityModule.
 */
public final class ProfileActivityModule$$ModuleAdapter extends ModuleAdapter<ProfileActivityModule> {
  /**
   * Allows members injection of ProfileActivity from this module's graph.
   */
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.profile.ProfileActivity", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      ActivityModule.class, 
  };

  public ProfileActivityModule$$ModuleAdapter() {
    // Arguments in order: no static injections, overrides = false, ActivityModule included,
    // complete = true and library = true.
    super(ProfileActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup bindings, ProfileActivityModule module) {
    bindings.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    // Qualified key: the @ForActivity annotation precedes the type, so it is distinct from any
    // unqualified Context binding.
    bindings.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.selvito.presenter.profile.OpenProfileListener", new ProvideOpenProfileDetailsListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.selvito.presenter.main.TitleSetter", new ProvideTitleSetterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Activity>} which was generated for {@link ProfileActivityModule#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final ProfileActivityModule module;

    public ProvideActivityProvidesAdapter(ProfileActivityModule module) {
      // false = not singleton, though the method always returns the same activity.
      super("android.app.Activity", false, "com.selvito.presenter.profile.ProfileActivityModule", "provideActivity");
      this.module = module;
      // Library binding: it may go unused without being reported, as with every binding here.
      setLibrary(true);
    }

    @Override public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code Binding<AppCompatActivity>} which was generated for {@link ProfileActivityModule#provideAppCompatActivity()}.
   */
  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity> implements Provider<AppCompatActivity> {
    private final ProfileActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(ProfileActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.profile.ProfileActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  /**
   * A {@code Binding<Context>} which was generated for {@link ProfileActivityModule#activityContext()}.
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ProfileActivityModule module;

    public ActivityContextProvidesAdapter(ProfileActivityModule module) {
      // true = singleton, matching @Singleton on activityContext, so the graph caches this
      // Context.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.profile.ProfileActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@code Binding<UpListener>} which was generated for {@link ProfileActivityModule#provideUpListener()}.
   */
  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener> implements Provider<UpListener> {
    private final ProfileActivityModule module;

    public ProvideUpListenerProvidesAdapter(ProfileActivityModule module) {
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.profile.ProfileActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public UpListener get() {
      return module.provideUpListener();
    }
  }

  /**
   * A {@code Binding<OpenProfileListener>} which was generated for {@link ProfileActivityModule#provideOpenProfileDetailsListener()}.
   */
  public static final class ProvideOpenProfileDetailsListenerProvidesAdapter extends ProvidesBinding<OpenProfileListener> implements Provider<OpenProfileListener> {
    private final ProfileActivityModule module;

    public ProvideOpenProfileDetailsListenerProvidesAdapter(ProfileActivityModule module) {
      // Key is the interface type; the method name differs from the type's name but only the key
      // matters for lookup.
      super("com.selvito.presenter.profile.OpenProfileListener", false, "com.selvito.presenter.profile.ProfileActivityModule", "provideOpenProfileDetailsListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public OpenProfileListener get() {
      return module.provideOpenProfileDetailsListener();
    }
  }

  /**
   * A {@code Binding<TitleSetter>} which was generated for {@link ProfileActivityModule#provideTitleSetter()}.
   */
  public static final class ProvideTitleSetterProvidesAdapter extends ProvidesBinding<TitleSetter> implements Provider<TitleSetter> {
    private final ProfileActivityModule module;

    public ProvideTitleSetterProvidesAdapter(ProfileActivityModule module) {
      super("com.selvito.presenter.main.TitleSetter", false, "com.selvito.presenter.profile.ProfileActivityModule", "provideTitleSetter");
      this.module = module;
      setLibrary(true);
    }

    @Override public TitleSetter get() {
      // Not singleton: each request gets a new no-op TitleSetter instance.
      return module.provideTitleSetter();
    }
  }
}
