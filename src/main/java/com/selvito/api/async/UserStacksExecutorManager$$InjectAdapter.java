package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<T>}, which implements {@link Provider<T>} so that it holds the
 * references for a class that looks like this:
 * <pre>
 *   public class SomeClass {
 *       {@literal @}Inject
 *       public SomeClass(Dependency dependency) {
 *           ...
 *       }
 *   }
 * </pre>
 *
 * @generated
 */
public final class UserStacksExecutorManager$$InjectAdapter extends Binding<UserStacksExecutorManager> implements Provider<UserStacksExecutorManager>, MembersInjector<UserStacksExecutorManager> {
  // Field, in order of the constructor arguments.
  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;

  // Super class.
  private Binding<SelvitoExecutorManager> supertype;

  /**
   * Creates a new binding to {@code UserStacksExecutorManager} instances.
   * @see Binding
   */
  public UserStacksExecutorManager$$InjectAdapter() {
    super("com.selvito.api.async.UserStacksExecutorManager", "members/com.selvito.api.async.UserStacksExecutorManager", false, UserStacksExecutorManager.class);
  }

  /**
   * Used internally to connect bindings during injector creation.
   * @see Binding#attach(Linker)
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UserStacksExecutorManager.class, getClass().getClassLoader());
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserStacksExecutorManager.class, getClass().getClassLoader());
    selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserStacksExecutorManager.class, getClass().getClassLoader());
    supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", UserStacksExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings this binding depends on to the given sets.
   * @see Binding#getDependencies(Set, Set)
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(syncExecutor);
    getBindings.add(selvitoDescription);
    getBindings.add(selvitoApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, injected instance.
   * @see Provider#get()
   * @see Binding#get()
   */
  @Override
  public UserStacksExecutorManager get() {
    UserStacksExecutorManager result = new UserStacksExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, and any of its
   * superclasses.
   * @see MembersInjector#injectMembers(Object)
   */
  @Override
  public void injectMembers(UserStacksExecutorManager object) {
    supertype.injectMembers(object);
  }
}
