/*
 * Creates and fills a DisconnectTwitterDialogFragment for the Dagger 1 object graph. attach
 * resolves four bindings through the linker, getDependencies reports them, and injectMembers sets
 * the fragment's fields from them before calling the base class binding. get constructs a fragment
 * with its no-argument constructor and then injects it. attach has to run first, because until
 * then every binding field is null.
 */
package com.selvito.presenter.settings.disconnect.twitter;

import android.content.Context;

import com.selvito.api.async.UserTwitterDeleteExecutorManager;
import com.selvito.presenter.base.BaseDialogFragment;
import com.selvito.presenter.settings.ProgressHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DisconnectTwitterDialogFragment$$InjectAdapter extends Binding<DisconnectTwitterDialogFragment> implements Provider<DisconnectTwitterDialogFragment>, MembersInjector<DisconnectTwitterDialogFragment> {
  /**
   * Each binding fills the fragment field of the same name, and supertype fills the fields of
   * BaseDialogFragment.
   */
  private Binding<Context> mContext;
  private Binding<ProgressHelper> mProgressHelper;
  private Binding<Provider<UserTwitterDeleteExecutorManager>> mUserTwitterDeleteExecutorManagerProvider;
  private Binding<BaseDialogFragment> supertype;

  public DisconnectTwitterDialogFragment$$InjectAdapter() {
    // The provide key and the members key name the same fragment. The false flag means it is not a
    // singleton, so each get builds a new instance.
    super("com.selvito.presenter.settings.disconnect.twitter.DisconnectTwitterDialogFragment", "members/com.selvito.presenter.settings.disconnect.twitter.DisconnectTwitterDialogFragment", false, DisconnectTwitterDialogFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Because of the ForActivity qualifier in the key, only the activity-qualified Context binding
    // matches.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", DisconnectTwitterDialogFragment.class, getClass().getClassLoader());
    mProgressHelper = (Binding<ProgressHelper>) linker.requestBinding("com.selvito.presenter.settings.ProgressHelper", DisconnectTwitterDialogFragment.class, getClass().getClassLoader());
    // A Provider is requested instead of a manager, so the fragment can obtain one for each unlink
    // attempt.
    mUserTwitterDeleteExecutorManagerProvider = (Binding<Provider<UserTwitterDeleteExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserTwitterDeleteExecutorManager>", DisconnectTwitterDialogFragment.class, getClass().getClassLoader());
    // The BaseDialogFragment members key injects only the fields declared in the base class.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", DisconnectTwitterDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are members bindings. getBindings stays empty because construction needs
    // no injected arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mProgressHelper);
    injectMembersBindings.add(mUserTwitterDeleteExecutorManagerProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DisconnectTwitterDialogFragment get() {
    DisconnectTwitterDialogFragment result = new DisconnectTwitterDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DisconnectTwitterDialogFragment object) {
    object.mContext = mContext.get();
    object.mProgressHelper = mProgressHelper.get();
    object.mUserTwitterDeleteExecutorManagerProvider = mUserTwitterDeleteExecutorManagerProvider.get();
    // Fields declared here are set before the base class binding fills the inherited ones.
    supertype.injectMembers(object);
  }

}
