/*
 * Lets Dagger create HomeFragment and inject its fields. attach looks up one binding per injected
 * field plus BaseFragment's members binding, and getDependencies reports all of them as
 * members-injection dependencies. injectMembers copies each binding's value into the fragment,
 * then hands the fragment to the supertype binding. attach must run before get or injectMembers,
 * because until then every binding field is null.
 */
package com.selvito.presenter.home;

import android.content.Context;

import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.main.LogoSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment> implements Provider<HomeFragment>, MembersInjector<HomeFragment> {
  private Binding<LogoSetter> mLogoSetter;
  private Binding<HomePagerAdapter> mAdapter;
  private Binding<Context> mContext;
  private Binding<AppPreferences> mAppPreferences;
  private Binding<UserPreferences> userPreferences;
  private Binding<BaseFragment> supertype;

  public HomeFragment$$InjectAdapter() {
    // The fragment is provided under its class name and members-injected under the members/ key.
    // It is not a singleton, so each get builds a new fragment.
    super("com.selvito.presenter.home.HomeFragment", "members/com.selvito.presenter.home.HomeFragment", false, HomeFragment.class);
  }

  @Override public void attach(Linker linker) {
    mLogoSetter = (Binding<LogoSetter>) linker.requestBinding("com.selvito.presenter.main.LogoSetter", HomeFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<HomePagerAdapter>) linker.requestBinding("com.selvito.presenter.home.HomePagerAdapter", HomeFragment.class, getClass().getClassLoader());
    // Uses the ForActivity-qualified key, so only the ForActivity Context binding can satisfy this
    // field.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", HomeFragment.class, getClass().getClassLoader());
    mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", HomeFragment.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", HomeFragment.class, getClass().getClassLoader());
    // The two trailing flags let BaseFragment have no injectable members and keep this request
    // exempt from unused-binding checks.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", HomeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members set, because HomeFragment is built with its no-argument
    // constructor and takes nothing at construction.
    injectMembersBindings.add(mLogoSetter);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mAppPreferences);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override public HomeFragment get() {
    HomeFragment result = new HomeFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(HomeFragment object) {
    object.mLogoSetter = mLogoSetter.get();
    object.mAdapter = mAdapter.get();
    object.mContext = mContext.get();
    object.mAppPreferences = mAppPreferences.get();
    object.userPreferences = userPreferences.get();
    // HomeFragment's own fields are filled first, then BaseFragment's fields through the supertype
    // binding.
    supertype.injectMembers(object);
  }
}
