package com.selvito.presenter.post.share;

import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject() method.
 */
public final class ShareFragment$ShareAdapter$ViewHolder$$InjectAdapter extends Binding<ShareFragment.ShareAdapter.ViewHolder>
    implements Provider<ShareFragment.ShareAdapter.ViewHolder>, MembersInjector<ShareFragment.ShareAdapter.ViewHolder> {
  /**
   * LayoutInflater is the only dependency. There is no superclass binding because ViewHolder adds
   * no injected supertype.
   */
  private Binding<LayoutInflater> mInflater;

  public ShareFragment$ShareAdapter$ViewHolder$$InjectAdapter() {
    // False means not a singleton, so every get() returns a fresh holder for a new row.
    super("com.selvito.presenter.post.share.ShareFragment$ShareAdapter$ViewHolder", "members/com.selvito.presenter.post.share.ShareFragment$ShareAdapter$ViewHolder", false, ShareFragment.ShareAdapter.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ShareFragment.ShareAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather the complete list of provided values,
   * injected members and superclasses' injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mInflater);
  }

  @Override
  public ShareFragment.ShareAdapter.ViewHolder get() {
    ShareFragment.ShareAdapter.ViewHolder result = new ShareFragment.ShareAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShareFragment.ShareAdapter.ViewHolder object) {
    // The inflater is injected before newView can be called, because newView inflates the row with
    // it.
    object.mInflater = mInflater.get();
  }

}
