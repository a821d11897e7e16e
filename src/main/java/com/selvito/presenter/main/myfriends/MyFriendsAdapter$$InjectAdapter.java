/*
 * Lets Dagger build and fill a MyFriendsAdapter. attach looks up three bindings: the
 * FragmentManager for the constructor, the Resources for the field, and the
 * FixedFragmentStatePagerAdapter member injector. getDependencies reports them to the graph. get
 * calls the constructor with the FragmentManager and passes the new object to injectMembers, which
 * sets mResources and then lets the supertype binding inject inherited fields. attach has to run
 * before get or injectMembers, because the three binding fields stay null until then.
 */
package com.selvito.presenter.main.myfriends;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.qualarel.fixes.FixedFragmentStatePagerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MyFriendsAdapter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the fields declared on {@code MyFriendsAdapter}.
 * <li>Injecting the constructor declared on {@code MyFriendsAdapter}.
 * <li>Delegating injection to the supertype's binding.
 * <ul>
 */
public final class MyFriendsAdapter$$InjectAdapter extends Binding<MyFriendsAdapter>
    implements Provider<MyFriendsAdapter>, MembersInjector<MyFriendsAdapter> {
  private Binding<FragmentManager> fragmentManagerBinding;
  private Binding<Resources> mResourcesBinding;
  private Binding<FixedFragmentStatePagerAdapter> supertypeBinding;

  public MyFriendsAdapter$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get builds a new adapter.
    super("com.selvito.presenter.main.myfriends.MyFriendsAdapter", "members/com.selvito.presenter.main.myfriends.MyFriendsAdapter", false, MyFriendsAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    fragmentManagerBinding = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", MyFriendsAdapter.class, getClass().getClassLoader());
    mResourcesBinding = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", MyFriendsAdapter.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the superclass, not for a way to construct
    // it.
    supertypeBinding = (Binding<FixedFragmentStatePagerAdapter>) linker.requestBinding("members/com.qualarel.fixes.FixedFragmentStatePagerAdapter", MyFriendsAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the FragmentManager goes in the get set, because it is needed to construct the object;
    // Resources and the supertype serve field injection only.
    getBindings.add(fragmentManagerBinding);
    injectMembersBindings.add(mResourcesBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public MyFriendsAdapter get() {
    MyFriendsAdapter result = new MyFriendsAdapter(fragmentManagerBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyFriendsAdapter object) {
    object.mResources = mResourcesBinding.get();
    // Runs after this class's own field is set, so inherited fields are filled last.
    supertypeBinding.injectMembers(object);
  }

}
