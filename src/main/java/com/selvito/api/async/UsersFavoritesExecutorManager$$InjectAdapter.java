package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation for {@code com.selvito.api.async.UsersFavoritesExecutorManager}.
 */
public final class UsersFavoritesExecutorManager$$InjectAdapter extends Binding<UsersFavoritesExecutorManager> implements Provider<UsersFavoritesExecutorManager>, MembersInjector<UsersFavoritesExecutorManager> {
  /**
   * The three constructor arguments, plus the parent's members binding.
   */
  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;
  /**
   * Members binding of the parent class, used to set any fields it declares after construction.
   */
  private Binding<SelvitoExecutorManager> supertype;

  public UsersFavoritesExecutorManager$$InjectAdapter() {
    super("com.selvito.api.async.UsersFavoritesExecutorManager", "members/com.selvito.api.async.UsersFavoritesExecutorManager", false, UsersFavoritesExecutorManager.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by a {@link Linker}
   * to attach Bindings to their dependencies. Invoked on a new instance
   * either before its {@link #injectMembers(UsersFavoritesExecutorManager)}
   * or {@link #get()} are called. (Get is only invoked if this is a
   * dependency of something in this graph.</p>
   */
  @Override
  public void attach(Linker linker) {
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UsersFavoritesExecutorManager.class, getClass().getClassLoader());
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UsersFavoritesExecutorManager.class, getClass().getClassLoader());
    selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UsersFavoritesExecutorManager.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection on the parent, not for a way to construct
    // it.
    supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", UsersFavoritesExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three constructor arguments must be resolved before get can run. Only the parent
    // contributes field injection.
    getBindings.add(syncExecutor);
    getBindings.add(selvitoDescription);
    getBindings.add(selvitoApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by an injector to create instances of {@code UsersFavoritesExecutorManager}.</p>
   */
  @Override
  public UsersFavoritesExecutorManager get() {
    // Arguments follow the constructor's order: executor, description, then API.
    UsersFavoritesExecutorManager result = new UsersFavoritesExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by an injector to inject members on a provided
   * instance of {@code UsersFavoritesExecutorManager}.</p>
   */
  @Override
  public void injectMembers(UsersFavoritesExecutorManager object) {
    // This class declares no injected fields, so only the parent's fields are set here.
    supertype.injectMembers(object);
  }
}
