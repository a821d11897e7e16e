/*
 * Dagger 1 binding that creates and member-injects ProfileActivity. attach() must run first to
 * resolve the GcmNotificationHelper binding and the BaseActivity members binding; injectMembers
 * then sets this class's field and hands the same object to the supertype binding so
 * BaseActivity's fields are filled too. get() builds a new instance on each call.
 */
package com.selvito.presenter.profile;

import com.selvito.content.helper.gcm.GcmNotificationHelper;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.MembersInjector} for {@code ProfileActivity}.
 */
public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity> implements Provider<ProfileActivity>, MembersInjector<ProfileActivity> {
  private Binding<GcmNotificationHelper> mGcmNotificationHelper;
  private Binding<BaseActivity> supertype;

  public ProfileActivity$$InjectAdapter() {
    // First key is for providing the type, second for injecting its members; false means not
    // singleton.
    super("com.selvito.presenter.profile.ProfileActivity", "members/com.selvito.presenter.profile.ProfileActivity", false, ProfileActivity.class);
  }

  /**
   * Requests the bindings this class depends on from the {@link Linker}.
   */
  @Override public void attach(Linker linker) {
    mGcmNotificationHelper = (Binding<GcmNotificationHelper>) linker.requestBinding("com.selvito.content.helper.gcm.GcmNotificationHelper", ProfileActivity.class, getClass().getClassLoader());
    // mustHaveInjections = false and library = true: BaseActivity's members binding is accepted
    // even if it has no injectable fields.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", ProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Copies injectable dependencies into the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in the members set because the no-argument constructor takes no injected values.
    injectMembersBindings.add(mGcmNotificationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override public ProfileActivity get() {
    ProfileActivity result = new ProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ProfileActivity object) {
    object.mGcmNotificationHelper = mGcmNotificationHelper.get();
    // Subclass field first, then BaseActivity's fields via the supertype binding.
    supertype.injectMembers(object);
  }
}
