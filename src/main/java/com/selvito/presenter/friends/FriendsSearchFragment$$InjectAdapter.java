/*
 * Dagger binding that creates a FriendsSearchFragment and fills its injected fields. The
 * constructor registers a provider key and a members key for the class. attach asks the Linker for
 * one binding per injected field, plus the BaseFragment members binding, and getDependencies
 * reports those same bindings for cycle checks. get constructs a fragment and hands it to
 * injectMembers. injectMembers copies a value from each linked binding into the fragment's
 * package-private fields, then lets the superclass binding fill BaseFragment's fields. attach must
 * run before get or injectMembers, because every binding field is null until then.
 */
package com.selvito.presenter.friends;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.qualarel.helper.EditorActionImeHelper;
import com.selvito.api.async.UsersSearchExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.profile.FriendHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FriendsSearchFragment$$InjectAdapter extends Binding<FriendsSearchFragment>
    implements Provider<FriendsSearchFragment>, MembersInjector<FriendsSearchFragment> {
  /**
   * Each field holds the linked binding for the fragment field of the same name, and stays null
   * until attach runs.
   */
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<FriendsSearchFragment.SearchAdapter> mAdapter;
  private Binding<Context> mContext;
  private Binding<Provider<UsersSearchExecutorManager>> mUsersSearchExecutorManagerProvider;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<InputMethodManager> mInputMethodManager;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<FriendHelper> mFriendHelper;
  /**
   * Binding that injects BaseFragment's own members, so fields declared in the superclass get set
   * as well.
   */
  private Binding<BaseFragment> supertype;

  public FriendsSearchFragment$$InjectAdapter() {
    // The first key lets the whole fragment be requested, and the "members/" key lets it be
    // requested for field injection only. The false marks this binding as not a singleton.
    super("com.selvito.presenter.friends.FriendsSearchFragment", "members/com.selvito.presenter.friends.FriendsSearchFragment", false, FriendsSearchFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", FriendsSearchFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<FriendsSearchFragment.SearchAdapter>) linker.requestBinding("com.selvito.presenter.friends.FriendsSearchFragment$SearchAdapter", FriendsSearchFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so this resolves the qualified Context binding
    // rather than an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", FriendsSearchFragment.class, getClass().getClassLoader());
    // The key asks for a Provider, so the fragment receives a factory it can call get on for each
    // search instead of one manager fixed at injection time.
    mUsersSearchExecutorManagerProvider = (Binding<Provider<UsersSearchExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UsersSearchExecutorManager>", FriendsSearchFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", FriendsSearchFragment.class, getClass().getClassLoader());
    mInputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", FriendsSearchFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", FriendsSearchFragment.class, getClass().getClassLoader());
    mFriendHelper = (Binding<FriendHelper>) linker.requestBinding("com.selvito.presenter.profile.FriendHelper", FriendsSearchFragment.class, getClass().getClassLoader());
    // Requested by the members key, so only BaseFragment's field injection is linked, not its
    // construction.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", FriendsSearchFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because the fragment is
    // built with a no-argument constructor and needs only field injection.
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mUsersSearchExecutorManagerProvider);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mInputMethodManager);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mFriendHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FriendsSearchFragment get() {
    // Built with the plain constructor; its injected fields stay null until injectMembers returns.
    FriendsSearchFragment result = new FriendsSearchFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FriendsSearchFragment object) {
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mAdapter = mAdapter.get();
    object.mContext = mContext.get();
    object.mUsersSearchExecutorManagerProvider = mUsersSearchExecutorManagerProvider.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mInputMethodManager = mInputMethodManager.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mFriendHelper = mFriendHelper.get();
    // Superclass fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
