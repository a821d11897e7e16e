/*
 * Dagger 1 binding that builds CommentsAdapter and injects its ViewHolder provider. It then passes
 * the adapter to the BaseArrayAdapter members binding so inherited fields are filled as well.
 * attach must run before get or injectMembers, because both read the bindings it stores.
 */
package com.selvito.presenter.post.comments;

import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommentsFragment$CommentsAdapter$$InjectAdapter extends Binding<CommentsFragment.CommentsAdapter> implements Provider<CommentsFragment.CommentsAdapter>, MembersInjector<CommentsFragment.CommentsAdapter> {
  /**
   * Binds a Provider rather than a ViewHolder, so the adapter can request a separate holder for
   * each row it inflates.
   */
  private Binding<Provider<CommentsFragment.CommentsAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<BaseArrayAdapter> supertype;

  public CommentsFragment$CommentsAdapter$$InjectAdapter() {
    // false makes the binding unscoped, so each request for CommentsAdapter builds a new adapter
    // through get.
    super("com.selvito.presenter.post.comments.CommentsFragment$CommentsAdapter", "members/com.selvito.presenter.post.comments.CommentsFragment$CommentsAdapter", false, CommentsFragment.CommentsAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mViewHolderProvider = (Binding<Provider<CommentsFragment.CommentsAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.post.comments.CommentsFragment$CommentsAdapter$ViewHolder>", CommentsFragment.CommentsAdapter.class, getClass().getClassLoader());
    // false for must-have-injections lets BaseArrayAdapter have no @Inject fields without the
    // lookup failing.
    supertype = (Binding<BaseArrayAdapter>) linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", CommentsFragment.CommentsAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies and according to their dependency
   * graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mViewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentsFragment.CommentsAdapter get() {
    // Calls the package-private @Inject constructor, which takes nothing; all of the adapter's
    // injected state arrives through injectMembers.
    CommentsFragment.CommentsAdapter result = new CommentsFragment.CommentsAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentsFragment.CommentsAdapter object) {
    object.mViewHolderProvider = mViewHolderProvider.get();
    supertype.injectMembers(object);
  }

}
