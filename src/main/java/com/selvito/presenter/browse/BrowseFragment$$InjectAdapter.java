/*
 * Lets Dagger's graph build and fill a BrowseFragment. attach looks up one binding per injected
 * field by its key string, and getDependencies reports them all as members-injection dependencies.
 * injectMembers copies each binding's value into the fragment's package-visible field of the same
 * name, then passes the same object to the ApiLoaderFragment members binding. get creates a fresh
 * fragment with the no-argument constructor and runs injectMembers on it. attach must run before
 * get or injectMembers, because every binding field is null until then.
 */
package com.selvito.presenter.browse;

import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.content.AppPreferences;
import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.main.TitleSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<InjectionType>} implementation which satisfies Dagger's required API contract.
 */
public final class BrowseFragment$$InjectAdapter extends Binding<BrowseFragment> implements Provider<BrowseFragment>, MembersInjector<BrowseFragment> {
  /**
   * Each binding field matches the BrowseFragment field of the same name and stays null until
   * attach links it.
   */
  private Binding<TitleSetter> mTitleSetter;
  private Binding<InterestsAdapter> mAdapter;
  /**
   * The key is the Provider type itself, so the fragment receives a provider and decides when to
   * call it, rather than receiving a ready InterestsExecutorManager.
   */
  private Binding<Provider<InterestsExecutorManager>> mInterestsExecutorManagerProvider;
  private Binding<BrowseFragment.OnInterestSelectedListener> mOnInterestSelectedListener;
  private Binding<AppPreferences> mAppPreferences;
  private Binding<ResourceHelper> mResourceHelper;
  private Binding<ApiLoaderFragment> supertype;

  public BrowseFragment$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, false for not singleton (so
    // each get returns a new fragment), and the class that requires the binding.
    super("com.selvito.presenter.browse.BrowseFragment", "members/com.selvito.presenter.browse.BrowseFragment", false, BrowseFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTitleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", BrowseFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<InterestsAdapter>) linker.requestBinding("com.selvito.presenter.browse.InterestsAdapter", BrowseFragment.class, getClass().getClassLoader());
    mInterestsExecutorManagerProvider = (Binding<Provider<InterestsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.InterestsExecutorManager>", BrowseFragment.class, getClass().getClassLoader());
    mOnInterestSelectedListener = (Binding<BrowseFragment.OnInterestSelectedListener>) linker.requestBinding("com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener", BrowseFragment.class, getClass().getClassLoader());
    mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", BrowseFragment.class, getClass().getClassLoader());
    mResourceHelper = (Binding<ResourceHelper>) linker.requestBinding("com.selvito.helper.ResourceHelper", BrowseFragment.class, getClass().getClassLoader());
    // The "members/" prefix requests the superclass's field injector rather than a provider of
    // ApiLoaderFragment. The trailing false and true are the mustHaveInjections and library
    // arguments.
    supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", BrowseFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members-injection set and none into getBindings, since
    // construction takes no arguments and all values arrive through fields.
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mInterestsExecutorManagerProvider);
    injectMembersBindings.add(mOnInterestSelectedListener);
    injectMembersBindings.add(mAppPreferences);
    injectMembersBindings.add(mResourceHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BrowseFragment get() {
    BrowseFragment result = new BrowseFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BrowseFragment object) {
    object.mTitleSetter = mTitleSetter.get();
    object.mAdapter = mAdapter.get();
    object.mInterestsExecutorManagerProvider = mInterestsExecutorManagerProvider.get();
    object.mOnInterestSelectedListener = mOnInterestSelectedListener.get();
    object.mAppPreferences = mAppPreferences.get();
    object.mResourceHelper = mResourceHelper.get();
    // The superclass's fields are filled last, after this class's own fields.
    supertype.injectMembers(object);
  }

}
