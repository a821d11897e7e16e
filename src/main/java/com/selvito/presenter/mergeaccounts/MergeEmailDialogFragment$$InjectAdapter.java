package com.selvito.presenter.mergeaccounts;

import android.content.Context;
import android.view.LayoutInflater;

import com.selvito.api.async.MergeAccountsExecutorManager;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder<MergeEmailDialogFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the dependencies of {@code MergeEmailDialogFragment} when constructing
 * an instance.
 * <li>Injecting the fields and methods of {@code MergeEmailDialogFragment}.
 * </ul>
 */
public final class MergeEmailDialogFragment$$InjectAdapter extends Binding<MergeEmailDialogFragment> implements Provider<MergeEmailDialogFragment>, MembersInjector<MergeEmailDialogFragment> {
  /**
   * Each binding is resolved in attach and read in injectMembers.
   */
  private Binding<Context> mContext;
  private Binding<LayoutInflater> mInflater;
  private Binding<Provider<MergeAccountsExecutorManager>> mMergeAccountsExecutorManagerProvider;
  private Binding<Toaster> mToaster;
  private Binding<BaseDialogFragment> supertype;

  public MergeEmailDialogFragment$$InjectAdapter() {
    // The first key is for providing instances and the second for member injection. false means
    // not a singleton, so every get builds a new fragment.
    super("com.selvito.presenter.mergeaccounts.MergeEmailDialogFragment", "members/com.selvito.presenter.mergeaccounts.MergeEmailDialogFragment", false, MergeEmailDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so only the Context bound under that qualifier
    // satisfies it, not an unqualified one.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", MergeEmailDialogFragment.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", MergeEmailDialogFragment.class, getClass().getClassLoader());
    // A Provider is injected, not an instance, so the fragment can get a fresh manager on each
    // login attempt.
    mMergeAccountsExecutorManagerProvider = (Binding<Provider<MergeAccountsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.MergeAccountsExecutorManager>", MergeEmailDialogFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", MergeEmailDialogFragment.class, getClass().getClassLoader());
    // Requests the base class's member injection. The trailing false and true let that class have
    // no injected fields without failing the link.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", MergeEmailDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because the fragment has
    // no injected constructor.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mMergeAccountsExecutorManagerProvider);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public MergeEmailDialogFragment get() {
    MergeEmailDialogFragment result = new MergeEmailDialogFragment();
    // The fragment is built with its no-argument constructor and only then injected.
    injectMembers(result);
    return result;
  }

  /**
   * Contribute any injections.  {@code get()} behavior excluded
   * @param object object to be injected.
   */
  @Override
  public void injectMembers(MergeEmailDialogFragment object) {
    object.mContext = mContext.get();
    object.mInflater = mInflater.get();
    object.mMergeAccountsExecutorManagerProvider = mMergeAccountsExecutorManagerProvider.get();
    object.mToaster = mToaster.get();
    // This class's fields are set first and the base class's fields after.
    supertype.injectMembers(object);
  }
}
