package com.selvito.presenter.browse;

import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.selvito.presenter.browse.InterestsAdapter$GroupViewHolder}
 *
 */
public final class InterestsAdapter$GroupViewHolder$$InjectAdapter extends Binding<InterestsAdapter.GroupViewHolder> implements Provider<InterestsAdapter.GroupViewHolder>, MembersInjector<InterestsAdapter.GroupViewHolder> {
  private Binding<LayoutInflater> mInflater;
  private Binding<RequestManagerProvider> mRequestManagerProvider;

  public InterestsAdapter$GroupViewHolder$$InjectAdapter() {
    // Not a singleton. Every get() yields a separate holder with its own view references, as row
    // recycling needs.
    super("com.selvito.presenter.browse.InterestsAdapter$GroupViewHolder", "members/com.selvito.presenter.browse.InterestsAdapter$GroupViewHolder", false, InterestsAdapter.GroupViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both keys are unqualified, so the graph's plain LayoutInflater and RequestManagerProvider
    // bindings are used. The key string must match the field type exactly.
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", InterestsAdapter.GroupViewHolder.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", InterestsAdapter.GroupViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injection only, so nothing is added to getBindings.
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mRequestManagerProvider);
  }

  /**
   * Returns a fully-injected instance of {@code com.selvito.presenter.browse.InterestsAdapter$GroupViewHolder}.
   */
  @Override
  public InterestsAdapter.GroupViewHolder get() {
    // The holder is usable only after injectMembers, because createView calls the inflater.
    InterestsAdapter.GroupViewHolder result = new InterestsAdapter.GroupViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code javax.inject.Inject}-annotated fields in the given instance.
   */
  @Override
  public void injectMembers(InterestsAdapter.GroupViewHolder object) {
    // mInflater must be set before createView, and mRequestManagerProvider before bind loads the
    // thumbnail.
    object.mInflater = mInflater.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
  }
}
