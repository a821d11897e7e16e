/*
 * Creates and fills a DisconnectFacebookDialogFragment for the Dagger 1 object graph. attach asks
 * the linker for four bindings, getDependencies reports them, and injectMembers copies their
 * values into the fragment's fields before passing the object to the base class binding. get
 * builds a fragment with its no-argument constructor and then injects it. attach has to run before
 * get or injectMembers, because every binding field stays null until it does.
 */
package com.selvito.presenter.settings.disconnect.facebook;

import android.content.Context;

import com.selvito.api.async.UserFacebookDeleteExecutorManager;
import com.selvito.presenter.base.BaseDialogFragment;
import com.selvito.presenter.settings.ProgressHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DisconnectFacebookDialogFragment$$InjectAdapter extends Binding<DisconnectFacebookDialogFragment> implements Provider<DisconnectFacebookDialogFragment>, MembersInjector<DisconnectFacebookDialogFragment> {
  /**
   * Each binding feeds the fragment field of the same name, and supertype feeds the fields of
   * BaseDialogFragment.
   */
  private Binding<Context> mContext;
  private Binding<ProgressHelper> mProgressHelper;
  private Binding<Provider<UserFacebookDeleteExecutorManager>> mUserFacebookDeleteExecutorManagerProvider;
  private Binding<BaseDialogFragment> supertype;

  public DisconnectFacebookDialogFragment$$InjectAdapter() {
    // The first key provides the fragment and the second injects its members. The false flag marks
    // it as not a singleton, so each get returns a new fragment.
    super("com.selvito.presenter.settings.disconnect.facebook.DisconnectFacebookDialogFragment", "members/com.selvito.presenter.settings.disconnect.facebook.DisconnectFacebookDialogFragment", false, DisconnectFacebookDialogFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so only the activity-qualified Context matches,
    // not an unqualified one.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", DisconnectFacebookDialogFragment.class, getClass().getClassLoader());
    mProgressHelper = (Binding<ProgressHelper>) linker.requestBinding("com.selvito.presenter.settings.ProgressHelper", DisconnectFacebookDialogFragment.class, getClass().getClassLoader());
    // This asks for a Provider rather than the manager itself, so the fragment can take a manager
    // each time it unlinks.
    mUserFacebookDeleteExecutorManagerProvider = (Binding<Provider<UserFacebookDeleteExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserFacebookDeleteExecutorManager>", DisconnectFacebookDialogFragment.class, getClass().getClassLoader());
    // The members key of BaseDialogFragment injects only the base class's own fields, leaving
    // construction to this adapter.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", DisconnectFacebookDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into getBindings, because the constructor
    // takes no injected arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mProgressHelper);
    injectMembersBindings.add(mUserFacebookDeleteExecutorManagerProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DisconnectFacebookDialogFragment get() {
    DisconnectFacebookDialogFragment result = new DisconnectFacebookDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DisconnectFacebookDialogFragment object) {
    object.mContext = mContext.get();
    object.mProgressHelper = mProgressHelper.get();
    object.mUserFacebookDeleteExecutorManagerProvider = mUserFacebookDeleteExecutorManagerProvider.get();
    // The fragment's own fields are set first, and then the base class binding fills the inherited
    // ones.
    supertype.injectMembers(object);
  }

}
