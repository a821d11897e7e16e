/*
 * Supplies and fills EditPasswordFragment for the Dagger 1 object graph. The linker first calls
 * attach, which looks up one binding per injected field by its string key. getDependencies then
 * reports those bindings so the graph can check and link them. get and injectMembers can only run
 * after that, because both read the bindings that attach stored. get builds a fragment with the
 * no-argument constructor and hands it to injectMembers, which copies one value into each field
 * and then lets the ApiLoaderFragment binding fill the inherited fields.
 */
package com.selvito.presenter.settings.email;

import android.content.Context;

import com.qualarel.helper.EditorActionImeHelper;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.PasswordExecutorManager;
import com.selvito.api.async.UpdateProfileExecutorManager;
import com.selvito.helper.ResourceHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.settings.OnActivityFinishListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link EditPasswordFragment}'s members.
 */
public final class EditPasswordFragment$$InjectAdapter extends Binding<EditPasswordFragment> implements Provider<EditPasswordFragment>, MembersInjector<EditPasswordFragment> {
  /**
   * Each field holds the binding for the fragment field of the same name. All of them stay null
   * until attach runs, so calling get or injectMembers before linking fails with a
   * NullPointerException.
   */
  private Binding<Context> mContext;
  /**
   * The three executor-manager entries are bindings for Provider types, so the fragment receives a
   * provider and asks it for a manager later, when a request starts, rather than receiving one
   * instance at injection time.
   */
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<Provider<PasswordExecutorManager>> mPasswordExecutorManagerProvider;
  private Binding<Provider<UpdateProfileExecutorManager>> mUpdateProfileExecutorManagerProvider;
  private Binding<Toaster> mToaster;
  private Binding<OnActivityFinishListener> mOnActivityFinishListener;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<ResourceHelper> mResourceHelper;
  /**
   * Binding that injects the members declared on ApiLoaderFragment, requested by its members key
   * rather than a provide key.
   */
  private Binding<ApiLoaderFragment> supertype;

  public EditPasswordFragment$$InjectAdapter() {
    // The first key is used when something asks for an EditPasswordFragment instance, the second
    // when only its fields are to be filled; false marks the binding as not a singleton, so each
    // get builds a new fragment.
    super("com.selvito.presenter.settings.email.EditPasswordFragment", "members/com.selvito.presenter.settings.email.EditPasswordFragment", false, EditPasswordFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
   @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The Context key carries the ForActivity qualifier, so it resolves to the binding registered
    // under that qualifier and not to an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", EditPasswordFragment.class, getClass().getClassLoader());
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", EditPasswordFragment.class, getClass().getClassLoader());
    mPasswordExecutorManagerProvider = (Binding<Provider<PasswordExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.PasswordExecutorManager>", EditPasswordFragment.class, getClass().getClassLoader());
    mUpdateProfileExecutorManagerProvider = (Binding<Provider<UpdateProfileExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UpdateProfileExecutorManager>", EditPasswordFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", EditPasswordFragment.class, getClass().getClassLoader());
    mOnActivityFinishListener = (Binding<OnActivityFinishListener>) linker.requestBinding("com.selvito.presenter.settings.OnActivityFinishListener", EditPasswordFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", EditPasswordFragment.class, getClass().getClassLoader());
    mResourceHelper = (Binding<ResourceHelper>) linker.requestBinding("com.selvito.helper.ResourceHelper", EditPasswordFragment.class, getClass().getClassLoader());
    // Requested through the members key, so only ApiLoaderFragment's fields are injected and no
    // ApiLoaderFragment instance is created.
    supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", EditPasswordFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies for staticInjections and library adapters.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the get set, because building the
    // fragment needs only its no-argument constructor and all the dependencies are consumed by
    // field injection.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mPasswordExecutorManagerProvider);
    injectMembersBindings.add(mUpdateProfileExecutorManagerProvider);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(mOnActivityFinishListener);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mResourceHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditPasswordFragment get() {
    EditPasswordFragment result = new EditPasswordFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditPasswordFragment object) {
    // Each get here returns the value for one field; for the Provider fields that value is the
    // provider itself, not a manager.
    object.mContext = mContext.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mPasswordExecutorManagerProvider = mPasswordExecutorManagerProvider.get();
    object.mUpdateProfileExecutorManagerProvider = mUpdateProfileExecutorManagerProvider.get();
    object.mToaster = mToaster.get();
    object.mOnActivityFinishListener = mOnActivityFinishListener.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mResourceHelper = mResourceHelper.get();
    // The inherited fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }
}
