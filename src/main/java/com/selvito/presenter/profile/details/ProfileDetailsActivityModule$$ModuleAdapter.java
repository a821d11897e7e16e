package com.selvito.presenter.profile.details;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideActivityModule;
import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ProfileDetailsActivityModule}.
 * @see ProfileDetailsActivityModule
 * @generated
 */
public final class ProfileDetailsActivityModule$$ModuleAdapter extends ModuleAdapter<ProfileDetailsActivityModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.profile.details.ProfileDetailsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, GlideActivityModule.class, ErrorMessagePresenterModule.class, };

  public ProfileDetailsActivityModule$$ModuleAdapter() {
    super(ProfileDetailsActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, ProfileDetailsActivityModule module) {
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v7.app.AppCompatActivity", new ProvideAppCompatActivityProvidesAdapter(module));
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method binding for {@link ProfileDetailsActivityModule#provideActivity()}.
   * @generated
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final ProfileDetailsActivityModule module;

    public ProvideActivityProvidesAdapter(ProfileDetailsActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.profile.details.ProfileDetailsActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method binding for {@link ProfileDetailsActivityModule#provideAppCompatActivity()}.
   * @generated
   */
  public static final class ProvideAppCompatActivityProvidesAdapter extends ProvidesBinding<AppCompatActivity>
      implements Provider<AppCompatActivity> {
    private final ProfileDetailsActivityModule module;

    public ProvideAppCompatActivityProvidesAdapter(ProfileDetailsActivityModule module) {
      super("android.support.v7.app.AppCompatActivity", false, "com.selvito.presenter.profile.details.ProfileDetailsActivityModule", "provideAppCompatActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AppCompatActivity get() {
      return module.provideAppCompatActivity();
    }
  }

  /**
   * A {@code @Provides @Singleton} method binding for {@link ProfileDetailsActivityModule#activityContext()}.
   * @generated
   */
  public static final class ActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ProfileDetailsActivityModule module;

    public ActivityContextProvidesAdapter(ProfileDetailsActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", true, "com.selvito.presenter.profile.details.ProfileDetailsActivityModule", "activityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.activityContext();
    }
  }

  /**
   * A {@code @Provides} method binding for {@link ProfileDetailsActivityModule#provideFragmentManager()}.
   * @generated
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final ProfileDetailsActivityModule module;

    public ProvideFragmentManagerProvidesAdapter(ProfileDetailsActivityModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.profile.details.ProfileDetailsActivityModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }
}
