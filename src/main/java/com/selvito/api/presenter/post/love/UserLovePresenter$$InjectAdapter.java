/*
 * Dagger binding that builds UserLovePresenter by constructor injection. attach asks the linker
 * for one binding per constructor argument, getDependencies reports them so the graph can check
 * and link them, and get resolves each binding and calls the constructor. attach must run before
 * get, because the binding fields stay null until then. The false flag marks the binding as not
 * singleton, so each get call creates a separate presenter.
 */
package com.selvito.api.presenter.post.love;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserLoveExecutorManager;
import com.selvito.api.base.TimeSource;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserLovePresenter$$InjectAdapter extends Binding<UserLovePresenter> implements Provider<UserLovePresenter> {
  private Binding<UserLoveStore> userLoveStore;
  private Binding<SyncExecutor> syncExecutor;
  private Binding<TimeSource> timeSource;
  private Binding<Provider<UserLoveExecutorManager>> userLoveExecutorManagerProvider;
  private Binding<CurrentUserExecutorManager> currentUserExecutorManager;
  private Binding<Analytics> analytics;

  public UserLovePresenter$$InjectAdapter() {
    // The first key is how the presenter is requested, the second is the members-injection key,
    // false marks it as not singleton, and the class is recorded as what requires it.
    super("com.selvito.api.presenter.post.love.UserLovePresenter", "members/com.selvito.api.presenter.post.love.UserLovePresenter", false, UserLovePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names; passing UserLovePresenter.class names the requester in
    // linker errors, and classes load from this adapter's class loader.
    userLoveStore = (Binding<UserLoveStore>) linker.requestBinding("com.selvito.api.presenter.post.love.UserLoveStore", UserLovePresenter.class, getClass().getClassLoader());
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UserLovePresenter.class, getClass().getClassLoader());
    timeSource = (Binding<TimeSource>) linker.requestBinding("com.selvito.api.base.TimeSource", UserLovePresenter.class, getClass().getClassLoader());
    // The key includes the Provider wrapper, so the presenter receives a provider and can obtain a
    // fresh UserLoveExecutorManager later instead of one instance now.
    userLoveExecutorManagerProvider = (Binding<Provider<UserLoveExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserLoveExecutorManager>", UserLovePresenter.class, getClass().getClassLoader());
    currentUserExecutorManager = (Binding<CurrentUserExecutorManager>) linker.requestBinding("com.selvito.api.async.CurrentUserExecutorManager", UserLovePresenter.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", UserLovePresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only getBindings is filled because the presenter has no injected fields, so
    // injectMembersBindings stays empty.
    getBindings.add(userLoveStore);
    getBindings.add(syncExecutor);
    getBindings.add(timeSource);
    getBindings.add(userLoveExecutorManagerProvider);
    getBindings.add(currentUserExecutorManager);
    getBindings.add(analytics);
  }

  @Override
  public UserLovePresenter get() {
    // Arguments follow the constructor's parameter order, so this list must match that signature
    // even though the order of the attach calls does not matter.
    UserLovePresenter result = new UserLovePresenter(userLoveStore.get(), syncExecutor.get(), timeSource.get(), userLoveExecutorManagerProvider.get(), currentUserExecutorManager.get(), analytics.get());
    return result;
  }

}
