/*
 * Dagger 1 binding that builds ProfileAdapter: the FragmentManager is resolved for the constructor
 * and the @ForActivity Context for field injection. attach() must resolve both before get() or
 * injectMembers() is used. get() passes the manager to the constructor, then sets mContext on the
 * new instance.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.MembersInjector} for {@code ProfileAdapter}.
 */
public final class ProfileAdapter$$InjectAdapter extends Binding<ProfileAdapter> implements Provider<ProfileAdapter>, MembersInjector<ProfileAdapter> {
  private Binding<FragmentManager> fm;
  private Binding<Context> mContext;

  public ProfileAdapter$$InjectAdapter() {
    super("com.selvito.presenter.profile.ProfileAdapter", "members/com.selvito.presenter.profile.ProfileAdapter", false, ProfileAdapter.class);
  }

  /**
   * Requests the bindings this class depends on from the {@link Linker}.
   */
  @Override public void attach(Linker linker) {
    // Unqualified FragmentManager key; whichever module in the graph binds it, such as
    // HeartsFragmentModule's child manager, supplies the value.
    fm = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", ProfileAdapter.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ProfileAdapter.class, getClass().getClassLoader());
  }

  /**
   * Copies injectable dependencies into the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go in the first set and field dependencies in the second, mirroring
    // how get() uses them.
    getBindings.add(fm);
    injectMembersBindings.add(mContext);
  }

  @Override public ProfileAdapter get() {
    ProfileAdapter result = new ProfileAdapter(fm.get());
    // Construction must come first; mContext is only set afterwards, so the constructor cannot use
    // it.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ProfileAdapter object) {
    object.mContext = mContext.get();
  }
}
