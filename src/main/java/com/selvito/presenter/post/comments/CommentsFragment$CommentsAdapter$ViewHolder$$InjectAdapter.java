/*
 * Dagger 1 binding that builds CommentsAdapter.ViewHolder and fills its inflater, image-request
 * and date-formatting fields. ViewHolder declares no superclass, so unlike the fragment and
 * adapter bindings this one requests no supertype binding. Its injectMembers therefore sets just
 * these three fields. attach has to run first, because get and injectMembers read the bindings it
 * stores.
 */
package com.selvito.presenter.post.comments;

import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.post.RelativeDateHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommentsFragment$CommentsAdapter$ViewHolder$$InjectAdapter extends Binding<CommentsFragment.CommentsAdapter.ViewHolder> implements Provider<CommentsFragment.CommentsAdapter.ViewHolder>, MembersInjector<CommentsFragment.CommentsAdapter.ViewHolder> {
  private Binding<LayoutInflater> mLayoutInflater;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<RelativeDateHelper> mRelativeDateHelper;

  public CommentsFragment$CommentsAdapter$ViewHolder$$InjectAdapter() {
    super("com.selvito.presenter.post.comments.CommentsFragment$CommentsAdapter$ViewHolder", "members/com.selvito.presenter.post.comments.CommentsFragment$CommentsAdapter$ViewHolder", false, CommentsFragment.CommentsAdapter.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The LayoutInflater key carries no qualifier, so whichever unqualified LayoutInflater the
    // graph binds is the one used to inflate comment rows.
    mLayoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", CommentsFragment.CommentsAdapter.ViewHolder.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", CommentsFragment.CommentsAdapter.ViewHolder.class, getClass().getClassLoader());
    mRelativeDateHelper = (Binding<RelativeDateHelper>) linker.requestBinding("com.selvito.presenter.base.post.RelativeDateHelper", CommentsFragment.CommentsAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally get dependencies and according to their dependency
   * graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLayoutInflater);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mRelativeDateHelper);
  }

  @Override
  public CommentsFragment.CommentsAdapter.ViewHolder get() {
    // Reached through the adapter's Provider once per newly inflated row. Since the binding is
    // unscoped, each call yields a new holder.
    CommentsFragment.CommentsAdapter.ViewHolder result = new CommentsFragment.CommentsAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentsFragment.CommentsAdapter.ViewHolder object) {
    // The holder's view fields are not touched here; they stay null until newView runs ButterKnife
    // on the inflated row.
    object.mLayoutInflater = mLayoutInflater.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mRelativeDateHelper = mRelativeDateHelper.get();
  }

}
