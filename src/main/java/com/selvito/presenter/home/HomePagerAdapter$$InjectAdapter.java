package com.selvito.presenter.home;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.qualarel.fixes.FixedFragmentStatePagerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing the parameterized constructor of a class's ancestor, or
 * that of the class itself if there is an {@code @Inject} annotation on the
 * constructor. Although dagger can't construct dependencies using Class.newInstance()
 * for classes with {@code @Inject constructor(...)} declarations, the generated code
 * sometimes invokes constructors of ancestor classes in order to construct base instances
 * which can subsequently be supplied to instances of classes that are derived from them.
 *
 * Catalogues the fields and injectable methods of a class and its ancestor classes.
 *
 * Constructs an instance of a class and performs field and method injections.
 */
public final class HomePagerAdapter$$InjectAdapter extends Binding<HomePagerAdapter> implements Provider<HomePagerAdapter>, MembersInjector<HomePagerAdapter> {
  private Binding<Context> field_mContext;
  private Binding<FragmentManager> parameter_fm;
  private Binding<FixedFragmentStatePagerAdapter> supertype;

  /**
   * Registered under both the provider key and the "members/" key. The false flag means not a
   * singleton, so each get() builds a new adapter.
   */
  public HomePagerAdapter$$InjectAdapter() {
    super("com.selvito.presenter.home.HomePagerAdapter", "members/com.selvito.presenter.home.HomePagerAdapter", false, HomePagerAdapter.class);
  }

  /**
   * Used internally by Dagger to inject dependencies.
   */
  @Override public void attach(Linker linker) {
    parameter_fm = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", HomePagerAdapter.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so only a Context bound with that qualifier
    // satisfies mContext.
    field_mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", HomePagerAdapter.class, getClass().getClassLoader());
    // Requested by its members key so that fields declared in FixedFragmentStatePagerAdapter are
    // injected too.
    supertype = (Binding<FixedFragmentStatePagerAdapter>) linker.requestBinding("members/com.qualarel.fixes.FixedFragmentStatePagerAdapter", HomePagerAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by Dagger to inject dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the FragmentManager is needed to construct the adapter. The Context and supertype are
    // needed only for member injection, so they go in the second set.
    getBindings.add(parameter_fm);
    injectMembersBindings.add(field_mContext);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally by Dagger to inject dependencies.
   */
  @Override public HomePagerAdapter get() {
    // Construct first, then inject: mContext stays null until injectMembers runs.
    HomePagerAdapter result = new HomePagerAdapter(parameter_fm.get());
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject dependencies.
   */
  @Override public void injectMembers(HomePagerAdapter object) {
    object.mContext = field_mContext.get();
    supertype.injectMembers(object);
  }

}
