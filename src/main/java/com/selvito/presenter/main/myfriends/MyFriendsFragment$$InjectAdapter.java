/*
 * Lets Dagger fill a MyFriendsFragment. attach resolves bindings for the adapter, the TitleSetter,
 * the ForActivity-qualified Context and the BaseFragment member injector. getDependencies lists
 * all four as field-injection needs, because the no-argument constructor takes none. get builds a
 * fragment and injects it; injectMembers sets the three fields and then lets the BaseFragment
 * binding inject inherited fields. attach must run first, or the binding fields are null.
 */
package com.selvito.presenter.main.myfriends;

import android.content.Context;

import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.main.TitleSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MyFriendsFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the fields declared on {@code MyFriendsFragment}.
 * <li>Delegating injection to the supertype's binding.
 * <ul>
 */
public final class MyFriendsFragment$$InjectAdapter extends Binding<MyFriendsFragment>
    implements Provider<MyFriendsFragment>, MembersInjector<MyFriendsFragment> {
  private Binding<MyFriendsAdapter> mAdapter;
  private Binding<TitleSetter> mTitleSetter;
  private Binding<Context> mContext;
  private Binding<BaseFragment> supertypeBinding;

  public MyFriendsFragment$$InjectAdapter() {
    // The false flag means no singleton, so get returns a new fragment every time.
    super("com.selvito.presenter.main.myfriends.MyFriendsFragment", "members/com.selvito.presenter.main.myfriends.MyFriendsFragment", false, MyFriendsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mTitleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", MyFriendsFragment.class, getClass().getClassLoader());
    // Uses the adapter's provider key, so each injection gets a new MyFriendsAdapter built through
    // its own binding, with whatever FragmentManager this graph supplies.
    mAdapter = (Binding<MyFriendsAdapter>) linker.requestBinding("com.selvito.presenter.main.myfriends.MyFriendsAdapter", MyFriendsFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so only a Context bound with that qualifier
    // satisfies it, not a plain Context binding.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", MyFriendsFragment.class, getClass().getClassLoader());
    supertypeBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", MyFriendsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public MyFriendsFragment get() {
    MyFriendsFragment result = new MyFriendsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyFriendsFragment object) {
    object.mTitleSetter = mTitleSetter.get();
    // Creating the adapter here also resolves its FragmentManager, which with
    // MyFriendsFragmentModule is the fragment's child fragment manager.
    object.mAdapter = mAdapter.get();
    object.mContext = mContext.get();
    supertypeBinding.injectMembers(object);
  }

}
