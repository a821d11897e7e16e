/*
 * Creates EditStackFragment instances and fills their injected fields from Dagger's graph. attach
 * resolves five bindings by key: providers for the posts, edit and delete managers, the
 * EditStackActivityManagable, and the ApiLoaderFragment members injector. getDependencies reports
 * all five as members dependencies. injectMembers then assigns the four fields and hands the
 * object to the supertype injector. attach must run before get or injectMembers, because the
 * binding fields stay null until it does.
 */
package com.selvito.presenter.stack.edit;

import com.selvito.api.async.UserStacksDeleteExecutorManager;
import com.selvito.api.async.UserStacksEditExecutorManager;
import com.selvito.api.async.UserStacksPostsExecutorManager;
import com.selvito.presenter.base.ApiLoaderFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding to inject constructor of the EditStackFragment, members injector for its
 * fields of this class and its supertypes.
 */
public final class EditStackFragment$$InjectAdapter extends Binding<EditStackFragment>
    implements Provider<EditStackFragment>, MembersInjector<EditStackFragment> {
  private Binding<ApiLoaderFragment> supertype;
  private Binding<Provider<UserStacksPostsExecutorManager>> mUserStacksPostsExecutorManagerProvider;
  private Binding<Provider<UserStacksEditExecutorManager>> mUserStacksEditExecutorManagerProvider;
  private Binding<Provider<UserStacksDeleteExecutorManager>> mUserStacksDeleteExecutorManagerProvider;
  private Binding<EditStackActivityManagable> mEditStackActivityManagable;

  public EditStackFragment$$InjectAdapter() {
    // The two keys are the provide key and the members key. The false marks it as not singleton,
    // so each get() builds a new fragment.
    super("com.selvito.presenter.stack.edit.EditStackFragment", "members/com.selvito.presenter.stack.edit.EditStackFragment", false, EditStackFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // The field is bound to Provider<...> rather than the manager itself, so the fragment can ask
    // for a fresh manager each time it starts a request.
    mUserStacksPostsExecutorManagerProvider = (Binding<Provider<UserStacksPostsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksPostsExecutorManager>", EditStackFragment.class, getClass().getClassLoader());
    mUserStacksEditExecutorManagerProvider = (Binding<Provider<UserStacksEditExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksEditExecutorManager>", EditStackFragment.class, getClass().getClassLoader());
    mUserStacksDeleteExecutorManagerProvider = (Binding<Provider<UserStacksDeleteExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksDeleteExecutorManager>", EditStackFragment.class, getClass().getClassLoader());
    mEditStackActivityManagable = (Binding<EditStackActivityManagable>) linker.requestBinding("com.selvito.presenter.stack.edit.EditStackActivityManagable", EditStackFragment.class, getClass().getClassLoader());
    // Requested by its members key so that only ApiLoaderFragment's own fields are injected
    // through it, not a new instance.
    supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", EditStackFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into the get set, because the constructor
    // takes no arguments.
    injectMembersBindings.add(mUserStacksPostsExecutorManagerProvider);
    injectMembersBindings.add(mUserStacksEditExecutorManagerProvider);
    injectMembersBindings.add(mUserStacksDeleteExecutorManagerProvider);
    injectMembersBindings.add(mEditStackActivityManagable);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditStackFragment get() {
    EditStackFragment result = new EditStackFragment();
    // A fragment built here has its fields filled before the caller sees it.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditStackFragment object) {
    object.mUserStacksPostsExecutorManagerProvider = mUserStacksPostsExecutorManagerProvider.get();
    object.mUserStacksEditExecutorManagerProvider = mUserStacksEditExecutorManagerProvider.get();
    object.mUserStacksDeleteExecutorManagerProvider = mUserStacksDeleteExecutorManagerProvider.get();
    object.mEditStackActivityManagable = mEditStackActivityManagable.get();
    // Runs after this class's fields, so the ApiLoaderFragment fields are filled as well.
    supertype.injectMembers(object);
  }

}
