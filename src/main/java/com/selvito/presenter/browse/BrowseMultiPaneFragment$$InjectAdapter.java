/*
 * Fills a BrowseMultiPaneFragment from Dagger's graph. attach resolves the AppPreferences binding
 * and the BaseFragment members binding, and getDependencies lists both as members-injection
 * dependencies. injectMembers sets mAppPreferences, then passes the object to the BaseFragment
 * injector. get builds a new fragment with the no-argument constructor and injects it. Both
 * binding fields are null until attach runs.
 */
package com.selvito.presenter.browse;

import com.selvito.content.AppPreferences;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<InjectionType>} implementation which satisfies Dagger's required API contract.
 */
public final class BrowseMultiPaneFragment$$InjectAdapter extends Binding<BrowseMultiPaneFragment> implements Provider<BrowseMultiPaneFragment>, MembersInjector<BrowseMultiPaneFragment> {
  private Binding<AppPreferences> mAppPreferences;
  private Binding<BaseFragment> supertype;

  public BrowseMultiPaneFragment$$InjectAdapter() {
    // The provide key, then the members key; false marks the binding as not singleton, so each get
    // yields a new fragment.
    super("com.selvito.presenter.browse.BrowseMultiPaneFragment", "members/com.selvito.presenter.browse.BrowseMultiPaneFragment", false, BrowseMultiPaneFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", BrowseMultiPaneFragment.class, getClass().getClassLoader());
    // The "members/" key fetches the superclass's field injector; the trailing false and true are
    // the mustHaveInjections and library arguments.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", BrowseMultiPaneFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAppPreferences);
    // Both bindings are members-injection dependencies, since the fragment's constructor takes no
    // arguments.
    injectMembersBindings.add(supertype);
  }

  @Override
  public BrowseMultiPaneFragment get() {
    BrowseMultiPaneFragment result = new BrowseMultiPaneFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BrowseMultiPaneFragment object) {
    object.mAppPreferences = mAppPreferences.get();
    // The superclass's fields are filled after this class's own.
    supertype.injectMembers(object);
  }

}
