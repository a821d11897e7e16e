/*
 * Dagger 1 binding for TwitterActivity that can both create an instance and fill the @Inject
 * fields of an existing one. attach resolves each dependency by its string key through the Linker,
 * and getDependencies reports those bindings for graph checks. injectMembers copies each resolved
 * value into the activity and then delegates to the BaseActivity members binding. attach must run
 * before get or injectMembers, since the binding fields stay null until then.
 */
package com.selvito.presenter.login;

import com.selvito.api.async.MergeAccountsExecutorManager;
import com.selvito.api.async.UserTwitterPutExecutorManager;
import com.selvito.content.UserPreferences;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TwitterActivity$$InjectAdapter extends Binding<TwitterActivity> implements Provider<TwitterActivity>, MembersInjector<TwitterActivity> {
  /**
   * These bindings give the activity a Provider rather than a single object, so the activity can
   * ask for a task or executor manager whenever it needs one.
   */
  private Binding<Provider<TwitterActivity.TwitterLoginAsyncTask>> mTwitterLoginAsyncTaskProvider;
  private Binding<Provider<TwitterActivity.TwitterConnectAsyncTask>> mTwitterConnectAsyncTaskProvider;
  private Binding<Provider<UserTwitterPutExecutorManager>> mUserTwitterPutExecutorManagerProvider;
  private Binding<Provider<MergeAccountsExecutorManager>> mMergeAccountsExecutorManagerProvider;
  private Binding<UserPreferences> mUserPreferences;
  private Binding<BaseActivity> supertype;

  public TwitterActivity$$InjectAdapter() {
    // The arguments are the provide key, the members key, a false singleton flag so every get()
    // builds a new activity, and the class used for member injection.
    super("com.selvito.presenter.login.TwitterActivity", "members/com.selvito.presenter.login.TwitterActivity", false, TwitterActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mTwitterLoginAsyncTaskProvider = (Binding<Provider<TwitterActivity.TwitterLoginAsyncTask>>)linker.requestBinding("javax.inject.Provider<com.selvito.presenter.login.TwitterActivity$TwitterLoginAsyncTask>", TwitterActivity.class, getClass().getClassLoader());
    mTwitterConnectAsyncTaskProvider = (Binding<Provider<TwitterActivity.TwitterConnectAsyncTask>>)linker.requestBinding("javax.inject.Provider<com.selvito.presenter.login.TwitterActivity$TwitterConnectAsyncTask>", TwitterActivity.class, getClass().getClassLoader());
    mUserTwitterPutExecutorManagerProvider = (Binding<Provider<UserTwitterPutExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserTwitterPutExecutorManager>", TwitterActivity.class, getClass().getClassLoader());
    mMergeAccountsExecutorManagerProvider = (Binding<Provider<MergeAccountsExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.MergeAccountsExecutorManager>", TwitterActivity.class, getClass().getClassLoader());
    mUserPreferences = (Binding<UserPreferences>)linker.requestBinding("com.selvito.content.UserPreferences", TwitterActivity.class, getClass().getClassLoader());
    // The members/ key asks for the base class's field injector rather than a provider. The false
    // and true flags allow that binding to have no @Inject fields and mark it as a library
    // binding.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", TwitterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency, the supertype included, goes into the members-injection set because all of
    // them reach the activity through fields.
    injectMembersBindings.add(mTwitterLoginAsyncTaskProvider);
    injectMembersBindings.add(mTwitterConnectAsyncTaskProvider);
    injectMembersBindings.add(mUserTwitterPutExecutorManagerProvider);
    injectMembersBindings.add(mMergeAccountsExecutorManagerProvider);
    injectMembersBindings.add(mUserPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TwitterActivity get() {
    TwitterActivity result = new TwitterActivity();
    // get() uses the no-arg constructor and then runs the same field injection as injectMembers.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TwitterActivity object) {
    // Subclass fields are assigned first and BaseActivity fields last. These fields are
    // package-private, so this adapter has to live in the same package to set them.
    object.mTwitterLoginAsyncTaskProvider = mTwitterLoginAsyncTaskProvider.get();
    object.mTwitterConnectAsyncTaskProvider = mTwitterConnectAsyncTaskProvider.get();
    object.mUserTwitterPutExecutorManagerProvider = mUserTwitterPutExecutorManagerProvider.get();
    object.mMergeAccountsExecutorManagerProvider = mMergeAccountsExecutorManagerProvider.get();
    object.mUserPreferences = mUserPreferences.get();
    supertype.injectMembers(object);
  }

}
