/*
 * Dagger binding that builds a FilterInterestsFragment and fills its injected fields. The
 * constructor registers the provide and members keys. attach then asks the linker for one binding
 * per injected field, plus a members-only binding for ApiLoaderFragment, and getDependencies
 * reports that same set so the graph can be checked. get creates the fragment with its no-argument
 * constructor and hands it to injectMembers, which copies each binding's value into the matching
 * field and then lets the supertype binding fill inherited fields. attach must run before get or
 * injectMembers, because every binding field stays null until then.
 */
package com.selvito.presenter.interests.filter.interests;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.api.async.SelvitoApiInterestsExecutorManager;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.main.TitleSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 * Used when resolving a bindings dependencies, or
 * when performing static injection.
 */
public final class FilterInterestsFragment$$InjectAdapter extends Binding<FilterInterestsFragment> implements Provider<FilterInterestsFragment>, MembersInjector<FilterInterestsFragment> {
  /**
   * Each field holds the linker's binding for one injected field of the fragment; it is set in
   * attach and read in injectMembers.
   */
  private Binding<FilterInterestsFragment.InterestsAdapter> mAdapter;
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<Provider<InterestsExecutorManager>> mInterestsExecutorManagerProvider;
  private Binding<Provider<SelvitoApiInterestsExecutorManager>> mSelvitoApiInterestsExecutorManagerProvider;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<FilterInterestsFragment.OnFiltersCloseListener> mOnFiltersCloseListener;
  private Binding<TitleSetter> mTitleSetter;
  private Binding<ApiLoaderFragment> supertype;

  public FilterInterestsFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // fragment; the class argument is recorded as what required these keys.
    super("com.selvito.presenter.interests.filter.interests.FilterInterestsFragment", "members/com.selvito.presenter.interests.filter.interests.FilterInterestsFragment", false, FilterInterestsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mAdapter = (Binding<FilterInterestsFragment.InterestsAdapter>)linker.requestBinding("com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$InterestsAdapter", FilterInterestsFragment.class, getClass().getClassLoader());
    // The key names a Provider of the manager, so the fragment receives the provider itself and
    // can obtain a manager whenever it calls get on it.
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", FilterInterestsFragment.class, getClass().getClassLoader());
    mInterestsExecutorManagerProvider = (Binding<Provider<InterestsExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.InterestsExecutorManager>", FilterInterestsFragment.class, getClass().getClassLoader());
    mSelvitoApiInterestsExecutorManagerProvider = (Binding<Provider<SelvitoApiInterestsExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.SelvitoApiInterestsExecutorManager>", FilterInterestsFragment.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>)linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", FilterInterestsFragment.class, getClass().getClassLoader());
    mOnFiltersCloseListener = (Binding<FilterInterestsFragment.OnFiltersCloseListener>)linker.requestBinding("com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$OnFiltersCloseListener", FilterInterestsFragment.class, getClass().getClassLoader());
    mTitleSetter = (Binding<TitleSetter>)linker.requestBinding("com.selvito.presenter.main.TitleSetter", FilterInterestsFragment.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of ApiLoaderFragment, not for constructing
    // one. The two extra flags tell the linker that the superclass need not have injected fields
    // and may come from a library.
    supertype = (Binding<ApiLoaderFragment>)linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", FilterInterestsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies of the objects managed
   * by this binding.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings because the fragment takes nothing through its
    // constructor; getBindings is left untouched.
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mInterestsExecutorManagerProvider);
    injectMembersBindings.add(mSelvitoApiInterestsExecutorManagerProvider);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mOnFiltersCloseListener);
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(supertype);
  }

  @Override public FilterInterestsFragment get() {
    FilterInterestsFragment result = new FilterInterestsFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FilterInterestsFragment object) {
    // For the three provider fields, get returns the Provider, not a manager instance.
    object.mAdapter = mAdapter.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mInterestsExecutorManagerProvider = mInterestsExecutorManagerProvider.get();
    object.mSelvitoApiInterestsExecutorManagerProvider = mSelvitoApiInterestsExecutorManagerProvider.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mOnFiltersCloseListener = mOnFiltersCloseListener.get();
    object.mTitleSetter = mTitleSetter.get();
    // Superclass fields are filled last, after this class's own fields.
    supertype.injectMembers(object);
  }

}
