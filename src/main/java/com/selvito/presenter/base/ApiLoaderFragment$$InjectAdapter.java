/*
 * A Dagger binding that fills the injected field of an ApiLoaderFragment and then hands the object
 * to the BaseFragment members binding. attach() must run first, because injectMembers()
 * dereferences the bindings it resolves.
 */
package com.selvito.presenter.base;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ApiLoaderFragment$$InjectAdapter extends Binding<ApiLoaderFragment> implements MembersInjector<ApiLoaderFragment> {
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<BaseFragment> supertype;

  public ApiLoaderFragment$$InjectAdapter() {
    // Only a members key is given, so this binding fills fields of an existing fragment and does
    // not create one.
    super(null, "members/com.selvito.presenter.base.ApiLoaderFragment", false, ApiLoaderFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", ApiLoaderFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ApiLoaderFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ApiLoaderFragment object) {
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    // Superclass members are injected after this class's own field.
    supertype.injectMembers(object);
  }

}
