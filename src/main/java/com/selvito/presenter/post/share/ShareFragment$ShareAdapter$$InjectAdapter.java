/*
 * Builds and fills a ShareAdapter for Dagger. attach links a binding for a Provider of ViewHolder
 * and the members binding of BaseArrayAdapter. getDependencies reports both. get creates the
 * adapter with its no-argument constructor and then calls injectMembers. The adapter gets a
 * Provider rather than a single ViewHolder because the ViewHolder binding is not a singleton. So
 * each call on the Provider can yield a new holder for a new grid cell.
 */
package com.selvito.presenter.post.share;

import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject() method.
 */
public final class ShareFragment$ShareAdapter$$InjectAdapter extends Binding<ShareFragment.ShareAdapter>
    implements Provider<ShareFragment.ShareAdapter>, MembersInjector<ShareFragment.ShareAdapter> {
  /**
   * The value of this binding is the Provider itself, not a ViewHolder; ViewHolders come from
   * calling get on that Provider.
   */
  private Binding<Provider<ShareFragment.ShareAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<BaseArrayAdapter> supertype;

  public ShareFragment$ShareAdapter$$InjectAdapter() {
    // false: not a singleton, so every get returns a new adapter.
    super("com.selvito.presenter.post.share.ShareFragment$ShareAdapter", "members/com.selvito.presenter.post.share.ShareFragment$ShareAdapter", false, ShareFragment.ShareAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key is the full generic Provider type, which Dagger resolves to the ViewHolder binding
    // wrapped as a Provider.
    mViewHolderProvider = (Binding<Provider<ShareFragment.ShareAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.post.share.ShareFragment$ShareAdapter$ViewHolder>", ShareFragment.ShareAdapter.class, getClass().getClassLoader());
    supertype = (Binding<BaseArrayAdapter>) linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", ShareFragment.ShareAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the complete list of provided values,
   * injected members and superclasses' injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mViewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShareFragment.ShareAdapter get() {
    ShareFragment.ShareAdapter result = new ShareFragment.ShareAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShareFragment.ShareAdapter object) {
    // Sets the adapter's own field first, then injects the members inherited from
    // BaseArrayAdapter.
    object.mViewHolderProvider = mViewHolderProvider.get();
    supertype.injectMembers(object);
  }

}
