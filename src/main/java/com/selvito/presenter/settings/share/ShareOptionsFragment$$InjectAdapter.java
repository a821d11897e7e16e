/*
 * Dagger binding that builds a ShareOptionsFragment and fills its injected fields. attach must run
 * first: it resolves the AppPreferences binding and the BaseFragment members binding.
 * getDependencies then reports both to the graph for checking. get creates a fragment through its
 * no-argument constructor and passes it to injectMembers, which reads the bindings set in attach.
 */
package com.selvito.presenter.settings.share;

import com.selvito.content.AppPreferences;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injected Adapter for the ShareOptions Fragment
 */
public final class ShareOptionsFragment$$InjectAdapter extends Binding<ShareOptionsFragment> implements Provider<ShareOptionsFragment>, MembersInjector<ShareOptionsFragment> {
  private Binding<AppPreferences> mAppPreferences;
  private Binding<BaseFragment> supertype;

  public ShareOptionsFragment$$InjectAdapter() {
    super("com.selvito.presenter.settings.share.ShareOptionsFragment", "members/com.selvito.presenter.settings.share.ShareOptionsFragment", false, ShareOptionsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", ShareOptionsFragment.class, getClass().getClassLoader());
    // The members/ key requests BaseFragment's field injector, not a provider of BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ShareOptionsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAppPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShareOptionsFragment get() {
    ShareOptionsFragment result = new ShareOptionsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShareOptionsFragment object) {
    // Fills the fragment's own field first, then hands the same object to the superclass injector.
    object.mAppPreferences = mAppPreferences.get();
    supertype.injectMembers(object);
  }
}
