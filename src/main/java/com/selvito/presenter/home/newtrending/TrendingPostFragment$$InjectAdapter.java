/*
 * Lets the object graph create and fill a TrendingPostFragment. attach resolves the
 * NewTrendingPresenter binding and NewPostFragment's member injector. injectMembers sets the
 * presenter field and then runs the superclass's injection. get() builds a fragment with its
 * no-argument constructor before injecting it.
 */
package com.selvito.presenter.home.newtrending;

import com.selvito.presenter.newstream.NewPostFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TrendingPostFragment$$InjectAdapter extends Binding<TrendingPostFragment> implements Provider<TrendingPostFragment>, MembersInjector<TrendingPostFragment> {
  private Binding<NewTrendingPresenter> newTrendingPresenter;
  private Binding<NewPostFragment> supertype;

  public TrendingPostFragment$$InjectAdapter() {
    super("com.selvito.presenter.home.newtrending.TrendingPostFragment", "members/com.selvito.presenter.home.newtrending.TrendingPostFragment", false, TrendingPostFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    newTrendingPresenter = (Binding<NewTrendingPresenter>) linker.requestBinding("com.selvito.presenter.home.newtrending.NewTrendingPresenter", TrendingPostFragment.class, getClass().getClassLoader());
    supertype = (Binding<NewPostFragment>) linker.requestBinding("members/com.selvito.presenter.newstream.NewPostFragment", TrendingPostFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the member-injection set because the constructor takes no parameters and the
    // presenter is a field.
    injectMembersBindings.add(newTrendingPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TrendingPostFragment get() {
    TrendingPostFragment result = new TrendingPostFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the regular dependencies and delegates for super class' dependencies
   */
  @Override
  public void injectMembers(TrendingPostFragment object) {
    // Writes the package-visible field directly; since the presenter binding is not a singleton,
    // each injected fragment gets its own new presenter.
    object.newTrendingPresenter = newTrendingPresenter.get();
    supertype.injectMembers(object);
  }
}
