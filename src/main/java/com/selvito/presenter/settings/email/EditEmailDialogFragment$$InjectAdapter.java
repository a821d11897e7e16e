/*
 * Lets the Dagger object graph build and fill an EditEmailDialogFragment. attach looks up one
 * binding for each injected field and one for the superclass members, and getDependencies reports
 * them so the linker can check the graph. injectMembers then copies their values into the
 * fragment's package-private fields, and get builds a new instance through the no-arg constructor
 * and injects it. attach must run before get or injectMembers, since both read the bindings it
 * sets.
 */
package com.selvito.presenter.settings.email;

import android.content.Context;
import android.view.LayoutInflater;

import com.selvito.presenter.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object that can have its members injected.
 */
public final class EditEmailDialogFragment$$InjectAdapter extends Binding<EditEmailDialogFragment> implements Provider<EditEmailDialogFragment>, MembersInjector<EditEmailDialogFragment> {
  private Binding<Context> mContext;
  private Binding<LayoutInflater> mInflater;
  private Binding<BaseDialogFragment> supertype;

  public EditEmailDialogFragment$$InjectAdapter() {
    super("com.selvito.presenter.settings.email.EditEmailDialogFragment", "members/com.selvito.presenter.settings.email.EditEmailDialogFragment", false, EditEmailDialogFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so it resolves to the activity Context that
    // EditPasswordActivityModule contributes under the same key string.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", EditEmailDialogFragment.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", EditEmailDialogFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseDialogFragment's members injector rather than a provider, so
    // the superclass fields are filled by that class's own adapter.
    supertype = (Binding<BaseDialogFragment>)linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", EditEmailDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies, and nothing goes into getBindings because get
    // uses only the no-arg constructor.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditEmailDialogFragment get() {
    EditEmailDialogFragment result = new EditEmailDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditEmailDialogFragment object) {
    object.mContext = mContext.get();
    object.mInflater = mInflater.get();
    // The superclass members are injected after this class's own two fields.
    supertype.injectMembers(object);
  }

}
