/*
 * Builds StreamSearchFragment instances for Dagger and fills their @Inject fields. attach resolves
 * one binding per injected field by key, plus a members-only binding for BaseFragment.
 * getDependencies reports those bindings to the graph so they get linked. injectMembers then
 * copies each binding's value into the fragment's package-private fields and hands the object to
 * the BaseFragment binding. The fields stay null until attach has run, so attach must come before
 * get or injectMembers.
 */
package com.selvito.presenter.stream.search;

import android.content.Context;

import com.selvito.api.async.StreamsExecutorManager;
import com.selvito.helper.FeedbackHelper;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for the
 * {@link com.selvito.presenter.stream.search.StreamSearchFragment} class.
 */
public final class StreamSearchFragment$$InjectAdapter extends Binding<com.selvito.presenter.stream.search.StreamSearchFragment>
    implements Provider<com.selvito.presenter.stream.search.StreamSearchFragment>, MembersInjector<com.selvito.presenter.stream.search.StreamSearchFragment> {
  /**
   * The key for this binding carries the ForActivity qualifier, so only a Context bound with that
   * annotation satisfies it.
   */
  private Binding<Context> mContext;
  /**
   * Wraps a Provider rather than the manager itself, so the fragment can ask for a manager each
   * time it starts a search.
   */
  private Binding<Provider<StreamsExecutorManager>> mStreamsExecutorManagerProvider;
  private Binding<StreamSearchFragment.SearchResultAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<FeedbackHelper> mFeedbackHelper;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<BaseFragment> supertype;

  public StreamSearchFragment$$InjectAdapter() {
    // Passes the provide key, the members key, false for not a singleton, and the class that
    // requires the binding. Because of the false, each get() creates a new fragment.
    super("com.selvito.presenter.stream.search.StreamSearchFragment", "members/com.selvito.presenter.stream.search.StreamSearchFragment", false, com.selvito.presenter.stream.search.StreamSearchFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key string must match exactly the key some module contributes, including the qualifier
    // prefix, or linking fails to find it.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", com.selvito.presenter.stream.search.StreamSearchFragment.class, getClass().getClassLoader());
    mStreamsExecutorManagerProvider = (Binding<Provider<StreamsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.StreamsExecutorManager>", com.selvito.presenter.stream.search.StreamSearchFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<StreamSearchFragment.SearchResultAdapter>) linker.requestBinding("com.selvito.presenter.stream.search.StreamSearchFragment$SearchResultAdapter", com.selvito.presenter.stream.search.StreamSearchFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", com.selvito.presenter.stream.search.StreamSearchFragment.class, getClass().getClassLoader());
    mFeedbackHelper = (Binding<FeedbackHelper>) linker.requestBinding("com.selvito.helper.FeedbackHelper", com.selvito.presenter.stream.search.StreamSearchFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", com.selvito.presenter.stream.search.StreamSearchFragment.class, getClass().getClassLoader());
    // Asked for by its members/ key with extra flags, so only field injection of the superclass is
    // requested, not a way to construct it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", com.selvito.presenter.stream.search.StreamSearchFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to provide dependencies for a constructor injection or
   * get all the bindings needed for member injections.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // fragment is made with a plain no-arg constructor that takes no injected arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mStreamsExecutorManagerProvider);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mFeedbackHelper);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<StreamSearchFragment>}.
   */
  @Override
  public com.selvito.presenter.stream.search.StreamSearchFragment get() {
    // Builds the fragment with its no-arg constructor, then runs the same field injection used for
    // fragments created elsewhere.
    com.selvito.presenter.stream.search.StreamSearchFragment result = new com.selvito.presenter.stream.search.StreamSearchFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<StreamSearchFragment>}.
   */
  @Override
  public void injectMembers(com.selvito.presenter.stream.search.StreamSearchFragment object) {
    object.mContext = mContext.get();
    object.mStreamsExecutorManagerProvider = mStreamsExecutorManagerProvider.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mFeedbackHelper = mFeedbackHelper.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    // Runs after this class's own fields are set, so by the time injectMembers returns, both the
    // subclass and BaseFragment fields are filled.
    supertype.injectMembers(object);
  }

}
